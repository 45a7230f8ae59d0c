/*
 * Binds the simple_key_board_view layout to fourteen MaterialButton fields and one field, view,
 * typed only as View. The layout is created by inflate, which builds it unattached and adds it to
 * the parent on request, or an existing root is passed straight to bind. bind fetches each id in
 * turn from key0 to view and gives up at the first null with a NullPointerException naming that
 * id. A full set of views reaches the private constructor together with the root cast to
 * ConstraintLayout. Unlike the other keyboards, no Flow helper is looked up.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class SimpleKeyBoardViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton key0;

  @NonNull
  public final MaterialButton key1;

  @NonNull
  public final MaterialButton key2;

  @NonNull
  public final MaterialButton key3;

  @NonNull
  public final MaterialButton key4;

  @NonNull
  public final MaterialButton key5;

  @NonNull
  public final MaterialButton key6;

  @NonNull
  public final MaterialButton key7;

  @NonNull
  public final MaterialButton key8;

  @NonNull
  public final MaterialButton key9;

  @NonNull
  public final MaterialButton keyClearBtn;

  @NonNull
  public final MaterialButton keyConfirmBtn;

  /**
   * Looked up and null-checked like the other keys, so the layout must declare a view with the
   * keyGiveBtn id.
   */
  @NonNull
  public final MaterialButton keyGiveBtn;

  @NonNull
  public final MaterialButton keyPoint;

  /**
   * Typed as plain View, so any widget class declared under this id satisfies the lookup, but
   * callers see only View methods.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and it passes a non-null value for each parameter.
   */
  private SimpleKeyBoardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton key0, @NonNull MaterialButton key1, @NonNull MaterialButton key2,
      @NonNull MaterialButton key3, @NonNull MaterialButton key4, @NonNull MaterialButton key5,
      @NonNull MaterialButton key6, @NonNull MaterialButton key7, @NonNull MaterialButton key8,
      @NonNull MaterialButton key9, @NonNull MaterialButton keyClearBtn,
      @NonNull MaterialButton keyConfirmBtn, @NonNull MaterialButton keyGiveBtn,
      @NonNull MaterialButton keyPoint, @NonNull View view) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyClearBtn = keyClearBtn;
    this.keyConfirmBtn = keyConfirmBtn;
    this.keyGiveBtn = keyGiveBtn;
    this.keyPoint = keyPoint;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleKeyBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, with its layout attributes not yet
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleKeyBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if given, only supplies layout params. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.simple_key_board_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing child throws while the root may already be attached.
    return bind(root);
  }

  @NonNull
  public static SimpleKeyBoardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break exits to the throw after this block with id left at the failed lookup: with
    // keyGiveBtn and view both absent, only keyGiveBtn is named, since it is checked first.
    missingId: {
      id = R.id.key0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      MaterialButton key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      MaterialButton key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      MaterialButton key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      MaterialButton key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      MaterialButton key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      MaterialButton key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      MaterialButton key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyClearBtn;
      MaterialButton keyClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (keyClearBtn == null) {
        break missingId;
      }

      id = R.id.keyConfirmBtn;
      MaterialButton keyConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (keyConfirmBtn == null) {
        break missingId;
      }

      id = R.id.keyGiveBtn;
      MaterialButton keyGiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (keyGiveBtn == null) {
        break missingId;
      }

      id = R.id.keyPoint;
      MaterialButton keyPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyPoint == null) {
        break missingId;
      }

      // Last of the fifteen lookups; this id is the one named when every key is present but this
      // view is not.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root that is not a ConstraintLayout then
      // fails this cast with ClassCastException.
      return new SimpleKeyBoardViewBinding((ConstraintLayout) rootView, key0, key1, key2, key3,
          key4, key5, key6, key7, key8, key9, keyClearBtn, keyConfirmBtn, keyGiveBtn, keyPoint,
          view);
    }
    // The missing id is turned into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

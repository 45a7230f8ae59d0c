/*
 * Turns the key_board_common_view layout into one object whose final fields hold a Flow helper and
 * fifteen MaterialButton keys, so callers reach each view without repeated lookups. Both inflate
 * overloads build the view tree unattached, add it to the parent only on request, and then pass
 * the root to bind. bind looks up every child by id in a fixed order and stops at the first one
 * that is absent, reporting it as a NullPointerException. Otherwise it calls the private
 * constructor once, so an instance only exists with every view present. The root must be a
 * ConstraintLayout, since bind casts it.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class KeyBoardCommonViewBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; it is exposed like
   * the buttons so callers can adjust that arrangement.
   */
  @NonNull
  public final Flow flow14;

  @NonNull
  public final MaterialButton key0;

  @NonNull
  public final MaterialButton key00;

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
  public final MaterialButton keyClear;

  @NonNull
  public final MaterialButton keyConfirm;

  @NonNull
  public final MaterialButton keyDel;

  @NonNull
  public final MaterialButton keyPoint;

  /**
   * Private, so bind is the only way to build one: by the time this runs, each argument has
   * already passed a null check.
   */
  private KeyBoardCommonViewBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow14,
      @NonNull MaterialButton key0, @NonNull MaterialButton key00, @NonNull MaterialButton key1,
      @NonNull MaterialButton key2, @NonNull MaterialButton key3, @NonNull MaterialButton key4,
      @NonNull MaterialButton key5, @NonNull MaterialButton key6, @NonNull MaterialButton key7,
      @NonNull MaterialButton key8, @NonNull MaterialButton key9, @NonNull MaterialButton keyClear,
      @NonNull MaterialButton keyConfirm, @NonNull MaterialButton keyDel,
      @NonNull MaterialButton keyPoint) {
    this.rootView = rootView;
    this.flow14 = flow14;
    this.key0 = key0;
    this.key00 = key00;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyClear = keyClear;
    this.keyConfirm = keyConfirm;
    this.keyDel = keyDel;
    this.keyPoint = keyPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyBoardCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBoardCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params can be generated from it. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.key_board_common_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root is already attached to the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static KeyBoardCommonViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and falls through to the throw, with id still holding the lookup
    // that failed. For example, with key3 absent, flow14 through key2 are found, id ends as
    // R.id.key3, and that name goes into the message.
    missingId: {
      id = R.id.flow14;
      Flow flow14 = ViewBindings.findChildViewById(rootView, id);
      if (flow14 == null) {
        break missingId;
      }

      id = R.id.key0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key00;
      MaterialButton key00 = ViewBindings.findChildViewById(rootView, id);
      if (key00 == null) {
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

      id = R.id.keyClear;
      MaterialButton keyClear = ViewBindings.findChildViewById(rootView, id);
      if (keyClear == null) {
        break missingId;
      }

      id = R.id.keyConfirm;
      MaterialButton keyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (keyConfirm == null) {
        break missingId;
      }

      id = R.id.keyDel;
      MaterialButton keyDel = ViewBindings.findChildViewById(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      id = R.id.keyPoint;
      MaterialButton keyPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyPoint == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException rather than the missing-view exception.
      return new KeyBoardCommonViewBinding((ConstraintLayout) rootView, flow14, key0, key00, key1,
          key2, key3, key4, key5, key6, key7, key8, key9, keyClear, keyConfirm, keyDel, keyPoint);
    }
    // getResourceName gives the id in its full package:type/entry form, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

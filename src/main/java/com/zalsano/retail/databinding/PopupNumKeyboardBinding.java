/*
 * Maps the popup_num_keyboard layout onto final fields: the ten digit keys, keyPoint and the Flow
 * helper flow6. inflate creates the tree without attaching it, optionally adds it to a parent, and
 * hands the root to bind. bind resolves the twelve child ids in order and throws a
 * NullPointerException naming the first one it cannot find. When all twelve are found it builds
 * the binding around the root cast to ConstraintLayout. Unlike the other keyboard bindings, there
 * are no delete, clear or confirm keys.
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

public final class PopupNumKeyboardBinding implements ViewBinding {
  /**
   * Private, and returned only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flow6;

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
  public final MaterialButton keyPoint;

  /**
   * Only bind calls this, after each view has been found, so every field is non-null for the
   * instance's whole life.
   */
  private PopupNumKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow6,
      @NonNull MaterialButton key0, @NonNull MaterialButton key1, @NonNull MaterialButton key2,
      @NonNull MaterialButton key3, @NonNull MaterialButton key4, @NonNull MaterialButton key5,
      @NonNull MaterialButton key6, @NonNull MaterialButton key7, @NonNull MaterialButton key8,
      @NonNull MaterialButton key9, @NonNull MaterialButton keyPoint) {
    this.rootView = rootView;
    this.flow6 = flow6;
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
    this.keyPoint = keyPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNumKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root whose layout attributes are not applied until it gets a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens by addView below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_num_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static PopupNumKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any check lands after this block with id set to the missing view; for example,
    // if only keyPoint is absent, flow6 and key0 through key9 all resolve first and the message
    // names keyPoint.
    missingId: {
      id = R.id.flow6;
      Flow flow6 = ViewBindings.findChildViewById(rootView, id);
      if (flow6 == null) {
        break missingId;
      }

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

      id = R.id.keyPoint;
      MaterialButton keyPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyPoint == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not a ConstraintLayout still fails here with
      // ClassCastException.
      return new PopupNumKeyboardBinding((ConstraintLayout) rootView, flow6, key0, key1, key2, key3,
          key4, key5, key6, key7, key8, key9, keyPoint);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

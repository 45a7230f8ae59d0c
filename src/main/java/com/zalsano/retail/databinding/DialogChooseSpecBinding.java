/*
 * Binds the dialog_choose_spec layout to a ConstraintLayout root and four typed children, one of
 * which is a MaterialButton. inflate creates the tree, optionally adds it to a parent, and then
 * defers to bind. bind resolves each child by id in a fixed order and either constructs the
 * binding or throws for the first child it cannot find.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class DialogChooseSpecBinding implements ViewBinding {
  /**
   * This field holds the layout's outermost view. It is assigned once and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addSpecBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView specRv;

  @NonNull
  public final TextView titleTv;

  private DialogChooseSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addSpecBtn, @NonNull ImageView closeBtn, @NonNull RecyclerView specRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addSpecBtn = addSpecBtn;
    this.closeBtn = closeBtn;
    this.specRv = specRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // This call has no parent, so the root is inflated detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, and the parent only shapes
    // its layout params. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_choose_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSpecBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // still set to the child that was not found.
    missingId: {
      id = R.id.addSpecBtn;
      // The lookup result is cast to the declared type. A view with this id that is not a
      // MaterialButton throws ClassCastException here rather than reaching the null check.
      MaterialButton addSpecBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSpecBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.specRv;
      RecyclerView specRv = ViewBindings.findChildViewById(rootView, id);
      if (specRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All four children are non-null at this point. Only the ConstraintLayout cast of the root
      // can still fail.
      return new DialogChooseSpecBinding((ConstraintLayout) rootView, addSpecBtn, closeBtn, specRv,
          titleTv);
    }
    // The resource name of the failed id is placed in the message so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

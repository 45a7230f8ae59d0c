/*
 * Holds typed references to the views of the dialog_set_plu_code layout: a RecyclerView, a
 * ButtonGroup and a Guideline under a ConstraintLayout root. Both inflate overloads create the
 * layout and pass its root to bind. bind resolves each child by ID and either builds the immutable
 * holder or throws. bind may also be called on a root that was inflated elsewhere.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogSetPluCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView goodsPluRv;

  @NonNull
  public final ButtonGroup goodsPluUpdateBtnGroup;

  @NonNull
  public final Guideline guideline11;

  private DialogSetPluCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView goodsPluRv, @NonNull ButtonGroup goodsPluUpdateBtnGroup,
      @NonNull Guideline guideline11) {
    this.rootView = rootView;
    this.goodsPluRv = goodsPluRv;
    this.goodsPluUpdateBtnGroup = goodsPluUpdateBtnGroup;
    this.guideline11 = guideline11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPluCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPluCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root instead of
    // parent, so bind gets the ConstraintLayout it casts; parent still supplies the layout params.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_set_plu_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPluCodeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each break jumps past the return to the throw, with id still set to the lookup that failed;
    // only when all three views are found does the return skip it.
    missingId: {
      id = R.id.goodsPluRv;
      RecyclerView goodsPluRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPluRv == null) {
        break missingId;
      }

      id = R.id.goodsPluUpdateBtnGroup;
      ButtonGroup goodsPluUpdateBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsPluUpdateBtnGroup == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogSetPluCodeBinding((ConstraintLayout) rootView, goodsPluRv,
          goodsPluUpdateBtnGroup, guideline11);
    }
    // getResourceName turns the int id into a package:id/name string, so a missing guideline
    // yields a message ending in id/guideline11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

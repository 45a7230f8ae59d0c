/*
 * Binds the empty_cart_view layout, whose only referenced children are two ConstraintLayout
 * guidelines, into an immutable holder. inflate creates the tree and delegates to bind, which
 * finds both guidelines and throws an exception naming the first one that is missing.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class EmptyCartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline extends View, so it is found by ID like any ordinary child view.
   */
  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline31;

  private EmptyCartViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline30,
      @NonNull Guideline guideline31) {
    this.rootView = rootView;
    this.guideline30 = guideline30;
    this.guideline31 = guideline31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with parent.addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.empty_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCartViewBinding bind(@NonNull View rootView) {
    int id;
    // If guideline30 is missing, the block exits before guideline31 is checked, so the message
    // names only guideline30 even when both are absent.
    missingId: {
      id = R.id.guideline30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = ViewBindings.findChildViewById(rootView, id);
      if (guideline31 == null) {
        break missingId;
      }

      // Reaching this line means both guidelines were found. The cast still requires the root to
      // be a ConstraintLayout.
      return new EmptyCartViewBinding((ConstraintLayout) rootView, guideline30, guideline31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

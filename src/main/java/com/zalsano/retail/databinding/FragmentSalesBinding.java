/*
 * Wraps the fragment_sales layout. bind finds a Guideline and two FrameLayouts under the
 * ConstraintLayout root and keeps them in final fields, and inflate creates that tree before
 * calling bind. The FrameLayouts are exposed as plain containers for other code to fill; this
 * class adds no children to them.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound and required even though a Guideline has no visible content, so the XML must keep this
   * id for bind to succeed.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final FrameLayout rightLayout;

  private FragmentSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull FrameLayout leftLayout,
      @NonNull FrameLayout rightLayout) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The three lookups run in alphabetical order. With only rightLayout missing, guideline1 and
      // leftLayout resolve, then id is R.id.rightLayout when the break reaches the throw below.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root cast happens only after the three children resolve, so a root that is not a
      // ConstraintLayout throws ClassCastException from here.
      return new FragmentSalesBinding((ConstraintLayout) rootView, guideline1, leftLayout,
          rightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

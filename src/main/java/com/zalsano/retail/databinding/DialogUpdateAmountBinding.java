/*
 * Gives typed access to the five views of the dialog_update_amount layout: a ButtonGroup, the
 * excOrderRv RecyclerView, two LinearLayouts and a title TextView under a ConstraintLayout root.
 * inflate creates the layout and passes it to bind. bind finds each view by id and builds the
 * binding only when all of them are present; otherwise it throws, naming the first missing id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.zalsano.retail.weidget.ButtonGroup;

/**
 * Holds the views of the dialog_update_amount layout. ButtonGroup here is the
 * com.zalsano.retail.weidget class.
 */
public final class DialogUpdateAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final RecyclerView excOrderRv;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout rvTitleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view.
   */
  private DialogUpdateAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull RecyclerView excOrderRv,
      @NonNull LinearLayout orderLayout, @NonNull LinearLayout rvTitleLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.excOrderRv = excOrderRv;
    this.orderLayout = orderLayout;
    this.rvTitleLayout = rvTitleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root. parent, if given,
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAmountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order buttonGroup, excOrderRv, orderLayout, rvTitleLayout, titleTv. If
    // orderLayout is absent, for example, id is left at R.id.orderLayout and neither later view is
    // searched.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.excOrderRv;
      RecyclerView excOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (excOrderRv == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.rvTitleLayout;
      LinearLayout rvTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvTitleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even when all five
      // children were found.
      return new DialogUpdateAmountBinding((ConstraintLayout) rootView, buttonGroup, excOrderRv,
          orderLayout, rvTitleLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

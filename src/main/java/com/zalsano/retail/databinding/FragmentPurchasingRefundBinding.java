/*
 * Binds the fragment_purchasing_refund layout to typed references for its root ConstraintLayout
 * and five required children: a MaterialButton, a back TextView, a LinearLayout, a RecyclerView
 * and one more TextView. Both inflate overloads end in bind, which checks the ids in order and
 * builds an instance only when all five are present. Otherwise it throws, naming the first missing
 * id.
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

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class FragmentPurchasingRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so bind needs the view with this id to be that class or a subclass of
   * it.
   */
  @NonNull
  public final MaterialButton addStorageOrderBtn;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView purchaseRv;

  @NonNull
  public final TextView textView85;

  /**
   * Private, so bind's completed lookups are the only source of these arguments.
   */
  private FragmentPurchasingRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addStorageOrderBtn, @NonNull TextView backBtn,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView purchaseRv,
      @NonNull TextView textView85) {
    this.rootView = rootView;
    this.addStorageOrderBtn = addStorageOrderBtn;
    this.backBtn = backBtn;
    this.linearLayout3 = linearLayout3;
    this.purchaseRv = purchaseRv;
    this.textView85 = textView85;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasingRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasingRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. The parent, when present, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.fragment_purchasing_refund, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasingRefundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in the order below, so with both backBtn and purchaseRv absent the error names
      // backBtn.
      id = R.id.addStorageOrderBtn;
      MaterialButton addStorageOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (addStorageOrderBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.purchaseRv;
      RecyclerView purchaseRv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRv == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException, and only
      // after all five children were found.
      return new FragmentPurchasingRefundBinding((ConstraintLayout) rootView, addStorageOrderBtn,
          backBtn, linearLayout3, purchaseRv, textView85);
    }
    // Converts the id from the failed step into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

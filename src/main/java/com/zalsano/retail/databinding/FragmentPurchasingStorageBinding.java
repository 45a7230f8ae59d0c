/*
 * Wraps the fragment_purchasing_storage layout. inflate builds the view tree and passes it to
 * bind, which finds five child views by id and keeps them, with the ConstraintLayout root, in
 * final fields. Callers hold one instance per inflated tree, reach the views through the public
 * fields, and show getRoot. A missing child makes bind throw, so an instance is never partly
 * filled.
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

public final class FragmentPurchasingStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so bind is the only path to an instance, and every view passed here has already been
   * checked for null.
   */
  private FragmentPurchasingStorageBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPurchasingStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasingStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only supplies layout params here. Attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_purchasing_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasingStorageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.addStorageOrderBtn;
      // Lookups run in alphabetical field order, and that order decides which view is reported. If
      // backBtn and purchaseRv are both absent, the break fires while id is still R.id.backBtn, so
      // backBtn is named.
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

      // The cast runs only after all five views are found. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new FragmentPurchasingStorageBinding((ConstraintLayout) rootView,
          addStorageOrderBtn, backBtn, linearLayout3, purchaseRv, textView85);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

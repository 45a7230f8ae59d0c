/*
 * Binds a layout of five required views under a ConstraintLayout root: a back TextView, a
 * MaterialButton, a LinearLayout, an order RecyclerView and a label. Both inflate paths end in
 * bind, which throws a NullPointerException naming the first missing id, so a returned instance
 * has every field set.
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

/**
 * @noinspection ALL
 */
public final class FragmentCheckInveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final MaterialButton checkInveBtn;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final TextView textView85;

  private FragmentCheckInveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull MaterialButton checkInveBtn, @NonNull LinearLayout linearLayout3,
      @NonNull RecyclerView orderRv, @NonNull TextView textView85) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkInveBtn = checkInveBtn;
    this.linearLayout3 = linearLayout3;
    this.orderRv = orderRv;
    this.textView85 = textView85;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout parameters declared on the XML root are not applied, and the
   * returned root is left for the caller to attach.
   */
  @NonNull
  public static FragmentCheckInveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done explicitly in the next step, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_inve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInveBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path after the labelled block can
    // report which view was absent.
    int id;
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkInveBtn;
      MaterialButton checkInveBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkInveBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.orderRv;
      RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new FragmentCheckInveBinding((ConstraintLayout) rootView, backBtn, checkInveBtn,
          linearLayout3, orderRv, textView85);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the views of fragment_allot_out into an immutable holder, with the same views as the
 * allot-in binding plus allotBtn, a MaterialButton. inflate inflates the layout and delegates to
 * bind. bind looks up the five views, allotBtn first, and builds the holder only when all are
 * found; otherwise it throws with the resource name of the first missing ID.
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

public final class FragmentAllotOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * allotBtn is the only field here with no counterpart in FragmentAllotInBinding, and bind checks
   * it first.
   */
  @NonNull
  public final MaterialButton allotBtn;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final TextView textView85;

  /**
   * Private, and bind is its only caller, so every argument has already passed its null check.
   */
  private FragmentAllotOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allotBtn, @NonNull TextView backBtn,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView orderRv,
      @NonNull TextView textView85) {
    this.rootView = rootView;
    this.allotBtn = allotBtn;
    this.backBtn = backBtn;
    this.linearLayout3 = linearLayout3;
    this.orderRv = orderRv;
    this.textView85 = textView85;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllotOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllotOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added with addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_allot_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllotOutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so the code after this block always knows which ID
    // failed. The first statement sets id, so it is definitely assigned on every path into the
    // error code.
    missingId: {
      id = R.id.allotBtn;
      MaterialButton allotBtn = ViewBindings.findChildViewById(rootView, id);
      if (allotBtn == null) {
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

      return new FragmentAllotOutBinding((ConstraintLayout) rootView, allotBtn, backBtn,
          linearLayout3, orderRv, textView85);
    }
    // Example: a layout without linearLayout3 leaves id at R.id.linearLayout3, so the message
    // reads Missing required view with ID: followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_allot_in's back TextView, a LinearLayout, an order RecyclerView and a label into
 * one immutable holder. inflate creates the tree and calls bind. bind resolves the four views in
 * order and throws with the first missing ID's resource name if any is absent.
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

public final class FragmentAllotInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The backBtn ID is shared with other layouts' bindings, but lookups are scoped to this root's
   * subtree, so views in other trees are never matched.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final TextView textView85;

  private FragmentAllotInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView orderRv,
      @NonNull TextView textView85) {
    this.rootView = rootView;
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
  public static FragmentAllotInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params, so the root's layout_ attributes
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllotInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_allot_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllotInBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null. For example, if orderRv is missing, textView85 is never
    // looked up and the error names orderRv.
    missingId: {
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

      // The root's type is not checked until this cast, so a root of another type fails only after
      // all four lookups pass.
      return new FragmentAllotInBinding((ConstraintLayout) rootView, backBtn, linearLayout3,
          orderRv, textView85);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

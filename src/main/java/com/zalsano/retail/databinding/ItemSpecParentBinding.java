package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemSpecParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView specChildRv;

  @NonNull
  public final TextView specParentNameTv;

  private ItemSpecParentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView specChildRv,
      @NonNull TextView specParentNameTv) {
    this.rootView = rootView;
    this.specChildRv = specChildRv;
    this.specParentNameTv = specParentNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and returns this layout's root. Attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spec_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // specChildRv is looked up first, so when both views are absent the message names
      // specChildRv.
      id = R.id.specChildRv;
      RecyclerView specChildRv = ViewBindings.findChildViewById(rootView, id);
      if (specChildRv == null) {
        break missingId;
      }

      id = R.id.specParentNameTv;
      TextView specParentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specParentNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemSpecParentBinding((LinearLayout) rootView, specChildRv, specParentNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

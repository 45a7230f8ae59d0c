package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsano.retail.R;

public final class ItemSpecChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView specChildNameTv;

  private ItemSpecChildBinding(@NonNull TextView rootView, @NonNull TextView specChildNameTv) {
    this.rootView = rootView;
    this.specChildNameTv = specChildNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spec_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecChildBinding bind(@NonNull View rootView) {
    // Casting null to TextView succeeds, so without this check a null root would pass both casts
    // and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView specChildNameTv = (TextView) rootView;

    return new ItemSpecChildBinding((TextView) rootView, specChildNameTv);
  }
}

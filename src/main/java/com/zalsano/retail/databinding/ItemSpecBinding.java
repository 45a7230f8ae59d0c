package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSpecBtn;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final RecyclerView specChildRv;

  @NonNull
  public final TextView specParentNameTv;

  private ItemSpecBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addSpecBtn,
      @NonNull TextView selectBtn, @NonNull RecyclerView specChildRv,
      @NonNull TextView specParentNameTv) {
    this.rootView = rootView;
    this.addSpecBtn = addSpecBtn;
    this.selectBtn = selectBtn;
    this.specChildRv = specChildRv;
    this.specParentNameTv = specParentNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from the parent
    // without adding it. Adding happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both selectBtn and specChildRv were absent, the break after
    // selectBtn leaves id equal to R.id.selectBtn, so only that first missing view is reported.
    missingId: {
      id = R.id.addSpecBtn;
      TextView addSpecBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSpecBtn == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.specChildRv;
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException on assignment rather than reaching the null check.
      RecyclerView specChildRv = ViewBindings.findChildViewById(rootView, id);
      if (specChildRv == null) {
        break missingId;
      }

      id = R.id.specParentNameTv;
      TextView specParentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specParentNameTv == null) {
        break missingId;
      }

      // The root itself is cast here, so bind accepts only a ConstraintLayout root.
      return new ItemSpecBinding((ConstraintLayout) rootView, addSpecBtn, selectBtn, specChildRv,
          specParentNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_goods_kinds layout, whose root is itself a single TextView. As a result, getRoot
 * and cateNameTv hand out the same view object. bind does no child lookup at all; it only checks
 * for null and casts the root.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsano.retail.R;

public final class ItemGoodsKindsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cateNameTv;

  private ItemGoodsKindsBinding(@NonNull TextView rootView, @NonNull TextView cateNameTv) {
    this.rootView = rootView;
    this.cateNameTv = cateNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsKindsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the TextView root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsKindsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Attachment is left to addView, so bind gets the TextView
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_goods_kinds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsKindsBinding bind(@NonNull View rootView) {
    // There is no lookup here that would fail first, so null is checked explicitly. The @NonNull
    // annotation does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no ID lookup, the layout's root must itself be a TextView, or this cast throws
    // ClassCastException.
    TextView cateNameTv = (TextView) rootView;

    // The same object is passed twice, so text set through cateNameTv is what getRoot shows.
    return new ItemGoodsKindsBinding((TextView) rootView, cateNameTv);
  }
}

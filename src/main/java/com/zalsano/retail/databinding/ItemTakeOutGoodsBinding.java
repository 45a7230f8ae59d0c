package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemTakeOutGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disAmountTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView totalAmountTv;

  private ItemTakeOutGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView disAmountTv,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsNumTv, @NonNull TextView priceTv,
      @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.disAmountTv = disAmountTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.priceTv = priceTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeOutGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeOutGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The manual addView below runs only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_take_out_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeOutGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands at the error path with id set
    // to the view that was not found. For example, a layout lacking priceTv and totalAmountTv
    // reports priceTv.
    missingId: {
      id = R.id.disAmountTv;
      TextView disAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTv == null) {
        break missingId;
      }

      // goodsNameTv shares its id name with ItemStockQueryBinding, but the search is scoped to
      // rootView, so only views inside this row match.
      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsNumTv;
      TextView goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after every lookup succeeds. A root of another type throws
      // ClassCastException here.
      return new ItemTakeOutGoodsBinding((LinearLayout) rootView, disAmountTv, goodsNameTv,
          goodsNumTv, priceTv, totalAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

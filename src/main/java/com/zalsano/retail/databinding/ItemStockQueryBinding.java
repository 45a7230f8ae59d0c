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

public final class ItemStockQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView specTv;

  @NonNull
  public final TextView stockNumTv;

  @NonNull
  public final TextView unitTv;

  private ItemStockQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeTv,
      @NonNull TextView goodsNameTv, @NonNull TextView numberTv, @NonNull TextView specTv,
      @NonNull TextView stockNumTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.goodsNameTv = goodsNameTv;
    this.numberTv = numberTv;
    this.specTv = specTv;
    this.stockNumTv = stockNumTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching keeps its layout params and returns the row itself. The
    // manual attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockQueryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be
    // reported after the block.
    int id;
    missingId: {
      // Lookups are sequential. If specTv and unitTv were both missing, the break at specTv ends
      // the search, so the message names only specTv.
      id = R.id.barcodeTv;
      // The search is scoped to rootView, so the same ids in other rows or layouts do not affect
      // the result.
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      id = R.id.stockNumTv;
      TextView stockNumTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNumTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root of another type fails with
      // ClassCastException only once every child was found.
      return new ItemStockQueryBinding((LinearLayout) rootView, barcodeTv, goodsNameTv, numberTv,
          specTv, stockNumTv, unitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

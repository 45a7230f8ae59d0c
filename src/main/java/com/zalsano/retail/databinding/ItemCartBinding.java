/*
 * Binds the views of the item_cart layout to typed public fields. The root is a ConstraintLayout,
 * and its children are three ImageViews (bargainsIv, plusBtn, reduceBtn) and six TextViews. The
 * inflate overloads create the tree and pass it to bind, which resolves each child by id before
 * building the holder. getRoot returns that ConstraintLayout for the caller to place, and the
 * holder keeps no state beyond these references.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

/**
 * All fields are final and set only by the private constructor, which bind alone calls, so an
 * instance always points at the views of one row.
 */
public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bargainsIv;

  @NonNull
  public final TextView goodsBarCodeTv;

  @NonNull
  public final TextView goodsDoWayTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView reduceBtn;

  @NonNull
  public final TextView totalTv;

  private ItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bargainsIv,
      @NonNull TextView goodsBarCodeTv, @NonNull TextView goodsDoWayTv,
      @NonNull TextView goodsNameTv, @NonNull TextView numTv, @NonNull ImageView plusBtn,
      @NonNull TextView priceTv, @NonNull ImageView reduceBtn, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.bargainsIv = bargainsIv;
    this.goodsBarCodeTv = goodsBarCodeTv;
    this.goodsDoWayTv = goodsDoWayTv;
    this.goodsNameTv = goodsNameTv;
    this.numTv = numTv;
    this.plusBtn = plusBtn;
    this.priceTv = priceTv;
    this.reduceBtn = reduceBtn;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload passes a null parent, so the root comes back unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to the inflater; a parent given here only shapes layout
    // params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before every search, so a break leaves in it the id that failed.
    // With goodsDoWayTv and numTv both missing, the checks stop at goodsDoWayTv and report only
    // that one.
    missingId: {
      id = R.id.bargainsIv;
      ImageView bargainsIv = ViewBindings.findChildViewById(rootView, id);
      if (bargainsIv == null) {
        break missingId;
      }

      id = R.id.goodsBarCodeTv;
      TextView goodsBarCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsBarCodeTv == null) {
        break missingId;
      }

      id = R.id.goodsDoWayTv;
      TextView goodsDoWayTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsDoWayTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.reduceBtn;
      ImageView reduceBtn = ViewBindings.findChildViewById(rootView, id);
      if (reduceBtn == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and a different root throws
      // ClassCastException instead of the missing-view error.
      return new ItemCartBinding((ConstraintLayout) rootView, bargainsIv, goodsBarCodeTv,
          goodsDoWayTv, goodsNameTv, numTv, plusBtn, priceTv, reduceBtn, totalTv);
    }
    // The error message carries the resource name of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the item_cart2_goods layout to typed public fields so callers can fill a row
 * without their own id lookups. The layout has a LinearLayout root holding one ImageView and eight
 * TextViews. Either inflate overload builds the view tree and passes it to bind; bind can also be
 * called on a view inflated elsewhere. bind finds each child by id and builds the immutable
 * holder, and getRoot hands back the top view for insertion into a list or screen.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemCart2GoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bargainsIv;

  @NonNull
  public final TextView goodsBarcodeTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView retailPriceTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView unitTv;

  private ItemCart2GoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView bargainsIv,
      @NonNull TextView goodsBarcodeTv, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsNumTv, @NonNull TextView noTv, @NonNull TextView priceTv,
      @NonNull TextView retailPriceTv, @NonNull TextView totalTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.bargainsIv = bargainsIv;
    this.goodsBarcodeTv = goodsBarcodeTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.noTv = noTv;
    this.priceTv = priceTv;
    this.retailPriceTv = retailPriceTv;
    this.totalTv = totalTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCart2GoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCart2GoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches the root itself, while a non-null parent
    // still supplies layout params. Attaching happens below only on request, and with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cart2_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCart2GoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first id not found. The order is fixed: if both priceTv and unitTv are absent, the error
    // names priceTv.
    missingId: {
      id = R.id.bargainsIv;
      ImageView bargainsIv = ViewBindings.findChildViewById(rootView, id);
      if (bargainsIv == null) {
        break missingId;
      }

      id = R.id.goodsBarcodeTv;
      TextView goodsBarcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsBarcodeTv == null) {
        break missingId;
      }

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

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.retailPriceTv;
      TextView retailPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException here even after every child was found.
      return new ItemCart2GoodsBinding((LinearLayout) rootView, bargainsIv, goodsBarcodeTv,
          goodsNameTv, goodsNumTv, noTv, priceTv, retailPriceTv, totalTv, unitTv);
    }
    // This line is reached only through a break, and the resource name of the missing id goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

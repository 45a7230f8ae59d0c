/*
 * Wraps the item_goods3 layout, a LinearLayout with five TextViews, in an object whose public
 * fields give typed access to those views. Callers either inflate the layout, which passes the new
 * root straight to bind, or call bind on a root they already hold. bind looks up every child
 * before it calls the private constructor, so a returned instance never holds a null field. If a
 * child is missing, bind throws instead.
 */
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

public final class ItemGoods3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsBarcodeTv;

  @NonNull
  public final TextView goodsCostPriceTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPurchasePriceTv;

  @NonNull
  public final TextView goodsRetailPriceTv;

  /**
   * Private, so the only caller is bind, which passes views it has already null-checked.
   */
  private ItemGoods3Binding(@NonNull LinearLayout rootView, @NonNull TextView goodsBarcodeTv,
      @NonNull TextView goodsCostPriceTv, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsPurchasePriceTv, @NonNull TextView goodsRetailPriceTv) {
    this.rootView = rootView;
    this.goodsBarcodeTv = goodsBarcodeTv;
    this.goodsCostPriceTv = goodsCostPriceTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPurchasePriceTv = goodsPurchasePriceTv;
    this.goodsRetailPriceTv = goodsRetailPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoods3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoods3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so that the root's layout params fit that container.
    // Attachment stays false here because inflating with attachment returns the parent, not the
    // row. bind needs the row root.
    View root = inflater.inflate(R.layout.item_goods3, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoods3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id still names the view that
      // was not found. Checks run in this order. For example, if goodsNameTv and
      // goodsRetailPriceTv are both absent, the break fires at goodsNameTv and only that name is
      // reported.
      id = R.id.goodsBarcodeTv;
      TextView goodsBarcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsBarcodeTv == null) {
        break missingId;
      }

      id = R.id.goodsCostPriceTv;
      TextView goodsCostPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCostPriceTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsPurchasePriceTv;
      TextView goodsPurchasePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPurchasePriceTv == null) {
        break missingId;
      }

      id = R.id.goodsRetailPriceTv;
      TextView goodsRetailPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRetailPriceTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new ItemGoods3Binding((LinearLayout) rootView, goodsBarcodeTv, goodsCostPriceTv,
          goodsNameTv, goodsPurchasePriceTv, goodsRetailPriceTv);
    }
    // Turns the numeric ID into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

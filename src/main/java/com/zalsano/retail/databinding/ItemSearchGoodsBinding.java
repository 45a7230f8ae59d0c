/*
 * Binds item_search_goods: a LinearLayout root and five TextViews found under it by id. The
 * one-argument inflate works without a parent, and the three-argument one can attach to a parent.
 * Both finish in bind, which also works on a view that is already inflated. An instance exists
 * only after every child has been found.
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

public final class ItemSearchGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView specTv;

  @NonNull
  public final TextView unitTv;

  private ItemSearchGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeTv,
      @NonNull TextView goodsNameTv, @NonNull TextView priceTv, @NonNull TextView specTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.goodsNameTv = goodsNameTv;
    this.priceTv = priceTv;
    this.specTv = specTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params derived from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater.
    View root = inflater.inflate(R.layout.item_search_goods, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGoodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Five ordered lookups share one failure exit. id always holds the id of the child being
    // checked when the break happens.
    missingId: {
      id = R.id.barcodeTv;
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a view that is not a LinearLayout.
      return new ItemSearchGoodsBinding((LinearLayout) rootView, barcodeTv, goodsNameTv, priceTv,
          specTv, unitTv);
    }
    // Builds the exception text from the failing id's resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

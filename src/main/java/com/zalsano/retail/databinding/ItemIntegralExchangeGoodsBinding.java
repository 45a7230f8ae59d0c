/*
 * Wraps the item_integral_exchange_goods layout, a LinearLayout root with six TextViews and one
 * EditText, exchangeNumTv. Building goes through inflate, which creates the views, then bind,
 * which looks up all seven ids in a fixed order. bind either constructs the object with every
 * field set or throws naming the first id it lacks. The views are then read and written through
 * the public fields.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemIntegralExchangeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  /**
   * Editable, unlike the other six child views, which are TextViews.
   */
  @NonNull
  public final EditText exchangeNumTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView singleIntegralTv;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView totalIntegralTv;

  /**
   * Private; bind calls it only after all seven lookups succeed, so no field is ever null.
   */
  private ItemIntegralExchangeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeTv, @NonNull EditText exchangeNumTv, @NonNull TextView goodsNameTv,
      @NonNull TextView noTv, @NonNull TextView singleIntegralTv, @NonNull TextView stockTv,
      @NonNull TextView totalIntegralTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.exchangeNumTv = exchangeNumTv;
    this.goodsNameTv = goodsNameTv;
    this.noTv = noTv;
    this.singleIntegralTv = singleIntegralTv;
    this.stockTv = stockTv;
    this.totalIntegralTv = totalIntegralTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the result is the item root that bind expects. parent, if
    // present, supplies layout params, and it must be present when attachToParent is true because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_integral_exchange_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralExchangeGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides the error: with both noTv and stockTv missing, the block exits at noTv
    // first, so only noTv is named.
    missingId: {
      id = R.id.barcodeTv;
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.exchangeNumTv;
      EditText exchangeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeNumTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.singleIntegralTv;
      TextView singleIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (singleIntegralTv == null) {
        break missingId;
      }

      id = R.id.stockTv;
      TextView stockTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTv == null) {
        break missingId;
      }

      id = R.id.totalIntegralTv;
      TextView totalIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (totalIntegralTv == null) {
        break missingId;
      }

      // Casts to LinearLayout; any other root type raises ClassCastException here.
      return new ItemIntegralExchangeGoodsBinding((LinearLayout) rootView, barcodeTv,
          exchangeNumTv, goodsNameTv, noTv, singleIntegralTv, stockTv, totalIntegralTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

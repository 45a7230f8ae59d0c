/*
 * Holds the three TextViews of the item_label_goods layout under a LinearLayout root. inflate
 * creates the views, and bind resolves goodsNameTv, goodsSpecNameTv and priceTv by id. The object
 * is built only when all three are found; otherwise a NullPointerException names the first missing
 * id.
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

public final class ItemLabelGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsSpecNameTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Only bind constructs this, so getRoot and all three fields are non-null.
   */
  private ItemLabelGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsSpecNameTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.goodsSpecNameTv = goodsSpecNameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to inflate is fixed at false so that inflate returns the item root, not
    // parent. Attaching happens below and calls addView on parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_label_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      // Checked only after goodsNameTv was found, so a layout missing both views reports
      // goodsNameTv.
      id = R.id.goodsSpecNameTv;
      TextView goodsSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecNameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new ItemLabelGoodsBinding((LinearLayout) rootView, goodsNameTv, goodsSpecNameTv,
          priceTv);
    }
    // The name comes from the id still held at the break, for example R.id.priceTv when only the
    // price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

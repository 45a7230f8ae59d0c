/*
 * Wraps the item_goods_simple layout, a ConstraintLayout root with three TextViews for bar code,
 * name and price. inflate creates the views and passes the root to bind, which resolves all three
 * ids before constructing the object, so any instance holds non-null references.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemGoodsSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsBarCodeTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Only bind calls this, after all three lookups have returned a view.
   */
  private ItemGoodsSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsBarCodeTv, @NonNull TextView goodsNameTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.goodsBarCodeTv = goodsBarCodeTv;
    this.goodsNameTv = goodsNameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_width
    // and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. addView below does the attaching, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.goodsBarCodeTv;
      TextView goodsBarCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsBarCodeTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      // Last lookup; if it fails, priceTv is reported even though the other two views were found.
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new ItemGoodsSimpleBinding((ConstraintLayout) rootView, goodsBarCodeTv, goodsNameTv,
          priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

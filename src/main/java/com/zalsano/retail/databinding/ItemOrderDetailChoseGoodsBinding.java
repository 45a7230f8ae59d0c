/*
 * Holds typed references to the views of the item_order_detail_chose_goods layout: a LinearLayout
 * root with six TextViews, a CheckBox and two ImageViews. Both inflate methods create the view
 * tree and hand it to bind, which is also the entry point for a view inflated elsewhere. bind
 * resolves all nine children by id and returns a holder only when every one exists; otherwise it
 * throws a NullPointerException naming the first missing id. The holder only stores references and
 * attaches no listeners or values.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemOrderDetailChoseGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView reduceBtn;

  @NonNull
  public final TextView specTv;

  @NonNull
  public final TextView totalAmountTv;

  private ItemOrderDetailChoseGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeTv, @NonNull CheckBox checkbox, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsNumTv, @NonNull ImageView plusBtn, @NonNull TextView priceTv,
      @NonNull ImageView reduceBtn, @NonNull TextView specTv, @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.checkbox = checkbox;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.plusBtn = plusBtn;
    this.priceTv = priceTv;
    this.reduceBtn = reduceBtn;
    this.specTv = specTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailChoseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailChoseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so bind runs on the inflated root itself rather than on
    // parent, which is what LayoutInflater returns when it attaches. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_detail_chose_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailChoseGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the throw below.
    // The nine lookups run in the listed order, so reordering them changes which id is reported
    // when several are missing.
    missingId: {
      id = R.id.barcodeTv;
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.plusBtn;
      // The lookup is typed by the local variable, so a view with this id that is not an ImageView
      // fails with ClassCastException rather than the missing-id exception.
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

      id = R.id.specTv;
      TextView specTv = ViewBindings.findChildViewById(rootView, id);
      if (specTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      return new ItemOrderDetailChoseGoodsBinding((LinearLayout) rootView, barcodeTv, checkbox,
          goodsNameTv, goodsNumTv, plusBtn, priceTv, reduceBtn, specTv, totalAmountTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout view is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

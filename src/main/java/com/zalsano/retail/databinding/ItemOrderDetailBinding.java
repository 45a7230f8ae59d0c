/*
 * Wraps the item_order_detail layout, a LinearLayout root holding seven TextViews, and gives
 * callers typed references to those views. A caller can inflate the layout through either inflate
 * method, both of which end in bind, or pass an already inflated view straight to bind. bind looks
 * up every child by id in a fixed order and builds the holder only when all seven are present, so
 * a returned instance never has a missing field. Otherwise bind throws, naming the first absent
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

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView disAmountTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView specTv;

  @NonNull
  public final TextView totalAmountTv;

  private ItemOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeTv,
      @NonNull TextView disAmountTv, @NonNull TextView goodsNameTv, @NonNull TextView goodsNumTv,
      @NonNull TextView priceTv, @NonNull TextView specTv, @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.disAmountTv = disAmountTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.priceTv = priceTv;
    this.specTv = specTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the id being searched, so after a break it names the first view that was
      // not found. For example, if barcodeTv and disAmountTv resolve but goodsNameTv does not, the
      // message names goodsNameTv and the remaining ids are never searched.
      id = R.id.barcodeTv;
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.disAmountTv;
      TextView disAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTv == null) {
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

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new ItemOrderDetailBinding((LinearLayout) rootView, barcodeTv, disAmountTv,
          goodsNameTv, goodsNumTv, priceTv, specTv, totalAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

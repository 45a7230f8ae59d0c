/*
 * Keeps direct references to the six child views of the item_goods_purchase_simple layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order, then either returns a new instance or
 * throws naming the first id it could not find. The public fields then give access to those views
 * without further lookups.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemGoodsPurchaseSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsBarCodeTv;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * The only editable view here; the other text views are plain TextViews.
   */
  @NonNull
  public final EditText numTv;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView reduceBtn;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private ItemGoodsPurchaseSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsBarCodeTv, @NonNull TextView goodsNameTv, @NonNull EditText numTv,
      @NonNull ImageView plusBtn, @NonNull TextView priceTv, @NonNull ImageView reduceBtn) {
    this.rootView = rootView;
    this.goodsBarCodeTv = goodsBarCodeTv;
    this.goodsNameTv = goodsNameTv;
    this.numTv = numTv;
    this.plusBtn = plusBtn;
    this.priceTv = priceTv;
    this.reduceBtn = reduceBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPurchaseSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPurchaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root rather than parent,
    // which is what bind needs, while parent still supplies layout params. Attaching is then done
    // by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_purchase_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPurchaseSimpleBinding bind(@NonNull View rootView) {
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

      id = R.id.numTv;
      EditText numTv = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemGoodsPurchaseSimpleBinding((ConstraintLayout) rootView, goodsBarCodeTv,
          goodsNameTv, numTv, plusBtn, priceTv, reduceBtn);
    }
    // Example: if goodsNameTv is absent, id still holds R.id.goodsNameTv here, so the message ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

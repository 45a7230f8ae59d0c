/*
 * Wraps the item_add_spec_goods layout, a LinearLayout root holding two TextViews and three
 * EditTexts, in typed fields. inflate builds the view tree and passes its root to bind. bind
 * resolves each child by id and calls the private constructor only when all five are present;
 * otherwise it throws NullPointerException naming the first missing id.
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

public final class ItemAddSpecGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under this id must be a TextView or a subclass. Any other class
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView delBtn;

  @NonNull
  public final EditText purchasePriceEt;

  @NonNull
  public final EditText retailPriceEt;

  @NonNull
  public final TextView specNameTv;

  @NonNull
  public final EditText vipPriceEt;

  private ItemAddSpecGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView delBtn,
      @NonNull EditText purchasePriceEt, @NonNull EditText retailPriceEt,
      @NonNull TextView specNameTv, @NonNull EditText vipPriceEt) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.purchasePriceEt = purchasePriceEt;
    this.retailPriceEt = retailPriceEt;
    this.specNameTv = specNameTv;
    this.vipPriceEt = vipPriceEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSpecGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no LayoutParams from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSpecGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_spec_goods, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSpecGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out with id still holding the
    // failing id.
    missingId: {
      id = R.id.delBtn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.purchasePriceEt;
      EditText purchasePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (purchasePriceEt == null) {
        break missingId;
      }

      id = R.id.retailPriceEt;
      EditText retailPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (retailPriceEt == null) {
        break missingId;
      }

      id = R.id.specNameTv;
      TextView specNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specNameTv == null) {
        break missingId;
      }

      id = R.id.vipPriceEt;
      EditText vipPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceEt == null) {
        break missingId;
      }

      return new ItemAddSpecGoodsBinding((LinearLayout) rootView, delBtn, purchasePriceEt,
          retailPriceEt, specNameTv, vipPriceEt);
    }
    // Example: a layout missing vipPriceEt passes the first four lookups and breaks with id set to
    // vipPriceEt's id. The message then ends with that resource's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

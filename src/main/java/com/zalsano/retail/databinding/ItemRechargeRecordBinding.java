/*
 * Binds an item_recharge_record row: a LinearLayout root with one ImageView and seven TextViews
 * beneath it. inflate builds the tree and hands it to bind. bind resolves all eight children by id
 * before any object is created, so a partly bound instance cannot exist. Fields are final and set
 * once. The root can also be bound directly if it was inflated by other code.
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

public final class ItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView. The view under this id must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final TextView giveAmountTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView rechargeAmountTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView serialNumTv;

  @NonNull
  public final TextView timeTv;

  private ItemRechargeRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBtn,
      @NonNull TextView giveAmountTv, @NonNull TextView orderNoTv, @NonNull TextView payTypeTv,
      @NonNull TextView rechargeAmountTv, @NonNull TextView remarkTv, @NonNull TextView serialNumTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.giveAmountTv = giveAmountTv;
    this.orderNoTv = orderNoTv;
    this.payTypeTv = payTypeTv;
    this.rechargeAmountTv = rechargeAmountTv;
    this.remarkTv = remarkTv;
    this.serialNumTv = serialNumTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params while this method decides about attaching.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the child that
    // failed. Of the eight ordered checks, the earliest missing child is the one reported.
    missingId: {
      id = R.id.checkBtn;
      ImageView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.giveAmountTv;
      TextView giveAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (giveAmountTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.rechargeAmountTv;
      TextView rechargeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.serialNumTv;
      TextView serialNumTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind was given a LinearLayout.
      return new ItemRechargeRecordBinding((LinearLayout) rootView, checkBtn, giveAmountTv, orderNoTv,
          payTypeTv, rechargeAmountTv, remarkTv, serialNumTv, timeTv);
    }
    // Turns the stored id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

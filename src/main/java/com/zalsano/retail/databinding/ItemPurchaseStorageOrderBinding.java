/*
 * Binds the item_purchase_storage_order layout, a LinearLayout holding four TextViews, to a holder
 * with one field each. Both inflate methods inflate the layout and delegate to bind, which may
 * also be called on an existing view. bind returns only when all four ids resolve; otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class ItemPurchaseStorageOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView supplierTv;

  private ItemPurchaseStorageOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moneyTv, @NonNull TextView numberTv, @NonNull TextView orderNoTv,
      @NonNull TextView supplierTv) {
    this.rootView = rootView;
    this.moneyTv = moneyTv;
    this.numberTv = numberTv;
    this.orderNoTv = orderNoTv;
    this.supplierTv = supplierTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseStorageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStorageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_purchase_storage_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStorageOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is moneyTv, numberTv, orderNoTv, supplierTv. If moneyTv is missing, the error
      // names moneyTv even when others are absent too.
      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTv == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new ItemPurchaseStorageOrderBinding((LinearLayout) rootView, moneyTv, numberTv,
          orderNoTv, supplierTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

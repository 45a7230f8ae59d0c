/*
 * Binds the fragment_drp_menu layout to typed references: MaterialButtons, TextViews and a Flow
 * helper, all inside a ConstraintLayout root. inflate builds the tree from the layout and passes
 * its root to bind. bind resolves each of the twenty-two children one after another and passes
 * them to the private constructor only when none is missing. A single missing child aborts the
 * whole bind with a NullPointerException naming it, so removing or renaming any of these ids in
 * the layout makes every bind of this layout throw.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

@SuppressWarnings("all")
public final class FragmentDrpMenuBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was handed to bind, not a
   * copy or a lookup result.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and annotated NonNull, and bind upholds that by refusing to
   * construct the object while any lookup returned null.
   */
  @NonNull
  public final MaterialButton allotInStorageBtn;

  @NonNull
  public final MaterialButton allotOrderBtn;

  @NonNull
  public final MaterialButton allotOutStorageBtn;

  @NonNull
  public final TextView allotTitleTv;

  @NonNull
  public final MaterialButton createGoodsBtn;

  /**
   * Flow is a ConstraintLayout virtual-layout helper; it is resolved by id like the widgets and is
   * just as required.
   */
  @NonNull
  public final Flow flow4;

  @NonNull
  public final TextView goodsManagerTitleTv;

  @NonNull
  public final MaterialButton purchaseInStorageBtn;

  @NonNull
  public final MaterialButton purchaseOrderBtn;

  @NonNull
  public final MaterialButton purchaseRefundBtn;

  @NonNull
  public final TextView purchaseTitleTv;

  @NonNull
  public final MaterialButton readjustPriceBtn;

  @NonNull
  public final MaterialButton stockAdjustmentBtn;

  @NonNull
  public final MaterialButton stockDetailBtn;

  @NonNull
  public final MaterialButton stockQueryBtn;

  @NonNull
  public final TextView stockTitleTv;

  @NonNull
  public final MaterialButton takeStockBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialButton wholesaleOrderBtn;

  @NonNull
  public final MaterialButton wholesaleRefundBtn;

  @NonNull
  public final MaterialButton wholesaleSaleBtn;

  @NonNull
  public final TextView wholesaleTitleTv;

  /**
   * Private, so bind is the only way to get an instance and therefore the only place the non-null
   * checks need to live. Many parameters share the MaterialButton or TextView type, so the call at
   * the end of bind must match this order exactly, because a swapped pair would still compile.
   */
  private FragmentDrpMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allotInStorageBtn, @NonNull MaterialButton allotOrderBtn,
      @NonNull MaterialButton allotOutStorageBtn, @NonNull TextView allotTitleTv,
      @NonNull MaterialButton createGoodsBtn, @NonNull Flow flow4,
      @NonNull TextView goodsManagerTitleTv, @NonNull MaterialButton purchaseInStorageBtn,
      @NonNull MaterialButton purchaseOrderBtn, @NonNull MaterialButton purchaseRefundBtn,
      @NonNull TextView purchaseTitleTv, @NonNull MaterialButton readjustPriceBtn,
      @NonNull MaterialButton stockAdjustmentBtn, @NonNull MaterialButton stockDetailBtn,
      @NonNull MaterialButton stockQueryBtn, @NonNull TextView stockTitleTv,
      @NonNull MaterialButton takeStockBtn, @NonNull TextView titleTv,
      @NonNull MaterialButton wholesaleOrderBtn, @NonNull MaterialButton wholesaleRefundBtn,
      @NonNull MaterialButton wholesaleSaleBtn, @NonNull TextView wholesaleTitleTv) {
    this.rootView = rootView;
    this.allotInStorageBtn = allotInStorageBtn;
    this.allotOrderBtn = allotOrderBtn;
    this.allotOutStorageBtn = allotOutStorageBtn;
    this.allotTitleTv = allotTitleTv;
    this.createGoodsBtn = createGoodsBtn;
    this.flow4 = flow4;
    this.goodsManagerTitleTv = goodsManagerTitleTv;
    this.purchaseInStorageBtn = purchaseInStorageBtn;
    this.purchaseOrderBtn = purchaseOrderBtn;
    this.purchaseRefundBtn = purchaseRefundBtn;
    this.purchaseTitleTv = purchaseTitleTv;
    this.readjustPriceBtn = readjustPriceBtn;
    this.stockAdjustmentBtn = stockAdjustmentBtn;
    this.stockDetailBtn = stockDetailBtn;
    this.stockQueryBtn = stockQueryBtn;
    this.stockTitleTv = stockTitleTv;
    this.takeStockBtn = takeStockBtn;
    this.titleTv = titleTv;
    this.wholesaleOrderBtn = wholesaleOrderBtn;
    this.wholesaleRefundBtn = wholesaleRefundBtn;
    this.wholesaleSaleBtn = wholesaleSaleBtn;
    this.wholesaleTitleTv = wholesaleTitleTv;
  }

  /**
   * Returns the root passed to bind, already cast, so callers can use it as a ConstraintLayout
   * without casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentDrpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which is the view bind
    // must search; the optional attach follows separately, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_drp_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrpMenuBinding bind(@NonNull View rootView) {
    int id;
    // If, say, stockQueryBtn is absent, the fourteen lookups before it succeed, id is left at
    // R.id.stockQueryBtn, and the break skips the constructor call. The message then names
    // stockQueryBtn even if later views are missing too.
    missingId: {
      // Lookups run in alphabetical order of the field names, which matters only for which missing
      // id is reported first.
      id = R.id.allotInStorageBtn;
      // findChildViewById searches the root's descendants and returns null instead of throwing
      // when the id is absent; the result is cast to the declared type, so an id that belongs to a
      // different widget class fails with ClassCastException instead.
      MaterialButton allotInStorageBtn = ViewBindings.findChildViewById(rootView, id);
      if (allotInStorageBtn == null) {
        break missingId;
      }

      id = R.id.allotOrderBtn;
      MaterialButton allotOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (allotOrderBtn == null) {
        break missingId;
      }

      id = R.id.allotOutStorageBtn;
      MaterialButton allotOutStorageBtn = ViewBindings.findChildViewById(rootView, id);
      if (allotOutStorageBtn == null) {
        break missingId;
      }

      id = R.id.allotTitleTv;
      TextView allotTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (allotTitleTv == null) {
        break missingId;
      }

      id = R.id.createGoodsBtn;
      MaterialButton createGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (createGoodsBtn == null) {
        break missingId;
      }

      // The helper is looked up from the same root as the widgets, so it counts toward the
      // all-or-nothing check like any other child.
      id = R.id.flow4;
      Flow flow4 = ViewBindings.findChildViewById(rootView, id);
      if (flow4 == null) {
        break missingId;
      }

      id = R.id.goodsManagerTitleTv;
      TextView goodsManagerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsManagerTitleTv == null) {
        break missingId;
      }

      id = R.id.purchaseInStorageBtn;
      MaterialButton purchaseInStorageBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInStorageBtn == null) {
        break missingId;
      }

      id = R.id.purchaseOrderBtn;
      MaterialButton purchaseOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrderBtn == null) {
        break missingId;
      }

      id = R.id.purchaseRefundBtn;
      MaterialButton purchaseRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRefundBtn == null) {
        break missingId;
      }

      id = R.id.purchaseTitleTv;
      TextView purchaseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitleTv == null) {
        break missingId;
      }

      id = R.id.readjustPriceBtn;
      MaterialButton readjustPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (readjustPriceBtn == null) {
        break missingId;
      }

      id = R.id.stockAdjustmentBtn;
      MaterialButton stockAdjustmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockAdjustmentBtn == null) {
        break missingId;
      }

      id = R.id.stockDetailBtn;
      MaterialButton stockDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockDetailBtn == null) {
        break missingId;
      }

      id = R.id.stockQueryBtn;
      MaterialButton stockQueryBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockQueryBtn == null) {
        break missingId;
      }

      id = R.id.stockTitleTv;
      TextView stockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTitleTv == null) {
        break missingId;
      }

      id = R.id.takeStockBtn;
      MaterialButton takeStockBtn = ViewBindings.findChildViewById(rootView, id);
      if (takeStockBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wholesaleOrderBtn;
      MaterialButton wholesaleOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (wholesaleOrderBtn == null) {
        break missingId;
      }

      id = R.id.wholesaleRefundBtn;
      MaterialButton wholesaleRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (wholesaleRefundBtn == null) {
        break missingId;
      }

      id = R.id.wholesaleSaleBtn;
      MaterialButton wholesaleSaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (wholesaleSaleBtn == null) {
        break missingId;
      }

      id = R.id.wholesaleTitleTv;
      TextView wholesaleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wholesaleTitleTv == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-two lookups succeed, so a root that is not a
      // ConstraintLayout still reports missing children first.
      return new FragmentDrpMenuBinding((ConstraintLayout) rootView, allotInStorageBtn, allotOrderBtn,
          allotOutStorageBtn, allotTitleTv, createGoodsBtn, flow4, goodsManagerTitleTv,
          purchaseInStorageBtn, purchaseOrderBtn, purchaseRefundBtn, purchaseTitleTv,
          readjustPriceBtn, stockAdjustmentBtn, stockDetailBtn, stockQueryBtn, stockTitleTv,
          takeStockBtn, titleTv, wholesaleOrderBtn, wholesaleRefundBtn, wholesaleSaleBtn,
          wholesaleTitleTv);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

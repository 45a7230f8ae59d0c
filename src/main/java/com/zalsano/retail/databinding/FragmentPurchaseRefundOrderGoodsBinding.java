/*
 * Binds the fragment_purchase_refund_order_goods layout to typed references for its root
 * ConstraintLayout and eleven required children. The field names, types and lookup order match
 * FragmentPurchaseOrderGoodsBinding exactly, and both classes read the same R.id constants, such
 * as R.id.backBtn. Only the inflated layout differs. Any inflate call ends in bind, which builds
 * an instance only after every child is found and otherwise throws NullPointerException naming the
 * first missing id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * Has no shared type with FragmentPurchaseOrderGoodsBinding beyond ViewBinding, so code serving
 * both screens must handle each binding class separately.
 */
public final class FragmentPurchaseRefundOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ButtonGroup btnGroup;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final RecyclerView goodsKindRv;

  @NonNull
  public final RecyclerView goodsRv;

  /**
   * Required even though a Guideline draws nothing; removing it from this layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Layer memberLayer;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView supplierTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after confirming that each view exists, so no argument is checked again
   * here.
   */
  private FragmentPurchaseRefundOrderGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backBtn, @NonNull ButtonGroup btnGroup, @NonNull RecyclerView cartRv,
      @NonNull RecyclerView goodsKindRv, @NonNull RecyclerView goodsRv,
      @NonNull Guideline guideline27, @NonNull Layer memberLayer, @NonNull MaterialButton searchBtn,
      @NonNull EditText searchView, @NonNull TextView supplierTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnGroup = btnGroup;
    this.cartRv = cartRv;
    this.goodsKindRv = goodsKindRv;
    this.goodsRv = goodsRv;
    this.guideline27 = guideline27;
    this.memberLayer = memberLayer;
    this.searchBtn = searchBtn;
    this.searchView = searchView;
    this.supplierTv = supplierTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseRefundOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attaching, so the layout root's own layout attributes yield no
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseRefundOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. A given parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_purchase_refund_order_goods, parent, false);
    // Attaching is manual, so a true flag with a null parent ends in NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // By this point the root may already sit inside parent, and it stays there if bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseRefundOrderGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    // A failed lookup breaks out of this block, which skips construction and reaches the exception
    // code.
    missingId: {
      // For example, if only cartRv were absent, backBtn and btnGroup would resolve, and the exit
      // would happen with id set to R.id.cartRv.
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      ButtonGroup btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.cartRv;
      RecyclerView cartRv = ViewBindings.findChildViewById(rootView, id);
      if (cartRv == null) {
        break missingId;
      }

      id = R.id.goodsKindRv;
      RecyclerView goodsKindRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsKindRv == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.memberLayer;
      Layer memberLayer = ViewBindings.findChildViewById(rootView, id);
      if (memberLayer == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      MaterialButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.supplierTv;
      TextView supplierTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new FragmentPurchaseRefundOrderGoodsBinding((ConstraintLayout) rootView, backBtn,
          btnGroup, cartRv, goodsKindRv, goodsRv, guideline27, memberLayer, searchBtn, searchView,
          supplierTv, titleTv);
    }
    // The resource name is looked up only on this failure path, turning the stored id into
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

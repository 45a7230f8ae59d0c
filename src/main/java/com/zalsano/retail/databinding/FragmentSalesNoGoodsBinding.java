/*
 * Wraps the sales screen layout so callers reach its views through typed final fields instead of
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated view straight to bind. bind resolves every
 * required child by id in a fixed order and builds the instance only when all of them are present.
 * Otherwise it throws, naming the first id it failed to find. Once built, the object holds only
 * these references, and getRoot returns the top-level ConstraintLayout to display.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

/**
 * The constructor is private, so instances come only from bind, and each field is set once to a
 * view inside the same tree as rootView.
 */
public final class FragmentSalesNoGoodsBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout before storing it here, so a layout whose root
   * is another type fails with ClassCastException during bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activeTipLayout;

  @NonNull
  public final TextView activeTipTv;

  /**
   * Barrier, Guideline and Group are ConstraintLayout helpers that position or group other views
   * rather than draw content; they are still required, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView goodsBarcodeTv;

  @NonNull
  public final ImageFilterView goodsImageIv;

  /**
   * Changing the visibility of a ConstraintLayout Group applies it to every view the group
   * references, so toggling this one shows or hides those views together.
   */
  @NonNull
  public final Group goodsInfoGroup;

  @NonNull
  public final TextView goodsInventoryTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final TextView goodsSpecTv;

  @NonNull
  public final TextView guideCodeTv;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final TextView guideNameTv;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageFilterView imageFilterView7;

  @NonNull
  public final ImageFilterView imageFilterView8;

  @NonNull
  public final TextView inventoryViewTv;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final ConstraintLayout memberLayout;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberPhoneTv;

  @NonNull
  public final ImageFilterView noGoodsAdIv;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final TextView predictAmountTv;

  /**
   * Typed as plain View, so callers get only View methods without a cast, and bind accepts a view
   * of any class with this id; the same holds for view7.
   */
  @NonNull
  public final View rightLayout;

  @NonNull
  public final TextView settleBtn;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView totalNumTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final View view7;

  @NonNull
  public final TextView vipPriceTv;

  /**
   * Only stores references and does no lookup or null check; those checks live in bind, which is
   * the only caller.
   */
  private FragmentSalesNoGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activeTipLayout, @NonNull TextView activeTipTv,
      @NonNull Barrier barrier, @NonNull TextView goodsBarcodeTv,
      @NonNull ImageFilterView goodsImageIv, @NonNull Group goodsInfoGroup,
      @NonNull TextView goodsInventoryTv, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsPriceTv, @NonNull TextView goodsSpecTv, @NonNull TextView guideCodeTv,
      @NonNull ConstraintLayout guideLayout, @NonNull TextView guideNameTv,
      @NonNull Guideline guideline1, @NonNull ImageFilterView imageFilterView7,
      @NonNull ImageFilterView imageFilterView8, @NonNull TextView inventoryViewTv,
      @NonNull FrameLayout leftLayout, @NonNull ConstraintLayout memberLayout,
      @NonNull TextView memberNameTv, @NonNull TextView memberPhoneTv,
      @NonNull ImageFilterView noGoodsAdIv, @NonNull TextView orderAmountTv,
      @NonNull TextView predictAmountTv, @NonNull View rightLayout, @NonNull TextView settleBtn,
      @NonNull TextView textView4, @NonNull TextView totalNumTv, @NonNull TextView unitTv,
      @NonNull View view7, @NonNull TextView vipPriceTv) {
    this.rootView = rootView;
    this.activeTipLayout = activeTipLayout;
    this.activeTipTv = activeTipTv;
    this.barrier = barrier;
    this.goodsBarcodeTv = goodsBarcodeTv;
    this.goodsImageIv = goodsImageIv;
    this.goodsInfoGroup = goodsInfoGroup;
    this.goodsInventoryTv = goodsInventoryTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.goodsSpecTv = goodsSpecTv;
    this.guideCodeTv = guideCodeTv;
    this.guideLayout = guideLayout;
    this.guideNameTv = guideNameTv;
    this.guideline1 = guideline1;
    this.imageFilterView7 = imageFilterView7;
    this.imageFilterView8 = imageFilterView8;
    this.inventoryViewTv = inventoryViewTv;
    this.leftLayout = leftLayout;
    this.memberLayout = memberLayout;
    this.memberNameTv = memberNameTv;
    this.memberPhoneTv = memberPhoneTv;
    this.noGoodsAdIv = noGoodsAdIv;
    this.orderAmountTv = orderAmountTv;
    this.predictAmountTv = predictAmountTv;
    this.rightLayout = rightLayout;
    this.settleBtn = settleBtn;
    this.textView4 = textView4;
    this.totalNumTv = totalNumTv;
    this.unitTv = unitTv;
    this.view7 = view7;
    this.vipPriceTv = vipPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, so callers display or attach this one rather than
    // any child field.
    return rootView;
  }

  @NonNull
  public static FragmentSalesNoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes that depend on a parent are not applied, and the view is
    // not attached anywhere, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesNoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so parent still supplies
    // layout params for the root. Inflating attached would return the parent instead of the
    // layout's own root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_sales_no_goods, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSalesNoGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labeled block gives one exit for every failed lookup: each break skips past the return
    // to the throw below, with id still holding the failed id. The success path returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.activeTipLayout;
      // findChildViewById searches the views below rootView, so rootView's own id is not matched.
      // The result is cast to the declared local type, so a view with this id but another class
      // raises ClassCastException here rather than the missing-view error.
      LinearLayout activeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeTipLayout == null) {
        break missingId;
      }

      // Worked case: if activeTipTv and vipPriceTv were both absent, id would hold
      // R.id.activeTipTv at this break, so the message names only that view, and vipPriceTv is
      // never looked up.
      id = R.id.activeTipTv;
      TextView activeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (activeTipTv == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.goodsBarcodeTv;
      TextView goodsBarcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsBarcodeTv == null) {
        break missingId;
      }

      id = R.id.goodsImageIv;
      ImageFilterView goodsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageIv == null) {
        break missingId;
      }

      id = R.id.goodsInfoGroup;
      Group goodsInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoGroup == null) {
        break missingId;
      }

      id = R.id.goodsInventoryTv;
      TextView goodsInventoryTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsInventoryTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsPriceTv;
      TextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.goodsSpecTv;
      TextView goodsSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecTv == null) {
        break missingId;
      }

      id = R.id.guideCodeTv;
      TextView guideCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (guideCodeTv == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideNameTv;
      TextView guideNameTv = ViewBindings.findChildViewById(rootView, id);
      if (guideNameTv == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageFilterView7;
      ImageFilterView imageFilterView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView7 == null) {
        break missingId;
      }

      id = R.id.imageFilterView8;
      ImageFilterView imageFilterView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView8 == null) {
        break missingId;
      }

      id = R.id.inventoryViewTv;
      TextView inventoryViewTv = ViewBindings.findChildViewById(rootView, id);
      if (inventoryViewTv == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      ConstraintLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.memberPhoneTv;
      TextView memberPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneTv == null) {
        break missingId;
      }

      id = R.id.noGoodsAdIv;
      ImageFilterView noGoodsAdIv = ViewBindings.findChildViewById(rootView, id);
      if (noGoodsAdIv == null) {
        break missingId;
      }

      id = R.id.orderAmountTv;
      TextView orderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountTv == null) {
        break missingId;
      }

      id = R.id.predictAmountTv;
      TextView predictAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (predictAmountTv == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.settleBtn;
      TextView settleBtn = ViewBindings.findChildViewById(rootView, id);
      if (settleBtn == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.totalNumTv;
      TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Checked last, so this view is reported missing only when every earlier lookup succeeded.
      id = R.id.vipPriceTv;
      TextView vipPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceTv == null) {
        break missingId;
      }

      // Reached only after all the lookups succeed. Arguments must follow the constructor's
      // parameter order exactly. Many are TextView, so a swapped pair would still compile and wire
      // the wrong view to a field.
      return new FragmentSalesNoGoodsBinding((ConstraintLayout) rootView, activeTipLayout,
          activeTipTv, barrier, goodsBarcodeTv, goodsImageIv, goodsInfoGroup, goodsInventoryTv,
          goodsNameTv, goodsPriceTv, goodsSpecTv, guideCodeTv, guideLayout, guideNameTv, guideline1,
          imageFilterView7, imageFilterView8, inventoryViewTv, leftLayout, memberLayout,
          memberNameTv, memberPhoneTv, noGoodsAdIv, orderAmountTv, predictAmountTv, rightLayout,
          settleBtn, textView4, totalNumTv, unitTv, view7, vipPriceTv);
    }
    // Turns the numeric id back into its resource name in package:type/entry form, for example
    // com.zalsano.retail:id/unitTv, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent required view at inflate or bind time, rather than leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

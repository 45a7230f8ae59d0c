/*
 * Gives typed access to the views of the add-goods screen layout, so callers skip repeated
 * findViewById calls and casts. A binding can only be built through inflate or bind, since the
 * constructor is private. inflate builds the view tree and hands its root to bind. bind looks up
 * each ID beneath that root in a fixed order and, when all are found, passes them to the
 * constructor. The first ID that cannot be found ends bind with a NullPointerException naming it,
 * so a binding object exists only with every field filled, and getRoot then returns the layout's
 * top-level ConstraintLayout.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * Holds one final reference per looked-up view plus the root. The fields are set once in the
 * constructor and never re-queried, so a view swapped into the hierarchy after binding is not
 * reflected here.
 */
public final class ActivityAddGoodsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * ConstraintLayout, so the layout's top-level element must be a ConstraintLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final TextView chooseBrandBtn;

  @NonNull
  public final TextView chooseCategoryBtn;

  @NonNull
  public final MaterialButton chooseGoodsBtn;

  @NonNull
  public final TextView chooseSupplierBtn;

  @NonNull
  public final TextView chooseUnitBtn;

  @NonNull
  public final RecyclerView comGoodsRv;

  @NonNull
  public final RadioButton combRb;

  @NonNull
  public final RadioButton countGoodsRb;

  @NonNull
  public final ConstraintLayout fatherGoodsInfoLayout;

  @NonNull
  public final Button generateCodeBtn;

  @NonNull
  public final EditText goodsBarcodeEt;

  @NonNull
  public final EditText goodsDeliveryPriceEt;

  @NonNull
  public final ImageFilterView goodsImageIv;

  @NonNull
  public final EditText goodsNameEt;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final EditText goodsPurchasePriceEt;

  /**
   * A RadioGroup keeps at most one of its direct RadioButton children checked. Which of the
   * RadioButton fields belong to this group, goodsSpecRg or goodsTypeRg is decided by the layout
   * resource, not by this class.
   */
  @NonNull
  public final RadioGroup goodsRelateRg;

  @NonNull
  public final EditText goodsRetailPriceEt;

  @NonNull
  public final RadioGroup goodsSpecRg;

  @NonNull
  public final EditText goodsTradePriceEt;

  @NonNull
  public final RadioGroup goodsTypeRg;

  @NonNull
  public final EditText goodsVipPriceEt;

  /**
   * Guidelines are ConstraintLayout positioning anchors that draw nothing. They are still looked
   * up by ID, and a missing one fails bind just like a visible view would.
   */
  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final RadioButton mulSpecRb;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton normalGoodsRb;

  @NonNull
  public final ConstraintLayout relateLayout;

  @NonNull
  public final SwitchMaterial setGoodsRelateSw;

  @NonNull
  public final MaterialButton setSpecBtn;

  @NonNull
  public final RadioButton singleSpecRb;

  /**
   * A ConstraintLayout Group is a helper view that sets visibility for the views it references.
   * Which views those are comes from the layout resource.
   */
  @NonNull
  public final Group specGroup;

  @NonNull
  public final TextView textView177;

  @NonNull
  public final TextView textView178;

  @NonNull
  public final TextView textView179;

  @NonNull
  public final TextView textView180;

  @NonNull
  public final TextView textView181;

  @NonNull
  public final TextView textView182;

  @NonNull
  public final TextView textView183;

  @NonNull
  public final TextView textView184;

  @NonNull
  public final TextView textView185;

  @NonNull
  public final TextView textView186;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView189;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView190;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView192;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView89;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies bind. Callers need a cast
   * before using class-specific methods.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final RadioButton transRb;

  @NonNull
  public final RadioButton weightGoodsRb;

  /**
   * Called only from bind. Dozens of parameters share a type such as TextView or RadioButton, so
   * two swapped arguments would still compile yet bind fields to the wrong views; parameter order
   * must match the argument order in bind exactly.
   */
  private ActivityAddGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ButtonGroup buttonGroup, @NonNull TextView chooseBrandBtn,
      @NonNull TextView chooseCategoryBtn, @NonNull MaterialButton chooseGoodsBtn,
      @NonNull TextView chooseSupplierBtn, @NonNull TextView chooseUnitBtn,
      @NonNull RecyclerView comGoodsRv, @NonNull RadioButton combRb,
      @NonNull RadioButton countGoodsRb, @NonNull ConstraintLayout fatherGoodsInfoLayout,
      @NonNull Button generateCodeBtn, @NonNull EditText goodsBarcodeEt,
      @NonNull EditText goodsDeliveryPriceEt, @NonNull ImageFilterView goodsImageIv,
      @NonNull EditText goodsNameEt, @NonNull TextView goodsNameTv, @NonNull TextView goodsNumTv,
      @NonNull EditText goodsPurchasePriceEt, @NonNull RadioGroup goodsRelateRg,
      @NonNull EditText goodsRetailPriceEt, @NonNull RadioGroup goodsSpecRg,
      @NonNull EditText goodsTradePriceEt, @NonNull RadioGroup goodsTypeRg,
      @NonNull EditText goodsVipPriceEt, @NonNull Guideline guideline20,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull Guideline guideline26, @NonNull Guideline guideline27, @NonNull RadioButton mulSpecRb,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton normalGoodsRb,
      @NonNull ConstraintLayout relateLayout, @NonNull SwitchMaterial setGoodsRelateSw,
      @NonNull MaterialButton setSpecBtn, @NonNull RadioButton singleSpecRb,
      @NonNull Group specGroup, @NonNull TextView textView177, @NonNull TextView textView178,
      @NonNull TextView textView179, @NonNull TextView textView180, @NonNull TextView textView181,
      @NonNull TextView textView182, @NonNull TextView textView183, @NonNull TextView textView184,
      @NonNull TextView textView185, @NonNull TextView textView186, @NonNull TextView textView187,
      @NonNull TextView textView188, @NonNull TextView textView189, @NonNull TextView textView19,
      @NonNull TextView textView190, @NonNull TextView textView191, @NonNull TextView textView192,
      @NonNull TextView textView193, @NonNull TextView textView67, @NonNull TextView textView84,
      @NonNull TextView textView87, @NonNull TextView textView89, @NonNull View titleLayout,
      @NonNull RadioButton transRb, @NonNull RadioButton weightGoodsRb) {
    // Plain one-to-one assignments. No view is checked or copied here, because bind has already
    // guaranteed each argument is non-null.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.buttonGroup = buttonGroup;
    this.chooseBrandBtn = chooseBrandBtn;
    this.chooseCategoryBtn = chooseCategoryBtn;
    this.chooseGoodsBtn = chooseGoodsBtn;
    this.chooseSupplierBtn = chooseSupplierBtn;
    this.chooseUnitBtn = chooseUnitBtn;
    this.comGoodsRv = comGoodsRv;
    this.combRb = combRb;
    this.countGoodsRb = countGoodsRb;
    this.fatherGoodsInfoLayout = fatherGoodsInfoLayout;
    this.generateCodeBtn = generateCodeBtn;
    this.goodsBarcodeEt = goodsBarcodeEt;
    this.goodsDeliveryPriceEt = goodsDeliveryPriceEt;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameEt = goodsNameEt;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.goodsPurchasePriceEt = goodsPurchasePriceEt;
    this.goodsRelateRg = goodsRelateRg;
    this.goodsRetailPriceEt = goodsRetailPriceEt;
    this.goodsSpecRg = goodsSpecRg;
    this.goodsTradePriceEt = goodsTradePriceEt;
    this.goodsTypeRg = goodsTypeRg;
    this.goodsVipPriceEt = goodsVipPriceEt;
    this.guideline20 = guideline20;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.mulSpecRb = mulSpecRb;
    this.nestedScrollView = nestedScrollView;
    this.normalGoodsRb = normalGoodsRb;
    this.relateLayout = relateLayout;
    this.setGoodsRelateSw = setGoodsRelateSw;
    this.setSpecBtn = setSpecBtn;
    this.singleSpecRb = singleSpecRb;
    this.specGroup = specGroup;
    this.textView177 = textView177;
    this.textView178 = textView178;
    this.textView179 = textView179;
    this.textView180 = textView180;
    this.textView181 = textView181;
    this.textView182 = textView182;
    this.textView183 = textView183;
    this.textView184 = textView184;
    this.textView185 = textView185;
    this.textView186 = textView186;
    this.textView187 = textView187;
    this.textView188 = textView188;
    this.textView189 = textView189;
    this.textView19 = textView19;
    this.textView190 = textView190;
    this.textView191 = textView191;
    this.textView192 = textView192;
    this.textView193 = textView193;
    this.textView67 = textView67;
    this.textView84 = textView84;
    this.textView87 = textView87;
    this.textView89 = textView89;
    this.titleLayout = titleLayout;
    this.transRb = transRb;
    this.weightGoodsRb = weightGoodsRb;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout as a covariant override. It returns
   * the stored root and does no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout parameters from a container.
   * The caller decides later where the root goes.
   */
  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView below is called on
   * it. With a parent and false, the parent only shapes the root's layout parameters during
   * inflation and the root stays detached.
   */
  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than the parent. bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_goods, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. The layout parameters it received during
      // inflation are kept, because addView without parameters reuses the child's existing ones.
      parent.addView(root);
    }
    // bind runs after any attach, but its lookups only search below root, so attaching to a parent
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all these IDs, not only one made by inflate.
   * ViewBindings.findChildViewById searches below rootView, so rootView itself is never matched to
   * one of the fields.
   */
  @NonNull
  public static ActivityAddGoodsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the failure path turns into a readable name.
    int id;
    // Every null lookup breaks out of this labeled block to one shared failure path instead of
    // repeating a throw after each lookup. Success leaves through the return at the block's end.
    missingId: {
      // Lookups run in a fixed sequence and stop at the first null, so only the earliest missing
      // ID is reported. If both backBtn and weightGoodsRb were absent, the message would name
      // backBtn alone.
      id = R.id.backBtn;
      // The generic return type is inferred from the variable, and the cast is checked at this
      // assignment. A view with the right ID but another class, such as a TextView here, throws
      // ClassCastException instead of taking the missing-ID path.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.chooseBrandBtn;
      TextView chooseBrandBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBrandBtn == null) {
        break missingId;
      }

      id = R.id.chooseCategoryBtn;
      TextView chooseCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseCategoryBtn == null) {
        break missingId;
      }

      id = R.id.chooseGoodsBtn;
      MaterialButton chooseGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsBtn == null) {
        break missingId;
      }

      id = R.id.chooseSupplierBtn;
      TextView chooseSupplierBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseSupplierBtn == null) {
        break missingId;
      }

      id = R.id.chooseUnitBtn;
      TextView chooseUnitBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseUnitBtn == null) {
        break missingId;
      }

      id = R.id.comGoodsRv;
      RecyclerView comGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (comGoodsRv == null) {
        break missingId;
      }

      id = R.id.combRb;
      RadioButton combRb = ViewBindings.findChildViewById(rootView, id);
      if (combRb == null) {
        break missingId;
      }

      id = R.id.countGoodsRb;
      RadioButton countGoodsRb = ViewBindings.findChildViewById(rootView, id);
      if (countGoodsRb == null) {
        break missingId;
      }

      id = R.id.fatherGoodsInfoLayout;
      ConstraintLayout fatherGoodsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fatherGoodsInfoLayout == null) {
        break missingId;
      }

      id = R.id.generateCodeBtn;
      Button generateCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateCodeBtn == null) {
        break missingId;
      }

      id = R.id.goodsBarcodeEt;
      EditText goodsBarcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsBarcodeEt == null) {
        break missingId;
      }

      id = R.id.goodsDeliveryPriceEt;
      EditText goodsDeliveryPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsDeliveryPriceEt == null) {
        break missingId;
      }

      id = R.id.goodsImageIv;
      // The layout element must be an ImageFilterView or a subclass. A plain ImageView with this
      // ID would fail the checked cast at this assignment.
      ImageFilterView goodsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageIv == null) {
        break missingId;
      }

      id = R.id.goodsNameEt;
      EditText goodsNameEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameEt == null) {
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

      id = R.id.goodsPurchasePriceEt;
      EditText goodsPurchasePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsPurchasePriceEt == null) {
        break missingId;
      }

      id = R.id.goodsRelateRg;
      RadioGroup goodsRelateRg = ViewBindings.findChildViewById(rootView, id);
      if (goodsRelateRg == null) {
        break missingId;
      }

      id = R.id.goodsRetailPriceEt;
      EditText goodsRetailPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsRetailPriceEt == null) {
        break missingId;
      }

      id = R.id.goodsSpecRg;
      RadioGroup goodsSpecRg = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecRg == null) {
        break missingId;
      }

      id = R.id.goodsTradePriceEt;
      EditText goodsTradePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsTradePriceEt == null) {
        break missingId;
      }

      id = R.id.goodsTypeRg;
      RadioGroup goodsTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeRg == null) {
        break missingId;
      }

      id = R.id.goodsVipPriceEt;
      EditText goodsVipPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsVipPriceEt == null) {
        break missingId;
      }

      id = R.id.guideline20;
      // findChildViewById matches IDs regardless of visibility, so a Guideline that never draws is
      // still found as long as it carries this ID.
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.mulSpecRb;
      RadioButton mulSpecRb = ViewBindings.findChildViewById(rootView, id);
      if (mulSpecRb == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.normalGoodsRb;
      RadioButton normalGoodsRb = ViewBindings.findChildViewById(rootView, id);
      if (normalGoodsRb == null) {
        break missingId;
      }

      id = R.id.relateLayout;
      ConstraintLayout relateLayout = ViewBindings.findChildViewById(rootView, id);
      if (relateLayout == null) {
        break missingId;
      }

      id = R.id.setGoodsRelateSw;
      SwitchMaterial setGoodsRelateSw = ViewBindings.findChildViewById(rootView, id);
      if (setGoodsRelateSw == null) {
        break missingId;
      }

      id = R.id.setSpecBtn;
      MaterialButton setSpecBtn = ViewBindings.findChildViewById(rootView, id);
      if (setSpecBtn == null) {
        break missingId;
      }

      id = R.id.singleSpecRb;
      RadioButton singleSpecRb = ViewBindings.findChildViewById(rootView, id);
      if (singleSpecRb == null) {
        break missingId;
      }

      id = R.id.specGroup;
      // Group is a View subclass that draws nothing, so findChildViewById can return it like any
      // other child.
      Group specGroup = ViewBindings.findChildViewById(rootView, id);
      if (specGroup == null) {
        break missingId;
      }

      id = R.id.textView177;
      TextView textView177 = ViewBindings.findChildViewById(rootView, id);
      if (textView177 == null) {
        break missingId;
      }

      id = R.id.textView178;
      TextView textView178 = ViewBindings.findChildViewById(rootView, id);
      if (textView178 == null) {
        break missingId;
      }

      id = R.id.textView179;
      TextView textView179 = ViewBindings.findChildViewById(rootView, id);
      if (textView179 == null) {
        break missingId;
      }

      id = R.id.textView180;
      TextView textView180 = ViewBindings.findChildViewById(rootView, id);
      if (textView180 == null) {
        break missingId;
      }

      id = R.id.textView181;
      TextView textView181 = ViewBindings.findChildViewById(rootView, id);
      if (textView181 == null) {
        break missingId;
      }

      id = R.id.textView182;
      TextView textView182 = ViewBindings.findChildViewById(rootView, id);
      if (textView182 == null) {
        break missingId;
      }

      id = R.id.textView183;
      TextView textView183 = ViewBindings.findChildViewById(rootView, id);
      if (textView183 == null) {
        break missingId;
      }

      id = R.id.textView184;
      TextView textView184 = ViewBindings.findChildViewById(rootView, id);
      if (textView184 == null) {
        break missingId;
      }

      id = R.id.textView185;
      TextView textView185 = ViewBindings.findChildViewById(rootView, id);
      if (textView185 == null) {
        break missingId;
      }

      id = R.id.textView186;
      TextView textView186 = ViewBindings.findChildViewById(rootView, id);
      if (textView186 == null) {
        break missingId;
      }

      id = R.id.textView187;
      TextView textView187 = ViewBindings.findChildViewById(rootView, id);
      if (textView187 == null) {
        break missingId;
      }

      id = R.id.textView188;
      TextView textView188 = ViewBindings.findChildViewById(rootView, id);
      if (textView188 == null) {
        break missingId;
      }

      id = R.id.textView189;
      TextView textView189 = ViewBindings.findChildViewById(rootView, id);
      if (textView189 == null) {
        break missingId;
      }

      id = R.id.textView19;
      // Lookups follow the text order of the names, so textView19 comes between textView189 and
      // textView190. That order decides which name is reported when several of these views are
      // missing.
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView190;
      TextView textView190 = ViewBindings.findChildViewById(rootView, id);
      if (textView190 == null) {
        break missingId;
      }

      id = R.id.textView191;
      TextView textView191 = ViewBindings.findChildViewById(rootView, id);
      if (textView191 == null) {
        break missingId;
      }

      id = R.id.textView192;
      TextView textView192 = ViewBindings.findChildViewById(rootView, id);
      if (textView192 == null) {
        break missingId;
      }

      id = R.id.textView193;
      TextView textView193 = ViewBindings.findChildViewById(rootView, id);
      if (textView193 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Because the variable is a plain View, this lookup accepts a view of any class, unlike the
      // typed lookups around it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.transRb;
      RadioButton transRb = ViewBindings.findChildViewById(rootView, id);
      if (transRb == null) {
        break missingId;
      }

      id = R.id.weightGoodsRb;
      // The last lookup. Passing this check means every lookup above returned a view, so the
      // return below always receives non-null arguments.
      RadioButton weightGoodsRb = ViewBindings.findChildViewById(rootView, id);
      if (weightGoodsRb == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root of another class therefore fails
      // with ClassCastException, not the missing-ID error, and only once every child has been
      // found. The arguments must follow the constructor's parameter order exactly.
      return new ActivityAddGoodsBinding((ConstraintLayout) rootView, backBtn, buttonGroup,
          chooseBrandBtn, chooseCategoryBtn, chooseGoodsBtn, chooseSupplierBtn, chooseUnitBtn,
          comGoodsRv, combRb, countGoodsRb, fatherGoodsInfoLayout, generateCodeBtn, goodsBarcodeEt,
          goodsDeliveryPriceEt, goodsImageIv, goodsNameEt, goodsNameTv, goodsNumTv,
          goodsPurchasePriceEt, goodsRelateRg, goodsRetailPriceEt, goodsSpecRg, goodsTradePriceEt,
          goodsTypeRg, goodsVipPriceEt, guideline20, guideline23, guideline24, guideline25,
          guideline26, guideline27, mulSpecRb, nestedScrollView, normalGoodsRb, relateLayout,
          setGoodsRelateSw, setSpecBtn, singleSpecRb, specGroup, textView177, textView178,
          textView179, textView180, textView181, textView182, textView183, textView184, textView185,
          textView186, textView187, textView188, textView189, textView19, textView190, textView191,
          textView192, textView193, textView67, textView84, textView87, textView89, titleLayout,
          transRb, weightGoodsRb);
    }
    // This line is reached only through a break from the block above. getResourceName gives the
    // full name, so a missing back button reports "com.zalsano.retail:id/backBtn" rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the @NonNull contract of the fields. No binding is created on
    // this path, so callers get either a complete binding or this exception, never a partly filled
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

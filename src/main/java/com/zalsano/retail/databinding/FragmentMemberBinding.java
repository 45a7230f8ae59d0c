/*
 * Binds the views of the fragment_member layout to typed final fields, so callers reach each one
 * directly instead of looking it up by id. Control runs from either inflate overload, which
 * inflates the layout and hands the root to bind, or straight into bind when a view tree already
 * exists. bind looks up each required child and calls the private constructor only if all of them
 * are found; the constructor just stores them. A missing child stops the lookups at the first gap
 * and surfaces as a NullPointerException naming that id, so no half-filled binding is returned.
 * The instance holds nothing but these references, and getRoot hands back the root that bind
 * received.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class FragmentMemberBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup that bind has
   * already checked for null, so after construction none of them is null or can be swapped for
   * another view.
   */
  @NonNull
  public final TextView addShopTv;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView birthdayTv;

  /**
   * Held with the ButtonGroup type, so the view found under this id in bind must be assignable to
   * that class.
   */
  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final TextView cardNumTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final MaterialButton exchangeBtn;

  @NonNull
  public final MaterialButton frequencyCardBuyBtn;

  @NonNull
  public final TextView frequencyCardNumTv;

  /**
   * Guideline views are positioning helpers in ConstraintLayout and draw nothing, yet they are
   * required here like any visible view.
   */
  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline26;

  /**
   * ImageFilterView is an ImageView subclass from the constraintlayout utils, so ImageView methods
   * apply to it.
   */
  @NonNull
  public final ImageFilterView headerIv;

  @NonNull
  public final MaterialButton integralAwardBtn;

  @NonNull
  public final TextView integralTv;

  @NonNull
  public final TextView memberDiscountTv;

  /**
   * Typed only as View, so callers that need container- or layout-specific methods must cast it
   * themselves.
   */
  @NonNull
  public final View memberInfoLayout;

  @NonNull
  public final TextView memberLevelTv;

  @NonNull
  public final TextView memberTitleTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final TextView plusExpireTimeTv;

  @NonNull
  public final TextView pwdUpdateBtn;

  @NonNull
  public final MaterialButton rechargeBtn;

  /**
   * Held as an ImageView rather than a button class, so clicks go through the plain View listener
   * API.
   */
  @NonNull
  public final ImageView refundBtn;

  @NonNull
  public final TextView statusTv;

  /**
   * The numbered text views from here on are required like every other field: bind throws if any
   * one of them is absent.
   */
  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView updateInfoBtn;

  @NonNull
  public final TextView upgradePlusBtn;

  /**
   * Typed only as View; any view class under this id satisfies the binding.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view8;

  @NonNull
  public final MaterialButton viewVoucherBtn;

  @NonNull
  public final TextView voucherTv;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself does no checks and only copies the references.
   */
  private FragmentMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addShopTv,
      @NonNull TextView backBtn, @NonNull TextView balanceTv, @NonNull TextView birthdayTv,
      @NonNull ButtonGroup buttonGroup, @NonNull TextView cardNumTv,
      @NonNull TextView createTimeTv, @NonNull MaterialButton exchangeBtn,
      @NonNull MaterialButton frequencyCardBuyBtn, @NonNull TextView frequencyCardNumTv,
      @NonNull Guideline guideline22, @NonNull Guideline guideline26,
      @NonNull ImageFilterView headerIv, @NonNull MaterialButton integralAwardBtn,
      @NonNull TextView integralTv, @NonNull TextView memberDiscountTv, @NonNull View memberInfoLayout,
      @NonNull TextView memberLevelTv, @NonNull TextView memberTitleTv, @NonNull TextView nameTv,
      @NonNull TextView phoneNumTv, @NonNull TextView plusExpireTimeTv,
      @NonNull TextView pwdUpdateBtn, @NonNull MaterialButton rechargeBtn,
      @NonNull ImageView refundBtn, @NonNull TextView statusTv, @NonNull TextView textView100,
      @NonNull TextView textView105, @NonNull TextView textView106, @NonNull TextView textView112,
      @NonNull TextView textView113, @NonNull TextView textView114, @NonNull TextView textView116,
      @NonNull TextView textView118, @NonNull TextView textView119, @NonNull TextView textView120,
      @NonNull TextView textView121, @NonNull TextView textView122, @NonNull TextView textView127,
      @NonNull TextView textView128, @NonNull TextView textView129, @NonNull TextView textView130,
      @NonNull TextView textView131, @NonNull TextView textView135, @NonNull TextView textView136,
      @NonNull TextView textView137, @NonNull TextView textView138, @NonNull TextView updateInfoBtn,
      @NonNull TextView upgradePlusBtn, @NonNull View view3, @NonNull View view8,
      @NonNull MaterialButton viewVoucherBtn, @NonNull TextView voucherTv) {
    this.rootView = rootView;
    this.addShopTv = addShopTv;
    this.backBtn = backBtn;
    this.balanceTv = balanceTv;
    this.birthdayTv = birthdayTv;
    this.buttonGroup = buttonGroup;
    this.cardNumTv = cardNumTv;
    this.createTimeTv = createTimeTv;
    this.exchangeBtn = exchangeBtn;
    this.frequencyCardBuyBtn = frequencyCardBuyBtn;
    this.frequencyCardNumTv = frequencyCardNumTv;
    this.guideline22 = guideline22;
    this.guideline26 = guideline26;
    this.headerIv = headerIv;
    this.integralAwardBtn = integralAwardBtn;
    this.integralTv = integralTv;
    this.memberDiscountTv = memberDiscountTv;
    this.memberInfoLayout = memberInfoLayout;
    this.memberLevelTv = memberLevelTv;
    this.memberTitleTv = memberTitleTv;
    this.nameTv = nameTv;
    this.phoneNumTv = phoneNumTv;
    this.plusExpireTimeTv = plusExpireTimeTv;
    this.pwdUpdateBtn = pwdUpdateBtn;
    this.rechargeBtn = rechargeBtn;
    this.refundBtn = refundBtn;
    this.statusTv = statusTv;
    this.textView100 = textView100;
    this.textView105 = textView105;
    this.textView106 = textView106;
    this.textView112 = textView112;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.textView116 = textView116;
    this.textView118 = textView118;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.textView121 = textView121;
    this.textView122 = textView122;
    this.textView127 = textView127;
    this.textView128 = textView128;
    this.textView129 = textView129;
    this.textView130 = textView130;
    this.textView131 = textView131;
    this.textView135 = textView135;
    this.textView136 = textView136;
    this.textView137 = textView137;
    this.textView138 = textView138;
    this.updateInfoBtn = updateInfoBtn;
    this.upgradePlusBtn = upgradePlusBtn;
    this.view3 = view3;
    this.view8 = view8;
    this.viewVoucherBtn = viewVoucherBtn;
    this.voucherTv = voucherTv;
  }

  /**
   * Returning ConstraintLayout where ViewBinding declares View is allowed by Java's covariant
   * return types, so callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes on the root that depend on a
   * parent are not turned into LayoutParams; the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attach, so LayoutInflater builds the root's LayoutParams from
    // parent without adding it; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; the view is added before bind runs, so it is already in parent if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, such as a fragment's existing view; rootView itself must be
   * a ConstraintLayout because of the cast at construction.
   */
  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it identifies the view
    // that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error code after it, while reaching the end
    // means every lookup succeeded and the method returns from inside the block.
    missingId: {
      id = R.id.addShopTv;
      // findChildViewById returns the view as whatever type the variable expects, so a view of
      // another class under this id throws ClassCastException at this assignment rather than
      // yielding null.
      TextView addShopTv = ViewBindings.findChildViewById(rootView, id);
      if (addShopTv == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss: with backBtn and voucherTv both
      // absent, the break happens here with id set to backBtn, and voucherTv is never searched.
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      // The custom ButtonGroup gets the same null check as the framework views; only its absence,
      // not its state, is tested.
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cardNumTv;
      TextView cardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.exchangeBtn;
      MaterialButton exchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = R.id.frequencyCardBuyBtn;
      MaterialButton frequencyCardBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (frequencyCardBuyBtn == null) {
        break missingId;
      }

      id = R.id.frequencyCardNumTv;
      TextView frequencyCardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (frequencyCardNumTv == null) {
        break missingId;
      }

      // Removing a guideline from the layout makes bind throw here, even though it only serves
      // positioning.
      id = R.id.guideline22;
      Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      id = R.id.headerIv;
      ImageFilterView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.integralAwardBtn;
      MaterialButton integralAwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (integralAwardBtn == null) {
        break missingId;
      }

      id = R.id.integralTv;
      TextView integralTv = ViewBindings.findChildViewById(rootView, id);
      if (integralTv == null) {
        break missingId;
      }

      id = R.id.memberDiscountTv;
      TextView memberDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (memberDiscountTv == null) {
        break missingId;
      }

      // Assigned to plain View, so any view class under this id passes and only absence can fail.
      id = R.id.memberInfoLayout;
      View memberInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoLayout == null) {
        break missingId;
      }

      id = R.id.memberLevelTv;
      TextView memberLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (memberLevelTv == null) {
        break missingId;
      }

      id = R.id.memberTitleTv;
      TextView memberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneNumTv;
      TextView phoneNumTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.plusExpireTimeTv;
      TextView plusExpireTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (plusExpireTimeTv == null) {
        break missingId;
      }

      id = R.id.pwdUpdateBtn;
      TextView pwdUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwdUpdateBtn == null) {
        break missingId;
      }

      id = R.id.rechargeBtn;
      MaterialButton rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      // The view under this id must be an ImageView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.refundBtn;
      ImageView refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The numbered lookups follow the same stop-at-first-miss rule and are searched in this
      // listed order.
      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView127;
      TextView textView127 = ViewBindings.findChildViewById(rootView, id);
      if (textView127 == null) {
        break missingId;
      }

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.textView130;
      TextView textView130 = ViewBindings.findChildViewById(rootView, id);
      if (textView130 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView135;
      TextView textView135 = ViewBindings.findChildViewById(rootView, id);
      if (textView135 == null) {
        break missingId;
      }

      id = R.id.textView136;
      TextView textView136 = ViewBindings.findChildViewById(rootView, id);
      if (textView136 == null) {
        break missingId;
      }

      id = R.id.textView137;
      TextView textView137 = ViewBindings.findChildViewById(rootView, id);
      if (textView137 == null) {
        break missingId;
      }

      id = R.id.textView138;
      TextView textView138 = ViewBindings.findChildViewById(rootView, id);
      if (textView138 == null) {
        break missingId;
      }

      id = R.id.updateInfoBtn;
      TextView updateInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoBtn == null) {
        break missingId;
      }

      id = R.id.upgradePlusBtn;
      TextView upgradePlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlusBtn == null) {
        break missingId;
      }

      // Plain View lookups accept any view class, so only a missing id can stop bind here.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewVoucherBtn;
      MaterialButton viewVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewVoucherBtn == null) {
        break missingId;
      }

      // Last required lookup; getting past this check means every child is present.
      id = R.id.voucherTv;
      TextView voucherTv = ViewBindings.findChildViewById(rootView, id);
      if (voucherTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that happens
      // only after every child was found. The argument order must match the constructor's
      // parameter list exactly, since many arguments share the TextView type and a swap would
      // compile but bind the wrong views.
      return new FragmentMemberBinding((ConstraintLayout) rootView, addShopTv, backBtn, balanceTv,
          birthdayTv, buttonGroup, cardNumTv, createTimeTv, exchangeBtn, frequencyCardBuyBtn,
          frequencyCardNumTv, guideline22, guideline26, headerIv, integralAwardBtn, integralTv,
          memberDiscountTv, memberInfoLayout, memberLevelTv, memberTitleTv, nameTv, phoneNumTv,
          plusExpireTimeTv, pwdUpdateBtn, rechargeBtn, refundBtn, statusTv, textView100, textView105,
          textView106, textView112, textView113, textView114, textView116, textView118, textView119,
          textView120, textView121, textView122, textView127, textView128, textView129, textView130,
          textView131, textView135, textView136, textView137, textView138, updateInfoBtn,
          upgradePlusBtn, view3, view8, viewVoucherBtn, voucherTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example one ending in id/backBtn when that
    // lookup failed; the exception type alone does not set this apart from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

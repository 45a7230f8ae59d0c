/*
 * Binds the views of the fragment_handover layout to typed fields so callers can reach them
 * without repeated findViewById calls. Either inflate method builds the layout and hands its root
 * to bind. bind can also be called directly on a view inflated elsewhere. It resolves each
 * required child id in a fixed order and passes all of them to the private constructor. The object
 * holds nothing but these references, which stay fixed for its life. If any child id is absent, no
 * binding is built and a NullPointerException names the first missing id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * Every public field is final and set once by the private constructor, so instances come only from
 * bind and never hold a null view reference.
 */
public final class FragmentHandoverBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as the LinearLayout type
   * that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualAmountTv;

  @NonNull
  public final ImageFilterView alipayChart;

  @NonNull
  public final TextView alipayItem;

  /**
   * A ConstraintLayout Barrier is a helper that positions against other views and draws nothing
   * itself, yet it is looked up and required like the visible views.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View calcuView;

  @NonNull
  public final ImageFilterView cashPayChart;

  @NonNull
  public final TextView cashPayItem;

  @NonNull
  public final TextView cashierNameTv;

  @NonNull
  public final View dashLine;

  @NonNull
  public final ImageFilterView dianPayChart;

  @NonNull
  public final TextView dianPayItem;

  @NonNull
  public final TextView giveAmountItem;

  @NonNull
  public final ButtonGroup handoverBtnGroup;

  @NonNull
  public final TextView loginTimeTv;

  @NonNull
  public final ImageFilterView memberPayChart;

  @NonNull
  public final TextView memberPayItem;

  @NonNull
  public final ImageFilterView otherPayChart;

  @NonNull
  public final TextView otherPayItem;

  @NonNull
  public final TextView paidAmountItem;

  @NonNull
  public final TextView receivedAmountItem;

  @NonNull
  public final TextView rechargeAccountItem;

  @NonNull
  public final TextView rechargeActualItem;

  @NonNull
  public final TextView rechargeAmountItem;

  @NonNull
  public final TextView refundAmountItem;

  @NonNull
  public final TextView refundNumItem;

  @NonNull
  public final TextView saleNumItem;

  @NonNull
  public final TextView saleOfferItem;

  /**
   * The numbered text views 93 through 98 are bound by their ids exactly like the named fields and
   * are required just the same.
   */
  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final ImageFilterView wechatPayChart;

  @NonNull
  public final TextView wechatPayItem;

  /**
   * Stores each argument unchanged. Parameter order matches the field order, sorted by name, and
   * bind must pass them in that exact order. Many neighbours share a type, such as the runs of
   * TextView and ImageFilterView, so a swap would still compile but wire the wrong view to a
   * field.
   */
  private FragmentHandoverBinding(@NonNull LinearLayout rootView, @NonNull TextView actualAmountTv,
      @NonNull ImageFilterView alipayChart, @NonNull TextView alipayItem,
      @NonNull Barrier barrier, @NonNull View calcuView, @NonNull ImageFilterView cashPayChart,
      @NonNull TextView cashPayItem, @NonNull TextView cashierNameTv, @NonNull View dashLine,
      @NonNull ImageFilterView dianPayChart, @NonNull TextView dianPayItem,
      @NonNull TextView giveAmountItem, @NonNull ButtonGroup handoverBtnGroup,
      @NonNull TextView loginTimeTv, @NonNull ImageFilterView memberPayChart,
      @NonNull TextView memberPayItem, @NonNull ImageFilterView otherPayChart,
      @NonNull TextView otherPayItem, @NonNull TextView paidAmountItem,
      @NonNull TextView receivedAmountItem, @NonNull TextView rechargeAccountItem,
      @NonNull TextView rechargeActualItem, @NonNull TextView rechargeAmountItem,
      @NonNull TextView refundAmountItem, @NonNull TextView refundNumItem,
      @NonNull TextView saleNumItem, @NonNull TextView saleOfferItem, @NonNull TextView textView93,
      @NonNull TextView textView94, @NonNull TextView textView95, @NonNull TextView textView96,
      @NonNull TextView textView97, @NonNull TextView textView98,
      @NonNull ImageFilterView wechatPayChart, @NonNull TextView wechatPayItem) {
    this.rootView = rootView;
    this.actualAmountTv = actualAmountTv;
    this.alipayChart = alipayChart;
    this.alipayItem = alipayItem;
    this.barrier = barrier;
    this.calcuView = calcuView;
    this.cashPayChart = cashPayChart;
    this.cashPayItem = cashPayItem;
    this.cashierNameTv = cashierNameTv;
    this.dashLine = dashLine;
    this.dianPayChart = dianPayChart;
    this.dianPayItem = dianPayItem;
    this.giveAmountItem = giveAmountItem;
    this.handoverBtnGroup = handoverBtnGroup;
    this.loginTimeTv = loginTimeTv;
    this.memberPayChart = memberPayChart;
    this.memberPayItem = memberPayItem;
    this.otherPayChart = otherPayChart;
    this.otherPayItem = otherPayItem;
    this.paidAmountItem = paidAmountItem;
    this.receivedAmountItem = receivedAmountItem;
    this.rechargeAccountItem = rechargeAccountItem;
    this.rechargeActualItem = rechargeActualItem;
    this.rechargeAmountItem = rechargeAmountItem;
    this.refundAmountItem = refundAmountItem;
    this.refundNumItem = refundNumItem;
    this.saleNumItem = saleNumItem;
    this.saleOfferItem = saleOfferItem;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.wechatPayChart = wechatPayChart;
    this.wechatPayItem = wechatPayItem;
  }

  /**
   * Returns the same root view that bind received, so whatever the caller attaches to a window or
   * fragment is the view these fields live under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no LayoutParams from a container and is not attached
   * anywhere, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent, which bind needs. Passing parent still lets the inflater build LayoutParams for that
    // root suited to the parent's type.
    View root = inflater.inflate(R.layout.fragment_handover, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so an inflated layout missing a required id fails the same way
    // as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentHandoverBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup breaks out of this block on its first null and skips the lookups after it. Only
    // the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.actualAmountTv;
      // The generic lookup takes its type from the assignment. If a view with this id exists but
      // has another class, the cast throws ClassCastException instead of reaching the null check.
      TextView actualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTv == null) {
        break missingId;
      }

      id = R.id.alipayChart;
      ImageFilterView alipayChart = ViewBindings.findChildViewById(rootView, id);
      if (alipayChart == null) {
        break missingId;
      }

      id = R.id.alipayItem;
      TextView alipayItem = ViewBindings.findChildViewById(rootView, id);
      if (alipayItem == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.calcuView;
      View calcuView = ViewBindings.findChildViewById(rootView, id);
      if (calcuView == null) {
        break missingId;
      }

      id = R.id.cashPayChart;
      ImageFilterView cashPayChart = ViewBindings.findChildViewById(rootView, id);
      if (cashPayChart == null) {
        break missingId;
      }

      id = R.id.cashPayItem;
      TextView cashPayItem = ViewBindings.findChildViewById(rootView, id);
      if (cashPayItem == null) {
        break missingId;
      }

      id = R.id.cashierNameTv;
      TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameTv == null) {
        break missingId;
      }

      id = R.id.dashLine;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.dianPayChart;
      ImageFilterView dianPayChart = ViewBindings.findChildViewById(rootView, id);
      if (dianPayChart == null) {
        break missingId;
      }

      id = R.id.dianPayItem;
      TextView dianPayItem = ViewBindings.findChildViewById(rootView, id);
      if (dianPayItem == null) {
        break missingId;
      }

      id = R.id.giveAmountItem;
      TextView giveAmountItem = ViewBindings.findChildViewById(rootView, id);
      if (giveAmountItem == null) {
        break missingId;
      }

      id = R.id.handoverBtnGroup;
      // ButtonGroup is resolved the same way as the platform widgets; the generic lookup only
      // requires the target type to be a View subclass.
      ButtonGroup handoverBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (handoverBtnGroup == null) {
        break missingId;
      }

      id = R.id.loginTimeTv;
      TextView loginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTimeTv == null) {
        break missingId;
      }

      id = R.id.memberPayChart;
      ImageFilterView memberPayChart = ViewBindings.findChildViewById(rootView, id);
      if (memberPayChart == null) {
        break missingId;
      }

      id = R.id.memberPayItem;
      TextView memberPayItem = ViewBindings.findChildViewById(rootView, id);
      if (memberPayItem == null) {
        break missingId;
      }

      id = R.id.otherPayChart;
      ImageFilterView otherPayChart = ViewBindings.findChildViewById(rootView, id);
      if (otherPayChart == null) {
        break missingId;
      }

      id = R.id.otherPayItem;
      TextView otherPayItem = ViewBindings.findChildViewById(rootView, id);
      if (otherPayItem == null) {
        break missingId;
      }

      id = R.id.paidAmountItem;
      TextView paidAmountItem = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountItem == null) {
        break missingId;
      }

      id = R.id.receivedAmountItem;
      TextView receivedAmountItem = ViewBindings.findChildViewById(rootView, id);
      if (receivedAmountItem == null) {
        break missingId;
      }

      id = R.id.rechargeAccountItem;
      TextView rechargeAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAccountItem == null) {
        break missingId;
      }

      id = R.id.rechargeActualItem;
      TextView rechargeActualItem = ViewBindings.findChildViewById(rootView, id);
      if (rechargeActualItem == null) {
        break missingId;
      }

      id = R.id.rechargeAmountItem;
      TextView rechargeAmountItem = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountItem == null) {
        break missingId;
      }

      id = R.id.refundAmountItem;
      TextView refundAmountItem = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountItem == null) {
        break missingId;
      }

      id = R.id.refundNumItem;
      TextView refundNumItem = ViewBindings.findChildViewById(rootView, id);
      if (refundNumItem == null) {
        break missingId;
      }

      id = R.id.saleNumItem;
      TextView saleNumItem = ViewBindings.findChildViewById(rootView, id);
      if (saleNumItem == null) {
        break missingId;
      }

      id = R.id.saleOfferItem;
      TextView saleOfferItem = ViewBindings.findChildViewById(rootView, id);
      if (saleOfferItem == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.wechatPayChart;
      ImageFilterView wechatPayChart = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayChart == null) {
        break missingId;
      }

      // Last lookup in the sorted order; once it succeeds, every required id has been found.
      id = R.id.wechatPayItem;
      TextView wechatPayItem = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayItem == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a LinearLayout,
      // so a different root type throws ClassCastException here, after all children were found.
      return new FragmentHandoverBinding((LinearLayout) rootView, actualAmountTv, alipayChart,
          alipayItem, barrier, calcuView, cashPayChart, cashPayItem, cashierNameTv, dashLine,
          dianPayChart, dianPayItem, giveAmountItem, handoverBtnGroup, loginTimeTv, memberPayChart,
          memberPayItem, otherPayChart, otherPayItem, paidAmountItem, receivedAmountItem,
          rechargeAccountItem, rechargeActualItem, rechargeAmountItem, refundAmountItem,
          refundNumItem, saleNumItem, saleOfferItem, textView93, textView94, textView95, textView96,
          textView97, textView98, wechatPayChart, wechatPayItem);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.zalsano.retail:id/dashLine" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No field is assigned on this path. The caller therefore sees the missing view's resource
    // name at bind time rather than a null reference at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

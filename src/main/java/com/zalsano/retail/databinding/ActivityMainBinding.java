/*
 * Holds typed references to the twenty-one views of activity_main and to its root. bind looks up
 * each id in a fixed order inside a labeled block, and the first lookup that returns null breaks
 * out of the block. The code after the block then throws with that view's resource name, so a
 * binding exists only when every view was found. Both inflate methods end in bind.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

/**
 * Views of activity_main: the status bar, the left menu (menuRg) and main_frame, where MainActivity
 * puts the page of the checked menu entry.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the inflated root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashBox;

  @NonNull
  public final TextView cashierNameTv;

  @NonNull
  public final RadioButton crmRb;

  @NonNull
  public final RadioButton detailsRb;

  @NonNull
  public final TextView enterBgBtn;

  @NonNull
  public final TextView goodsDownloadBtn;

  /**
   * Bound from id main_frame; the field name drops the underscore.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RadioGroup menuRg;

  @NonNull
  public final TextView merchantNameTv;

  @NonNull
  public final TextView netSalesBtn;

  @NonNull
  public final ImageView netStatusIv;

  @NonNull
  public final TextView netWeightTv;

  /**
   * Declared as a plain View, so any view class under onlineMsgTip binds without a cast failure.
   */
  @NonNull
  public final View onlineMsgTip;

  @NonNull
  public final RadioButton onlineRb;

  @NonNull
  public final RadioButton ordersRb;

  @NonNull
  public final TextView refundBtn;

  @NonNull
  public final RadioButton settingRb;

  @NonNull
  public final RadioButton shiftRb;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView ticketSwitch;

  @NonNull
  public final TextView validTimeTv;

  /**
   * Private; only bind calls it, with every argument already found, so each public field is set
   * once and is never null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView cashBox,
      @NonNull TextView cashierNameTv, @NonNull RadioButton crmRb, @NonNull RadioButton detailsRb,
      @NonNull TextView enterBgBtn, @NonNull TextView goodsDownloadBtn,
      @NonNull FrameLayout mainFrame, @NonNull RadioGroup menuRg, @NonNull TextView merchantNameTv,
      @NonNull TextView netSalesBtn, @NonNull ImageView netStatusIv, @NonNull TextView netWeightTv,
      @NonNull View onlineMsgTip, @NonNull RadioButton onlineRb, @NonNull RadioButton ordersRb,
      @NonNull TextView refundBtn, @NonNull RadioButton settingRb, @NonNull RadioButton shiftRb,
      @NonNull TextView shopNameTv, @NonNull TextView ticketSwitch, @NonNull TextView validTimeTv) {
    this.rootView = rootView;
    this.cashBox = cashBox;
    this.cashierNameTv = cashierNameTv;
    this.crmRb = crmRb;
    this.detailsRb = detailsRb;
    this.enterBgBtn = enterBgBtn;
    this.goodsDownloadBtn = goodsDownloadBtn;
    this.mainFrame = mainFrame;
    this.menuRg = menuRg;
    this.merchantNameTv = merchantNameTv;
    this.netSalesBtn = netSalesBtn;
    this.netStatusIv = netStatusIv;
    this.netWeightTv = netWeightTv;
    this.onlineMsgTip = onlineMsgTip;
    this.onlineRb = onlineRb;
    this.ordersRb = ordersRb;
    this.refundBtn = refundBtn;
    this.settingRb = settingRb;
    this.shiftRb = shiftRb;
    this.shopNameTv = shopNameTv;
    this.ticketSwitch = ticketSwitch;
    this.validTimeTv = validTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to inflate so that the root's layout parameters are built for it,
   * even when the root is not attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the returned view is
    // the layout root that bind needs; it is added by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this order
      // is reported.
      id = R.id.cashBox;
      // The result is cast to TextView; a view of another class with this id throws
      // ClassCastException rather than the missing-id error.
      TextView cashBox = ViewBindings.findChildViewById(rootView, id);
      if (cashBox == null) {
        break missingId;
      }

      id = R.id.cashierNameTv;
      TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierNameTv == null) {
        break missingId;
      }

      id = R.id.crmRb;
      RadioButton crmRb = ViewBindings.findChildViewById(rootView, id);
      if (crmRb == null) {
        break missingId;
      }

      id = R.id.detailsRb;
      RadioButton detailsRb = ViewBindings.findChildViewById(rootView, id);
      if (detailsRb == null) {
        break missingId;
      }

      id = R.id.enterBgBtn;
      TextView enterBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBgBtn == null) {
        break missingId;
      }

      id = R.id.goodsDownloadBtn;
      TextView goodsDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodsDownloadBtn == null) {
        break missingId;
      }

      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.menuRg;
      RadioGroup menuRg = ViewBindings.findChildViewById(rootView, id);
      if (menuRg == null) {
        break missingId;
      }

      id = R.id.merchantNameTv;
      TextView merchantNameTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTv == null) {
        break missingId;
      }

      id = R.id.netSalesBtn;
      TextView netSalesBtn = ViewBindings.findChildViewById(rootView, id);
      if (netSalesBtn == null) {
        break missingId;
      }

      id = R.id.netStatusIv;
      ImageView netStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (netStatusIv == null) {
        break missingId;
      }

      id = R.id.netWeightTv;
      TextView netWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (netWeightTv == null) {
        break missingId;
      }

      id = R.id.onlineMsgTip;
      View onlineMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (onlineMsgTip == null) {
        break missingId;
      }

      id = R.id.onlineRb;
      RadioButton onlineRb = ViewBindings.findChildViewById(rootView, id);
      if (onlineRb == null) {
        break missingId;
      }

      id = R.id.ordersRb;
      RadioButton ordersRb = ViewBindings.findChildViewById(rootView, id);
      if (ordersRb == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      TextView refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.settingRb;
      RadioButton settingRb = ViewBindings.findChildViewById(rootView, id);
      if (settingRb == null) {
        break missingId;
      }

      id = R.id.shiftRb;
      RadioButton shiftRb = ViewBindings.findChildViewById(rootView, id);
      if (shiftRb == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.ticketSwitch;
      TextView ticketSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ticketSwitch == null) {
        break missingId;
      }

      id = R.id.validTimeTv;
      TextView validTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (validTimeTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, cashBox, cashierNameTv, crmRb,
          detailsRb, enterBgBtn, goodsDownloadBtn, mainFrame, menuRg, merchantNameTv, netSalesBtn,
          netStatusIv, netWeightTv, onlineMsgTip, onlineRb, ordersRb, refundBtn, settingRb, shiftRb,
          shopNameTv, ticketSwitch, validTimeTv);
    }
    // Converts the id into its full resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

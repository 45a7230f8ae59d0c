/*
 * Collects typed references to the views of the fragment_receipt layout into one object. Either
 * inflate overload builds the view tree and hands its root to bind, which looks up every child id
 * in a fixed sequence. Only when all lookups succeed does bind call the private constructor, which
 * stores each view in a final field. If any lookup returns null, bind stops at that id and throws
 * a NullPointerException naming it, so a binding never exists with a null field. getRoot returns
 * the root view for the caller to display or attach.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and fixed
 * for the life of the binding, so each keeps pointing at the same view objects even if other code
 * later changes the hierarchy.
 */
public final class FragmentReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed view to ConstraintLayout,
   * so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final SwitchCompat barCodeSwitch;

  @NonNull
  public final TextView blankLinesTv;

  @NonNull
  public final TextView copiesTv;

  @NonNull
  public final ImageView deviceLine1;

  @NonNull
  public final ImageView deviceLine2;

  @NonNull
  public final ImageView deviceLine3;

  @NonNull
  public final ImageView deviceLine4;

  /**
   * Typed as plain View, so a view of any class at this id passes the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. It still sits in the
   * view hierarchy with its own id, which is why it can be found and held like any other child.
   */
  @NonNull
  public final Flow flow5;

  @NonNull
  public final Flow flow7;

  @NonNull
  public final RecyclerView goodsLayoutRv;

  @NonNull
  public final SwitchCompat goodsNoSwitch;

  @NonNull
  public final LinearLayout goodsTitleLayout;

  @NonNull
  public final SwitchCompat guideSwitch;

  /**
   * A Guideline draws nothing and only anchors constraints. Holding a reference allows the anchor
   * to be moved at runtime with methods such as setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final SwitchCompat memberInfoSwitch;

  @NonNull
  public final LinearLayout memberPayLayout;

  /**
   * Setting the visibility of a ConstraintLayout Group also applies it to every view the group
   * references, so one call on this field can show or hide several views at once.
   */
  @NonNull
  public final Group netPrinterGroup;

  @NonNull
  public final LinearLayout orderBarCodeLayout;

  @NonNull
  public final TextView orderCashierNameTv;

  @NonNull
  public final TextView orderNoNumTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final SwitchCompat orderNumSwitch;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final SwitchCompat oriPriceSwitch;

  @NonNull
  public final LinearLayout payInfoLayout;

  @NonNull
  public final ImageView plusCopiesBtn;

  @NonNull
  public final ImageView plusLinesBtn;

  @NonNull
  public final Spinner printDeviceSp;

  @NonNull
  public final Spinner printDeviceTypeSp;

  @NonNull
  public final EditText printerIpEt;

  @NonNull
  public final ImageView promote;

  @NonNull
  public final RadioGroup receiptSpecRg;

  @NonNull
  public final ImageView reduceCopiesBtn;

  @NonNull
  public final ImageView reduceLinesBtn;

  @NonNull
  public final EditText remark1Et;

  @NonNull
  public final TextView remark1Tv;

  @NonNull
  public final EditText remark2Et;

  @NonNull
  public final TextView remark2Tv;

  @NonNull
  public final EditText remark3Et;

  @NonNull
  public final TextView remark3Tv;

  @NonNull
  public final MaterialButton saveAndTestBtn;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView140;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final Group usbPrinterGroup;

  @NonNull
  public final AppCompatRadioButton width58Rb;

  @NonNull
  public final AppCompatRadioButton width80Rb;

  /**
   * Parameters are positional and many share a type, such as the long run of TextViews. Swapping
   * two of them in bind's call still compiles and silently binds each field to the wrong view.
   * Adding a view therefore means keeping the field, the parameter, the assignment and bind's
   * argument list in the same order.
   */
  private FragmentReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull SwitchCompat barCodeSwitch, @NonNull TextView blankLinesTv,
      @NonNull TextView copiesTv, @NonNull ImageView deviceLine1, @NonNull ImageView deviceLine2,
      @NonNull ImageView deviceLine3, @NonNull ImageView deviceLine4, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull Flow flow5, @NonNull Flow flow7,
      @NonNull RecyclerView goodsLayoutRv, @NonNull SwitchCompat goodsNoSwitch,
      @NonNull LinearLayout goodsTitleLayout, @NonNull SwitchCompat guideSwitch,
      @NonNull Guideline guideline32, @NonNull Guideline guideline6,
      @NonNull SwitchCompat memberInfoSwitch, @NonNull LinearLayout memberPayLayout,
      @NonNull Group netPrinterGroup, @NonNull LinearLayout orderBarCodeLayout,
      @NonNull TextView orderCashierNameTv, @NonNull TextView orderNoNumTv,
      @NonNull TextView orderNoTv, @NonNull SwitchCompat orderNumSwitch,
      @NonNull TextView orderTimeTv, @NonNull TextView orderTypeTv,
      @NonNull SwitchCompat oriPriceSwitch, @NonNull LinearLayout payInfoLayout,
      @NonNull ImageView plusCopiesBtn, @NonNull ImageView plusLinesBtn,
      @NonNull Spinner printDeviceSp, @NonNull Spinner printDeviceTypeSp,
      @NonNull EditText printerIpEt, @NonNull ImageView promote,
      @NonNull RadioGroup receiptSpecRg, @NonNull ImageView reduceCopiesBtn,
      @NonNull ImageView reduceLinesBtn, @NonNull EditText remark1Et,
      @NonNull TextView remark1Tv, @NonNull EditText remark2Et, @NonNull TextView remark2Tv,
      @NonNull EditText remark3Et, @NonNull TextView remark3Tv,
      @NonNull MaterialButton saveAndTestBtn, @NonNull MaterialButton saveBtn,
      @NonNull TextView storeNameTv, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView140, @NonNull TextView textView141,
      @NonNull TextView textView142, @NonNull TextView textView143, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView20, @NonNull TextView textView59, @NonNull Group usbPrinterGroup,
      @NonNull AppCompatRadioButton width58Rb, @NonNull AppCompatRadioButton width80Rb) {
    // Plain assignments with no checks. bind has already proved every argument is non-null before
    // it calls here.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barCodeSwitch = barCodeSwitch;
    this.blankLinesTv = blankLinesTv;
    this.copiesTv = copiesTv;
    this.deviceLine1 = deviceLine1;
    this.deviceLine2 = deviceLine2;
    this.deviceLine3 = deviceLine3;
    this.deviceLine4 = deviceLine4;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.flow5 = flow5;
    this.flow7 = flow7;
    this.goodsLayoutRv = goodsLayoutRv;
    this.goodsNoSwitch = goodsNoSwitch;
    this.goodsTitleLayout = goodsTitleLayout;
    this.guideSwitch = guideSwitch;
    this.guideline32 = guideline32;
    this.guideline6 = guideline6;
    this.memberInfoSwitch = memberInfoSwitch;
    this.memberPayLayout = memberPayLayout;
    this.netPrinterGroup = netPrinterGroup;
    this.orderBarCodeLayout = orderBarCodeLayout;
    this.orderCashierNameTv = orderCashierNameTv;
    this.orderNoNumTv = orderNoNumTv;
    this.orderNoTv = orderNoTv;
    this.orderNumSwitch = orderNumSwitch;
    this.orderTimeTv = orderTimeTv;
    this.orderTypeTv = orderTypeTv;
    this.oriPriceSwitch = oriPriceSwitch;
    this.payInfoLayout = payInfoLayout;
    this.plusCopiesBtn = plusCopiesBtn;
    this.plusLinesBtn = plusLinesBtn;
    this.printDeviceSp = printDeviceSp;
    this.printDeviceTypeSp = printDeviceTypeSp;
    this.printerIpEt = printerIpEt;
    this.promote = promote;
    this.receiptSpecRg = receiptSpecRg;
    this.reduceCopiesBtn = reduceCopiesBtn;
    this.reduceLinesBtn = reduceLinesBtn;
    this.remark1Et = remark1Et;
    this.remark1Tv = remark1Tv;
    this.remark2Et = remark2Et;
    this.remark2Tv = remark2Tv;
    this.remark3Et = remark3Et;
    this.remark3Tv = remark3Tv;
    this.saveAndTestBtn = saveAndTestBtn;
    this.saveBtn = saveBtn;
    this.storeNameTv = storeNameTv;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView140 = textView140;
    this.textView141 = textView141;
    this.textView142 = textView142;
    this.textView143 = textView143;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView59 = textView59;
    this.usbPrinterGroup = usbPrinterGroup;
    this.width58Rb = width58Rb;
    this.width80Rb = width80Rb;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to generate layout params from and the
   * root's own layout_ attributes are dropped. The three-argument overload with a parent keeps
   * them.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and only serves to build layout params for the
   * root.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater returns the parent rather
    // than the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, reaches the same attached state that attachToRoot
      // true would give, while root still refers to the layout's own view.
      parent.addView(root);
    }
    // Validation runs after attaching. When a view is missing, the exception is therefore thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. rootView must be a ConstraintLayout holding every id
   * looked up below, or this method throws. Each lookup is a separate search of the tree under
   * rootView.
   */
  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block replaces a chain of nested ifs. Any failed lookup breaks out of it, past
    // the return, to the throw after the block, with id still holding the failing constant.
    missingId: {
      // Lookups run in a fixed order, so if several views are missing only the first is reported.
      // For example, with both saveBtn and width80Rb absent, the message names saveBtn and
      // width80Rb is never looked up.
      id = R.id.backBtn;
      // findChildViewById is generic, so its result is cast to TextView on assignment. A view that
      // has this id but an unrelated class throws ClassCastException here instead of reaching the
      // missing-view message.
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id.
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.barCodeSwitch;
      SwitchCompat barCodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (barCodeSwitch == null) {
        break missingId;
      }

      id = R.id.blankLinesTv;
      TextView blankLinesTv = ViewBindings.findChildViewById(rootView, id);
      if (blankLinesTv == null) {
        break missingId;
      }

      id = R.id.copiesTv;
      TextView copiesTv = ViewBindings.findChildViewById(rootView, id);
      if (copiesTv == null) {
        break missingId;
      }

      id = R.id.deviceLine1;
      ImageView deviceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (deviceLine1 == null) {
        break missingId;
      }

      id = R.id.deviceLine2;
      ImageView deviceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceLine2 == null) {
        break missingId;
      }

      id = R.id.deviceLine3;
      ImageView deviceLine3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceLine3 == null) {
        break missingId;
      }

      id = R.id.deviceLine4;
      ImageView deviceLine4 = ViewBindings.findChildViewById(rootView, id);
      if (deviceLine4 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Helper lookups such as Flow, Guideline and Group are required too. Removing one from the
      // layout makes bind fail even though nothing visible changed.
      id = R.id.flow5;
      Flow flow5 = ViewBindings.findChildViewById(rootView, id);
      if (flow5 == null) {
        break missingId;
      }

      id = R.id.flow7;
      Flow flow7 = ViewBindings.findChildViewById(rootView, id);
      if (flow7 == null) {
        break missingId;
      }

      id = R.id.goodsLayoutRv;
      // Only the view is bound, without an adapter or layout manager. A RecyclerView shows no
      // items until the caller sets both.
      RecyclerView goodsLayoutRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayoutRv == null) {
        break missingId;
      }

      id = R.id.goodsNoSwitch;
      SwitchCompat goodsNoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (goodsNoSwitch == null) {
        break missingId;
      }

      id = R.id.goodsTitleLayout;
      LinearLayout goodsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleLayout == null) {
        break missingId;
      }

      id = R.id.guideSwitch;
      SwitchCompat guideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (guideSwitch == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = ViewBindings.findChildViewById(rootView, id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.memberInfoSwitch;
      SwitchCompat memberInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoSwitch == null) {
        break missingId;
      }

      id = R.id.memberPayLayout;
      LinearLayout memberPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberPayLayout == null) {
        break missingId;
      }

      // A Group is a ConstraintHelper view placed in the hierarchy, so it is found by id like an
      // ordinary child.
      id = R.id.netPrinterGroup;
      Group netPrinterGroup = ViewBindings.findChildViewById(rootView, id);
      if (netPrinterGroup == null) {
        break missingId;
      }

      id = R.id.orderBarCodeLayout;
      LinearLayout orderBarCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBarCodeLayout == null) {
        break missingId;
      }

      id = R.id.orderCashierNameTv;
      TextView orderCashierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCashierNameTv == null) {
        break missingId;
      }

      id = R.id.orderNoNumTv;
      TextView orderNoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoNumTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderNumSwitch;
      SwitchCompat orderNumSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderNumSwitch == null) {
        break missingId;
      }

      id = R.id.orderTimeTv;
      TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.oriPriceSwitch;
      SwitchCompat oriPriceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oriPriceSwitch == null) {
        break missingId;
      }

      id = R.id.payInfoLayout;
      LinearLayout payInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (payInfoLayout == null) {
        break missingId;
      }

      id = R.id.plusCopiesBtn;
      ImageView plusCopiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusCopiesBtn == null) {
        break missingId;
      }

      id = R.id.plusLinesBtn;
      ImageView plusLinesBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusLinesBtn == null) {
        break missingId;
      }

      id = R.id.printDeviceSp;
      // Spinners are bound without an adapter. Their entries and selection come from whatever
      // adapter the caller sets later.
      Spinner printDeviceSp = ViewBindings.findChildViewById(rootView, id);
      if (printDeviceSp == null) {
        break missingId;
      }

      id = R.id.printDeviceTypeSp;
      Spinner printDeviceTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (printDeviceTypeSp == null) {
        break missingId;
      }

      id = R.id.printerIpEt;
      EditText printerIpEt = ViewBindings.findChildViewById(rootView, id);
      if (printerIpEt == null) {
        break missingId;
      }

      id = R.id.promote;
      ImageView promote = ViewBindings.findChildViewById(rootView, id);
      if (promote == null) {
        break missingId;
      }

      id = R.id.receiptSpecRg;
      RadioGroup receiptSpecRg = ViewBindings.findChildViewById(rootView, id);
      if (receiptSpecRg == null) {
        break missingId;
      }

      id = R.id.reduceCopiesBtn;
      ImageView reduceCopiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (reduceCopiesBtn == null) {
        break missingId;
      }

      id = R.id.reduceLinesBtn;
      ImageView reduceLinesBtn = ViewBindings.findChildViewById(rootView, id);
      if (reduceLinesBtn == null) {
        break missingId;
      }

      id = R.id.remark1Et;
      EditText remark1Et = ViewBindings.findChildViewById(rootView, id);
      if (remark1Et == null) {
        break missingId;
      }

      id = R.id.remark1Tv;
      TextView remark1Tv = ViewBindings.findChildViewById(rootView, id);
      if (remark1Tv == null) {
        break missingId;
      }

      id = R.id.remark2Et;
      EditText remark2Et = ViewBindings.findChildViewById(rootView, id);
      if (remark2Et == null) {
        break missingId;
      }

      id = R.id.remark2Tv;
      TextView remark2Tv = ViewBindings.findChildViewById(rootView, id);
      if (remark2Tv == null) {
        break missingId;
      }

      id = R.id.remark3Et;
      EditText remark3Et = ViewBindings.findChildViewById(rootView, id);
      if (remark3Et == null) {
        break missingId;
      }

      id = R.id.remark3Tv;
      TextView remark3Tv = ViewBindings.findChildViewById(rootView, id);
      if (remark3Tv == null) {
        break missingId;
      }

      id = R.id.saveAndTestBtn;
      MaterialButton saveAndTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAndTestBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.storeNameTv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      // R.id constants are shared by every layout in the module. If textView12 is renamed in this
      // layout but still exists in another one, this line still compiles and the problem shows
      // only at runtime, when bind cannot find the id.
      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView140;
      TextView textView140 = ViewBindings.findChildViewById(rootView, id);
      if (textView140 == null) {
        break missingId;
      }

      id = R.id.textView141;
      TextView textView141 = ViewBindings.findChildViewById(rootView, id);
      if (textView141 == null) {
        break missingId;
      }

      id = R.id.textView142;
      TextView textView142 = ViewBindings.findChildViewById(rootView, id);
      if (textView142 == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = ViewBindings.findChildViewById(rootView, id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.usbPrinterGroup;
      Group usbPrinterGroup = ViewBindings.findChildViewById(rootView, id);
      if (usbPrinterGroup == null) {
        break missingId;
      }

      id = R.id.width58Rb;
      AppCompatRadioButton width58Rb = ViewBindings.findChildViewById(rootView, id);
      if (width58Rb == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below proves every local is non-null.
      id = R.id.width80Rb;
      AppCompatRadioButton width80Rb = ViewBindings.findChildViewById(rootView, id);
      if (width80Rb == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root of the wrong class that carries every
      // id therefore fails with ClassCastException rather than the NullPointerException below. The
      // arguments must follow the constructor's parameter order exactly.
      return new FragmentReceiptBinding((ConstraintLayout) rootView, backBtn, barCodeSwitch,
          blankLinesTv, copiesTv, deviceLine1, deviceLine2, deviceLine3, deviceLine4, divider1,
          divider2, divider3, flow5, flow7, goodsLayoutRv, goodsNoSwitch, goodsTitleLayout,
          guideSwitch, guideline32, guideline6, memberInfoSwitch, memberPayLayout, netPrinterGroup,
          orderBarCodeLayout, orderCashierNameTv, orderNoNumTv, orderNoTv, orderNumSwitch,
          orderTimeTv, orderTypeTv, oriPriceSwitch, payInfoLayout, plusCopiesBtn, plusLinesBtn,
          printDeviceSp, printDeviceTypeSp, printerIpEt, promote, receiptSpecRg, reduceCopiesBtn,
          reduceLinesBtn, remark1Et, remark1Tv, remark2Et, remark2Tv, remark3Et, remark3Tv,
          saveAndTestBtn, saveBtn, storeNameTv, textView12, textView13, textView14, textView140,
          textView141, textView142, textView143, textView15, textView16, textView17, textView18,
          textView20, textView59, usbPrinterGroup, width58Rb, width80Rb);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // the package:type/entry form, and throws Resources.NotFoundException if these resources do
    // not know id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a caller's inflate or bind call fails
    // immediately during setup rather than later at the first use of an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

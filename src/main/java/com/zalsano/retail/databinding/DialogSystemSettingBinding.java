/*
 * Binds the views of the dialog_system_setting layout into typed public fields: six SwitchCompat
 * toggles, a RadioGroup, two AppCompatRadioButtons, two TextViews, a Flow helper and a ButtonGroup
 * under a ConstraintLayout root. Callers either use one of the inflate overloads, both of which
 * end in bind, or pass an already inflated root to bind directly. bind looks up all thirteen views
 * by id before calling the private constructor, so an instance exists only when every view was
 * found.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class DialogSystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ButtonGroup comes from com.zalsano.general.weidget, not the
   * com.zalsano.retail.weidget one used by the other dialogs. The layout must declare this same
   * class or the typed lookup in bind fails.
   */
  @NonNull
  public final ButtonGroup buttonGroup;

  /**
   * Flow is a ConstraintLayout helper that arranges the views the layout references; the binding
   * only keeps a reference to it.
   */
  @NonNull
  public final Flow flow11;

  @NonNull
  public final AppCompatRadioButton hasGoodsRb;

  @NonNull
  public final SwitchCompat identifyPayCodeSw;

  @NonNull
  public final SwitchCompat moreThanRetailPriceSw;

  @NonNull
  public final AppCompatRadioButton noGoodsRb;

  @NonNull
  public final SwitchCompat orderLabellingPrintSw;

  @NonNull
  public final SwitchCompat orderNetSw;

  @NonNull
  public final SwitchCompat quickWidgetSw;

  @NonNull
  public final SwitchCompat saleMergeGoodsSw;

  @NonNull
  public final RadioGroup settleUIRg;

  @NonNull
  public final TextView textView144;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores views that bind has already checked for null; it does no lookups of its own.
   */
  private DialogSystemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull Flow flow11,
      @NonNull AppCompatRadioButton hasGoodsRb, @NonNull SwitchCompat identifyPayCodeSw,
      @NonNull SwitchCompat moreThanRetailPriceSw, @NonNull AppCompatRadioButton noGoodsRb,
      @NonNull SwitchCompat orderLabellingPrintSw, @NonNull SwitchCompat orderNetSw,
      @NonNull SwitchCompat quickWidgetSw, @NonNull SwitchCompat saleMergeGoodsSw,
      @NonNull RadioGroup settleUIRg, @NonNull TextView textView144, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.flow11 = flow11;
    this.hasGoodsRb = hasGoodsRb;
    this.identifyPayCodeSw = identifyPayCodeSw;
    this.moreThanRetailPriceSw = moreThanRetailPriceSw;
    this.noGoodsRb = noGoodsRb;
    this.orderLabellingPrintSw = orderLabellingPrintSw;
    this.orderNetSw = orderNetSw;
    this.quickWidgetSw = quickWidgetSw;
    this.saleMergeGoodsSw = saleMergeGoodsSw;
    this.settleUIRg = settleUIRg;
    this.textView144 = textView144;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the View return type declared by ViewBinding, so callers get ConstraintLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // container, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and parent, when given, only supplies layout params for the
    // root. Attaching is done afterwards so that bind receives the inflated root; if the inflater
    // attached the root itself, it would return parent instead.
    View root = inflater.inflate(R.layout.dialog_system_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so the first null lookup breaks out with id naming that
    // view, and later views are not checked. A view found with the wrong class fails the implicit
    // cast on assignment with a ClassCastException and never reaches the report below.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.flow11;
      Flow flow11 = ViewBindings.findChildViewById(rootView, id);
      if (flow11 == null) {
        break missingId;
      }

      id = R.id.hasGoodsRb;
      AppCompatRadioButton hasGoodsRb = ViewBindings.findChildViewById(rootView, id);
      if (hasGoodsRb == null) {
        break missingId;
      }

      id = R.id.identifyPayCodeSw;
      SwitchCompat identifyPayCodeSw = ViewBindings.findChildViewById(rootView, id);
      if (identifyPayCodeSw == null) {
        break missingId;
      }

      id = R.id.moreThanRetailPriceSw;
      SwitchCompat moreThanRetailPriceSw = ViewBindings.findChildViewById(rootView, id);
      if (moreThanRetailPriceSw == null) {
        break missingId;
      }

      id = R.id.noGoodsRb;
      AppCompatRadioButton noGoodsRb = ViewBindings.findChildViewById(rootView, id);
      if (noGoodsRb == null) {
        break missingId;
      }

      id = R.id.orderLabellingPrintSw;
      SwitchCompat orderLabellingPrintSw = ViewBindings.findChildViewById(rootView, id);
      if (orderLabellingPrintSw == null) {
        break missingId;
      }

      id = R.id.orderNetSw;
      SwitchCompat orderNetSw = ViewBindings.findChildViewById(rootView, id);
      if (orderNetSw == null) {
        break missingId;
      }

      id = R.id.quickWidgetSw;
      SwitchCompat quickWidgetSw = ViewBindings.findChildViewById(rootView, id);
      if (quickWidgetSw == null) {
        break missingId;
      }

      id = R.id.saleMergeGoodsSw;
      SwitchCompat saleMergeGoodsSw = ViewBindings.findChildViewById(rootView, id);
      if (saleMergeGoodsSw == null) {
        break missingId;
      }

      id = R.id.settleUIRg;
      RadioGroup settleUIRg = ViewBindings.findChildViewById(rootView, id);
      if (settleUIRg == null) {
        break missingId;
      }

      id = R.id.textView144;
      TextView textView144 = ViewBindings.findChildViewById(rootView, id);
      if (textView144 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root throws ClassCastException even
      // when every child was found.
      return new DialogSystemSettingBinding((ConstraintLayout) rootView, buttonGroup, flow11,
          hasGoodsRb, identifyPayCodeSw, moreThanRetailPriceSw, noGoodsRb, orderLabellingPrintSw,
          orderNetSw, quickWidgetSw, saleMergeGoodsSw, settleUIRg, textView144, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/flow11, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

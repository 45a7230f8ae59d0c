/*
 * Inflates or wraps the dialog_member_recharge layout and keeps its root ConstraintLayout and
 * thirteen required child views in final fields. Both inflate overloads end in bind, and callers
 * may also call bind on a view they inflated themselves. The private constructor is reached only
 * from bind. bind resolves each child by id in a fixed order and throws at the first one that is
 * absent, so any binding it returns has every field set.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;
import com.zalsano.retail.weidget.CommKeyBoardView;

/**
 * 会员充值
 */
public final class DialogMemberRechargeBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final AppCompatRadioButton cashPayRb;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatRadioButton dianPayRb;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes the visibility of the
   * views it references; the Group draws nothing itself.
   */
  @NonNull
  public final Group keyBoardGroup;

  @NonNull
  public final CommKeyBoardView keyBoardView;

  /**
   * Declared as plain View, so any view class with this id passes the lookup, but only the View
   * API is available through this field.
   */
  @NonNull
  public final View maskLayout;

  @NonNull
  public final RadioGroup payTypeGroup;

  @NonNull
  public final EditText rechargeAmountEt;

  @NonNull
  public final RecyclerView rechargeProgramRv;

  @NonNull
  public final TextView textView167;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments are positional and several share a type, so swapping two TextView arguments would
   * still compile but bind the wrong views. This order must match the call at the end of bind.
   */
  private DialogMemberRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull AppCompatRadioButton cashPayRb,
      @NonNull ImageView closeBtn, @NonNull AppCompatRadioButton dianPayRb,
      @NonNull Group keyBoardGroup, @NonNull CommKeyBoardView keyBoardView,
      @NonNull View maskLayout, @NonNull RadioGroup payTypeGroup,
      @NonNull EditText rechargeAmountEt, @NonNull RecyclerView rechargeProgramRv,
      @NonNull TextView textView167, @NonNull TextView textView2, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.cashPayRb = cashPayRb;
    this.closeBtn = closeBtn;
    this.dianPayRb = dianPayRb;
    this.keyBoardGroup = keyBoardGroup;
    this.keyBoardView = keyBoardView;
    this.maskLayout = maskLayout;
    this.payTypeGroup = payTypeGroup;
    this.rechargeAmountEt = rechargeAmountEt;
    this.rechargeProgramRv = rechargeProgramRv;
    this.textView167 = textView167;
    this.textView2 = textView2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater creates no layout parameters for the root. Its XML
   * layout_width and layout_height take no effect until a container adds it.
   */
  @NonNull
  public static DialogMemberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, so the parent only supplies layout parameters
    // and the view is added explicitly below. The result is therefore the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_member_recharge, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberRechargeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.buttonGroup;
      // findChildViewById hands back the declared type through an unchecked generic cast. A view
      // with this id but the wrong class fails here with ClassCastException instead of the
      // missing-view error.
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cashPayRb;
      AppCompatRadioButton cashPayRb = ViewBindings.findChildViewById(rootView, id);
      if (cashPayRb == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dianPayRb;
      AppCompatRadioButton dianPayRb = ViewBindings.findChildViewById(rootView, id);
      if (dianPayRb == null) {
        break missingId;
      }

      id = R.id.keyBoardGroup;
      Group keyBoardGroup = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardGroup == null) {
        break missingId;
      }

      id = R.id.keyBoardView;
      CommKeyBoardView keyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardView == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      View maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.payTypeGroup;
      RadioGroup payTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (payTypeGroup == null) {
        break missingId;
      }

      id = R.id.rechargeAmountEt;
      EditText rechargeAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountEt == null) {
        break missingId;
      }

      id = R.id.rechargeProgramRv;
      RecyclerView rechargeProgramRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeProgramRv == null) {
        break missingId;
      }

      id = R.id.textView167;
      TextView textView167 = ViewBindings.findChildViewById(rootView, id);
      if (textView167 == null) {
        break missingId;
      }

      // Lookups follow the string order of the names, so textView2 comes after textView167 and is
      // reported only if every earlier view was found.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new DialogMemberRechargeBinding((ConstraintLayout) rootView, buttonGroup, cashPayRb,
          closeBtn, dianPayRb, keyBoardGroup, keyBoardView, maskLayout, payTypeGroup,
          rechargeAmountEt, rechargeProgramRv, textView167, textView2, titleTv);
    }
    // Example: if buttonGroup and cashPayRb resolve but closeBtn does not, id holds R.id.closeBtn,
    // and the message ends with its full name in package:id/closeBtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

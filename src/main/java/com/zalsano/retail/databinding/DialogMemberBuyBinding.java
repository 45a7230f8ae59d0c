/*
 * Holds typed references to the thirteen views of dialog_member_buy and to its root. bind checks
 * the ids in field order and throws, naming the first view it could not find. Both inflate methods
 * go through bind, so every public field is non-null once a binding exists.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * 购买会员方案
 */
public final class DialogMemberBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView AmountTv;

  @NonNull
  public final RadioButton cashPayRb;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RadioButton dianPayRb;

  @NonNull
  public final AppCompatSpinner guideSp;

  @NonNull
  public final TextView memberBalanceTv;

  /**
   * Typed as ButtonGroup from the general weidget package; the lookup casts to it, so the layout
   * must use that class under this id.
   */
  @NonNull
  public final ButtonGroup memberBuyBtnGroup;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberPhoneTv;

  @NonNull
  public final TextView memberTypeTv;

  @NonNull
  public final RadioButton onlineParRb;

  @NonNull
  public final RadioGroup payTypeRg;

  /**
   * The binding only finds this view; nothing here sets an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView plusSchemeRv;

  /**
   * Private; only bind calls it, with every argument already found.
   */
  private DialogMemberBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView AmountTv,
      @NonNull RadioButton cashPayRb, @NonNull ImageView closeBtn, @NonNull RadioButton dianPayRb,
      @NonNull AppCompatSpinner guideSp, @NonNull TextView memberBalanceTv,
      @NonNull ButtonGroup memberBuyBtnGroup, @NonNull TextView memberNameTv,
      @NonNull TextView memberPhoneTv, @NonNull TextView memberTypeTv,
      @NonNull RadioButton onlineParRb, @NonNull RadioGroup payTypeRg,
      @NonNull RecyclerView plusSchemeRv) {
    this.rootView = rootView;
    this.AmountTv = AmountTv;
    this.cashPayRb = cashPayRb;
    this.closeBtn = closeBtn;
    this.dianPayRb = dianPayRb;
    this.guideSp = guideSp;
    this.memberBalanceTv = memberBalanceTv;
    this.memberBuyBtnGroup = memberBuyBtnGroup;
    this.memberNameTv = memberNameTv;
    this.memberPhoneTv = memberPhoneTv;
    this.memberTypeTv = memberTypeTv;
    this.onlineParRb = onlineParRb;
    this.payTypeRg = payTypeRg;
    this.plusSchemeRv = plusSchemeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, if given, still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.dialog_member_buy, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberBuyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // The first missing id in this order is the one reported.
      id = R.id.AmountTv;
      TextView AmountTv = ViewBindings.findChildViewById(rootView, id);
      if (AmountTv == null) {
        break missingId;
      }

      id = R.id.cashPayRb;
      RadioButton cashPayRb = ViewBindings.findChildViewById(rootView, id);
      if (cashPayRb == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dianPayRb;
      RadioButton dianPayRb = ViewBindings.findChildViewById(rootView, id);
      if (dianPayRb == null) {
        break missingId;
      }

      id = R.id.guideSp;
      // Cast to AppCompatSpinner; a different class under guideSp throws ClassCastException rather
      // than the missing-id error.
      AppCompatSpinner guideSp = ViewBindings.findChildViewById(rootView, id);
      if (guideSp == null) {
        break missingId;
      }

      id = R.id.memberBalanceTv;
      TextView memberBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBalanceTv == null) {
        break missingId;
      }

      id = R.id.memberBuyBtnGroup;
      ButtonGroup memberBuyBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberBuyBtnGroup == null) {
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

      id = R.id.memberTypeTv;
      TextView memberTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeTv == null) {
        break missingId;
      }

      id = R.id.onlineParRb;
      RadioButton onlineParRb = ViewBindings.findChildViewById(rootView, id);
      if (onlineParRb == null) {
        break missingId;
      }

      id = R.id.payTypeRg;
      RadioGroup payTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRg == null) {
        break missingId;
      }

      id = R.id.plusSchemeRv;
      RecyclerView plusSchemeRv = ViewBindings.findChildViewById(rootView, id);
      if (plusSchemeRv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new DialogMemberBuyBinding((LinearLayout) rootView, AmountTv, cashPayRb, closeBtn,
          dianPayRb, guideSp, memberBalanceTv, memberBuyBtnGroup, memberNameTv, memberPhoneTv,
          memberTypeTv, onlineParRb, payTypeRg, plusSchemeRv);
    }
    // Gives the message the full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

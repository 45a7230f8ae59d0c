/*
 * Holds direct references to the views of the dialog_member_login layout: the ButtonGroup, the
 * account EditText, the six member TextViews and the recharge, register and search buttons.
 * Callers use these without doing their own lookups. Both inflate overloads end in bind, which is
 * the only place an instance is built, and bind can also wrap a view tree inflated elsewhere.
 * Every field is final and set once, so a binding stays tied to the one tree it was bound to. A
 * layout lacking any of the eleven looked-up ids fails inside bind, not later at first use.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * 会员登录
 */
public final class DialogMemberLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final EditText memberAccountEt;

  @NonNull
  public final TextView memberBalanceTv;

  @NonNull
  public final TextView memberBirthdayTv;

  @NonNull
  public final TextView memberIntegralTv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberPhoneTv;

  @NonNull
  public final TextView memberTypeTv;

  @NonNull
  public final MaterialButton rechargeBtn;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final MaterialButton searchBtn;

  private DialogMemberLoginBinding(@NonNull LinearLayout rootView, @NonNull ButtonGroup buttonGroup,
      @NonNull EditText memberAccountEt, @NonNull TextView memberBalanceTv,
      @NonNull TextView memberBirthdayTv, @NonNull TextView memberIntegralTv,
      @NonNull TextView memberNameTv, @NonNull TextView memberPhoneTv,
      @NonNull TextView memberTypeTv, @NonNull MaterialButton rechargeBtn,
      @NonNull MaterialButton registerBtn, @NonNull MaterialButton searchBtn) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.memberAccountEt = memberAccountEt;
    this.memberBalanceTv = memberBalanceTv;
    this.memberBirthdayTv = memberBirthdayTv;
    this.memberIntegralTv = memberIntegralTv;
    this.memberNameTv = memberNameTv;
    this.memberPhoneTv = memberPhoneTv;
    this.memberTypeTv = memberTypeTv;
    this.rechargeBtn = rechargeBtn;
    this.registerBtn = registerBtn;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * turned into layout params for any container.
   */
  @NonNull
  public static DialogMemberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, but false stops it attaching.
    // With true, inflate would return the parent rather than the layout's root, and bind needs the
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_member_login, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Lookups follow field order, so if memberNameTv and searchBtn are both absent,
    // the message names memberNameTv.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.memberAccountEt;
      EditText memberAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (memberAccountEt == null) {
        break missingId;
      }

      id = R.id.memberBalanceTv;
      TextView memberBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBalanceTv == null) {
        break missingId;
      }

      id = R.id.memberBirthdayTv;
      TextView memberBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBirthdayTv == null) {
        break missingId;
      }

      id = R.id.memberIntegralTv;
      TextView memberIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (memberIntegralTv == null) {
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

      id = R.id.rechargeBtn;
      MaterialButton rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      MaterialButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      MaterialButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new DialogMemberLoginBinding((LinearLayout) rootView, buttonGroup, memberAccountEt,
          memberBalanceTv, memberBirthdayTv, memberIntegralTv, memberNameTv, memberPhoneTv,
          memberTypeTv, rechargeBtn, registerBtn, searchBtn);
    }
    // getResourceName turns the int id back into its package:id/entry form, so the message shows a
    // readable name such as id/memberPhoneTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_take_out_detail layout in typed fields. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child by id and passes them
 * all, with the root, to the private constructor. Only bind creates instances, so every child
 * field of a returned object is non-null. If a child is absent, the lookups stop at the first gap
 * and a NullPointerException names that id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class FragmentTakeOutDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so getRoot can return that narrower type
   * instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose layout id has the same name. bind resolves them in the
   * order they are declared here.
   */
  @NonNull
  public final TextView actualAmountTv;

  @NonNull
  public final MaterialButton agreeBtn;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final TextView appointmentTv;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextView contactAddressTv;

  @NonNull
  public final TextView contactNameTv;

  @NonNull
  public final TextView contactPhoneTv;

  @NonNull
  public final TextView deliveryFeeTv;

  @NonNull
  public final TextView deliveryTypeTv;

  @NonNull
  public final Flow flow3;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderRemarksTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView productAmountTv;

  @NonNull
  public final MaterialButton rejectBtn;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ConstraintLayout userinfoLayout;

  @NonNull
  public final View view2;

  /**
   * Private, and called only from bind after every argument has been checked for null, so no
   * instance can hold a partly bound layout.
   */
  private FragmentTakeOutDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualAmountTv, @NonNull MaterialButton agreeBtn,
      @NonNull TextView amountTitleTv, @NonNull TextView appointmentTv,
      @NonNull ButtonGroup buttonGroup, @NonNull MaterialButton cancelBtn,
      @NonNull TextView contactAddressTv, @NonNull TextView contactNameTv,
      @NonNull TextView contactPhoneTv, @NonNull TextView deliveryFeeTv,
      @NonNull TextView deliveryTypeTv, @NonNull Flow flow3, @NonNull RecyclerView goodsRv,
      @NonNull TextView orderNoTv, @NonNull TextView orderRemarksTv, @NonNull TextView orderStatusTv,
      @NonNull TextView payTypeTv, @NonNull TextView productAmountTv,
      @NonNull MaterialButton rejectBtn, @NonNull TextView textView36, @NonNull TextView timeTv,
      @NonNull ConstraintLayout userinfoLayout, @NonNull View view2) {
    this.rootView = rootView;
    this.actualAmountTv = actualAmountTv;
    this.agreeBtn = agreeBtn;
    this.amountTitleTv = amountTitleTv;
    this.appointmentTv = appointmentTv;
    this.buttonGroup = buttonGroup;
    this.cancelBtn = cancelBtn;
    this.contactAddressTv = contactAddressTv;
    this.contactNameTv = contactNameTv;
    this.contactPhoneTv = contactPhoneTv;
    this.deliveryFeeTv = deliveryFeeTv;
    this.deliveryTypeTv = deliveryTypeTv;
    this.flow3 = flow3;
    this.goodsRv = goodsRv;
    this.orderNoTv = orderNoTv;
    this.orderRemarksTv = orderRemarksTv;
    this.orderStatusTv = orderStatusTv;
    this.payTypeTv = payTypeTv;
    this.productAmountTv = productAmountTv;
    this.rejectBtn = rejectBtn;
    this.textView36 = textView36;
    this.timeTv = timeTv;
    this.userinfoLayout = userinfoLayout;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the XML layout_ attributes of the
    // root produce no LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // Passing parent still lets the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_take_out_detail, parent, false);
    // Attaching is done by hand. If attachToParent is true and parent is null, addView throws
    // NullPointerException, so true must come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTakeOutDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores its id and then breaks out on null. Reaching the return at the end of the
    // block means every child was found.
    missingId: {
      id = R.id.actualAmountTv;
      TextView actualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTv == null) {
        break missingId;
      }

      id = R.id.agreeBtn;
      MaterialButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.amountTitleTv;
      TextView amountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTv == null) {
        break missingId;
      }

      id = R.id.appointmentTv;
      TextView appointmentTv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTv == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      // The generic lookup result is cast to ButtonGroup on assignment. A view of another class
      // under this id fails with ClassCastException, not the missing-id exception.
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contactAddressTv;
      TextView contactAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (contactAddressTv == null) {
        break missingId;
      }

      id = R.id.contactNameTv;
      TextView contactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTv == null) {
        break missingId;
      }

      id = R.id.contactPhoneTv;
      TextView contactPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTv == null) {
        break missingId;
      }

      id = R.id.deliveryFeeTv;
      TextView deliveryFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeTv == null) {
        break missingId;
      }

      id = R.id.deliveryTypeTv;
      TextView deliveryTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTv == null) {
        break missingId;
      }

      id = R.id.flow3;
      Flow flow3 = ViewBindings.findChildViewById(rootView, id);
      if (flow3 == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderRemarksTv;
      TextView orderRemarksTv = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarksTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.productAmountTv;
      TextView productAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (productAmountTv == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      MaterialButton rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userinfoLayout;
      ConstraintLayout userinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoLayout == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails here with
      // ClassCastException.
      return new FragmentTakeOutDetailBinding((ConstraintLayout) rootView, actualAmountTv, agreeBtn,
          amountTitleTv, appointmentTv, buttonGroup, cancelBtn, contactAddressTv, contactNameTv,
          contactPhoneTv, deliveryFeeTv, deliveryTypeTv, flow3, goodsRv, orderNoTv, orderRemarksTv,
          orderStatusTv, payTypeTv, productAmountTv, rejectBtn, textView36, timeTv, userinfoLayout,
          view2);
    }
    // Reached only through a break. Example: if the layout has actualAmountTv but lacks agreeBtn,
    // id holds agreeBtn's id, and getResourceName returns a package:type/entry name ending in
    // id/agreeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several are absent. The exception is
    // unchecked, so callers of bind or inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

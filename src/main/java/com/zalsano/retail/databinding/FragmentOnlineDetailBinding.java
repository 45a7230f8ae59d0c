/*
 * Gives typed, ready-found references to the views of the fragment_online_detail layout so callers
 * never repeat id lookups. The inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds each required child view by id in a fixed order, casts the root to
 * ConstraintLayout and hands everything to the private constructor. If any lookup returns null,
 * binding stops with a NullPointerException naming the first missing id, so no instance ever
 * exists with a null field. A built instance only exposes final fields and getRoot.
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

public final class FragmentOnlineDetailBinding implements ViewBinding {
  /**
   * Holds the very View given to bind, narrowed to ConstraintLayout; getRoot returns it, and it is
   * the view a caller must place in the screen's hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set exactly once in the private constructor and is never null,
   * because bind refuses to build an instance while any lookup is missing.
   */
  @NonNull
  public final MaterialButton acceptOrderBtn;

  @NonNull
  public final TextView actualAmountTv;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final TextView appointmentTv;

  @NonNull
  public final ButtonGroup buttonGroup;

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

  /**
   * Flow is a ConstraintLayout helper and itself a View, so it is found by id like the text views;
   * this class leaves its arranging of referenced views untouched.
   */
  @NonNull
  public final Flow flow3;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView integralUsedTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderRemarksTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView timeTv;

  /**
   * A nested ConstraintLayout separate from rootView; bind finds it beneath the root, not as the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout userinfoLayout;

  @NonNull
  public final View view2;

  /**
   * Private so that bind is the only way in, which guarantees every argument was actually found;
   * the parameter order matches the field order.
   */
  private FragmentOnlineDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptOrderBtn, @NonNull TextView actualAmountTv,
      @NonNull TextView amountTitleTv, @NonNull TextView appointmentTv,
      @NonNull ButtonGroup buttonGroup, @NonNull TextView contactAddressTv,
      @NonNull TextView contactNameTv, @NonNull TextView contactPhoneTv,
      @NonNull TextView deliveryFeeTv, @NonNull TextView deliveryTypeTv, @NonNull Flow flow3,
      @NonNull RecyclerView goodsRv, @NonNull TextView integralUsedTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderRemarksTv, @NonNull TextView orderStatusTv, @NonNull TextView payTypeTv,
      @NonNull TextView textView36, @NonNull TextView timeTv,
      @NonNull ConstraintLayout userinfoLayout, @NonNull View view2) {
    this.rootView = rootView;
    this.acceptOrderBtn = acceptOrderBtn;
    this.actualAmountTv = actualAmountTv;
    this.amountTitleTv = amountTitleTv;
    this.appointmentTv = appointmentTv;
    this.buttonGroup = buttonGroup;
    this.contactAddressTv = contactAddressTv;
    this.contactNameTv = contactNameTv;
    this.contactPhoneTv = contactPhoneTv;
    this.deliveryFeeTv = deliveryFeeTv;
    this.deliveryTypeTv = deliveryTypeTv;
    this.flow3 = flow3;
    this.goodsRv = goodsRv;
    this.integralUsedTv = integralUsedTv;
    this.orderNoTv = orderNoTv;
    this.orderRemarksTv = orderRemarksTv;
    this.orderStatusTv = orderStatusTv;
    this.payTypeTv = payTypeTv;
    this.textView36 = textView36;
    this.timeTv = timeTv;
    this.userinfoLayout = userinfoLayout;
    this.view2 = view2;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with attachToRoot true LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view. A non-null
    // parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.fragment_online_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated fragment_online_detail tree, not only one made by inflate.
   */
  @NonNull
  public static FragmentOnlineDetailBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.acceptOrderBtn;
      // The generic return type is fixed by the variable, so a view with this id but of another
      // class throws ClassCastException here rather than breaking out.
      MaterialButton acceptOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrderBtn == null) {
        break missingId;
      }

      id = R.id.actualAmountTv;
      TextView actualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (actualAmountTv == null) {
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
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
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

      id = R.id.integralUsedTv;
      TextView integralUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (integralUsedTv == null) {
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

      // Arguments must follow the constructor's parameter order; most share the TextView type, so
      // a swap would compile yet bind the wrong view. The root cast runs only after every lookup
      // succeeded, so a non-ConstraintLayout root gives ClassCastException, not the missing-view
      // message.
      return new FragmentOnlineDetailBinding((ConstraintLayout) rootView, acceptOrderBtn,
          actualAmountTv, amountTitleTv, appointmentTv, buttonGroup, contactAddressTv,
          contactNameTv, contactPhoneTv, deliveryFeeTv, deliveryTypeTv, flow3, goodsRv,
          integralUsedTv, orderNoTv, orderRemarksTv, orderStatusTv, payTypeTv, textView36, timeTv,
          userinfoLayout, view2);
    }
    // Turns the numeric id into its resource name, e.g. "com.zalsano.retail:id/goodsRv", so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported: if both timeTv and view2 are absent, the message names
    // timeTv, since its lookup runs earlier and view2 is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

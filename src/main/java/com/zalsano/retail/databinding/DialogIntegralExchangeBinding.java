/*
 * Binds the dialog_integral_exchange layout, handing callers its root ConstraintLayout and ten
 * required children, among them a RecyclerView, an ImageFilterView, a LinearLayout, a plain View
 * and several text views. The inflate overloads create the tree and delegate to bind, which is
 * also the entry point for a tree inflated elsewhere. bind looks the ten IDs up one at a time and
 * stops at the first one absent, so a layout lacking several of them reports only the earliest in
 * checking order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogIntegralExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceIntegralTv;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView memberCardNumTv;

  @NonNull
  public final ImageFilterView memberHeaderIv;

  /**
   * Typed only as View, so any view class carrying this ID passes the lookup, and callers get no
   * subtype-specific methods without a cast.
   */
  @NonNull
  public final View memberLayer;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberPhoneTv;

  @NonNull
  public final LinearLayout tableTr;

  @NonNull
  public final TextView titleTv;

  /**
   * Five parameters are TextViews, so the compiler cannot catch two of them passed in swapped
   * positions; the call in bind passes them in field order.
   */
  private DialogIntegralExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceIntegralTv, @NonNull ButtonGroup buttonGroup,
      @NonNull RecyclerView goodsRv, @NonNull TextView memberCardNumTv,
      @NonNull ImageFilterView memberHeaderIv, @NonNull View memberLayer,
      @NonNull TextView memberNameTv, @NonNull TextView memberPhoneTv,
      @NonNull LinearLayout tableTr, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.balanceIntegralTv = balanceIntegralTv;
    this.buttonGroup = buttonGroup;
    this.goodsRv = goodsRv;
    this.memberCardNumTv = memberCardNumTv;
    this.memberHeaderIv = memberHeaderIv;
    this.memberLayer = memberLayer;
    this.memberNameTv = memberNameTv;
    this.memberPhoneTv = memberPhoneTv;
    this.tableTr = tableTr;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false; the returned root has no parent yet.
   */
  @NonNull
  public static DialogIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntegralExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind expects; with true
    // the returned view would be the parent.
    View root = inflater.inflate(R.layout.dialog_integral_exchange, parent, false);
    // A true flag with a null parent fails on the addView call, so callers pairing them must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntegralExchangeBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; the throw after the block reads it to name the absent view.
    int id;
    missingId: {
      id = R.id.balanceIntegralTv;
      TextView balanceIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceIntegralTv == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.memberCardNumTv;
      TextView memberCardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCardNumTv == null) {
        break missingId;
      }

      id = R.id.memberHeaderIv;
      ImageFilterView memberHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (memberHeaderIv == null) {
        break missingId;
      }

      id = R.id.memberLayer;
      View memberLayer = ViewBindings.findChildViewById(rootView, id);
      if (memberLayer == null) {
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

      id = R.id.tableTr;
      LinearLayout tableTr = ViewBindings.findChildViewById(rootView, id);
      if (tableTr == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new DialogIntegralExchangeBinding((ConstraintLayout) rootView, balanceIntegralTv,
          buttonGroup, goodsRv, memberCardNumTv, memberHeaderIv, memberLayer, memberNameTv,
          memberPhoneTv, tableTr, titleTv);
    }
    // Converts the numeric ID to its resource name so the message is readable, for example one
    // ending in id/tableTr when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

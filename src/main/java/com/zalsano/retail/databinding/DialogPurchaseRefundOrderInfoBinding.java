/*
 * Inflates the dialog_purchase_refund_order_info layout and exposes six of its child views as
 * final typed fields. It keeps the same field set and lookup order as
 * DialogPurchaseOrderInfoBinding and differs only in the layout it inflates. Bind either returns a
 * complete binding with a ConstraintLayout root or throws, naming the first missing view, so a
 * partly filled binding never exists.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class DialogPurchaseRefundOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalGiveNumTv;

  @NonNull
  public final TextView totalNumTv;

  private DialogPurchaseRefundOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView goodsRv, @NonNull TextView textView22,
      @NonNull TextView totalAmountTv, @NonNull TextView totalGiveNumTv,
      @NonNull TextView totalNumTv) {
    // Plain assignment of already verified views; no lookup or check happens in the constructor.
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.goodsRv = goodsRv;
    this.textView22 = textView22;
    this.totalAmountTv = totalAmountTv;
    this.totalGiveNumTv = totalGiveNumTv;
    this.totalNumTv = totalNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseRefundOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is
    // detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseRefundOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding manually keeps the returned view the layout root whether
    // or not it is attached.
    View root = inflater.inflate(R.layout.dialog_purchase_refund_order_info, parent, false);
    // When true, the parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseRefundOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit: the first null lookup jumps past the return to the
    // error path, with id still naming that view, e.g. R.id.goodsRv if closeBtn was found but
    // goodsRv was not.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.totalGiveNumTv;
      TextView totalGiveNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalGiveNumTv == null) {
        break missingId;
      }

      id = R.id.totalNumTv;
      TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTv == null) {
        break missingId;
      }

      // Only reachable after all six views are found; the root cast requires a ConstraintLayout.
      return new DialogPurchaseRefundOrderInfoBinding((ConstraintLayout) rootView, closeBtn, goodsRv,
          textView22, totalAmountTv, totalGiveNumTv, totalNumTv);
    }
    // Reports the missing view by its resource name rather than its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

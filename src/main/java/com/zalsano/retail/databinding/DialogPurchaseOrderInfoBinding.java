/*
 * Inflates the dialog_purchase_order_info layout and binds six required child views to final
 * fields: an ImageView, a RecyclerView and four TextViews. Each inflate call ends in bind. Bind
 * looks up the children one by one and either builds the binding with a ConstraintLayout root or
 * throws, naming the first view it could not find.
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

public final class DialogPurchaseOrderInfoBinding implements ViewBinding {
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

  /**
   * Private, so an instance exists only after bind has found every field's view, which is why the
   * fields can carry the NonNull annotation.
   */
  private DialogPurchaseOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView goodsRv, @NonNull TextView textView22,
      @NonNull TextView totalAmountTv, @NonNull TextView totalGiveNumTv,
      @NonNull TextView totalNumTv) {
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
  public static DialogPurchaseOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the caller must place and lay out the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is handled separately below, so the
    // value returned is always the layout root.
    View root = inflater.inflate(R.layout.dialog_purchase_order_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and any null breaks out of the block at once with id left on
    // that view; for example, a tree lacking only totalNumTv passes five checks and fails on the
    // sixth.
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

      // The cast assumes the layout root is a ConstraintLayout; otherwise a ClassCastException is
      // thrown here.
      return new DialogPurchaseOrderInfoBinding((ConstraintLayout) rootView, closeBtn, goodsRv,
          textView22, totalAmountTv, totalGiveNumTv, totalNumTv);
    }
    // Resource name lookup turns the int ID into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

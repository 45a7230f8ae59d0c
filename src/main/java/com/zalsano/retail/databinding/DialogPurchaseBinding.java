/*
 * Inflates the dialog_purchase layout and holds typed references to its eight required child
 * views, so callers can reach them without repeated lookups. Both inflate overloads lead into
 * bind. Bind resolves every child by ID in a fixed order and stops at the first one that is
 * absent. The private constructor runs only after all eight are found, and bind casts the root to
 * ConstraintLayout, so the layout's root must be that type.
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

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * Every view field is final and set once by the constructor, so a binding describes the view tree
 * as it was when bind ran.
 */
public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView supplierTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalGiveNumTv;

  @NonNull
  public final TextView totalNumTv;

  private DialogPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn,
      @NonNull RecyclerView goodsRv, @NonNull TextView supplierTv, @NonNull TextView titleTv,
      @NonNull TextView totalAmountTv, @NonNull TextView totalGiveNumTv,
      @NonNull TextView totalNumTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.goodsRv = goodsRv;
    this.supplierTv = supplierTv;
    this.titleTv = titleTv;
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
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root receives no layout params from a container,
    // and the caller must add it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so after a break id holds the first missing
    // view; for example, if buttonGroup is found but closeBtn is not, the block exits there and
    // the message names closeBtn.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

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

      id = R.id.supplierTv;
      TextView supplierTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // Reached only when all eight lookups succeed; a root of any other class throws
      // ClassCastException at this cast.
      return new DialogPurchaseBinding((ConstraintLayout) rootView, buttonGroup, closeBtn, goodsRv,
          supplierTv, titleTv, totalAmountTv, totalGiveNumTv, totalNumTv);
    }
    // Converts the numeric ID into its resource name so the exception text shows which view the
    // inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

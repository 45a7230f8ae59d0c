/*
 * Wraps the item_goods5 layout, whose root is a ConstraintLayout, and exposes thirteen child views
 * as typed fields. There are ten TextViews, an ImageView, a CardView and an ImageFilterView. Each
 * inflate overload builds the view tree and then hands it to bind. bind looks up the children one
 * by one and builds the binding only after all thirteen are found, so every public field is
 * non-null for the object's lifetime. A missing child instead ends in an exception that names its
 * resource ID.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemGoods5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final ImageView bargainsIv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageFilterView goodsImage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView retailPrice;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Private, so bind is the only caller, and it passes only views it has null-checked. The
   * argument order must match the field order used in the final return of bind.
   */
  private ItemGoods5Binding(@NonNull ConstraintLayout rootView, @NonNull TextView addBtn,
      @NonNull TextView amountTv, @NonNull TextView barcodeTv, @NonNull ImageView bargainsIv,
      @NonNull CardView cardView, @NonNull ImageFilterView goodsImage, @NonNull TextView nameTv,
      @NonNull TextView retailPrice, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView totalTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.amountTv = amountTv;
    this.barcodeTv = barcodeTv;
    this.bargainsIv = bargainsIv;
    this.cardView = cardView;
    this.goodsImage = goodsImage;
    this.nameTv = nameTv;
    this.retailPrice = retailPrice;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.totalTv = totalTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoods5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoods5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by the addView step, so bind
    // gets the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_goods5, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoods5Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found. The thirteen checks run in this order and stop at the first miss. If barcodeTv and
      // unitTv are both absent, only barcodeTv is reported.
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.barcodeTv;
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.bargainsIv;
      ImageView bargainsIv = ViewBindings.findChildViewById(rootView, id);
      if (bargainsIv == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The lookup searches the whole tree under rootView, so a view nested inside another one,
      // such as one inside cardView, is still found by its ID alone.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      ImageFilterView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.retailPrice;
      TextView retailPrice = ViewBindings.findChildViewById(rootView, id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGoods5Binding((ConstraintLayout) rootView, addBtn, amountTv, barcodeTv,
          bargainsIv, cardView, goodsImage, nameTv, retailPrice, textView, textView2, textView3,
          totalTv, unitTv);
    }
    // Converts the numeric ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_allot_goods layout, a LinearLayout root, in fields for four TextViews and two
 * EditTexts. inflate creates the view tree and hands its root to bind. bind checks each id in turn
 * and builds the instance only when every child is found; otherwise it throws NullPointerException
 * naming the first missing id.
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

import com.zalsano.retail.R;

public final class ItemAllotGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * Holds an EditText, as priceTv does. During bind, a view of another class under either id fails
   * with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final EditText goodsNumTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final EditText priceTv;

  private ItemAllotGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView barcodeTv, @NonNull TextView goodsNameTv, @NonNull EditText goodsNumTv,
      @NonNull TextView numberTv, @NonNull EditText priceTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.barcodeTv = barcodeTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.numberTv = numberTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllotGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, which bind requires. Passing parent
    // only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_allot_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllotGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before testing for null, so a break leaves id at the view that
    // was not found.
    missingId: {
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

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsNumTv;
      EditText goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      EditText priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast after all six lookups
      // succeed.
      return new ItemAllotGoodsBinding((LinearLayout) rootView, amountTv, barcodeTv, goodsNameTv,
          goodsNumTv, numberTv, priceTv);
    }
    // Example: if goodsNumTv is absent, amountTv, barcodeTv and goodsNameTv are found first, and
    // the message names goodsNumTv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

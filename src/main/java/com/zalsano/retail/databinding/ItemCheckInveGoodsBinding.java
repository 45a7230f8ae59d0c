/*
 * Binds the item_check_inve_goods layout, a LinearLayout holding three TextViews and one EditText.
 * inflate builds the tree and calls bind, which looks up the four children by id in a fixed order
 * and fails on the first one absent. The holder exposes them as final fields, plus the root
 * through getRoot.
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

public final class ItemCheckInveGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * This field is typed EditText, not TextView, unlike its neighbours.
   */
  @NonNull
  public final EditText goodsNumTv;

  @NonNull
  public final TextView numberTv;

  private ItemCheckInveGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeTv,
      @NonNull TextView goodsNameTv, @NonNull EditText goodsNumTv, @NonNull TextView numberTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.numberTv = numberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does that only when asked, and it
    // throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_check_inve_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInveGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, leaving this block through break tells the code below
    // which child was missing.
    missingId: {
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
      // The generic lookup result is assigned to EditText, so a plain TextView under this id
      // throws ClassCastException here rather than a missing-view error.
      EditText goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      return new ItemCheckInveGoodsBinding((LinearLayout) rootView, barcodeTv, goodsNameTv,
          goodsNumTv, numberTv);
    }
    // The id's resource name is put in the message, so the failure names the child rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

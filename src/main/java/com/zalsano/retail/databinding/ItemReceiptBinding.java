/*
 * Binds the item_receipt row. The root LinearLayout is also exposed as goodsLayout, and two
 * TextViews are found below it by id. bind checks both children before it builds the instance.
 * Both inflate overloads end in bind.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than found by id.
   */
  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView goodsNoTv;

  @NonNull
  public final TextView oriPriceTv;

  private ItemReceiptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goodsLayout,
      @NonNull TextView goodsNoTv, @NonNull TextView oriPriceTv) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.goodsNoTv = goodsNoTv;
    this.oriPriceTv = oriPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_receipt, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // rather than a missing-id message.
      LinearLayout goodsLayout = (LinearLayout) rootView;

      id = R.id.goodsNoTv;
      TextView goodsNoTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNoTv == null) {
        break missingId;
      }

      id = R.id.oriPriceTv;
      TextView oriPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (oriPriceTv == null) {
        break missingId;
      }

      return new ItemReceiptBinding((LinearLayout) rootView, goodsLayout, goodsNoTv, oriPriceTv);
    }
    // Reached only through a break. id then holds whichever of goodsNoTv or oriPriceTv was checked
    // last and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

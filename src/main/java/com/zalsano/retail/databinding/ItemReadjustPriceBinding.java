/*
 * Wraps one inflated item_readjust_price row and keeps direct references to its four child views,
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by id and throws as soon as one is absent. bind can also
 * be called on a view inflated elsewhere. All fields are final and set once in the constructor.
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

public final class ItemReadjustPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * The only editable child; the other three are plain TextViews.
   */
  @NonNull
  public final EditText nowPriceTv;

  @NonNull
  public final TextView priceTv;

  private ItemReadjustPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeTv,
      @NonNull TextView goodsNameTv, @NonNull EditText nowPriceTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.goodsNameTv = goodsNameTv;
    this.nowPriceTv = nowPriceTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and stays
   * detached.
   */
  @NonNull
  public static ItemReadjustPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. The parent is still passed so the inflater can
   * build layout params for the root from it. When attachToParent is true, parent must be non-null
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ItemReadjustPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_readjust_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadjustPriceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Children are checked in field order, so when several are missing only the first one is
    // reported.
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

      id = R.id.nowPriceTv;
      EditText nowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (nowPriceTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new ItemReadjustPriceBinding((LinearLayout) rootView, barcodeTv, goodsNameTv,
          nowPriceTv, priceTv);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_simple_goods_info layout, a LinearLayout with a barcode TextView and a name
 * TextView, to typed fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and throws if one is missing.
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

public final class ItemSimpleGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barCodeTv;

  @NonNull
  public final TextView nameTv;

  private ItemSimpleGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView barCodeTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.barCodeTv = barCodeTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root, not the parent.
    // Attaching with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_simple_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleGoodsInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.barCodeTv;
      TextView barCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemSimpleGoodsInfoBinding((LinearLayout) rootView, barCodeTv, nameTv);
    }
    // getResourceName turns that id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

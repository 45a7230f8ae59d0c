/*
 * Binds the item_except_order layout, a LinearLayout holding four TextViews and the ImageView
 * radioBtn, to final public fields. The inflate overloads build the tree and pass it to bind,
 * which resolves each child by id in a fixed order. bind throws on the first child not found;
 * otherwise it builds the holder, whose root getRoot returns for the caller to place.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemExceptOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final ImageView radioBtn;

  @NonNull
  public final TextView timeTv;

  private ItemExceptOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView noTv, @NonNull TextView orderNoTv, @NonNull ImageView radioBtn,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.noTv = noTv;
    this.orderNoTv = orderNoTv;
    this.radioBtn = radioBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExceptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload gives no parent, so the root gets no container layout params and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. A non-null parent only supplies layout params, and
    // addView below attaches on request, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_except_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExceptOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each lookup so a break leaves the failing one in id. With noTv and
    // timeTv both absent, only noTv is reported because it is checked first.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      ImageView radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other type throws ClassCastException here after
      // all lookups pass.
      return new ItemExceptOrderBinding((LinearLayout) rootView, amountTv, noTv, orderNoTv,
          radioBtn, timeTv);
    }
    // This line runs only after a break, and the missing id's resource name ends up in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

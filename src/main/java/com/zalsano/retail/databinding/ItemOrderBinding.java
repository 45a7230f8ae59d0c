/*
 * Binds the item_order layout, a ConstraintLayout root with one ImageView and six TextViews, into
 * public final fields. inflate creates the views and passes the root to bind. bind looks up the
 * seven ids from amountTv to timeTv in a fixed order, then either builds the object or stops at
 * the first missing id and throws with its resource name. A returned object therefore has every
 * field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView noUpdateStatusBtn;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private: bind is the only caller, and only once all seven views are found.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull ImageView imageView, @NonNull TextView memberNameTv,
      @NonNull TextView noUpdateStatusBtn, @NonNull TextView orderNumTv,
      @NonNull TextView orderTypeTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.imageView = imageView;
    this.memberNameTv = memberNameTv;
    this.noUpdateStatusBtn = noUpdateStatusBtn;
    this.orderNumTv = orderNumTv;
    this.orderTypeTv = orderTypeTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent, so no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root comes back instead of parent. parent, when
    // passed, supplies layout params, and with attachToParent true it must be non-null since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Seven lookups in sequence; for example, if memberNameTv and timeTv are both absent, the
    // block exits at memberNameTv and the later views are never searched.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.noUpdateStatusBtn;
      TextView noUpdateStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (noUpdateStatusBtn == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout causes ClassCastException here.
      return new ItemOrderBinding((ConstraintLayout) rootView, amountTv, imageView, memberNameTv,
          noUpdateStatusBtn, orderNumTv, orderTypeTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

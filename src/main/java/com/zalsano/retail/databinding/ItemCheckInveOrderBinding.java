/*
 * Binds the item_check_inve_order layout, a LinearLayout with four TextViews, to final public
 * fields. The inflate overloads build the view and delegate to bind, which resolves numberTv,
 * orderNoTv, timeTv and warehouseTv in that order. If any is missing it throws, naming the first
 * one not found; otherwise the holder is created once and only read afterwards.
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

public final class ItemCheckInveOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView warehouseTv;

  private ItemCheckInveOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView numberTv,
      @NonNull TextView orderNoTv, @NonNull TextView timeTv, @NonNull TextView warehouseTv) {
    this.rootView = rootView;
    this.numberTv = numberTv;
    this.orderNoTv = orderNoTv;
    this.timeTv = timeTv;
    this.warehouseTv = warehouseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and must be attached
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_check_inve_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInveOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching; for example, if timeTv and warehouseTv are both
    // absent, the block stops at timeTv and the message names it.
    missingId: {
      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.warehouseTv;
      TextView warehouseTv = ViewBindings.findChildViewById(rootView, id);
      if (warehouseTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and otherwise this cast throws ClassCastException.
      return new ItemCheckInveOrderBinding((LinearLayout) rootView, numberTv, orderNoTv, timeTv,
          warehouseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

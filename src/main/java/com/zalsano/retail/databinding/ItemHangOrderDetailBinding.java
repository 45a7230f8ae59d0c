/*
 * Gives typed access to the four TextViews of the item_hang_order_detail layout, whose root is a
 * LinearLayout. inflate turns the layout into views, and bind fetches barcodeTv, nameTv, numTv and
 * priceTv by id. It returns a new object only when all four exist; otherwise it throws with the
 * name of the first missing one.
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

public final class ItemHangOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView priceTv;

  private ItemHangOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeTv,
      @NonNull TextView nameTv, @NonNull TextView numTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.barcodeTv = barcodeTv;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.priceTv = priceTv;
  }

  /**
   * Returns the LinearLayout given to bind, which is the same view inflate added to parent, if
   * any.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHangOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHangOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. parent, when non-null, lends
    // its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hang_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHangOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.barcodeTv;
      TextView barcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout ends here in ClassCastException rather than the
      // missing-view error.
      return new ItemHangOrderDetailBinding((LinearLayout) rootView, barcodeTv, nameTv, numTv,
          priceTv);
    }
    // Example: with nameTv missing, id equals R.id.nameTv, and getResourceName turns it into the
    // full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

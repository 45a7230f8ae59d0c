/*
 * Binds item_refund_type, whose root is a lone TextView that also serves as refundAmountTv, so no
 * child is looked up.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsano.retail.R;

public final class ItemRefundTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; both are set from the single root view in bind.
   */
  @NonNull
  public final TextView refundAmountTv;

  private ItemRefundTypeBinding(@NonNull TextView rootView, @NonNull TextView refundAmountTv) {
    this.rootView = rootView;
    this.refundAmountTv = refundAmountTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundTypeBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since with no child lookup no other step would report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reuses the root as the only field. The cast throws ClassCastException for any view that is
    // not a TextView.
    TextView refundAmountTv = (TextView) rootView;

    return new ItemRefundTypeBinding((TextView) rootView, refundAmountTv);
  }
}

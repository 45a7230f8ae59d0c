/*
 * Binds the item_reason layout, whose root is itself a TextView, so no child is looked up and both
 * fields refer to the same view object.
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

public final class ItemReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView reasonTv;

  private ItemReasonBinding(@NonNull TextView rootView, @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonBinding bind(@NonNull View rootView) {
    // With no child lookup there is no other failure path, so a null root is rejected here before
    // the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the supplied view is not a TextView.
    TextView reasonTv = (TextView) rootView;

    // The root and reasonTv are the same object, cast twice.
    return new ItemReasonBinding((TextView) rootView, reasonTv);
  }
}

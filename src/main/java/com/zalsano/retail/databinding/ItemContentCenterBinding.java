/*
 * Wraps the item_content_center layout, a lone TextView that serves as both root and contentTv.
 * inflate creates it and bind checks for null, casts, and builds the holder without any id lookup.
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

public final class ItemContentCenterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contentTv;

  private ItemContentCenterBinding(@NonNull TextView rootView, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_content_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentCenterBinding bind(@NonNull View rootView) {
    // This guard turns a null argument into a NullPointerException labelled rootView before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException for any root that is not a TextView, and contentTv
    // and the root then hold the same reference.
    TextView contentTv = (TextView) rootView;

    return new ItemContentCenterBinding((TextView) rootView, contentTv);
  }
}

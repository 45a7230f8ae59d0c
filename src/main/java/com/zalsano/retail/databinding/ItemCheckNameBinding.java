/*
 * Wraps the item_check_name layout, whose whole tree is one TextView, so the root and
 * categoryNameTv are the same object. bind makes no id lookups, so it never reports a missing
 * view.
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

public final class ItemCheckNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryNameTv;

  private ItemCheckNameBinding(@NonNull TextView rootView, @NonNull TextView categoryNameTv) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckNameBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull does not stop a null at runtime, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView, and both fields then share
    // this one reference.
    TextView categoryNameTv = (TextView) rootView;

    return new ItemCheckNameBinding((TextView) rootView, categoryNameTv);
  }
}

/*
 * Wraps the item_choose layout, which is a single TextView; getRoot and itemNameTv return the same
 * view. The inflate overloads feed bind, which only checks for null and casts.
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

public final class ItemChooseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemNameTv;

  private ItemChooseBinding(@NonNull TextView rootView, @NonNull TextView itemNameTv) {
    this.rootView = rootView;
    this.itemNameTv = itemNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does that on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException naming the parameter, since the
    // annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only view to bind, so no child search happens. A non-TextView root
    // throws ClassCastException.
    TextView itemNameTv = (TextView) rootView;

    return new ItemChooseBinding((TextView) rootView, itemNameTv);
  }
}

/*
 * Gives typed access to the root of the main shop layout. No child views are bound, so the binding
 * is just the top-level ConstraintLayout returned by getRoot. Both inflate overloads go through
 * bind, which only checks the root for null and casts it.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsano.retail.R;

public final class FragmentShopMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentShopMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails the explicit check with the message "rootView". A non-null root of another
   * view class fails the cast with a ClassCastException.
   */
  @NonNull
  public static FragmentShopMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentShopMainBinding((ConstraintLayout) rootView);
  }
}

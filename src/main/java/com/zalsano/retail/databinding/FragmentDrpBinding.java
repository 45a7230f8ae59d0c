/*
 * Binds the fragment_drp layout, whose only referenced view is its ConstraintLayout root, so
 * binding needs no child lookups.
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

@SuppressWarnings("all")
public final class FragmentDrpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDrpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrpBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard, and a null
    // root throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new FragmentDrpBinding((ConstraintLayout) rootView);
  }
}

/*
 * Wraps the label_layout root, a FrameLayout, and exposes no child views, so bind has no ids to
 * look up. inflate builds the tree unattached, adds it to the parent when asked, and then passes
 * the root to bind.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsano.retail.R;

public final class LabelLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LabelLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does the attaching, and a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelLayoutBinding bind(@NonNull View rootView) {
    // With no children to find, the only check bind makes is on the root itself; a null root
    // becomes a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout fails this cast with ClassCastException.
    return new LabelLayoutBinding((FrameLayout) rootView);
  }
}

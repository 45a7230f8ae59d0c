/*
 * Binds the display_k2mini_ad layout, a LinearLayout root holding a Banner and a MaterialButton,
 * to typed fields. Inflation hands the root to bind, which looks up banner and then toCartView. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;
import com.youth.banner.Banner;

public final class DisplayK2miniAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialButton toCartView;

  private DisplayK2miniAdBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull MaterialButton toCartView) {
    this.rootView = rootView;
    this.banner = banner;
    this.toCartView = toCartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayK2miniAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayK2miniAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the return value. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.display_k2mini_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayK2miniAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in id.
    int id;
    missingId: {
      id = R.id.banner;
      // If banner is absent, the lookup for toCartView never runs and the message ends with
      // id/banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.toCartView;
      MaterialButton toCartView = ViewBindings.findChildViewById(rootView, id);
      if (toCartView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DisplayK2miniAdBinding((LinearLayout) rootView, banner, toCartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * References the four child views of the item_label_style layout, a LinearLayout root holding two
 * TextViews and two ImageViews. Both inflate overloads end in bind, which finds editBtn,
 * labelNameTv, selectRb and styleImage by id in that order. bind throws naming the first view that
 * is absent, so a returned object has every field set.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemLabelStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView labelNameTv;

  /**
   * Typed as ImageView; if the view with this id is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView selectRb;

  @NonNull
  public final ImageView styleImage;

  private ItemLabelStyleBinding(@NonNull LinearLayout rootView, @NonNull TextView editBtn,
      @NonNull TextView labelNameTv, @NonNull ImageView selectRb, @NonNull ImageView styleImage) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.labelNameTv = labelNameTv;
    this.selectRb = selectRb;
    this.styleImage = styleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the item root is returned. parent only supplies layout params here, and a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_label_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.labelNameTv;
      TextView labelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (labelNameTv == null) {
        break missingId;
      }

      id = R.id.selectRb;
      ImageView selectRb = ViewBindings.findChildViewById(rootView, id);
      if (selectRb == null) {
        break missingId;
      }

      id = R.id.styleImage;
      ImageView styleImage = ViewBindings.findChildViewById(rootView, id);
      if (styleImage == null) {
        break missingId;
      }

      // Reached only when all four lookups have found a view.
      return new ItemLabelStyleBinding((LinearLayout) rootView, editBtn, labelNameTv, selectRb,
          styleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

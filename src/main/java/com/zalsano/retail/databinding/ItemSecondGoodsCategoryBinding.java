/*
 * Binds item_second_goods_category: a LinearLayout root with three required TextViews,
 * addChildBtn, expandBtn and nameTv, found by id under the root. bind checks them in that order
 * and reports the first one missing. The inflate overloads inflate the layout and hand the tree to
 * bind.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemSecondGoodsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so the view under this id must be a TextView or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView addChildBtn;

  @NonNull
  public final TextView expandBtn;

  @NonNull
  public final TextView nameTv;

  private ItemSecondGoodsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addChildBtn, @NonNull TextView expandBtn, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addChildBtn = addChildBtn;
    this.expandBtn = expandBtn;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.item_second_goods_category, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondGoodsCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Checks run in order addChildBtn, expandBtn, nameTv. If expandBtn and nameTv are both
    // missing, the message names expandBtn.
    missingId: {
      id = R.id.addChildBtn;
      TextView addChildBtn = ViewBindings.findChildViewById(rootView, id);
      if (addChildBtn == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      TextView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind received a LinearLayout.
      return new ItemSecondGoodsCategoryBinding((LinearLayout) rootView, addChildBtn, expandBtn,
          nameTv);
    }
    // Maps the id left at the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

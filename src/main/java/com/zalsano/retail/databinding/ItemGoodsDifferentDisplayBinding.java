/*
 * Wraps the item_goods_different_display layout, a LinearLayout holding four TextViews, and
 * exposes those views as typed fields. inflate builds the tree and passes its root to bind. bind
 * can also be called on an existing root. bind looks up the four children in a fixed order and
 * constructs the binding only when all are found, so none of the public fields is null. A missing
 * child makes bind throw with that child's resource name.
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

public final class ItemGoodsDifferentDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final TextView originalAmountTv;

  @NonNull
  public final TextView totalAmountTv;

  /**
   * Private, so bind is the only caller, and it passes only views it has null-checked.
   */
  private ItemGoodsDifferentDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsNumTv,
      @NonNull TextView originalAmountTv, @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumTv = goodsNumTv;
    this.originalAmountTv = originalAmountTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDifferentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDifferentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params. Attachment is left to addView so that bind always
    // gets the row root.
    View root = inflater.inflate(R.layout.item_goods_different_display, parent, false);
    // With attachToParent true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDifferentDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // id holds the current lookup's ID so that a break reports the right view. Checks stop at
      // the first miss. If goodsNumTv and totalAmountTv are both absent, only goodsNumTv is named.
      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsNumTv;
      TextView goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.originalAmountTv;
      TextView originalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (originalAmountTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemGoodsDifferentDisplayBinding((LinearLayout) rootView, goodsNameTv, goodsNumTv,
          originalAmountTv, totalAmountTv);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

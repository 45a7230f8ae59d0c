/*
 * Wraps the item_goods_plu layout, a LinearLayout with two TextView children, and exposes them as
 * typed fields. inflate builds the tree and passes its root to bind. bind resolves both children
 * in order and constructs the binding only when both exist, so neither public field is null. A
 * missing child makes bind throw, naming that child's resource.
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

public final class ItemGoodsPluBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout must use one at the
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPluTv;

  private ItemGoodsPluBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsNameTv,
      @NonNull TextView goodsPluTv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.goodsPluTv = goodsPluTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPluBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while addView handles attachment, so bind receives the
    // row root and not the parent.
    View root = inflater.inflate(R.layout.item_goods_plu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPluBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break names the missing view. If both children are
      // absent, only goodsNameTv is reported because it is checked first.
      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsPluTv;
      TextView goodsPluTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPluTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemGoodsPluBinding((LinearLayout) rootView, goodsNameTv, goodsPluTv);
    }
    // Resolves the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

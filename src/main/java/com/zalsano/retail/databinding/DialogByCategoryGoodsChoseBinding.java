/*
 * Binds the dialog_by_category_goods_chose layout, whose root is a LinearLayout, to two typed
 * children. Calls to inflate end in bind, which looks up both children by id and constructs the
 * instance only when both are present. A missing child stops construction and raises an exception
 * named after that child's id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogByCategoryGoodsChoseBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the other dialog bindings, whose roots are
   * ConstraintLayouts. getRoot returns this narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup categoryChoseBtnGroup;

  @NonNull
  public final RecyclerView categoryRv;

  private DialogByCategoryGoodsChoseBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonGroup categoryChoseBtnGroup, @NonNull RecyclerView categoryRv) {
    this.rootView = rootView;
    this.categoryChoseBtnGroup = categoryChoseBtnGroup;
    this.categoryRv = categoryRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByCategoryGoodsChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root with no parent and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByCategoryGoodsChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params. Adding the root happens in
    // the next step, and only when attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_by_category_goods_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByCategoryGoodsChoseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // The lookups run in the order categoryChoseBtnGroup then categoryRv. If both are missing, the
    // error reports categoryChoseBtnGroup, because the block exits at the first null.
    missingId: {
      id = R.id.categoryChoseBtnGroup;
      ButtonGroup categoryChoseBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryChoseBtnGroup == null) {
        break missingId;
      }

      id = R.id.categoryRv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type throws ClassCastException here,
      // even though both children were found.
      return new DialogByCategoryGoodsChoseBinding((LinearLayout) rootView, categoryChoseBtnGroup,
          categoryRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left by the failed step is named in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_goods_category_choose layout: a ConstraintLayout root holding an add button, a
 * category list, a close button, a search field and a title text. Construction goes only through
 * inflate or bind, since the constructor is private. bind looks up all five ids in field order and
 * never builds a partial binding.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class DialogGoodsCategoryChooseBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, cast to ConstraintLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addCategoryBtn;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView titleTv;

  private DialogGoodsCategoryChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addCategoryBtn, @NonNull RecyclerView categoryRv,
      @NonNull ImageView closeBtn, @NonNull EditText searchEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addCategoryBtn = addCategoryBtn;
    this.categoryRv = categoryRv;
    this.closeBtn = closeBtn;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsCategoryChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsCategoryChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, because bind needs the layout root,
    // and inflate would return the parent instead if it attached.
    View root = inflater.inflate(R.layout.dialog_goods_category_choose, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsCategoryChooseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addCategoryBtn;
      MaterialButton addCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCategoryBtn == null) {
        break missingId;
      }

      id = R.id.categoryRv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogGoodsCategoryChooseBinding((ConstraintLayout) rootView, addCategoryBtn,
          categoryRv, closeBtn, searchEt, titleTv);
    }
    // getResourceName turns the numeric id into its resource name. For example, if addCategoryBtn,
    // categoryRv and closeBtn were found but searchEt was not, the message names searchEt and
    // titleTv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

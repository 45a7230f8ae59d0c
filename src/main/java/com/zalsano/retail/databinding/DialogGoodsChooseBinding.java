/*
 * Binds the dialog_goods_choose layout: a ConstraintLayout holding a back button, a filter button,
 * a goods list, a search field, a text view, two linear layouts and a title view. inflate produces
 * the view tree and delegates to bind. bind resolves the eight ids in the order the fields are
 * declared and throws on the first one that is absent. The resulting object only holds references;
 * it registers no listeners and changes no view.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class DialogGoodsChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaterialButton filterBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView textView19;

  /**
   * Declared as a plain View, so the view with this id may be of any type. For the other fields, a
   * found view of the wrong type makes its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final View titleLayout;

  private DialogGoodsChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull MaterialButton filterBtn, @NonNull RecyclerView goodsRv,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout9,
      @NonNull EditText searchEt, @NonNull TextView textView19, @NonNull View titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.filterBtn = filterBtn;
    this.goodsRv = goodsRv;
    this.linearLayout10 = linearLayout10;
    this.linearLayout9 = linearLayout9;
    this.searchEt = searchEt;
    this.textView19 = textView19;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and stays unattached, so the caller must add it to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below through
    // addView, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_goods_choose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsChooseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      MaterialButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, so every public field of the
      // result is set.
      return new DialogGoodsChooseBinding((ConstraintLayout) rootView, backBtn, filterBtn, goodsRv,
          linearLayout10, linearLayout9, searchEt, textView19, titleLayout);
    }
    // id holds whichever lookup broke out. For example, it is R.id.linearLayout9 when the first
    // four views exist but that one does not, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_goods_choose2 layout, whose root view is itself the RecyclerView, so bind needs
 * no child lookups.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsano.retail.R;

public final class DialogGoodsChoose2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same instance as rootView, kept as a separate named field.
   */
  @NonNull
  public final RecyclerView categoryRv;

  private DialogGoodsChoose2Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView categoryRv) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsChoose2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsChoose2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goods_choose2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsChoose2Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here
    // explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    RecyclerView categoryRv = (RecyclerView) rootView;

    return new DialogGoodsChoose2Binding((RecyclerView) rootView, categoryRv);
  }
}

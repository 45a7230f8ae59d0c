/*
 * Wraps the fragment_widget_goods layout, whose root is a LinearLayout, in fields for two buttons
 * and two RecyclerViews. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id, in declaration order, and builds the instance through the private
 * constructor. If a child is missing, it throws NullPointerException naming the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class FragmentWidgetGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton allCheckedBtn;

  @NonNull
  public final MaterialButton categoryCheckedBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final RecyclerView widgetGoodsCateRv;

  private FragmentWidgetGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allCheckedBtn, @NonNull MaterialButton categoryCheckedBtn,
      @NonNull RecyclerView goodsRv, @NonNull RecyclerView widgetGoodsCateRv) {
    this.rootView = rootView;
    this.allCheckedBtn = allCheckedBtn;
    this.categoryCheckedBtn = categoryCheckedBtn;
    this.goodsRv = goodsRv;
    this.widgetGoodsCateRv = widgetGoodsCateRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself. Attaching
    // to parent, when requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_widget_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetGoodsBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the return and leaves id set to the failing id,
    // which the message below uses.
    missingId: {
      id = R.id.allCheckedBtn;
      MaterialButton allCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCheckedBtn == null) {
        break missingId;
      }

      id = R.id.categoryCheckedBtn;
      MaterialButton categoryCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheckedBtn == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.widgetGoodsCateRv;
      RecyclerView widgetGoodsCateRv = ViewBindings.findChildViewById(rootView, id);
      if (widgetGoodsCateRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout,
      // even when all four children exist.
      return new FragmentWidgetGoodsBinding((LinearLayout) rootView, allCheckedBtn,
          categoryCheckedBtn, goodsRv, widgetGoodsCateRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

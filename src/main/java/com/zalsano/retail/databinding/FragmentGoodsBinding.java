/*
 * Binds the fragment_goods layout, a ConstraintLayout root with two RecyclerViews and a
 * MaterialButton, to typed references. Control follows one path: inflate creates the view tree and
 * bind resolves the three children by id. bind returns an instance only if all three are present,
 * and otherwise throws a NullPointerException that names the first missing id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

@SuppressWarnings("all")
public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView goodsKindRv;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final MaterialButton noCodeGoodsBtn;

  /**
   * Both list parameters share the RecyclerView type, so swapping the first two arguments would
   * still compile; bind passes them in field order.
   */
  private FragmentGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView goodsKindRv, @NonNull RecyclerView goodsRv,
      @NonNull MaterialButton noCodeGoodsBtn) {
    this.rootView = rootView;
    this.goodsKindRv = goodsKindRv;
    this.goodsRv = goodsRv;
    this.noCodeGoodsBtn = noCodeGoodsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is the view bind
    // needs; attaching happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // goodsKindRv is checked before goodsRv and the button, which decides which id is named when
      // several are missing.
      id = R.id.goodsKindRv;
      RecyclerView goodsKindRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsKindRv == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.noCodeGoodsBtn;
      MaterialButton noCodeGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (noCodeGoodsBtn == null) {
        break missingId;
      }

      return new FragmentGoodsBinding((ConstraintLayout) rootView, goodsKindRv, goodsRv,
          noCodeGoodsBtn);
    }
    // Reached only through a break, with id naming the child that was not found; for example, it
    // names noCodeGoodsBtn when both RecyclerViews exist but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

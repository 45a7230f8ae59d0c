/*
 * Collects the views of fragment_allot_goods into one immutable holder: three RecyclerViews, a
 * search EditText with a MaterialButton, a Layer helper, a guideline, a ButtonGroup and several
 * TextViews. inflate builds the tree from the layout and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind checks the eleven views in a fixed order and throws on
 * the first one absent, so a successful binding has every field non-null for its whole lifetime.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class FragmentAllotGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backBtn is declared as a TextView, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ButtonGroup btnGroup;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final RecyclerView goodsKindRv;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final Guideline guideline27;

  /**
   * Layer is a ConstraintLayout helper that is looked up like a view. Rotation, translation and
   * scale set on it are applied to the views it references.
   */
  @NonNull
  public final Layer memberLayer;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView storeTv;

  @NonNull
  public final TextView titleTv;

  private FragmentAllotGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull ButtonGroup btnGroup, @NonNull RecyclerView cartRv, @NonNull RecyclerView goodsKindRv,
      @NonNull RecyclerView goodsRv, @NonNull Guideline guideline27, @NonNull Layer memberLayer,
      @NonNull MaterialButton searchBtn, @NonNull EditText searchView, @NonNull TextView storeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnGroup = btnGroup;
    this.cartRv = cartRv;
    this.goodsKindRv = goodsKindRv;
    this.goodsRv = goodsRv;
    this.guideline27 = guideline27;
    this.memberLayer = memberLayer;
    this.searchBtn = searchBtn;
    this.searchView = searchView;
    this.storeTv = storeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllotGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the root's layout params, even though attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_allot_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllotGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: any failed lookup breaks to the error path, with
    // id still holding that view's ID.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      // The generic findChildViewById result is cast at this assignment. A view of another type
      // with this ID therefore throws ClassCastException here rather than producing null.
      ButtonGroup btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.cartRv;
      RecyclerView cartRv = ViewBindings.findChildViewById(rootView, id);
      if (cartRv == null) {
        break missingId;
      }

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

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.memberLayer;
      Layer memberLayer = ViewBindings.findChildViewById(rootView, id);
      if (memberLayer == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      MaterialButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.storeTv;
      TextView storeTv = ViewBindings.findChildViewById(rootView, id);
      if (storeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentAllotGoodsBinding((ConstraintLayout) rootView, backBtn, btnGroup, cartRv,
          goodsKindRv, goodsRv, guideline27, memberLayer, searchBtn, searchView, storeTv, titleTv);
    }
    // Example: if searchView is missing but the eight views checked before it are present, id
    // equals R.id.searchView here and the message names that entry. storeTv and titleTv are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout of eleven required views under a ConstraintLayout root. These include three
 * RecyclerViews for cart, goods kinds and goods, a search EditText with its button, a ButtonGroup,
 * a Guideline and a Layer. inflate inflates the resource and passes the root to bind. bind
 * resolves the views one by one in field declaration order and constructs the binding only when
 * none is missing; otherwise it throws a NullPointerException with the missing id's resource name.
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

/**
 * @noinspection ALL
 */
public final class FragmentCheckInveGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView batchNumberTv;

  /**
   * Typed as ButtonGroup, a custom view class, so the lookup expects that class or a subclass
   * under this id.
   */
  @NonNull
  public final ButtonGroup btnGroup;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final RecyclerView goodsKindRv;

  @NonNull
  public final RecyclerView goodsRv;

  /**
   * A Guideline only positions other views in the ConstraintLayout and draws nothing. It is still
   * checked like every other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline27;

  /**
   * Shares its name with a field in the cart binding but is a separate reference, resolved from
   * this layout's own view tree.
   */
  @NonNull
  public final Layer memberLayer;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView titleTv;

  private FragmentCheckInveGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backBtn, @NonNull TextView batchNumberTv, @NonNull ButtonGroup btnGroup,
      @NonNull RecyclerView cartRv, @NonNull RecyclerView goodsKindRv,
      @NonNull RecyclerView goodsRv, @NonNull Guideline guideline27, @NonNull Layer memberLayer,
      @NonNull MaterialButton searchBtn, @NonNull EditText searchView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.batchNumberTv = batchNumberTv;
    this.btnGroup = btnGroup;
    this.cartRv = cartRv;
    this.goodsKindRv = goodsKindRv;
    this.goodsRv = goodsRv;
    this.guideline27 = guideline27;
    this.memberLayer = memberLayer;
    this.searchBtn = searchBtn;
    this.searchView = searchView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation. When attachToParent is true it must be
   * non-null for the addView call.
   */
  @NonNull
  public static FragmentCheckInveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_inve_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the layout root, not a descendant: the search covers only views
   * beneath it, and the root itself is cast to ConstraintLayout.
   */
  @NonNull
  public static FragmentCheckInveGoodsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps straight past the constructor call to the error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batchNumberTv;
      TextView batchNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (batchNumberTv == null) {
        break missingId;
      }

      id = R.id.btnGroup;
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The arguments follow the constructor's parameter order,
      // which matches the field order.
      return new FragmentCheckInveGoodsBinding((ConstraintLayout) rootView, backBtn, batchNumberTv,
          btnGroup, cartRv, goodsKindRv, goodsRv, guideline27, memberLayer, searchBtn, searchView,
          titleTv);
    }
    // For example, if only searchBtn were absent, the eight lookups before it would succeed and
    // the break at its check would leave id as R.id.searchBtn. The message would then carry that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_readjust_price layout. inflate creates the tree, and bind pulls ten child
 * views out of it and passes them to the private constructor, stopping at the first one it cannot
 * find. Besides the widgets and three RecyclerViews, it also requires a Guideline and a Layer, so
 * the XML must keep those ConstraintLayout helpers under the same ids or binding fails. Callers
 * use the public fields once inflate or bind returns, and show getRoot.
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

public final class FragmentReadjustPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * A Guideline is a zero-size positioning helper, but it is bound and checked like any widget.
   * Removing it from the XML breaks bind even when nothing reads this field.
   */
  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Layer memberLayer;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView titleTv;

  private FragmentReadjustPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backBtn, @NonNull ButtonGroup btnGroup, @NonNull RecyclerView cartRv,
      @NonNull RecyclerView goodsKindRv, @NonNull RecyclerView goodsRv,
      @NonNull Guideline guideline27, @NonNull Layer memberLayer,
      @NonNull MaterialButton searchBtn, @NonNull EditText searchView, @NonNull TextView titleTv) {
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
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadjustPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root's layout_ attributes get no
    // LayoutParams from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadjustPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_readjust_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadjustPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      // The declared type comes from the generic lookup. A view of another class under this id is
      // therefore not reported as missing; the assignment throws ClassCastException instead.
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

      // Each step overwrites id before its lookup, so at any break id names exactly the view that
      // was just not found. An absent guideline27 is reported as guideline27 even if views checked
      // later are also gone.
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

      return new FragmentReadjustPriceBinding((ConstraintLayout) rootView, backBtn, btnGroup,
          cartRv, goodsKindRv, goodsRv, guideline27, memberLayer, searchBtn, searchView, titleTv);
    }
    // getResourceName maps the failed id to a string of the form package:id/name, which becomes
    // the end of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

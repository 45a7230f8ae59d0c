/*
 * Binds the dialog_goods_chose layout: a LinearLayout root with a ButtonGroup, three
 * RecyclerViews, a category spinner, a search field and button, a goods LinearLayout and three
 * text views. Callers get an instance through inflate, which builds the tree and hands it to bind,
 * or by calling bind on an existing tree. bind checks the eleven ids one by one in declaration
 * order and throws on the first missing view, naming it, so a returned binding never has a null
 * field.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogGoodsChoseBinding implements ViewBinding {
  /**
   * Stored after a cast in bind, so a root that is not a LinearLayout makes bind throw
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  /**
   * One of three RecyclerView fields. Each is found by its own id, so they stay distinct even
   * though they share a type.
   */
  @NonNull
  public final RecyclerView goodsCateRv;

  @NonNull
  public final Spinner goodsCategorySp;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView goodsSpecNameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final MaterialButton searchBtn;

  /**
   * Typed EditText, so the view bearing this id must be an EditText or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText searchView;

  @NonNull
  public final RecyclerView selectedGoodsRv;

  private DialogGoodsChoseBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull RecyclerView goodsCateRv,
      @NonNull Spinner goodsCategorySp, @NonNull LinearLayout goodsLayout,
      @NonNull TextView goodsNameTv, @NonNull RecyclerView goodsRv,
      @NonNull TextView goodsSpecNameTv, @NonNull TextView priceTv,
      @NonNull MaterialButton searchBtn, @NonNull EditText searchView,
      @NonNull RecyclerView selectedGoodsRv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.goodsCateRv = goodsCateRv;
    this.goodsCategorySp = goodsCategorySp;
    this.goodsLayout = goodsLayout;
    this.goodsNameTv = goodsNameTv;
    this.goodsRv = goodsRv;
    this.goodsSpecNameTv = goodsSpecNameTv;
    this.priceTv = priceTv;
    this.searchBtn = searchBtn;
    this.searchView = searchView;
    this.selectedGoodsRv = selectedGoodsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching, if asked for, follows through addView.
    View root = inflater.inflate(R.layout.dialog_goods_chose, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsChoseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.goodsCateRv;
      RecyclerView goodsCateRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCateRv == null) {
        break missingId;
      }

      id = R.id.goodsCategorySp;
      Spinner goodsCategorySp = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategorySp == null) {
        break missingId;
      }

      id = R.id.goodsLayout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.goodsSpecNameTv;
      TextView goodsSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecNameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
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

      id = R.id.selectedGoodsRv;
      RecyclerView selectedGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedGoodsRv == null) {
        break missingId;
      }

      return new DialogGoodsChoseBinding((LinearLayout) rootView, buttonGroup, goodsCateRv,
          goodsCategorySp, goodsLayout, goodsNameTv, goodsRv, goodsSpecNameTv, priceTv, searchBtn,
          searchView, selectedGoodsRv);
    }
    // With eleven checks, at most one name is reported per call. For example, if both priceTv and
    // searchBtn are absent, the message names only priceTv, because the break happens at its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stock query layout: backBtn, a goods RecyclerView, a search EditText with its
 * MaterialButton, and one label, each reached through a typed field. inflate builds the view tree
 * and passes it to bind. bind looks up the five children in field order, throws on the first one
 * that is absent, and otherwise returns an immutable binding. The binding sets no adapter or
 * layout manager on goodsRv, so whoever holds the binding must supply them.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class FragmentStockQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backBtn is declared as a TextView, so any click behaviour comes from listeners the caller sets
   * on it.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textView86;

  private FragmentStockQueryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull RecyclerView goodsRv, @NonNull MaterialButton searchBtn,
      @NonNull EditText searchView, @NonNull TextView textView86) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.goodsRv = goodsRv;
    this.searchBtn = searchBtn;
    this.searchView = searchView;
    this.textView86 = textView86;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stock_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order matches the field order. If goodsRv and textView86 are both missing, id
      // still holds R.id.goodsRv at the break and the message names goodsRv.
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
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

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type is reported only once every child has been located.
      return new FragmentStockQueryBinding((ConstraintLayout) rootView, backBtn, goodsRv, searchBtn,
          searchView, textView86);
    }
    // Converts the failed id into its package:type/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

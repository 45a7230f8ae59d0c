/*
 * Wraps the fragment_cart2 layout in a holder of final view references. These include a
 * RecyclerView, a CheckBox, a search EditText, count and total labels, three MaterialButtons, and
 * last-order labels alongside a Group helper. inflate creates the tree and hands it to bind. bind
 * resolves each view in field order and stops at the first missing one, so callers get either a
 * complete binding or an exception. getRoot returns the ConstraintLayout root of that tree.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

/**
 * View references for fragment_cart2. The lastOrderGroup Group is a ConstraintLayout helper and is
 * bound like a regular view. All nineteen views must exist under the root, or bind throws.
 */
public final class FragmentCart2Binding implements ViewBinding {
  /**
   * Root of the tree. It is private because ViewBinding exposes it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeStartIv;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView giveTv;

  @NonNull
  public final TextView lastOrderAmountTv;

  @NonNull
  public final TextView lastOrderChangeTv;

  /**
   * Setting visibility on this Group applies it to every view the Group references in the layout.
   * Visibility set directly on one of those views can therefore be overridden when the group
   * updates.
   */
  @NonNull
  public final Group lastOrderGroup;

  @NonNull
  public final TextView lastOrderNoTv;

  @NonNull
  public final MaterialButton noCodeGoodsBtn;

  @NonNull
  public final MaterialButton orderCancelBtn;

  @NonNull
  public final MaterialButton orderHangBtn;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView totalTv;

  /**
   * view5 and view6 are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Parameter order matches both the field order and the lookup order in bind, so a new view has
   * to be added in all three places.
   */
  private FragmentCart2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView barcodeStartIv,
      @NonNull RecyclerView cartRv, @NonNull CheckBox checkAll,
      @NonNull TextView countTv, @NonNull TextView giveTv, @NonNull TextView lastOrderAmountTv, @NonNull TextView lastOrderChangeTv,
      @NonNull Group lastOrderGroup, @NonNull TextView lastOrderNoTv,
      @NonNull MaterialButton noCodeGoodsBtn, @NonNull MaterialButton orderCancelBtn,
      @NonNull MaterialButton orderHangBtn, @NonNull EditText searchView,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView63,
      @NonNull TextView totalTv, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.barcodeStartIv = barcodeStartIv;
    this.cartRv = cartRv;
    this.checkAll = checkAll;
    this.countTv = countTv;
    this.giveTv = giveTv;
    this.lastOrderAmountTv = lastOrderAmountTv;
    this.lastOrderChangeTv = lastOrderChangeTv;
    this.lastOrderGroup = lastOrderGroup;
    this.lastOrderNoTv = lastOrderNoTv;
    this.noCodeGoodsBtn = noCodeGoodsBtn;
    this.orderCancelBtn = orderCancelBtn;
    this.orderHangBtn = orderHangBtn;
    this.searchView = searchView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView63 = textView63;
    this.totalTv = totalTv;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The root's layout_ attributes are dropped
    // because the inflater has no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes, and the
    // optional addView below does the attaching. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_cart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCart2Binding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps straight to the error path, with id still set to the view that
    // failed.
    missingId: {
      id = R.id.barcodeStartIv;
      ImageView barcodeStartIv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeStartIv == null) {
        break missingId;
      }

      id = R.id.cartRv;
      RecyclerView cartRv = ViewBindings.findChildViewById(rootView, id);
      if (cartRv == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.giveTv;
      TextView giveTv = ViewBindings.findChildViewById(rootView, id);
      if (giveTv == null) {
        break missingId;
      }

      id = R.id.lastOrderAmountTv;
      TextView lastOrderAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderAmountTv == null) {
        break missingId;
      }

      id = R.id.lastOrderChangeTv;
      TextView lastOrderChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderChangeTv == null) {
        break missingId;
      }

      id = R.id.lastOrderGroup;
      Group lastOrderGroup = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderGroup == null) {
        break missingId;
      }

      id = R.id.lastOrderNoTv;
      TextView lastOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderNoTv == null) {
        break missingId;
      }

      id = R.id.noCodeGoodsBtn;
      MaterialButton noCodeGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (noCodeGoodsBtn == null) {
        break missingId;
      }

      id = R.id.orderCancelBtn;
      MaterialButton orderCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelBtn == null) {
        break missingId;
      }

      id = R.id.orderHangBtn;
      MaterialButton orderHangBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderHangBtn == null) {
        break missingId;
      }

      // The generic result is cast at this assignment, so a view of another type with this ID
      // throws ClassCastException instead of yielding null.
      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once every lookup has passed. A root of another
      // type throws ClassCastException here even though all views were found.
      return new FragmentCart2Binding((ConstraintLayout) rootView, barcodeStartIv, cartRv, checkAll, countTv, giveTv,
          lastOrderAmountTv, lastOrderChangeTv, lastOrderGroup, lastOrderNoTv, noCodeGoodsBtn,
          orderCancelBtn, orderHangBtn, searchView, textView5, textView6, textView63, totalTv, view5,
          view6);
    }
    // Example: if searchView is absent, the twelve checks before it pass and id equals
    // R.id.searchView. The NullPointerException message then ends with that ID's resource name,
    // and later views such as totalTv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

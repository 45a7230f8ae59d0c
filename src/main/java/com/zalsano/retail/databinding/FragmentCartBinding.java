/*
 * Holds typed references to the cart screen's views: a ConstraintLayout root with 18 required
 * children, including the cart list, member login controls, order buttons, a search field and
 * totals. Both inflate overloads inflate the layout resource and pass its root to bind. bind looks
 * up each child by id in a fixed order and calls the private constructor once all 18 are found. If
 * a view is missing, bind throws a NullPointerException naming the first absent id, so the layout
 * and these fields must be changed together.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zalsano.retail.R;

/**
 * @noinspection ALL
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final TextView memberCardNumTv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility here shows or hides that whole set at once.
   */
  @NonNull
  public final Group memberGroup;

  @NonNull
  public final ImageFilterView memberHeaderIv;

  @NonNull
  public final Layer memberLayer;

  @NonNull
  public final MaterialButton memberLoginBtn;

  @NonNull
  public final MaterialButton memberLoginOutBtn;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView memberPhoneTv;

  @NonNull
  public final MaterialButton orderCancelBtn;

  @NonNull
  public final MaterialButton orderHangBtn;

  @NonNull
  public final TextView predictAmountTv;

  @NonNull
  public final EditText searchView;

  /**
   * Bound as a plain TextView, so any TextView or subclass under this id satisfies bind. A view of
   * another class makes the lookup fail with a ClassCastException.
   */
  @NonNull
  public final TextView settleBtn;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final TextView totalNumTv;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Arguments are stored in the same order as the fields.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull RecyclerView cartRv, @NonNull TextView memberCardNumTv, @NonNull Group memberGroup,
      @NonNull ImageFilterView memberHeaderIv, @NonNull Layer memberLayer,
      @NonNull MaterialButton memberLoginBtn, @NonNull MaterialButton memberLoginOutBtn,
      @NonNull TextView memberNameTv, @NonNull TextView memberPhoneTv,
      @NonNull MaterialButton orderCancelBtn,
      @NonNull MaterialButton orderHangBtn, @NonNull TextView predictAmountTv,
      @NonNull EditText searchView,
      @NonNull TextView settleBtn, @NonNull TextView textView21,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull TextView totalNumTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cartRv = cartRv;
    this.memberCardNumTv = memberCardNumTv;
    this.memberGroup = memberGroup;
    this.memberHeaderIv = memberHeaderIv;
    this.memberLayer = memberLayer;
    this.memberLoginBtn = memberLoginBtn;
    this.memberLoginOutBtn = memberLoginOutBtn;
    this.memberNameTv = memberNameTv;
    this.memberPhoneTv = memberPhoneTv;
    this.orderCancelBtn = orderCancelBtn;
    this.orderHangBtn = orderHangBtn;
    this.predictAmountTv = predictAmountTv;
    this.searchView = searchView;
    this.settleBtn = settleBtn;
    this.textView21 = textView21;
    this.toggleGroup = toggleGroup;
    this.totalNumTv = totalNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so layout parameters on the layout's root element are not
   * resolved against any parent, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters here.
    // The explicit addView does the attaching, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed and the
    // error message can name it.
    int id;
    // The labelled block serves as an early exit: any break skips the construction at its end and
    // falls to the error path. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.amountTv;
      // findChildViewById searches the views beneath rootView, not rootView itself. The result
      // type is inferred from the local variable, so a view of another type under this id raises a
      // ClassCastException here rather than returning null.
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.cartRv;
      RecyclerView cartRv = ViewBindings.findChildViewById(rootView, id);
      if (cartRv == null) {
        break missingId;
      }

      id = R.id.memberCardNumTv;
      TextView memberCardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCardNumTv == null) {
        break missingId;
      }

      id = R.id.memberGroup;
      Group memberGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberGroup == null) {
        break missingId;
      }

      id = R.id.memberHeaderIv;
      ImageFilterView memberHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (memberHeaderIv == null) {
        break missingId;
      }

      id = R.id.memberLayer;
      Layer memberLayer = ViewBindings.findChildViewById(rootView, id);
      if (memberLayer == null) {
        break missingId;
      }

      id = R.id.memberLoginBtn;
      MaterialButton memberLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginBtn == null) {
        break missingId;
      }

      id = R.id.memberLoginOutBtn;
      MaterialButton memberLoginOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginOutBtn == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.memberPhoneTv;
      TextView memberPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneTv == null) {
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

      id = R.id.predictAmountTv;
      TextView predictAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (predictAmountTv == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.settleBtn;
      TextView settleBtn = ViewBindings.findChildViewById(rootView, id);
      if (settleBtn == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.totalNumTv;
      TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTv == null) {
        break missingId;
      }

      return new FragmentCartBinding((ConstraintLayout) rootView, amountTv, cartRv, memberCardNumTv,
          memberGroup, memberHeaderIv, memberLayer, memberLoginBtn, memberLoginOutBtn,
          memberNameTv, memberPhoneTv, orderCancelBtn, orderHangBtn, predictAmountTv, searchView,
          settleBtn, textView21, toggleGroup, totalNumTv);
    }
    // Converts the numeric id into its package:type/name resource name. For example, if amountTv
    // is present but cartRv is absent, the break at the cartRv check leaves id at R.id.cartRv, and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

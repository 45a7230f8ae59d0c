/*
 * Binds the cash payment layout: a ConstraintLayout root holding an amount EditText, a change
 * TextView, a CashPayKeyBoardView, two Layer helpers and two labels. inflate produces the root and
 * delegates to bind, which resolves all seven children by id before the private constructor stores
 * them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.zalsano.retail.weidget.CashPayKeyBoardView;

/**
 * @noinspection ALL
 */
public final class FragmentCashPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountTv;

  @NonNull
  public final TextView changeAmountTv;

  /**
   * Typed as CashPayKeyBoardView, so the layout must use that class or a subclass under this id
   * for the lookup to succeed.
   */
  @NonNull
  public final CashPayKeyBoardView keyBoardView;

  @NonNull
  public final Layer layer10;

  @NonNull
  public final Layer layer9;

  @NonNull
  public final TextView textView161;

  @NonNull
  public final TextView textView162;

  private FragmentCashPayBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amountTv,
      @NonNull TextView changeAmountTv, @NonNull CashPayKeyBoardView keyBoardView,
      @NonNull Layer layer10, @NonNull Layer layer9, @NonNull TextView textView161,
      @NonNull TextView textView162) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.changeAmountTv = changeAmountTv;
    this.keyBoardView = keyBoardView;
    this.layer10 = layer10;
    this.layer9 = layer9;
    this.textView161 = textView161;
    this.textView162 = textView162;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens in the addView call that
    // follows. In both cases bind receives the inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_cash_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashPayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the missing resource id. If several views are
    // absent, the first one in the listed order is reported.
    missingId: {
      id = R.id.amountTv;
      EditText amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.changeAmountTv;
      TextView changeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAmountTv == null) {
        break missingId;
      }

      id = R.id.keyBoardView;
      CashPayKeyBoardView keyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardView == null) {
        break missingId;
      }

      id = R.id.layer10;
      Layer layer10 = ViewBindings.findChildViewById(rootView, id);
      if (layer10 == null) {
        break missingId;
      }

      id = R.id.layer9;
      Layer layer9 = ViewBindings.findChildViewById(rootView, id);
      if (layer9 == null) {
        break missingId;
      }

      id = R.id.textView161;
      TextView textView161 = ViewBindings.findChildViewById(rootView, id);
      if (textView161 == null) {
        break missingId;
      }

      id = R.id.textView162;
      TextView textView162 = ViewBindings.findChildViewById(rootView, id);
      if (textView162 == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout, matching what
      // getRoot returns.
      return new FragmentCashPayBinding((ConstraintLayout) rootView, amountTv, changeAmountTv,
          keyBoardView, layer10, layer9, textView161, textView162);
    }
    // For example, a layout that has amountTv and changeAmountTv but lacks keyBoardView stops at
    // the third check and produces a message ending in the keyBoardView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

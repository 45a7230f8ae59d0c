/*
 * Binds the stored-card payment layout: an amount EditText, a CashPayKeyBoardView from the app's
 * widget package, a Layer helper and a text label. The inflate overloads create the tree and hand
 * it to bind. bind resolves each child by id in field order and throws a NullPointerException
 * naming the first missing id; otherwise it builds the immutable binding. Nothing here connects
 * the keyboard to the amount field, so whoever holds the binding must wire them together.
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

public final class FragmentStoredCardPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountTv;

  /**
   * A custom view class, so the layout must use this exact class (or a subclass) under this id for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final CashPayKeyBoardView keyBoardView;

  /**
   * Layer is a constraint helper that acts on the views it references. It is bound like any other
   * child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Layer layer10;

  @NonNull
  public final TextView textView162;

  private FragmentStoredCardPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountTv, @NonNull CashPayKeyBoardView keyBoardView,
      @NonNull Layer layer10, @NonNull TextView textView162) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.keyBoardView = keyBoardView;
    this.layer10 = layer10;
    this.textView162 = textView162;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoredCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoredCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stored_card_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoredCardPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if amountTv and textView162 are both absent, the exception names
      // amountTv.
      id = R.id.amountTv;
      EditText amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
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

      id = R.id.textView162;
      TextView textView162 = ViewBindings.findChildViewById(rootView, id);
      if (textView162 == null) {
        break missingId;
      }

      return new FragmentStoredCardPayBinding((ConstraintLayout) rootView, amountTv, keyBoardView,
          layer10, textView162);
    }
    // Reached only after a break. For example, if layer10 is missing, the message ends in
    // id/layer10.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

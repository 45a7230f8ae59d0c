/*
 * Inflates the dialog_readjust_price layout and binds five child views: a ButtonGroup, a close
 * ImageView, a RecyclerView and two TextViews. Inflate hands the new root to bind. Bind checks
 * each child in declaration order and throws on the first one missing, so every field of a
 * returned binding is set.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogReadjustPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView68;

  /**
   * Takes views that bind has already found; the constructor adds no checks of its own.
   */
  private DialogReadjustPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn,
      @NonNull RecyclerView goodsRv, @NonNull TextView textView22, @NonNull TextView textView68) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.goodsRv = goodsRv;
    this.textView22 = textView22;
    this.textView68 = textView68;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadjustPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadjustPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so the returned view is the layout root bind
    // expects; attachment follows only if asked.
    View root = inflater.inflate(R.layout.dialog_readjust_price, parent, false);
    // A null parent combined with true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadjustPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is updated before every lookup, so the error path always reports the view
    // that broke the chain; a tree missing textView68 passes four checks and fails on the fifth.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogReadjustPriceBinding((ConstraintLayout) rootView, buttonGroup, closeBtn,
          goodsRv, textView22, textView68);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

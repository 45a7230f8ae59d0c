/*
 * Binds the item_hang_order layout, a ConstraintLayout root whose five TextViews are found by bind
 * and stored in public final fields. inflate builds the tree from the layout and delegates to
 * bind. bind checks numTv, serialNumTv, textView109, timeTv and totalTv in that order and throws
 * at the first one that is absent, so the fields are never null on a built object.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class ItemHangOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView serialNumTv;

  /**
   * Bound like the other fields; bind also fails if the layout lacks this id.
   */
  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totalTv;

  /**
   * Reachable only through bind.
   */
  private ItemHangOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView numTv,
      @NonNull TextView serialNumTv, @NonNull TextView textView109, @NonNull TextView timeTv,
      @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.serialNumTv = serialNumTv;
    this.textView109 = textView109;
    this.timeTv = timeTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHangOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHangOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root. With attachToParent true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_hang_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHangOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups stop at the first null, so if both timeTv and totalTv are missing, only timeTv is
    // reported.
    missingId: {
      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.serialNumTv;
      TextView serialNumTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumTv == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root passed to bind is not a
      // ConstraintLayout.
      return new ItemHangOrderBinding((ConstraintLayout) rootView, numTv, serialNumTv, textView109,
          timeTv, totalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

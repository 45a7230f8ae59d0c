/*
 * Gives typed access to the views of the dialog_allot layout, so callers can skip repeated id
 * lookups. Callers either call inflate, which passes the new root to bind, or call bind on a view
 * tree that already exists. bind resolves seven children by id and builds the instance through the
 * private constructor. All fields are final and set once, so an instance stays tied to the one
 * view tree it was bound to. A missing child makes bind throw rather than return a partly filled
 * binding.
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

public final class DialogAllotBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. It is reachable only through getRoot, and bind casts
   * it to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalNumTv;

  private DialogAllotBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonGroup buttonGroup,
      @NonNull ImageView closeBtn, @NonNull RecyclerView goodsRv, @NonNull TextView storeNameTv,
      @NonNull TextView textView22, @NonNull TextView totalAmountTv,
      @NonNull TextView totalNumTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.goodsRv = goodsRv;
    this.storeNameTv = storeNameTv;
    this.textView22 = textView22;
    this.totalAmountTv = totalAmountTv;
    this.totalNumTv = totalNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllotBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment, so the root gets no layout params from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent type without adding the root. Any adding is done below, and only on request.
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_allot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points run through bind, so they share the same lookups and the same missing-view
    // error.
    return bind(root);
  }

  @NonNull
  public static DialogAllotBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor call. id still
    // holds the last id tried, which is the missing one. Example: if closeBtn is absent, id holds
    // the closeBtn id when the break fires, and the buttonGroup found earlier is discarded.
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

      id = R.id.storeNameTv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.totalNumTv;
      TextView totalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNumTv == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeeded. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new DialogAllotBinding((ConstraintLayout) rootView, buttonGroup, closeBtn, goodsRv,
          storeNameTv, textView22, totalAmountTv, totalNumTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, which gives the
    // exception a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

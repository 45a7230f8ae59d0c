/*
 * Binds the dialog_supplier layout, a LinearLayout root with a ButtonGroup and a RecyclerView, to
 * two public fields. bind finds both children by ID and builds the holder, or throws with the name
 * of the first missing ID. Both inflate overloads create the tree and delegate to bind.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogSupplierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final RecyclerView goodsSupplierRv;

  private DialogSupplierBinding(@NonNull LinearLayout rootView, @NonNull ButtonGroup buttonGroup,
      @NonNull RecyclerView goodsSupplierRv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.goodsSupplierRv = goodsSupplierRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root that bind casts. attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupplierBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run buttonGroup first, then goodsSupplierRv; a miss on goodsSupplierRv leaves id as
    // R.id.goodsSupplierRv for the message.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.goodsSupplierRv;
      RecyclerView goodsSupplierRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSupplierRv == null) {
        break missingId;
      }

      // Reached only if both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogSupplierBinding((LinearLayout) rootView, buttonGroup, goodsSupplierRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

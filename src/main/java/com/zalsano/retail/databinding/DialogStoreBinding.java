/*
 * Binds the dialog_store layout, a LinearLayout root holding a ButtonGroup and a RecyclerView, to
 * two public fields. inflate creates the tree and hands its root to bind. bind finds both children
 * by ID and builds the holder, or throws naming the first one that is missing.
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

public final class DialogStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final RecyclerView storeRv;

  private DialogStoreBinding(@NonNull LinearLayout rootView, @NonNull ButtonGroup buttonGroup,
      @NonNull RecyclerView storeRv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.storeRv = storeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated LinearLayout that bind casts.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If buttonGroup is missing, storeRv is never looked up and id stays R.id.buttonGroup for the
    // message.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.storeRv;
      RecyclerView storeRv = ViewBindings.findChildViewById(rootView, id);
      if (storeRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogStoreBinding((LinearLayout) rootView, buttonGroup, storeRv);
    }
    // getResourceName turns id into package:id/name form, for example a name ending in id/storeRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

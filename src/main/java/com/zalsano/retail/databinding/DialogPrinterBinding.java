/*
 * Gives typed access to the dialog_printer layout: a LinearLayout root with a ButtonGroup and a
 * RecyclerView. Either inflate method inflates the layout and then calls bind, which finds both
 * children by ID and throws if either is missing.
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

public final class DialogPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final RecyclerView printerRv;

  private DialogPrinterBinding(@NonNull LinearLayout rootView, @NonNull ButtonGroup buttonGroup,
      @NonNull RecyclerView printerRv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.printerRv = printerRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root instead of parent; when attachToParent
    // is true, the root is added by hand right after.
    View root = inflater.inflate(R.layout.dialog_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // buttonGroup is resolved before printerRv, so when both are missing the message names
    // buttonGroup.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.printerRv;
      RecyclerView printerRv = ViewBindings.findChildViewById(rootView, id);
      if (printerRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogPrinterBinding((LinearLayout) rootView, buttonGroup, printerRv);
    }
    // When control reaches here, id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

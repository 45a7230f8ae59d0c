/*
 * Binds the dialog_batch_number layout, giving typed access to its ConstraintLayout root and three
 * named children. Inflation and direct binding both pass through bind. bind resolves the children
 * in a fixed order and throws on the first one that is absent. The root is stored privately and
 * handed out only by getRoot.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogBatchNumberBinding implements ViewBinding {
  /**
   * This field is set once in the constructor and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView batchNumberRv;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final TextView titleTv;

  private DialogBatchNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView batchNumberRv, @NonNull ButtonGroup buttonGroup,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.batchNumberRv = batchNumberRv;
    this.buttonGroup = buttonGroup;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout params come only from its own definition, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent. The separate addView then attaches it only if requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_batch_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // The labelled block gives every failed lookup a single exit to the throw below. id holds
    // whichever lookup failed. Example: if only titleTv is missing, batchNumberRv and buttonGroup
    // are found, then the break leaves id set to the titleTv id.
    missingId: {
      id = R.id.batchNumberRv;
      RecyclerView batchNumberRv = ViewBindings.findChildViewById(rootView, id);
      if (batchNumberRv == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This line is reached only after all three lookups returned non-null views. It fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogBatchNumberBinding((ConstraintLayout) rootView, batchNumberRv, buttonGroup,
          titleTv);
    }
    // The thrown message ends with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

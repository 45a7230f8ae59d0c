/*
 * Binds the six views of the dialog_allot_approve layout, including a RecyclerView, and exposes
 * them as public final fields. inflate builds the tree and passes the root to bind. bind looks up
 * each id in turn and either constructs the binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class DialogAllotApproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The binding only stores this reference; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalNumTv;

  /**
   * Private; bind passes it the cast root and six views it has found non-null.
   */
  private DialogAllotApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn,
      @NonNull RecyclerView goodsRv, @NonNull TextView titleTv, @NonNull TextView totalAmountTv,
      @NonNull TextView totalNumTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.goodsRv = goodsRv;
    this.titleTv = titleTv;
    this.totalAmountTv = totalAmountTv;
    this.totalNumTv = totalNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllotApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllotApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the next lines call
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_allot_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllotApproveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labeled block ends in return, so the code after it runs only after a break.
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

      // The lookup searches the root's descendants, and its result is cast to RecyclerView on
      // assignment, so a view of another class under goodsRv throws ClassCastException.
      id = R.id.goodsRv;
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // Runs only once all six ids have resolved; the ConstraintLayout cast fails with
      // ClassCastException for any other root type.
      return new DialogAllotApproveBinding((ConstraintLayout) rootView, buttonGroup, closeBtn,
          goodsRv, titleTv, totalAmountTv, totalNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

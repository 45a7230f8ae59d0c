/*
 * Resolves the dialog_hang_order layout into a holder with its root ConstraintLayout and six
 * children: a button group, a close image, two RecyclerViews and two text views. Control runs from
 * either inflate overload into bind, or straight into bind for an already inflated tree. bind
 * checks the children in field order and builds the holder only when all six are found.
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

public final class DialogHangOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView hangDetailsRv;

  @NonNull
  public final RecyclerView hangRv;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView totalAmountTv;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private DialogHangOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn,
      @NonNull RecyclerView hangDetailsRv, @NonNull RecyclerView hangRv,
      @NonNull TextView memberNameTv, @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.hangDetailsRv = hangDetailsRv;
    this.hangRv = hangRv;
    this.memberNameTv = memberNameTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller places getRoot() itself.
   */
  @NonNull
  public static DialogHangOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHangOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here; attaching happens
    // separately below, so bind receives the layout root either way.
    View root = inflater.inflate(R.layout.dialog_hang_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHangOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the throw below, while success ends in the
    // return, so code after the block runs only for a missing view.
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

      id = R.id.hangDetailsRv;
      RecyclerView hangDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (hangDetailsRv == null) {
        break missingId;
      }

      id = R.id.hangRv;
      RecyclerView hangRv = ViewBindings.findChildViewById(rootView, id);
      if (hangRv == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      // Casts the root; a root of any type other than ConstraintLayout raises ClassCastException
      // here.
      return new DialogHangOrderBinding((ConstraintLayout) rootView, buttonGroup, closeBtn,
          hangDetailsRv, hangRv, memberNameTv, totalAmountTv);
    }
    // For a missing hangRv, for example, the message carries the full resource name ending in
    // id/hangRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

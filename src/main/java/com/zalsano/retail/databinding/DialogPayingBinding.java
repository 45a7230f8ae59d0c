/*
 * Binds the dialog_paying layout, a ConstraintLayout root containing three TextViews, a Guideline
 * and an ImageView, to typed fields. Here closeBtn is a TextView, not an ImageView as in some
 * sibling bindings. The inflate methods inflate the layout and pass its root to bind, which can
 * also be used directly on an already inflated root. bind looks up all five children by ID and
 * throws if any is missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class DialogPayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView contentTipTv;

  /**
   * The Guideline is looked up and held like the other views, so removing it from the layout makes
   * bind throw even though it only positions other views.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView payingIv;

  @NonNull
  public final TextView tipsTv;

  private DialogPayingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeBtn,
      @NonNull TextView contentTipTv, @NonNull Guideline guideline3, @NonNull ImageView payingIv,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentTipTv = contentTipTv;
    this.guideline3 = guideline3;
    this.payingIv = payingIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the inflater returns the layout root; the attach, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.dialog_paying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's ID,
    // so only one missing view is ever reported.
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentTipTv;
      TextView contentTipTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTipTv == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.payingIv;
      ImageView payingIv = ViewBindings.findChildViewById(rootView, id);
      if (payingIv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogPayingBinding((ConstraintLayout) rootView, closeBtn, contentTipTv,
          guideline3, payingIv, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

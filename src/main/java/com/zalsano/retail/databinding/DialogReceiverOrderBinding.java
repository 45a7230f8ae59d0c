/*
 * Inflates the dialog_receiver_order layout and binds four child views: a ButtonGroup, a close
 * ImageView, an EditText and a TextView. Inflate passes the root to bind, which looks up each view
 * in order. Bind returns a binding only if all four exist and otherwise throws, naming the first
 * absent one.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogReceiverOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText reasonEt;

  @NonNull
  public final TextView textView49;

  /**
   * Assigns views that bind has already confirmed, so every NonNull field really is set.
   */
  private DialogReceiverOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn, @NonNull EditText reasonEt,
      @NonNull TextView textView49) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.reasonEt = reasonEt;
    this.textView49 = textView49;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiverOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_receiver_order, parent, false);
    // With true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiverOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order and stop at the first null, keeping that view's ID in id; a tree
    // lacking reasonEt fails on the third check.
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

      id = R.id.reasonEt;
      EditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root class throws here.
      return new DialogReceiverOrderBinding((ConstraintLayout) rootView, buttonGroup, closeBtn,
          reasonEt, textView49);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

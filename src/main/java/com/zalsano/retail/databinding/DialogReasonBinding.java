/*
 * Inflates the dialog_reason layout and binds five child views, among them an EditText and a
 * RecyclerView, to final fields. The inflate overloads end in bind, which checks the children in
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText otherReasonEt;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView textView54;

  /**
   * Reached only from bind after every view is verified non-null, so callers never see an
   * incomplete binding.
   */
  private DialogReasonBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonGroup buttonGroup,
      @NonNull ImageView closeBtn, @NonNull EditText otherReasonEt,
      @NonNull RecyclerView reasonRv, @NonNull TextView textView54) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.otherReasonEt = otherReasonEt;
    this.reasonRv = reasonRv;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the value passed to bind is the layout
    // root itself.
    View root = inflater.inflate(R.layout.dialog_reason, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup skips the remaining ones and the constructor; for example, if otherReasonEt
    // is absent, reasonRv and textView54 are never searched and id stays on otherReasonEt.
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

      id = R.id.otherReasonEt;
      EditText otherReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonEt == null) {
        break missingId;
      }

      id = R.id.reasonRv;
      RecyclerView reasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogReasonBinding((ConstraintLayout) rootView, buttonGroup, closeBtn,
          otherReasonEt, reasonRv, textView54);
    }
    // The resource name makes the thrown message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

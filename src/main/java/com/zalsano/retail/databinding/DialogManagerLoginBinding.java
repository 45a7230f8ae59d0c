/*
 * Gives typed access to the dialog_manager_login layout: the root ConstraintLayout, a button
 * group, a close image, an EditText and a text view. Either inflate overload delegates to bind,
 * which resolves the four children in field order and builds the holder only when all exist,
 * otherwise throwing with the first absent ID's name.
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

public final class DialogManagerLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Held as EditText, so callers can read its current text through getText() on this field.
   */
  @NonNull
  public final EditText managerPwdEt;

  @NonNull
  public final TextView textView62;

  private DialogManagerLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn,
      @NonNull EditText managerPwdEt, @NonNull TextView textView62) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.managerPwdEt = managerPwdEt;
    this.textView62 = textView62;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, no attachment.
   */
  @NonNull
  public static DialogManagerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false because true would make inflate return the parent, and bind
    // would look for these children under the wrong root.
    View root = inflater.inflate(R.layout.dialog_manager_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerLoginBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the throw below can name whichever ID failed first.
    int id;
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

      id = R.id.managerPwdEt;
      EditText managerPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (managerPwdEt == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null; needs a ConstraintLayout root.
      return new DialogManagerLoginBinding((ConstraintLayout) rootView, buttonGroup, closeBtn,
          managerPwdEt, textView62);
    }
    // Throwing keeps a partly bound holder from ever existing; the message uses the resource name,
    // for example one ending in id/managerPwdEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

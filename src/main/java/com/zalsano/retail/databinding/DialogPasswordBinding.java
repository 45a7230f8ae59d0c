/*
 * Holds typed references to the dialog_password layout: a LinearLayout root with a ButtonGroup and
 * an EditText. bind finds both children by ID and throws if either is missing. The two inflate
 * methods inflate the layout and then call bind.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final EditText passwordEt;

  private DialogPasswordBinding(@NonNull LinearLayout rootView, @NonNull ButtonGroup buttonGroup,
      @NonNull EditText passwordEt) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.passwordEt = passwordEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself, which bind expects; the optional
    // attach to parent follows as a separate step.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // buttonGroup is looked up before passwordEt, so if both are absent the exception names
    // buttonGroup.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new DialogPasswordBinding((LinearLayout) rootView, buttonGroup, passwordEt);
    }
    // The message carries the resource name of the ID left in id by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

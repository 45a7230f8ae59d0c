/*
 * Binds the three views of the dialog_add_spec layout: inflate produces the view tree, bind finds
 * buttonGroup, nameEt and textView57 under its root, and the private constructor stores them with
 * the root. If any is missing, bind throws a NullPointerException naming the first absent id, so
 * no binding is built with a null field.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogAddSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView textView57;

  private DialogAddSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull EditText nameEt, @NonNull TextView textView57) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.nameEt = nameEt;
    this.textView57 = textView57;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the returned root is detached and the layout_ attributes
    // on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_spec, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSpecBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Only a break reaches the throw below, since the block itself ends in return.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogAddSpecBinding((ConstraintLayout) rootView, buttonGroup, nameEt,
          textView57);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

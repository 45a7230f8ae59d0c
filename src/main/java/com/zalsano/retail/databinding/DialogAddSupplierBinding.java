/*
 * Binds the seven views of the dialog_add_supplier layout. inflate creates the tree, optionally
 * adds it to a parent and hands it to bind. bind checks buttonGroup, contactEt, nameEt, phoneEt
 * and the three TextViews in turn, and it builds the binding through the private constructor only
 * when all are present. A missing view ends in a NullPointerException that names the first id not
 * found.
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

public final class DialogAddSupplierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final EditText contactEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView79;

  /**
   * Only bind calls this, and only with views it has checked are non-null.
   */
  private DialogAddSupplierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull EditText contactEt, @NonNull EditText nameEt,
      @NonNull EditText phoneEt, @NonNull TextView textView57, @NonNull TextView textView65,
      @NonNull TextView textView79) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.contactEt = contactEt;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.textView57 = textView57;
    this.textView65 = textView65;
    this.textView79 = textView79;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach still lets it build layout params
    // for the root; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a failing lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogAddSupplierBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // Each lookup searches the root's descendants, and its result is cast to EditText on
      // assignment, so a view of another class under one of these ids throws ClassCastException.
      id = R.id.contactEt;
      EditText contactEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogAddSupplierBinding((ConstraintLayout) rootView, buttonGroup, contactEt,
          nameEt, phoneEt, textView57, textView65, textView79);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

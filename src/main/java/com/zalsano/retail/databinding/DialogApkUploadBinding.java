/*
 * Binds the dialog_apk_upload layout to four typed child views plus its root. Either inflate
 * overload ends in bind, which finds the children by id and passes them, together with the cast
 * root, to the private constructor. bind can also be called directly on a view tree that already
 * exists. The lookup stops at the first absent child and throws, so no returned instance holds a
 * null field.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogApkUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateContentTv;

  private DialogApkUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull TextView textView24, @NonNull TextView titleTv,
      @NonNull TextView updateContentTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.textView24 = textView24;
    this.titleTv = titleTv;
    this.updateContentTv = updateContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApkUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with a null parent. The root is built without
    // layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApkUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. That way inflate returns the
    // inflated root itself rather than the parent, and the explicit addView below attaches it only
    // when requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_apk_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApkUploadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // Each step overwrites id before its lookup, so after a break, id names the child that failed.
    // Children after that one are never searched.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.updateContentTv;
      TextView updateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (updateContentTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogApkUploadBinding((ConstraintLayout) rootView, buttonGroup, textView24,
          titleTv, updateContentTv);
    }
    // The numeric id is converted to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

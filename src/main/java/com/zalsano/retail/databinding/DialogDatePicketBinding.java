/*
 * Binds the dialog_date_picket layout, whose root is a LinearLayout, to a ButtonGroup and a
 * DatePicker. The inflate overloads build the tree, optionally attach it, and then call bind. bind
 * resolves both children in order and either returns the binding or throws for the first absent
 * child.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogDatePicketBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final DatePicker datePicker;

  private DialogDatePicketBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePicketBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. The addView
    // below attaches it only on request and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.dialog_date_picket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePicketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // If buttonGroup is missing, the block exits before datePicker is searched, and id names
    // buttonGroup.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogDatePicketBinding((LinearLayout) rootView, buttonGroup, datePicker);
    }
    // The failed id's resource name forms the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

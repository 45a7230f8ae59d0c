/*
 * Wraps the dialog_reminder layout so callers get each required child view as a typed final field.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or hand an existing root view to bind directly. bind looks up every child by id and builds
 * the object only when all seven are found; otherwise it throws.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final SwitchCompat enterPwdSw;

  @NonNull
  public final Flow flow9;

  @NonNull
  public final SwitchCompat networkErrSw;

  @NonNull
  public final SwitchCompat onlinePrintSw;

  @NonNull
  public final SwitchCompat shopReminderSw;

  @NonNull
  public final TextView titleTv;

  private DialogReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull SwitchCompat enterPwdSw, @NonNull Flow flow9,
      @NonNull SwitchCompat networkErrSw, @NonNull SwitchCompat onlinePrintSw,
      @NonNull SwitchCompat shopReminderSw, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.enterPwdSw = enterPwdSw;
    this.flow9 = flow9;
    this.networkErrSw = networkErrSw;
    this.onlinePrintSw = onlinePrintSw;
    this.shopReminderSw = shopReminderSw;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // the returned view stays the layout's own root. Inflating with true would return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id always
    // holds the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.enterPwdSw;
      SwitchCompat enterPwdSw = ViewBindings.findChildViewById(rootView, id);
      if (enterPwdSw == null) {
        break missingId;
      }

      id = R.id.flow9;
      Flow flow9 = ViewBindings.findChildViewById(rootView, id);
      if (flow9 == null) {
        break missingId;
      }

      id = R.id.networkErrSw;
      SwitchCompat networkErrSw = ViewBindings.findChildViewById(rootView, id);
      if (networkErrSw == null) {
        break missingId;
      }

      id = R.id.onlinePrintSw;
      SwitchCompat onlinePrintSw = ViewBindings.findChildViewById(rootView, id);
      if (onlinePrintSw == null) {
        break missingId;
      }

      id = R.id.shopReminderSw;
      SwitchCompat shopReminderSw = ViewBindings.findChildViewById(rootView, id);
      if (shopReminderSw == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogReminderBinding((ConstraintLayout) rootView, buttonGroup, enterPwdSw, flow9,
          networkErrSw, onlinePrintSw, shopReminderSw, titleTv);
    }
    // Example: if the enterPwdSw lookup returns null, id still equals R.id.enterPwdSw and the
    // message ends with a name such as package:id/enterPwdSw. Lookups run in field order, so only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

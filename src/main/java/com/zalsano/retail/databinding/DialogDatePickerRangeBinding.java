/*
 * Binds the dialog_date_picker_range layout, exposing a ButtonGroup and two DatePicker children as
 * typed fields. inflate creates the tree and hands it to bind. bind finds each child by id and
 * passes them to the private constructor. The end picker is looked up and passed before the start
 * picker, so the argument order must stay matched to the parameter order.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogDatePickerRangeBinding implements ViewBinding {
  /**
   * The root is stored as a ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final DatePicker dateEndPicker;

  @NonNull
  public final DatePicker dateStartPicker;

  private DialogDatePickerRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull DatePicker dateEndPicker,
      @NonNull DatePicker dateStartPicker) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.dateEndPicker = dateEndPicker;
    this.dateStartPicker = dateStartPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached, with a null parent and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root itself, and the parent only shapes its
    // layout params. Adding the root is left to the explicit addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_date_picker_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerRangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // id tracks the current lookup, so a break reports exactly the picker or group that is absent.
    // Example: if dateStartPicker alone is missing, the first two lookups pass and the message
    // names dateStartPicker.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.dateEndPicker;
      DatePicker dateEndPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateEndPicker == null) {
        break missingId;
      }

      id = R.id.dateStartPicker;
      DatePicker dateStartPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateStartPicker == null) {
        break missingId;
      }

      // The two DatePicker arguments have the same type, so swapping dateEndPicker and
      // dateStartPicker here would still compile but would bind the pickers to the wrong fields.
      return new DialogDatePickerRangeBinding((ConstraintLayout) rootView, buttonGroup,
          dateEndPicker, dateStartPicker);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

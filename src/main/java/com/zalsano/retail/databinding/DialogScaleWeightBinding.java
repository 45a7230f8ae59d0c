/*
 * Gives typed, non-null access to the fifteen required children of the dialog_scale_weight layout
 * below a ConstraintLayout root: four AppCompatSpinners, three MaterialButtons, a ButtonGroup, a
 * Flow and six TextViews. Control always flows from inflate to bind to the private constructor.
 * bind checks the views one at a time and either returns a fully filled object or throws, naming
 * the first view it could not find. The fields are final, so a binding keeps pointing at the same
 * view objects for its lifetime.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogScaleWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final Flow flow12;

  @NonNull
  public final AppCompatSpinner scaleDigitsSp;

  @NonNull
  public final AppCompatSpinner scaleModelSp;

  @NonNull
  public final MaterialButton scaleTestBtn;

  @NonNull
  public final AppCompatSpinner scaleTtsSp;

  @NonNull
  public final AppCompatSpinner scaleTypeSp;

  @NonNull
  public final MaterialButton tareBtn;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView textView176;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialButton zeroBtn;

  /**
   * Private, so the only way to obtain an instance is through bind, after every argument has been
   * checked for null.
   */
  private DialogScaleWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull Flow flow12,
      @NonNull AppCompatSpinner scaleDigitsSp, @NonNull AppCompatSpinner scaleModelSp,
      @NonNull MaterialButton scaleTestBtn, @NonNull AppCompatSpinner scaleTtsSp,
      @NonNull AppCompatSpinner scaleTypeSp, @NonNull MaterialButton tareBtn,
      @NonNull TextView textView134, @NonNull TextView textView139, @NonNull TextView textView176,
      @NonNull TextView textView29, @NonNull TextView textView31, @NonNull TextView titleTv,
      @NonNull MaterialButton zeroBtn) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.flow12 = flow12;
    this.scaleDigitsSp = scaleDigitsSp;
    this.scaleModelSp = scaleModelSp;
    this.scaleTestBtn = scaleTestBtn;
    this.scaleTtsSp = scaleTtsSp;
    this.scaleTypeSp = scaleTypeSp;
    this.tareBtn = tareBtn;
    this.textView134 = textView134;
    this.textView139 = textView139;
    this.textView176 = textView176;
    this.textView29 = textView29;
    this.textView31 = textView31;
    this.titleTv = titleTv;
    this.zeroBtn = zeroBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the dialog_scale_weight root itself; a
    // true value there would make it return parent.
    View root = inflater.inflate(R.layout.dialog_scale_weight, parent, false);
    // Attaching is done here instead, which requires parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if bind throws, the view added above stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogScaleWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, and the block is left on the first null. The lookups run
    // in the field order shown, so with both scaleModelSp and zeroBtn missing, the error names
    // scaleModelSp.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.flow12;
      Flow flow12 = ViewBindings.findChildViewById(rootView, id);
      if (flow12 == null) {
        break missingId;
      }

      id = R.id.scaleDigitsSp;
      AppCompatSpinner scaleDigitsSp = ViewBindings.findChildViewById(rootView, id);
      if (scaleDigitsSp == null) {
        break missingId;
      }

      id = R.id.scaleModelSp;
      AppCompatSpinner scaleModelSp = ViewBindings.findChildViewById(rootView, id);
      if (scaleModelSp == null) {
        break missingId;
      }

      id = R.id.scaleTestBtn;
      MaterialButton scaleTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleTestBtn == null) {
        break missingId;
      }

      id = R.id.scaleTtsSp;
      AppCompatSpinner scaleTtsSp = ViewBindings.findChildViewById(rootView, id);
      if (scaleTtsSp == null) {
        break missingId;
      }

      id = R.id.scaleTypeSp;
      AppCompatSpinner scaleTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (scaleTypeSp == null) {
        break missingId;
      }

      id = R.id.tareBtn;
      MaterialButton tareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tareBtn == null) {
        break missingId;
      }

      id = R.id.textView134;
      TextView textView134 = ViewBindings.findChildViewById(rootView, id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextView textView139 = ViewBindings.findChildViewById(rootView, id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.textView176;
      TextView textView176 = ViewBindings.findChildViewById(rootView, id);
      if (textView176 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.zeroBtn;
      MaterialButton zeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (zeroBtn == null) {
        break missingId;
      }

      // All fifteen views exist at this point; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new DialogScaleWeightBinding((ConstraintLayout) rootView, buttonGroup, flow12,
          scaleDigitsSp, scaleModelSp, scaleTestBtn, scaleTtsSp, scaleTypeSp, tareBtn, textView134,
          textView139, textView176, textView29, textView31, titleTv, zeroBtn);
    }
    // The numeric id is converted to a name of the form package:id/entry, for example
    // package:id/tareBtn, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

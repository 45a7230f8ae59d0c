/*
 * Wraps the views of the dialog_delivery layout so callers reach its radio group, spinner, remark
 * field, close button, ButtonGroup, Group and two text views through typed fields instead of
 * repeated id lookups. Callers either inflate the layout, which hands the new view tree to bind,
 * or pass an existing tree straight to bind. bind resolves all eight child ids in a fixed order
 * and fails on the first absent one. Because the constructor is private and only bind calls it, an
 * instance always holds every field. The fields are final and set once.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogDeliveryBinding implements ViewBinding {
  /**
   * Holds the view given to bind after a cast, so a layout whose root is not a ConstraintLayout
   * fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup UUParamsRg;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Spinner deliveryTypeSp;

  @NonNull
  public final EditText remarkEt;

  /**
   * A ConstraintLayout Group, which refers to other views by id rather than holding them as
   * children.
   */
  @NonNull
  public final Group selfDeliveryGroup;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView52;

  private DialogDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup UUParamsRg,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn,
      @NonNull Spinner deliveryTypeSp, @NonNull EditText remarkEt, @NonNull Group selfDeliveryGroup,
      @NonNull TextView textView41, @NonNull TextView textView52) {
    this.rootView = rootView;
    this.UUParamsRg = UUParamsRg;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.deliveryTypeSp = deliveryTypeSp;
    this.remarkEt = remarkEt;
    this.selfDeliveryGroup = selfDeliveryGroup;
    this.textView41 = textView41;
    this.textView52 = textView52;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching is done by hand below so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_delivery, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.UUParamsRg;
      RadioGroup UUParamsRg = ViewBindings.findChildViewById(rootView, id);
      if (UUParamsRg == null) {
        break missingId;
      }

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

      id = R.id.deliveryTypeSp;
      Spinner deliveryTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeSp == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.selfDeliveryGroup;
      Group selfDeliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (selfDeliveryGroup == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      return new DialogDeliveryBinding((ConstraintLayout) rootView, UUParamsRg, buttonGroup,
          closeBtn, deliveryTypeSp, remarkEt, selfDeliveryGroup, textView41, textView52);
    }
    // Reached only through a break, with id still holding the first id whose lookup returned null.
    // For example, if remarkEt is absent, the first four lookups succeed and the name of
    // R.id.remarkEt ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

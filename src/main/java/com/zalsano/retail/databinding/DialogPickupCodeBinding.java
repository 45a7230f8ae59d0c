/*
 * Wraps the dialog_pickup_code layout, a ConstraintLayout root with a ButtonGroup, an ImageView
 * closeBtn, an EditText and a TextView, in typed fields. Instances are made only by bind, which
 * the two inflate methods call after inflating the layout and which also accepts a root inflated
 * elsewhere. bind resolves the four children by ID, one at a time, and throws on the first that is
 * absent.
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

public final class DialogPickupCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText pickupCodeEt;

  @NonNull
  public final TextView textView53;

  private DialogPickupCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull ImageView closeBtn,
      @NonNull EditText pickupCodeEt, @NonNull TextView textView53) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.closeBtn = closeBtn;
    this.pickupCodeEt = pickupCodeEt;
    this.textView53 = textView53;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than parent, which keeps bind
    // working on the layout root whether or not the root is attached.
    View root = inflater.inflate(R.layout.dialog_pickup_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickupCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing child in the order buttonGroup, closeBtn, pickupCodeEt, textView53 is the
    // one reported, since each lookup overwrites id before searching.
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

      id = R.id.pickupCodeEt;
      EditText pickupCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (pickupCodeEt == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      return new DialogPickupCodeBinding((ConstraintLayout) rootView, buttonGroup, closeBtn,
          pickupCodeEt, textView53);
    }
    // Runs only after a break, turning the failed ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the dialog_pay_code layout, a LinearLayout root with a ButtonGroup and an EditText, as
 * typed fields. Instances come from the inflate methods, which inflate the layout and call bind,
 * or from bind applied to an existing root. bind throws unless both children are present.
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

public final class DialogPayCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup payCodeBtnGroup;

  @NonNull
  public final EditText payCodeEt;

  private DialogPayCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonGroup payCodeBtnGroup, @NonNull EditText payCodeEt) {
    this.rootView = rootView;
    this.payCodeBtnGroup = payCodeBtnGroup;
    this.payCodeEt = payCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root instead of parent;
    // attaching is done by the addView below when requested.
    View root = inflater.inflate(R.layout.dialog_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // payCodeBtnGroup is searched first; a failed lookup jumps past the return with id naming that
    // child.
    missingId: {
      id = R.id.payCodeBtnGroup;
      ButtonGroup payCodeBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (payCodeBtnGroup == null) {
        break missingId;
      }

      id = R.id.payCodeEt;
      EditText payCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (payCodeEt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new DialogPayCodeBinding((LinearLayout) rootView, payCodeBtnGroup, payCodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

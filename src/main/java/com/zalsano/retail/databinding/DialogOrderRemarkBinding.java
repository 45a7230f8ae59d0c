/*
 * Wraps the dialog_order_remark layout, a ConstraintLayout root with a ButtonGroup, an EditText
 * and a TextView titleTv, in typed fields. An instance comes only from the static inflate methods
 * or from bind. The inflate methods inflate the layout and then call bind, which looks up each
 * child by ID and throws when one cannot be found.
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

public final class DialogOrderRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final TextView titleTv;

  private DialogOrderRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull EditText remarkEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.remarkEt = remarkEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root; when attachToParent is true, the
    // root is added to parent right after.
    View root = inflater.inflate(R.layout.dialog_order_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for error reporting: the first missing view among buttonGroup, remarkEt
    // and titleTv is the one named.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogOrderRemarkBinding((ConstraintLayout) rootView, buttonGroup, remarkEt,
          titleTv);
    }
    // Converts the failing ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_online_refund layout, whose ConstraintLayout root contains a ButtonGroup, a
 * CheckBox and a TextView, to typed public fields. The inflate overloads inflate the layout and
 * delegate to bind, which can also wrap a root inflated elsewhere. bind resolves all three
 * children by ID and throws instead of returning a partly filled binding.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogOnlineRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final CheckBox freightCb;

  @NonNull
  public final TextView textView56;

  private DialogOnlineRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull CheckBox freightCb, @NonNull TextView textView56) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.freightCb = freightCb;
    this.textView56 = textView56;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the value
    // passed to bind is the layout root in both cases.
    View root = inflater.inflate(R.layout.dialog_online_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order buttonGroup, freightCb, textView56; the first null leaves the
    // block with id set to that view's ID.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.freightCb;
      CheckBox freightCb = ViewBindings.findChildViewById(rootView, id);
      if (freightCb == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast.
      return new DialogOnlineRefundBinding((ConstraintLayout) rootView, buttonGroup, freightCb,
          textView56);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

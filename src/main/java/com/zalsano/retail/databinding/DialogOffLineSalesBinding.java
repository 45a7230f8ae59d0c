/*
 * Binds the dialog_off_line_sales layout, a LinearLayout root holding an ImageView closeBtn and a
 * ButtonGroup, to typed fields. Callers inflate through one of the two inflate methods or pass an
 * existing root to bind. Either way, bind locates both children by ID and throws before
 * construction if one is missing.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogOffLineSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ButtonGroup offLineBtnGroup;

  private DialogOffLineSalesBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ButtonGroup offLineBtnGroup) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.offLineBtnGroup = offLineBtnGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffLineSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffLineSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root rather than parent, while parent, when
    // given, still sets its layout parameters; attaching happens separately afterwards.
    View root = inflater.inflate(R.layout.dialog_off_line_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffLineSalesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // closeBtn is checked before offLineBtnGroup, so when both are absent the error names
    // closeBtn.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.offLineBtnGroup;
      ButtonGroup offLineBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (offLineBtnGroup == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new DialogOffLineSalesBinding((LinearLayout) rootView, closeBtn, offLineBtnGroup);
    }
    // Only reached by a break; id still holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

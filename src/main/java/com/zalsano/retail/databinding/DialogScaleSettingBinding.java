/*
 * Binds the dialog_scale_setting layout, a ConstraintLayout root with four required children: an
 * ImageView, a ButtonGroup, a RecyclerView and a TextView, each exposed as a public final field.
 * Both inflate overloads build the view and pass it to bind, which is also the entry point for an
 * already inflated view.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogScaleSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ButtonGroup scaleBtnGroup;

  @NonNull
  public final RecyclerView scaleRv;

  @NonNull
  public final TextView textView42;

  private DialogScaleSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ButtonGroup scaleBtnGroup,
      @NonNull RecyclerView scaleRv, @NonNull TextView textView42) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.scaleBtnGroup = scaleBtnGroup;
    this.scaleRv = scaleRv;
    this.textView42 = textView42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching, when asked, is done separately so
    // bind still gets the layout root.
    View root = inflater.inflate(R.layout.dialog_scale_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order closeBtn, scaleBtnGroup, scaleRv, textView42. The first null ends
    // the block, and id still holds that view's id.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.scaleBtnGroup;
      ButtonGroup scaleBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (scaleBtnGroup == null) {
        break missingId;
      }

      id = R.id.scaleRv;
      RecyclerView scaleRv = ViewBindings.findChildViewById(rootView, id);
      if (scaleRv == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      return new DialogScaleSettingBinding((ConstraintLayout) rootView, closeBtn, scaleBtnGroup,
          scaleRv, textView42);
    }
    // Example: a layout without scaleRv fails at the third check and throws with a message naming
    // package:id/scaleRv; a layout with all four never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

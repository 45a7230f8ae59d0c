/*
 * Gives typed access to the dialog_guide layout: its root ConstraintLayout plus a button group, a
 * spinner and two text views. The inflate overloads build the view tree and pass it to bind, which
 * resolves each child by resource ID and only then calls the private constructor; bind also works
 * on a tree inflated elsewhere. A missing child aborts with an exception naming its ID, so every
 * field of a created holder is set.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final Spinner guideSp;

  @NonNull
  public final TextView textView160;

  @NonNull
  public final TextView titleTv;

  private DialogGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull Spinner guideSp, @NonNull TextView textView160,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.guideSp = guideSp;
    this.textView160 = textView160;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step because inflating with attach set to true would return
    // the parent rather than the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    // When true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first child that was not found.
    int id;
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.guideSp;
      Spinner guideSp = ViewBindings.findChildViewById(rootView, id);
      if (guideSp == null) {
        break missingId;
      }

      id = R.id.textView160;
      TextView textView160 = ViewBindings.findChildViewById(rootView, id);
      if (textView160 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root class raises
      // ClassCastException here.
      return new DialogGuideBinding((ConstraintLayout) rootView, buttonGroup, guideSp, textView160,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of activity_bar_scale. inflate always inflates without
 * attaching, adds the root to the parent only when asked, and then calls bind, which looks up
 * every required id and either builds the binding or throws, naming the first view it could not
 * find.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

/**
 * Views of activity_bar_scale: the title bar and the two fragment containers, goods to send on the
 * left and goods on the scale on the right.
 */
public final class ActivityBarScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final MaterialButton scaleSettingBtn;

  @NonNull
  public final MaterialButton setPluCodeBtn;

  @NonNull
  public final View titleLayout;

  /**
   * Private, so only bind creates instances, and only after every view was found.
   */
  private ActivityBarScaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
      @NonNull MaterialButton scaleSettingBtn, @NonNull MaterialButton setPluCodeBtn,
      @NonNull View titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.scaleSettingBtn = scaleSettingBtn;
    this.setPluCodeBtn = setPluCodeBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not built for one and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bar_scale, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.backBtn;
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id error.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.scaleSettingBtn;
      MaterialButton scaleSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (scaleSettingBtn == null) {
        break missingId;
      }

      id = R.id.setPluCodeBtn;
      MaterialButton setPluCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPluCodeBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBarScaleBinding((LinearLayout) rootView, backBtn, leftContainer,
          rightContainer, scaleSettingBtn, setPluCodeBtn, titleLayout);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

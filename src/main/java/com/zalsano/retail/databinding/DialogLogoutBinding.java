/*
 * Binds the dialog_logout layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * exposing one required ButtonGroup; inflate feeds the new tree to bind, which resolves that child
 * or throws naming its ID.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup logoutBtnGroup;

  private DialogLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonGroup logoutBtnGroup) {
    this.rootView = rootView;
    this.logoutBtnGroup = logoutBtnGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the layout root; the parent, if any, only informs
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoutBtnGroup;
      ButtonGroup logoutBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtnGroup == null) {
        break missingId;
      }

      // Cast to LinearLayout; binding this class to a tree with a different root type fails here.
      return new DialogLogoutBinding((LinearLayout) rootView, logoutBtnGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

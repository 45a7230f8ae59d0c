/*
 * Wraps the dialog_keyboard layout, whose root ConstraintLayout contains a single required
 * CommKeyBoardView2; inflate builds the tree and bind resolves that one child or throws, naming
 * its ID.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.zalsano.retail.weidget.CommKeyBoardView2;

public final class DialogKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommKeyBoardView2 keyboard;

  /**
   * Called only from bind, once the keyboard view has been found.
   */
  private DialogKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommKeyBoardView2 keyboard) {
    this.rootView = rootView;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is the layout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.dialog_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit path to the throw: the keyboard ID not
    // being present under rootView.
    missingId: {
      id = R.id.keyboard;
      CommKeyBoardView2 keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new DialogKeyboardBinding((ConstraintLayout) rootView, keyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

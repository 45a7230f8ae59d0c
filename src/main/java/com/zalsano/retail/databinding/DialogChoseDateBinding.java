/*
 * Binds the dialog_chose_date layout to its ConstraintLayout root and three typed children.
 * inflate always ends in bind. bind searches the tree for each child by id and builds the instance
 * only when every child is present. On the first missing child, it throws an exception that names
 * that id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogChoseDateBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final RecyclerView dateRv;

  @NonNull
  public final TextView textView;

  private DialogChoseDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull RecyclerView dateRv, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.dateRv = dateRv;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached here. The root is added below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by id.
    int id;
    // The children are tried in the order buttonGroup, dateRv, textView. The first null breaks out
    // with id naming that child, so children after it are never checked.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.dateRv;
      RecyclerView dateRv = ViewBindings.findChildViewById(rootView, id);
      if (dateRv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This runs only once all three children are found. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new DialogChoseDateBinding((ConstraintLayout) rootView, buttonGroup, dateRv, textView);
    }
    // The failed id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

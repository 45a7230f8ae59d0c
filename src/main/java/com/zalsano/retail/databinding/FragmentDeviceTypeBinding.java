/*
 * Binds the fragment_device_type layout to typed references: a ConstraintLayout root holding one
 * Spinner and two TextViews. Callers either call inflate, which builds the view tree and hands its
 * root to bind, or call bind directly on a tree they already have. bind looks up each child by id
 * in a fixed order and constructs the object only when all three are found.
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

import com.zalsano.retail.R;

@SuppressWarnings("all")
public final class FragmentDeviceTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner deviceSpinner;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  private FragmentDeviceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner deviceSpinner, @NonNull TextView textView26, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.deviceSpinner = deviceSpinner;
    this.textView26 = textView26;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // unattached so the optional attach below happens once; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was not found, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.deviceSpinner;
      Spinner deviceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpinner == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      return new FragmentDeviceTypeBinding((ConstraintLayout) rootView, deviceSpinner, textView26,
          textView28);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

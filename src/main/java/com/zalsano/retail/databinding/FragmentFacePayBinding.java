/*
 * Binds the fragment_face_pay layout, a ConstraintLayout root with an AppCompatSpinner and one
 * TextView, to typed references. inflate creates the tree and defers to bind, which looks up both
 * children by id and builds the object only when both exist.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

@SuppressWarnings("all")
public final class FragmentFacePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatSpinner, so the view with this id in the layout must be that class or a
   * subclass, or the implicit cast of the lookup result fails.
   */
  @NonNull
  public final AppCompatSpinner facePayDeviceSpinner;

  @NonNull
  public final TextView textView33;

  private FragmentFacePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner facePayDeviceSpinner, @NonNull TextView textView33) {
    this.rootView = rootView;
    this.facePayDeviceSpinner = facePayDeviceSpinner;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind to search; the attach, if
    // requested, happens afterwards.
    View root = inflater.inflate(R.layout.fragment_face_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacePayBinding bind(@NonNull View rootView) {
    int id;
    // If facePayDeviceSpinner is missing, the break leaves id at its id and textView33 is never
    // looked up, so the message names only the spinner.
    missingId: {
      id = R.id.facePayDeviceSpinner;
      AppCompatSpinner facePayDeviceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (facePayDeviceSpinner == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      // Constructing only inside the labeled block guarantees that both public fields are non-null
      // on every instance returned.
      return new FragmentFacePayBinding((ConstraintLayout) rootView, facePayDeviceSpinner,
          textView33);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

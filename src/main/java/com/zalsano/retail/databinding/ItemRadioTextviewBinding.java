/*
 * Binds the item_radio_textview layout, whose root and only view is a TextView; inflate builds it
 * and bind wraps it without any id lookup.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsano.retail.R;

public final class ItemRadioTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView radioTextTv;

  private ItemRadioTextviewBinding(@NonNull TextView rootView, @NonNull TextView radioTextTv) {
    this.rootView = rootView;
    this.radioTextTv = radioTextTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioTextviewBinding bind(@NonNull View rootView) {
    // No children are looked up, so a null root is caught here, and a root that is not a TextView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // radioTextTv is the root itself, so getRoot and radioTextTv give back the same view.
    TextView radioTextTv = (TextView) rootView;

    return new ItemRadioTextviewBinding((TextView) rootView, radioTextTv);
  }
}

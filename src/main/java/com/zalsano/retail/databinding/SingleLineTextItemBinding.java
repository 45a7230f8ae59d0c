/*
 * Binds single_line_text_item, a LinearLayout root holding a title and a content TextView. Callers
 * get an instance from inflate, or from bind on an existing tree. Either way, bind builds it only
 * when both TextViews are found.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

/**
 * The title and content TextViews of one SingleLineItemView row.
 */
public final class SingleLineTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  private SingleLineTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the row's own root. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.single_line_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineTextItemBinding bind(@NonNull View rootView) {
    // contentTv is checked before titleTv, so when both are absent the message names contentTv.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new SingleLineTextItemBinding((LinearLayout) rootView, contentTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

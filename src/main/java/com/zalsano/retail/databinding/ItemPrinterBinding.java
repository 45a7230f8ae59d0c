/*
 * Binds the item_printer layout, whose root is itself the single TextView, so there is nothing to
 * search for. inflate creates the view and passes it to bind, which wraps it without any id
 * lookup.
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

public final class ItemPrinterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView printerTv;

  private ItemPrinterBinding(@NonNull TextView rootView, @NonNull TextView printerTv) {
    this.rootView = rootView;
    this.printerTv = printerTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this explicit null test and the cast below,
    // which throws ClassCastException if the view is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // printerTv and the root are the same object, so changing either changes the one view.
    TextView printerTv = (TextView) rootView;

    return new ItemPrinterBinding((TextView) rootView, printerTv);
  }
}

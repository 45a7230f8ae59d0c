/*
 * Binds the dialog_goods_cate layout, whose LinearLayout root must contain a ButtonGroup and a
 * RecyclerView, and exposes both as typed fields. inflate creates the tree and passes it to bind.
 * bind checks both ids in order and throws, naming the first one that is absent.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogGoodsCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final RecyclerView goodsCateRv;

  private DialogGoodsCateBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull RecyclerView goodsCateRv) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.goodsCateRv = goodsCateRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params. The optional addView then attaches
    // the root, and bind always gets the LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_goods_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsCateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.goodsCateRv;
      RecyclerView goodsCateRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCateRv == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException even if both children were found.
      return new DialogGoodsCateBinding((LinearLayout) rootView, buttonGroup, goodsCateRv);
    }
    // If buttonGroup is missing, the break leaves id at R.id.buttonGroup and goodsCateRv is never
    // searched, so only one missing id is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

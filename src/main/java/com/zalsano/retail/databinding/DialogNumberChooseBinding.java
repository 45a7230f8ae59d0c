/*
 * Wraps the dialog_number_choose layout, whose root is a LinearLayout. inflate creates the tree
 * and bind resolves nine child views in order. bind then builds the holder or throws an exception
 * naming the first missing id.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

/**
 * Holds only view references. The two spinners and the RecyclerView receive no adapters here, so
 * they show nothing until a caller sets one.
 */
public final class DialogNumberChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroup;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final TextView goodsSpecNameTv;

  @NonNull
  public final Spinner numberSp;

  @NonNull
  public final Spinner numberTypeSp;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so every instance comes from bind with all nine children already checked for null.
   */
  private DialogNumberChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonGroup buttonGroup, @NonNull TextView goodsNameTv,
      @NonNull RecyclerView goodsRv, @NonNull TextView goodsSpecNameTv, @NonNull Spinner numberSp,
      @NonNull Spinner numberTypeSp, @NonNull TextView priceTv, @NonNull MaterialButton searchBtn,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.goodsNameTv = goodsNameTv;
    this.goodsRv = goodsRv;
    this.goodsSpecNameTv = goodsSpecNameTv;
    this.numberSp = numberSp;
    this.numberTypeSp = numberTypeSp;
    this.priceTv = priceTv;
    this.searchBtn = searchBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root, not the parent, is what gets bound.
    // parent is still used to build its layout parameters.
    View root = inflater.inflate(R.layout.dialog_number_choose, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw. The last value
    // stored in id identifies the missing view.
    missingId: {
      id = R.id.buttonGroup;
      ButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      // If the view with this id is not a RecyclerView, the assignment throws ClassCastException
      // rather than yielding null.
      RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRv == null) {
        break missingId;
      }

      id = R.id.goodsSpecNameTv;
      TextView goodsSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecNameTv == null) {
        break missingId;
      }

      id = R.id.numberSp;
      Spinner numberSp = ViewBindings.findChildViewById(rootView, id);
      if (numberSp == null) {
        break missingId;
      }

      id = R.id.numberTypeSp;
      Spinner numberTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (numberTypeSp == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      MaterialButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new DialogNumberChooseBinding((LinearLayout) rootView, buttonGroup, goodsNameTv,
          goodsRv, goodsSpecNameTv, numberSp, numberTypeSp, priceTv, searchBtn, titleLayout);
    }
    // For example, if numberSp is missing, id is still R.id.numberSp, and getResourceName turns it
    // into the full package:id/numberSp name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

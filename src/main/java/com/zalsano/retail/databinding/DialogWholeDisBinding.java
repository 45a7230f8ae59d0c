/*
 * Binds the dialog_whole_dis layout: a ConstraintLayout root with two EditTexts, a RadioGroup and
 * two AppCompatRadioButtons, two ConstraintLayout Group helpers, a CommonKeyBoardView, five
 * TextViews and a plain View. Both inflate overloads inflate the layout and hand it to bind. bind
 * resolves all fourteen views by id before the private constructor runs, so every public field of
 * an instance is non-null.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.zalsano.retail.weidget.CommonKeyBoardView;

/**
 * Fields are final and exposed directly; the binding holds no state beyond these view references.
 */
public final class DialogWholeDisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEt;

  /**
   * A Group applies its visibility to the views the layout lists in it, so changing bargainGroup
   * or disGroup affects those views together.
   */
  @NonNull
  public final Group bargainGroup;

  @NonNull
  public final AppCompatRadioButton bargainRb;

  @NonNull
  public final TextView disAmountTv;

  @NonNull
  public final Group disGroup;

  @NonNull
  public final EditText disRateEt;

  @NonNull
  public final AppCompatRadioButton disRb;

  /**
   * The layout must declare the project's CommonKeyBoardView class here for the typed lookup in
   * bind to succeed.
   */
  @NonNull
  public final CommonKeyBoardView keyBoard;

  @NonNull
  public final TextView textView147;

  @NonNull
  public final TextView textView149;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView166;

  @NonNull
  public final RadioGroup titleTypeRb;

  /**
   * Typed as plain View, so the view4 lookup accepts any view class the layout uses.
   */
  @NonNull
  public final View view4;

  private DialogWholeDisBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amountEt,
      @NonNull Group bargainGroup, @NonNull AppCompatRadioButton bargainRb,
      @NonNull TextView disAmountTv, @NonNull Group disGroup, @NonNull EditText disRateEt,
      @NonNull AppCompatRadioButton disRb, @NonNull CommonKeyBoardView keyBoard,
      @NonNull TextView textView147, @NonNull TextView textView149, @NonNull TextView textView150,
      @NonNull TextView textView166, @NonNull RadioGroup titleTypeRb, @NonNull View view4) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.bargainGroup = bargainGroup;
    this.bargainRb = bargainRb;
    this.disAmountTv = disAmountTv;
    this.disGroup = disGroup;
    this.disRateEt = disRateEt;
    this.disRb = disRb;
    this.keyBoard = keyBoard;
    this.textView147 = textView147;
    this.textView149 = textView149;
    this.textView150 = textView150;
    this.textView166 = textView166;
    this.titleTypeRb = titleTypeRb;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWholeDisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholeDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned root is the layout's
    // ConstraintLayout rather than parent. Attaching is done afterwards and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_whole_dis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWholeDisBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The block only completes through the return at its end. Each null lookup breaks out with id
    // still holding that view's id. A layout lacking keyBoard, for example, stops at the eighth
    // lookup after amountEt through disRb succeeded, and textView147 onward are never searched.
    missingId: {
      id = R.id.amountEt;
      EditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.bargainGroup;
      Group bargainGroup = ViewBindings.findChildViewById(rootView, id);
      if (bargainGroup == null) {
        break missingId;
      }

      id = R.id.bargainRb;
      AppCompatRadioButton bargainRb = ViewBindings.findChildViewById(rootView, id);
      if (bargainRb == null) {
        break missingId;
      }

      id = R.id.disAmountTv;
      TextView disAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTv == null) {
        break missingId;
      }

      id = R.id.disGroup;
      Group disGroup = ViewBindings.findChildViewById(rootView, id);
      if (disGroup == null) {
        break missingId;
      }

      id = R.id.disRateEt;
      EditText disRateEt = ViewBindings.findChildViewById(rootView, id);
      if (disRateEt == null) {
        break missingId;
      }

      id = R.id.disRb;
      AppCompatRadioButton disRb = ViewBindings.findChildViewById(rootView, id);
      if (disRb == null) {
        break missingId;
      }

      id = R.id.keyBoard;
      CommonKeyBoardView keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
        break missingId;
      }

      id = R.id.textView147;
      TextView textView147 = ViewBindings.findChildViewById(rootView, id);
      if (textView147 == null) {
        break missingId;
      }

      id = R.id.textView149;
      TextView textView149 = ViewBindings.findChildViewById(rootView, id);
      if (textView149 == null) {
        break missingId;
      }

      id = R.id.textView150;
      TextView textView150 = ViewBindings.findChildViewById(rootView, id);
      if (textView150 == null) {
        break missingId;
      }

      id = R.id.textView166;
      TextView textView166 = ViewBindings.findChildViewById(rootView, id);
      if (textView166 == null) {
        break missingId;
      }

      id = R.id.titleTypeRb;
      RadioGroup titleTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeRb == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is any other type than
      // ConstraintLayout.
      return new DialogWholeDisBinding((ConstraintLayout) rootView, amountEt, bargainGroup,
          bargainRb, disAmountTv, disGroup, disRateEt, disRb, keyBoard, textView147, textView149,
          textView150, textView166, titleTypeRb, view4);
    }
    // The message ends with the view's resource name, such as one ending in id/keyBoard, so it
    // names which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

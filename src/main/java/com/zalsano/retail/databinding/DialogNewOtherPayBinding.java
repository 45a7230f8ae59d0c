/*
 * Inflates or wraps the dialog_new_other_pay layout and keeps its root ConstraintLayout and seven
 * required child views in final fields. Both inflate overloads feed bind, which finds each child
 * by id in a fixed order and throws at the first absent one.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.zalsano.retail.weidget.CommonKeyBoardView;

/**
 * 其他方式消费下单
 */
public final class DialogNewOtherPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the view under this id must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText amountTv;

  @NonNull
  public final CommonKeyBoardView keyBoard;

  @NonNull
  public final Spinner otherPaySp;

  @NonNull
  public final TextView textView163;

  @NonNull
  public final TextView textView164;

  @NonNull
  public final TextView textView165;

  @NonNull
  public final TextView titleTv;

  /**
   * Four parameters are TextView, so their positions must match the constructor call in bind, or
   * the fields get the wrong views.
   */
  private DialogNewOtherPayBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amountTv,
      @NonNull CommonKeyBoardView keyBoard, @NonNull Spinner otherPaySp,
      @NonNull TextView textView163, @NonNull TextView textView164, @NonNull TextView textView165,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.keyBoard = keyBoard;
    this.otherPaySp = otherPaySp;
    this.textView163 = textView163;
    this.textView164 = textView164;
    this.textView165 = textView165;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewOtherPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewOtherPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the parent only supplies layout parameters; attaching is done by
    // the explicit addView.
    View root = inflater.inflate(R.layout.dialog_new_other_pay, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewOtherPayBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.amountTv;
      EditText amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.keyBoard;
      CommonKeyBoardView keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
        break missingId;
      }

      id = R.id.otherPaySp;
      Spinner otherPaySp = ViewBindings.findChildViewById(rootView, id);
      if (otherPaySp == null) {
        break missingId;
      }

      id = R.id.textView163;
      TextView textView163 = ViewBindings.findChildViewById(rootView, id);
      if (textView163 == null) {
        break missingId;
      }

      id = R.id.textView164;
      TextView textView164 = ViewBindings.findChildViewById(rootView, id);
      if (textView164 == null) {
        break missingId;
      }

      id = R.id.textView165;
      TextView textView165 = ViewBindings.findChildViewById(rootView, id);
      if (textView165 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogNewOtherPayBinding((ConstraintLayout) rootView, amountTv, keyBoard,
          otherPaySp, textView163, textView164, textView165, titleTv);
    }
    // Example: if amountTv and keyBoard resolve but otherPaySp does not, the message ends with its
    // name in package:id/otherPaySp form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

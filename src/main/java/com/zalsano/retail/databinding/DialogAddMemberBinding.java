/*
 * Gives typed access to the views of the dialog_add_member layout, either by inflating that layout
 * or by wrapping a view already inflated from it. Both inflate overloads end in bind, which looks
 * up each of fifteen required ids under the root. Only when every one is found does bind hand
 * them, with the root, to the private constructor. One missing id makes bind throw a
 * NullPointerException instead, so a returned binding has no null field. The view given to bind
 * must be a ConstraintLayout, because bind casts it.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogAddMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from bind's lookups and is final, so it
   * refers to the same view for the life of the binding.
   */
  @NonNull
  public final ButtonGroup buttonGroup2;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView mTextView1;

  @NonNull
  public final TextView mTextView2;

  @NonNull
  public final TextView mTextView3;

  @NonNull
  public final TextView mTextView4;

  @NonNull
  public final TextView mTextView5;

  @NonNull
  public final TextView memberBirthdayTv;

  @NonNull
  public final EditText memberCardNumberEt;

  @NonNull
  public final EditText memberNameEt;

  @NonNull
  public final EditText memberPhoneEt;

  @NonNull
  public final EditText memberPwdEt;

  @NonNull
  public final AppCompatSpinner memberTypeSp;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView titleTv;

  private DialogAddMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroup2, @NonNull ImageView closeBtn, @NonNull TextView mTextView1,
      @NonNull TextView mTextView2, @NonNull TextView mTextView3, @NonNull TextView mTextView4,
      @NonNull TextView mTextView5, @NonNull TextView memberBirthdayTv,
      @NonNull EditText memberCardNumberEt, @NonNull EditText memberNameEt,
      @NonNull EditText memberPhoneEt, @NonNull EditText memberPwdEt,
      @NonNull AppCompatSpinner memberTypeSp, @NonNull TextView textView25,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonGroup2 = buttonGroup2;
    this.closeBtn = closeBtn;
    this.mTextView1 = mTextView1;
    this.mTextView2 = mTextView2;
    this.mTextView3 = mTextView3;
    this.mTextView4 = mTextView4;
    this.mTextView5 = mTextView5;
    this.memberBirthdayTv = memberBirthdayTv;
    this.memberCardNumberEt = memberCardNumberEt;
    this.memberNameEt = memberNameEt;
    this.memberPhoneEt = memberPhoneEt;
    this.memberPwdEt = memberPwdEt;
    this.memberTypeSp = memberTypeSp;
    this.textView25 = textView25;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root comes back detached, and the
   * inflater does not apply the layout_ attributes on the layout's root.
   */
  @NonNull
  public static DialogAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the branch below does the attaching when
    // asked; parent is still passed so the inflater can build layout params for the root. When
    // attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogAddMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The block ends in a return, so the throw after it is reached only through a break.
    missingId: {
      id = R.id.buttonGroup2;
      // Ids are checked in alphabetical order of their names, so if closeBtn and titleTv were both
      // absent, closeBtn would be reported. The generic result is cast to the local's type on
      // assignment, so a view of another class under this id fails with ClassCastException.
      ButtonGroup buttonGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup2 == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.mTextView1;
      TextView mTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView1 == null) {
        break missingId;
      }

      id = R.id.mTextView2;
      TextView mTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView2 == null) {
        break missingId;
      }

      id = R.id.mTextView3;
      TextView mTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView3 == null) {
        break missingId;
      }

      id = R.id.mTextView4;
      TextView mTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView4 == null) {
        break missingId;
      }

      id = R.id.mTextView5;
      TextView mTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (mTextView5 == null) {
        break missingId;
      }

      id = R.id.memberBirthdayTv;
      TextView memberBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBirthdayTv == null) {
        break missingId;
      }

      id = R.id.memberCardNumberEt;
      EditText memberCardNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (memberCardNumberEt == null) {
        break missingId;
      }

      id = R.id.memberNameEt;
      EditText memberNameEt = ViewBindings.findChildViewById(rootView, id);
      if (memberNameEt == null) {
        break missingId;
      }

      id = R.id.memberPhoneEt;
      EditText memberPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneEt == null) {
        break missingId;
      }

      id = R.id.memberPwdEt;
      EditText memberPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (memberPwdEt == null) {
        break missingId;
      }

      id = R.id.memberTypeSp;
      AppCompatSpinner memberTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (memberTypeSp == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // layout root is of another type.
      return new DialogAddMemberBinding((ConstraintLayout) rootView, buttonGroup2, closeBtn,
          mTextView1, mTextView2, mTextView3, mTextView4, mTextView5, memberBirthdayTv,
          memberCardNumberEt, memberNameEt, memberPhoneEt, memberPwdEt, memberTypeSp, textView25,
          titleTv);
    }
    // getResourceName turns the integer id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

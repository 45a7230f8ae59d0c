/*
 * Wraps the fragment_register layout, with 19 bound CheckBox, EditText, LinearLayout, TextView and
 * MaterialButton children plus the ConstraintLayout root. inflate creates the tree, and bind finds
 * each child by id in a fixed sequence and hands them all to the private constructor at once.
 * Every field is required, so a layout variant that drops any one of the 19 ids, even a
 * container's, fails at bind rather than leaving a null field for later code.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCb;

  /**
   * Containers such as inviteLayout are bound as required fields separate from inputs such as
   * inviteEt, so each id must exist on its own.
   */
  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView backLoginBtn;

  @NonNull
  public final EditText inviteEt;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final EditText merchantNameEt;

  @NonNull
  public final LinearLayout merchantNameLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneRegLayout;

  @NonNull
  public final TextView privacyAgreementBtn;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView userAgreementBtn;

  @NonNull
  public final TextView verifyCodeBtn;

  @NonNull
  public final EditText verifyCodeEt;

  @NonNull
  public final LinearLayout verifyCodeLayout;

  /**
   * Assigns each view to its field once. The fields are final and public, so callers read them
   * directly but cannot replace them.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCb, @NonNull LinearLayout agreementLayout,
      @NonNull TextView backLoginBtn, @NonNull EditText inviteEt,
      @NonNull LinearLayout inviteLayout, @NonNull EditText merchantNameEt,
      @NonNull LinearLayout merchantNameLayout, @NonNull LinearLayout passwordLayout,
      @NonNull EditText phoneEt, @NonNull LinearLayout phoneRegLayout,
      @NonNull TextView privacyAgreementBtn, @NonNull EditText pwdEt,
      @NonNull MaterialButton registerBtn, @NonNull TextView registerTitle,
      @NonNull TextView textView99, @NonNull TextView userAgreementBtn,
      @NonNull TextView verifyCodeBtn, @NonNull EditText verifyCodeEt,
      @NonNull LinearLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.agreementCb = agreementCb;
    this.agreementLayout = agreementLayout;
    this.backLoginBtn = backLoginBtn;
    this.inviteEt = inviteEt;
    this.inviteLayout = inviteLayout;
    this.merchantNameEt = merchantNameEt;
    this.merchantNameLayout = merchantNameLayout;
    this.passwordLayout = passwordLayout;
    this.phoneEt = phoneEt;
    this.phoneRegLayout = phoneRegLayout;
    this.privacyAgreementBtn = privacyAgreementBtn;
    this.pwdEt = pwdEt;
    this.registerBtn = registerBtn;
    this.registerTitle = registerTitle;
    this.textView99 = textView99;
    this.userAgreementBtn = userAgreementBtn;
    this.verifyCodeBtn = verifyCodeBtn;
    this.verifyCodeEt = verifyCodeEt;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout. Adding it to a
    // container is the caller's job unless inflate already attached it.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no
    // parent-based layout params are made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false and returns the layout root. Any attaching then
    // happens once, through addView, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but is dereferenced when attachToParent is true, so
      // callers passing true must also pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.agreementCb;
      // The 19 lookups follow alphabetical field order. If a layout lacks both pwdEt and
      // verifyCodeEt, the break at pwdEt fires first and the message names pwdEt.
      CheckBox agreementCb = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.backLoginBtn;
      TextView backLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (backLoginBtn == null) {
        break missingId;
      }

      id = R.id.inviteEt;
      EditText inviteEt = ViewBindings.findChildViewById(rootView, id);
      if (inviteEt == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.merchantNameEt;
      EditText merchantNameEt = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameEt == null) {
        break missingId;
      }

      id = R.id.merchantNameLayout;
      LinearLayout merchantNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneRegLayout;
      LinearLayout phoneRegLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegLayout == null) {
        break missingId;
      }

      id = R.id.privacyAgreementBtn;
      TextView privacyAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementBtn == null) {
        break missingId;
      }

      id = R.id.pwdEt;
      // A type mismatch at any step, such as a non-EditText under pwdEt, throws ClassCastException
      // at the assignment instead of reaching the missing-view path.
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      MaterialButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.userAgreementBtn;
      TextView userAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementBtn == null) {
        break missingId;
      }

      id = R.id.verifyCodeBtn;
      TextView verifyCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeBtn == null) {
        break missingId;
      }

      id = R.id.verifyCodeEt;
      EditText verifyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEt == null) {
        break missingId;
      }

      id = R.id.verifyCodeLayout;
      LinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several neighbours share a type,
      // so a swap here would still compile yet bind views to the wrong fields.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, agreementCb, agreementLayout,
          backLoginBtn, inviteEt, inviteLayout, merchantNameEt, merchantNameLayout, passwordLayout,
          phoneEt, phoneRegLayout, privacyAgreementBtn, pwdEt, registerBtn, registerTitle,
          textView99, userAgreementBtn, verifyCodeBtn, verifyCodeEt, verifyCodeLayout);
    }
    // id still holds the failed lookup's constant, so the message ends with a name such as
    // package:id/pwdEt from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

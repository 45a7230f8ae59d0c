/*
 * Holds typed references to the views of the login screen, found once in the inflated
 * fragment_login layout so callers need no repeated id lookups. A caller gets an instance from
 * either inflate overload or from bind: inflate builds the view tree from the layout resource and
 * hands its root to bind, which finds each child by id and passes them all to the private
 * constructor. Every field is final and set only there, so a binding never changes after creation.
 * If any expected id is absent, bind throws instead of returning a partial binding.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;
import com.zalsano.retail.weidget.CharKeyBoardView;

/**
 * 登录界面
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  /**
   * 密码
   */
  @NonNull
  public final EditText loginPwdEt;

  /**
   * 登录方式
   */
  @NonNull
  public final RadioGroup loginTypeRg;

  /**
   * 用户名
   */
  @NonNull
  public final EditText loginUserEt;

  @NonNull
  public final LinearLayout loginUserLayout;

  /**
   *  输入商户号
   */
  @NonNull
  public final EditText merchantNoEt;

  @NonNull
  public final LinearLayout merchantNoLayout;

  @NonNull
  public final RadioButton nomalLoginRb;

  /**
   * 自定义键盘
   */
  @NonNull
  public final CharKeyBoardView passwordKeyBoard;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final RadioButton quickLoginRb;

  @NonNull
  public final TextView registerBtn;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv,
      @NonNull EditText loginPwdEt, @NonNull RadioGroup loginTypeRg, @NonNull EditText loginUserEt,
      @NonNull LinearLayout loginUserLayout, @NonNull EditText merchantNoEt,
      @NonNull LinearLayout merchantNoLayout, @NonNull RadioButton nomalLoginRb,
      @NonNull CharKeyBoardView passwordKeyBoard, @NonNull LinearLayout passwordLayout,
      @NonNull LinearLayout placeholderView, @NonNull RadioButton quickLoginRb,
      @NonNull TextView registerBtn) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.loginPwdEt = loginPwdEt;
    this.loginTypeRg = loginTypeRg;
    this.loginUserEt = loginUserEt;
    this.loginUserLayout = loginUserLayout;
    this.merchantNoEt = merchantNoEt;
    this.merchantNoLayout = merchantNoLayout;
    this.nomalLoginRb = nomalLoginRb;
    this.passwordKeyBoard = passwordKeyBoard;
    this.passwordLayout = passwordLayout;
    this.placeholderView = placeholderView;
    this.quickLoginRb = quickLoginRb;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is what a caller places on screen.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes, since there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflating with attach set to true would return the
    // parent rather than the layout root that bind needs; the parent is still passed so the root
    // gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so the search in bind still starts at the layout
      // root, not at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block and skips the return, reaching the error path with id
    // still holding the id that was being looked up.
    missingId: {
      id = R.id.accountTv;
      // findChildViewById searches the views under rootView and yields null when none has the id;
      // because lookups run in this order, if both loginPwdEt and registerBtn were missing, only
      // loginPwdEt would be reported.
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.loginPwdEt;
      EditText loginPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdEt == null) {
        break missingId;
      }

      id = R.id.loginTypeRg;
      RadioGroup loginTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeRg == null) {
        break missingId;
      }

      id = R.id.loginUserEt;
      EditText loginUserEt = ViewBindings.findChildViewById(rootView, id);
      if (loginUserEt == null) {
        break missingId;
      }

      id = R.id.loginUserLayout;
      LinearLayout loginUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUserLayout == null) {
        break missingId;
      }

      id = R.id.merchantNoEt;
      EditText merchantNoEt = ViewBindings.findChildViewById(rootView, id);
      if (merchantNoEt == null) {
        break missingId;
      }

      id = R.id.merchantNoLayout;
      LinearLayout merchantNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantNoLayout == null) {
        break missingId;
      }

      id = R.id.nomalLoginRb;
      RadioButton nomalLoginRb = ViewBindings.findChildViewById(rootView, id);
      if (nomalLoginRb == null) {
        break missingId;
      }

      id = R.id.passwordKeyBoard;
      CharKeyBoardView passwordKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (passwordKeyBoard == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      LinearLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.quickLoginRb;
      RadioButton quickLoginRb = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginRb == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // All required views are present at this point; the cast relies on the layout root being a
      // LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, accountTv, loginPwdEt, loginTypeRg,
          loginUserEt, loginUserLayout, merchantNoEt, merchantNoLayout, nomalLoginRb,
          passwordKeyBoard, passwordLayout, placeholderView, quickLoginRb, registerBtn);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind instead of handing back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_add_scale layout, either by inflating it or by
 * wrapping a view already inflated from it. The one-argument inflate delegates to the
 * three-argument one, which inflates without attaching, attaches the view itself when asked and
 * passes the root to bind. bind looks up sixteen ids in sequence and stops at the first absent one
 * to throw a NullPointerException naming it. Otherwise it builds the binding through the private
 * constructor. Callers read the results through the public final fields and getRoot.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.general.weidget.ButtonGroup;
import com.zalsano.retail.R;

public final class DialogAddScaleBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind, narrowed to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup addScaleBtnGroup;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The two RadioButton fields and the RadioGroup are bound independently: each lookup finds its
   * id anywhere under the root, whether or not the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton fullNameRB;

  @NonNull
  public final EditText scaleDescTv;

  @NonNull
  public final RadioGroup scaleGoodsNameRG;

  @NonNull
  public final EditText scaleIPEt;

  @NonNull
  public final EditText scalePortEt;

  @NonNull
  public final AppCompatSpinner seriesSp;

  @NonNull
  public final RadioButton simpleNameRB;

  @NonNull
  public final TextView textView158;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  /**
   * Private; bind is the sole caller, and it passes only views it has checked are non-null, in the
   * same order as the fields.
   */
  private DialogAddScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup addScaleBtnGroup, @NonNull ImageView closeBtn,
      @NonNull RadioButton fullNameRB, @NonNull EditText scaleDescTv,
      @NonNull RadioGroup scaleGoodsNameRG, @NonNull EditText scaleIPEt,
      @NonNull EditText scalePortEt, @NonNull AppCompatSpinner seriesSp,
      @NonNull RadioButton simpleNameRB, @NonNull TextView textView158, @NonNull TextView textView75,
      @NonNull TextView textView76, @NonNull TextView textView77, @NonNull TextView textView78,
      @NonNull TextView textView79, @NonNull TextView textView80) {
    this.rootView = rootView;
    this.addScaleBtnGroup = addScaleBtnGroup;
    this.closeBtn = closeBtn;
    this.fullNameRB = fullNameRB;
    this.scaleDescTv = scaleDescTv;
    this.scaleGoodsNameRG = scaleGoodsNameRG;
    this.scaleIPEt = scaleIPEt;
    this.scalePortEt = scalePortEt;
    this.seriesSp = seriesSp;
    this.simpleNameRB = simpleNameRB;
    this.textView158 = textView158;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView80 = textView80;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the view is returned detached, and the inflater
    // discards the layout_ attributes on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the branch below does it, after inflation and
    // before bind. A true attachToParent requires a non-null parent, because parent.addView is
    // then called on it.
    View root = inflater.inflate(R.layout.dialog_add_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddScaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Labels and local variables live in separate Java namespaces, so this label and the String
    // declared after the block can share the name missingId.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast on assignment, so a view of the wrong class under this id throws
      // ClassCastException.
      id = R.id.addScaleBtnGroup;
      ButtonGroup addScaleBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (addScaleBtnGroup == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fullNameRB;
      RadioButton fullNameRB = ViewBindings.findChildViewById(rootView, id);
      if (fullNameRB == null) {
        break missingId;
      }

      id = R.id.scaleDescTv;
      EditText scaleDescTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleDescTv == null) {
        break missingId;
      }

      id = R.id.scaleGoodsNameRG;
      RadioGroup scaleGoodsNameRG = ViewBindings.findChildViewById(rootView, id);
      if (scaleGoodsNameRG == null) {
        break missingId;
      }

      id = R.id.scaleIPEt;
      EditText scaleIPEt = ViewBindings.findChildViewById(rootView, id);
      if (scaleIPEt == null) {
        break missingId;
      }

      id = R.id.scalePortEt;
      EditText scalePortEt = ViewBindings.findChildViewById(rootView, id);
      if (scalePortEt == null) {
        break missingId;
      }

      id = R.id.seriesSp;
      AppCompatSpinner seriesSp = ViewBindings.findChildViewById(rootView, id);
      if (seriesSp == null) {
        break missingId;
      }

      id = R.id.simpleNameRB;
      RadioButton simpleNameRB = ViewBindings.findChildViewById(rootView, id);
      if (simpleNameRB == null) {
        break missingId;
      }

      // Order follows string comparison of the id names, so textView158 is checked before
      // textView75; if both are absent, the message names textView158.
      id = R.id.textView158;
      TextView textView158 = ViewBindings.findChildViewById(rootView, id);
      if (textView158 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new DialogAddScaleBinding((ConstraintLayout) rootView, addScaleBtnGroup, closeBtn,
          fullNameRB, scaleDescTv, scaleGoodsNameRG, scaleIPEt, scalePortEt, seriesSp,
          simpleNameRB, textView158, textView75, textView76, textView77, textView78, textView79,
          textView80);
    }
    // getResourceName renders the id as package:type/entry, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

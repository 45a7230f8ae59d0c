/*
 * Gives typed references to the views of the label-editing layout, so callers can use fields
 * instead of looking views up by id. Every instance comes from bind. bind works either on an
 * existing view tree or on one that inflate has just built from fragment_label_edit. It looks up
 * each required id under the root in a fixed sequence and builds the object only when every lookup
 * succeeds. The first absent id stops the search and becomes an exception that names that
 * resource, so a caller gets either a complete binding or no binding.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;
import com.zalsano.retail.weidget.DragView;

/**
 * Implements ViewBinding, so code written against any binding can reach this screen's top view
 * through getRoot. It keeps no state beyond view references, all final and set once in the single
 * private constructor, so a binding always reflects the one tree it was bound to.
 */
public final class FragmentLabelEditBinding implements ViewBinding {
  /**
   * The top view of the bound tree, kept private and exposed only through getRoot. bind fills it
   * by casting the view it was given to ConstraintLayout, so a root of any other type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  /**
   * A ConstraintLayout Group: changing its visibility also sets the visibility of every view it
   * references, so a whole set of controls can be shown or hidden through this one field.
   */
  @NonNull
  public final Group barcodeSizeGroup;

  @NonNull
  public final RadioButton blackRb;

  @NonNull
  public final RadioButton column1Rb;

  @NonNull
  public final RadioButton column2Rb;

  @NonNull
  public final RadioButton column3Rb;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView customizeBtn;

  @NonNull
  public final RadioButton degree0Rb;

  @NonNull
  public final RadioButton degree180Rb;

  /**
   * A nested ConstraintLayout found by id like any other child. It is a different view from
   * rootView even though both have the same type, so don't confuse it with getRoot.
   */
  @NonNull
  public final ConstraintLayout fieldAttributesLayout;

  @NonNull
  public final Group fieldContentGroup;

  /**
   * This class sets no adapter and no layout manager on this RecyclerView; both must be attached
   * elsewhere before it can show any rows.
   */
  @NonNull
  public final RecyclerView fieldRv;

  @NonNull
  public final Group fieldSizeGroup;

  /**
   * Flow helpers place the views they reference in a row or a wrapped sequence. They are views
   * themselves, so they take part in the lookup and must exist in the layout like any other id.
   */
  @NonNull
  public final Flow flow16;

  @NonNull
  public final Flow flow17;

  @NonNull
  public final RadioButton gapRb;

  /**
   * Guidelines are zero-size anchors that other views constrain against. They are still required
   * here, so removing one from the layout makes bind fail even though nothing visible is lost.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * This class does no validation of what is typed into the EditText fields; getText may return an
   * empty Editable, and any parsing into numbers must cope with that.
   */
  @NonNull
  public final EditText hSpacingEt;

  @NonNull
  public final EditText heightEt;

  @NonNull
  public final EditText heightSizeEt;

  @NonNull
  public final ConstraintLayout labelAttributesLayout;

  /**
   * RadioGroup fields report their choice through getCheckedRadioButtonId, which returns -1 when
   * no button is checked. The result is a view id, so compare it with ids rather than with field
   * references.
   */
  @NonNull
  public final RadioGroup labelColumnRG;

  @NonNull
  public final RadioGroup labelDirectionRG;

  @NonNull
  public final EditText labelHeightEt;

  @NonNull
  public final TextView labelNameTv;

  @NonNull
  public final RadioGroup labelSensorRG;

  /**
   * Typed with the app's own DragView class: the layout must give this id to a view of that class
   * or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DragView labelView;

  @NonNull
  public final EditText labelWidthEt;

  @NonNull
  public final EditText leftEt;

  @NonNull
  public final ImageView moveDownBtn;

  @NonNull
  public final ImageView moveLeftBtn;

  @NonNull
  public final ImageView moveRightBtn;

  @NonNull
  public final ImageView moveUpBtn;

  /**
   * Declared as MaterialButton rather than Button, so callers can use the Material-specific
   * setters without casting.
   */
  @NonNull
  public final MaterialButton removeBtn;

  @NonNull
  public final MaterialButton resetBtn;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final MaterialButton savePrintBtn;

  @NonNull
  public final EditText sizeEt;

  @NonNull
  public final TextView tLabel1;

  @NonNull
  public final TextView tLabel10;

  @NonNull
  public final TextView tLabel11;

  @NonNull
  public final TextView tLabel12;

  @NonNull
  public final TextView tLabel13;

  @NonNull
  public final TextView tLabel2;

  @NonNull
  public final TextView tLabel3;

  @NonNull
  public final TextView tLabel4;

  @NonNull
  public final TextView tLabel5;

  @NonNull
  public final TextView tLabel6;

  @NonNull
  public final TextView tLabel7;

  @NonNull
  public final TextView tLabel8;

  @NonNull
  public final TextView tLabel9;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final EditText topEt;

  @NonNull
  public final EditText vSpacingEt;

  @NonNull
  public final EditText widthEt;

  @NonNull
  public final EditText widthSizeEt;

  /**
   * Private, so the only caller is bind, which passes views it has already checked. Many
   * neighbouring parameters share a type, so the argument order in bind must match this list
   * exactly; a swap would still compile but would silently cross two references.
   */
  private FragmentLabelEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull Group barcodeSizeGroup, @NonNull RadioButton blackRb,
      @NonNull RadioButton column1Rb, @NonNull RadioButton column2Rb,
      @NonNull RadioButton column3Rb, @NonNull EditText contentEt, @NonNull TextView customizeBtn,
      @NonNull RadioButton degree0Rb, @NonNull RadioButton degree180Rb,
      @NonNull ConstraintLayout fieldAttributesLayout, @NonNull Group fieldContentGroup,
      @NonNull RecyclerView fieldRv, @NonNull Group fieldSizeGroup, @NonNull Flow flow16,
      @NonNull Flow flow17, @NonNull RadioButton gapRb, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull EditText hSpacingEt, @NonNull EditText heightEt,
      @NonNull EditText heightSizeEt, @NonNull ConstraintLayout labelAttributesLayout,
      @NonNull RadioGroup labelColumnRG, @NonNull RadioGroup labelDirectionRG,
      @NonNull EditText labelHeightEt, @NonNull TextView labelNameTv,
      @NonNull RadioGroup labelSensorRG, @NonNull DragView labelView,
      @NonNull EditText labelWidthEt, @NonNull EditText leftEt, @NonNull ImageView moveDownBtn,
      @NonNull ImageView moveLeftBtn, @NonNull ImageView moveRightBtn,
      @NonNull ImageView moveUpBtn, @NonNull MaterialButton removeBtn,
      @NonNull MaterialButton resetBtn, @NonNull MaterialButton saveBtn,
      @NonNull MaterialButton savePrintBtn, @NonNull EditText sizeEt, @NonNull TextView tLabel1,
      @NonNull TextView tLabel10, @NonNull TextView tLabel11, @NonNull TextView tLabel12,
      @NonNull TextView tLabel13, @NonNull TextView tLabel2, @NonNull TextView tLabel3,
      @NonNull TextView tLabel4, @NonNull TextView tLabel5, @NonNull TextView tLabel6,
      @NonNull TextView tLabel7, @NonNull TextView tLabel8, @NonNull TextView tLabel9,
      @NonNull TextView textView20, @NonNull TextView textView88, @NonNull TextView textView91,
      @NonNull TextView textView92, @NonNull EditText topEt, @NonNull EditText vSpacingEt,
      @NonNull EditText widthEt, @NonNull EditText widthSizeEt) {
    // Plain assignments with no checks of their own; all null handling happens in bind before this
    // constructor is reached.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barcodeSizeGroup = barcodeSizeGroup;
    this.blackRb = blackRb;
    this.column1Rb = column1Rb;
    this.column2Rb = column2Rb;
    this.column3Rb = column3Rb;
    this.contentEt = contentEt;
    this.customizeBtn = customizeBtn;
    this.degree0Rb = degree0Rb;
    this.degree180Rb = degree180Rb;
    this.fieldAttributesLayout = fieldAttributesLayout;
    this.fieldContentGroup = fieldContentGroup;
    this.fieldRv = fieldRv;
    this.fieldSizeGroup = fieldSizeGroup;
    this.flow16 = flow16;
    this.flow17 = flow17;
    this.gapRb = gapRb;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.hSpacingEt = hSpacingEt;
    this.heightEt = heightEt;
    this.heightSizeEt = heightSizeEt;
    this.labelAttributesLayout = labelAttributesLayout;
    this.labelColumnRG = labelColumnRG;
    this.labelDirectionRG = labelDirectionRG;
    this.labelHeightEt = labelHeightEt;
    this.labelNameTv = labelNameTv;
    this.labelSensorRG = labelSensorRG;
    this.labelView = labelView;
    this.labelWidthEt = labelWidthEt;
    this.leftEt = leftEt;
    this.moveDownBtn = moveDownBtn;
    this.moveLeftBtn = moveLeftBtn;
    this.moveRightBtn = moveRightBtn;
    this.moveUpBtn = moveUpBtn;
    this.removeBtn = removeBtn;
    this.resetBtn = resetBtn;
    this.saveBtn = saveBtn;
    this.savePrintBtn = savePrintBtn;
    this.sizeEt = sizeEt;
    this.tLabel1 = tLabel1;
    this.tLabel10 = tLabel10;
    this.tLabel11 = tLabel11;
    this.tLabel12 = tLabel12;
    this.tLabel13 = tLabel13;
    this.tLabel2 = tLabel2;
    this.tLabel3 = tLabel3;
    this.tLabel4 = tLabel4;
    this.tLabel5 = tLabel5;
    this.tLabel6 = tLabel6;
    this.tLabel7 = tLabel7;
    this.tLabel8 = tLabel8;
    this.tLabel9 = tLabel9;
    this.textView20 = textView20;
    this.textView88 = textView88;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.topEt = topEt;
    this.vSpacingEt = vSpacingEt;
    this.widthEt = widthEt;
    this.widthSizeEt = widthSizeEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the view passed to bind, or the one inflate created,
    // ready to be placed on screen or added to a container.
    return rootView;
  }

  @NonNull
  public static FragmentLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the
    // layout_width and layout_height set on the layout's root are not applied until the view is
    // added somewhere with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. That way the inflater uses parent only to build
    // matching layout parameters and returns the layout's own root rather than the parent. The
    // explicit addView below then does the attaching, and root stays the view that bind receives.
    // If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_label_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView has already run, a layout missing a required id makes this call throw after
    // the view has been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids below rootView, not only one made by inflate. If
   * rootView is not a ViewGroup, every lookup returns null, so the first id in the sequence is the
   * one reported.
   */
  @NonNull
  public static FragmentLabelEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is declared outside the labelled block so that the code after the block can still read
    // the id whose lookup failed.
    missingId: {
      // Each step stores its id before the lookup, so whichever check breaks out leaves exactly
      // that id behind. findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. The result is cast to the local's declared type, so an id that
      // belongs to a view of another class throws ClassCastException instead of yielding null.
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.barcodeSizeGroup;
      Group barcodeSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSizeGroup == null) {
        break missingId;
      }

      id = R.id.blackRb;
      RadioButton blackRb = ViewBindings.findChildViewById(rootView, id);
      if (blackRb == null) {
        break missingId;
      }

      id = R.id.column1Rb;
      RadioButton column1Rb = ViewBindings.findChildViewById(rootView, id);
      if (column1Rb == null) {
        break missingId;
      }

      id = R.id.column2Rb;
      RadioButton column2Rb = ViewBindings.findChildViewById(rootView, id);
      if (column2Rb == null) {
        break missingId;
      }

      id = R.id.column3Rb;
      RadioButton column3Rb = ViewBindings.findChildViewById(rootView, id);
      if (column3Rb == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.customizeBtn;
      TextView customizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (customizeBtn == null) {
        break missingId;
      }

      id = R.id.degree0Rb;
      RadioButton degree0Rb = ViewBindings.findChildViewById(rootView, id);
      if (degree0Rb == null) {
        break missingId;
      }

      id = R.id.degree180Rb;
      RadioButton degree180Rb = ViewBindings.findChildViewById(rootView, id);
      if (degree180Rb == null) {
        break missingId;
      }

      id = R.id.fieldAttributesLayout;
      ConstraintLayout fieldAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldAttributesLayout == null) {
        break missingId;
      }

      id = R.id.fieldContentGroup;
      Group fieldContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (fieldContentGroup == null) {
        break missingId;
      }

      id = R.id.fieldRv;
      RecyclerView fieldRv = ViewBindings.findChildViewById(rootView, id);
      if (fieldRv == null) {
        break missingId;
      }

      id = R.id.fieldSizeGroup;
      Group fieldSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (fieldSizeGroup == null) {
        break missingId;
      }

      id = R.id.flow16;
      Flow flow16 = ViewBindings.findChildViewById(rootView, id);
      if (flow16 == null) {
        break missingId;
      }

      id = R.id.flow17;
      Flow flow17 = ViewBindings.findChildViewById(rootView, id);
      if (flow17 == null) {
        break missingId;
      }

      id = R.id.gapRb;
      RadioButton gapRb = ViewBindings.findChildViewById(rootView, id);
      if (gapRb == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.hSpacingEt;
      EditText hSpacingEt = ViewBindings.findChildViewById(rootView, id);
      if (hSpacingEt == null) {
        break missingId;
      }

      id = R.id.heightEt;
      EditText heightEt = ViewBindings.findChildViewById(rootView, id);
      if (heightEt == null) {
        break missingId;
      }

      id = R.id.heightSizeEt;
      EditText heightSizeEt = ViewBindings.findChildViewById(rootView, id);
      if (heightSizeEt == null) {
        break missingId;
      }

      id = R.id.labelAttributesLayout;
      ConstraintLayout labelAttributesLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelAttributesLayout == null) {
        break missingId;
      }

      id = R.id.labelColumnRG;
      RadioGroup labelColumnRG = ViewBindings.findChildViewById(rootView, id);
      if (labelColumnRG == null) {
        break missingId;
      }

      id = R.id.labelDirectionRG;
      RadioGroup labelDirectionRG = ViewBindings.findChildViewById(rootView, id);
      if (labelDirectionRG == null) {
        break missingId;
      }

      id = R.id.labelHeightEt;
      EditText labelHeightEt = ViewBindings.findChildViewById(rootView, id);
      if (labelHeightEt == null) {
        break missingId;
      }

      id = R.id.labelNameTv;
      TextView labelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (labelNameTv == null) {
        break missingId;
      }

      id = R.id.labelSensorRG;
      RadioGroup labelSensorRG = ViewBindings.findChildViewById(rootView, id);
      if (labelSensorRG == null) {
        break missingId;
      }

      // Worked case: if the layout lacked labelView, the block is left here with id holding
      // labelView's id, and the lookups after this one never run. If two ids were missing, only
      // the earlier one in this sequence would be reported; restoring it would then expose the
      // next.
      id = R.id.labelView;
      DragView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.labelWidthEt;
      EditText labelWidthEt = ViewBindings.findChildViewById(rootView, id);
      if (labelWidthEt == null) {
        break missingId;
      }

      id = R.id.leftEt;
      EditText leftEt = ViewBindings.findChildViewById(rootView, id);
      if (leftEt == null) {
        break missingId;
      }

      id = R.id.moveDownBtn;
      ImageView moveDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveDownBtn == null) {
        break missingId;
      }

      id = R.id.moveLeftBtn;
      ImageView moveLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveLeftBtn == null) {
        break missingId;
      }

      id = R.id.moveRightBtn;
      ImageView moveRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveRightBtn == null) {
        break missingId;
      }

      id = R.id.moveUpBtn;
      ImageView moveUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveUpBtn == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      MaterialButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      MaterialButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.savePrintBtn;
      MaterialButton savePrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (savePrintBtn == null) {
        break missingId;
      }

      id = R.id.sizeEt;
      EditText sizeEt = ViewBindings.findChildViewById(rootView, id);
      if (sizeEt == null) {
        break missingId;
      }

      id = R.id.tLabel1;
      TextView tLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel1 == null) {
        break missingId;
      }

      id = R.id.tLabel10;
      TextView tLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel10 == null) {
        break missingId;
      }

      id = R.id.tLabel11;
      TextView tLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel11 == null) {
        break missingId;
      }

      id = R.id.tLabel12;
      TextView tLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel12 == null) {
        break missingId;
      }

      id = R.id.tLabel13;
      TextView tLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel13 == null) {
        break missingId;
      }

      id = R.id.tLabel2;
      TextView tLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel2 == null) {
        break missingId;
      }

      id = R.id.tLabel3;
      TextView tLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel3 == null) {
        break missingId;
      }

      id = R.id.tLabel4;
      TextView tLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel4 == null) {
        break missingId;
      }

      id = R.id.tLabel5;
      TextView tLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel5 == null) {
        break missingId;
      }

      id = R.id.tLabel6;
      TextView tLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel6 == null) {
        break missingId;
      }

      id = R.id.tLabel7;
      TextView tLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel7 == null) {
        break missingId;
      }

      id = R.id.tLabel8;
      TextView tLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel8 == null) {
        break missingId;
      }

      id = R.id.tLabel9;
      TextView tLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel9 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.topEt;
      EditText topEt = ViewBindings.findChildViewById(rootView, id);
      if (topEt == null) {
        break missingId;
      }

      id = R.id.vSpacingEt;
      EditText vSpacingEt = ViewBindings.findChildViewById(rootView, id);
      if (vSpacingEt == null) {
        break missingId;
      }

      id = R.id.widthEt;
      EditText widthEt = ViewBindings.findChildViewById(rootView, id);
      if (widthEt == null) {
        break missingId;
      }

      id = R.id.widthSizeEt;
      EditText widthSizeEt = ViewBindings.findChildViewById(rootView, id);
      if (widthSizeEt == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after the
      // lookups. A root of the wrong type with all ids present therefore throws
      // ClassCastException, while one that also lacks an id throws the NullPointerException below
      // first.
      return new FragmentLabelEditBinding((ConstraintLayout) rootView, backBtn, barcodeSizeGroup,
          blackRb, column1Rb, column2Rb, column3Rb, contentEt, customizeBtn, degree0Rb, degree180Rb,
          fieldAttributesLayout, fieldContentGroup, fieldRv, fieldSizeGroup, flow16, flow17, gapRb,
          guideline4, guideline5, hSpacingEt, heightEt, heightSizeEt, labelAttributesLayout,
          labelColumnRG, labelDirectionRG, labelHeightEt, labelNameTv, labelSensorRG, labelView,
          labelWidthEt, leftEt, moveDownBtn, moveLeftBtn, moveRightBtn, moveUpBtn, removeBtn,
          resetBtn, saveBtn, savePrintBtn, sizeEt, tLabel1, tLabel10, tLabel11, tLabel12, tLabel13,
          tLabel2, tLabel3, tLabel4, tLabel5, tLabel6, tLabel7, tLabel8, tLabel9, textView20,
          textView88, textView91, textView92, topEt, vSpacingEt, widthEt, widthSizeEt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the absent view, for example the entry
    // saveBtn, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

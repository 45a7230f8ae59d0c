/*
 * Gathers every view of the order label edit layout into one object of final typed fields, so
 * callers reach each view without looking it up themselves. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order
 * and, only when every lookup succeeds, hands them all to the private constructor. The first id
 * not found stops the process with a NullPointerException naming that resource. Apart from these
 * view references the object keeps no state.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
 * Implementing ViewBinding lets generic code get the root view through getRoot without knowing
 * this class. The constructor is private, so instances only come from bind. Through the inflate
 * overloads or a direct call, bind passes every field only after a successful non-null lookup,
 * which keeps the NonNull annotations true.
 */
public final class FragmentOrderLabelEditBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to ConstraintLayout. getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references.
   * Toggling this one shows or hides a set of views at once, not a single widget.
   */
  @NonNull
  public final Group barcodeSizeGroup;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView copiesTv;

  @NonNull
  public final ConstraintLayout fieldAttributesLayout;

  @NonNull
  public final Group fieldContentGroup;

  /**
   * This class sets no adapter or layout manager on the list. Whoever uses the binding must set
   * both before the list can show items.
   */
  @NonNull
  public final RecyclerView fieldRv;

  @NonNull
  public final Group fieldSizeGroup;

  /**
   * Flow is a virtual ConstraintLayout helper that arranges the views it references. It is bound
   * like any other view because it occupies an id in the hierarchy.
   */
  @NonNull
  public final Flow flow16;

  @NonNull
  public final Flow flow17;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final EditText heightEt;

  @NonNull
  public final EditText heightSizeEt;

  @NonNull
  public final ConstraintLayout labelAttributesLayout;

  @NonNull
  public final EditText labelHeightEt;

  @NonNull
  public final EditText labelSpaceEt;

  /**
   * Typed as the app's own DragView, so the layout must declare that exact class, or a subclass,
   * for this id.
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

  @NonNull
  public final ImageView plusCopiesBtn;

  /**
   * No adapter or selection listener is attached here. Each of the spinners stays empty until the
   * caller supplies an adapter.
   */
  @NonNull
  public final Spinner printDeviceSp;

  @NonNull
  public final Spinner printDeviceTypeSp;

  @NonNull
  public final Spinner rangeSp;

  @NonNull
  public final ImageView reduceCopiesBtn;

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

  /**
   * The tLabel fields appear in lexical name order, so tLabel10 to tLabel14 come before tLabel2.
   * bind checks them in that same order.
   */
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
  public final TextView tLabel14;

  @NonNull
  public final TextView tLabel2;

  @NonNull
  public final TextView tLabel3;

  @NonNull
  public final TextView tLabel4;

  @NonNull
  public final TextView tLabel5;

  @NonNull
  public final TextView tLabel7;

  @NonNull
  public final TextView tLabel8;

  @NonNull
  public final TextView tLabel9;

  @NonNull
  public final TextView tLabelTitle;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final EditText topEt;

  @NonNull
  public final EditText widthEt;

  @NonNull
  public final EditText widthSizeEt;

  /**
   * Every parameter is positional, and many share a type, such as the TextView and EditText runs.
   * Swapping two of them would compile but store the wrong view in a field. When adding a view,
   * keep the parameter list, these assignments and the call in bind in the same order.
   */
  private FragmentOrderLabelEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backBtn, @NonNull Group barcodeSizeGroup, @NonNull EditText contentEt,
      @NonNull TextView copiesTv, @NonNull ConstraintLayout fieldAttributesLayout,
      @NonNull Group fieldContentGroup, @NonNull RecyclerView fieldRv,
      @NonNull Group fieldSizeGroup, @NonNull Flow flow16, @NonNull Flow flow17,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull EditText heightEt,
      @NonNull EditText heightSizeEt, @NonNull ConstraintLayout labelAttributesLayout,
      @NonNull EditText labelHeightEt, @NonNull EditText labelSpaceEt, @NonNull DragView labelView,
      @NonNull EditText labelWidthEt, @NonNull EditText leftEt, @NonNull ImageView moveDownBtn,
      @NonNull ImageView moveLeftBtn, @NonNull ImageView moveRightBtn,
      @NonNull ImageView moveUpBtn, @NonNull ImageView plusCopiesBtn, @NonNull Spinner printDeviceSp,
      @NonNull Spinner printDeviceTypeSp, @NonNull Spinner rangeSp,
      @NonNull ImageView reduceCopiesBtn, @NonNull MaterialButton removeBtn,
      @NonNull MaterialButton resetBtn, @NonNull MaterialButton saveBtn,
      @NonNull MaterialButton savePrintBtn, @NonNull EditText sizeEt, @NonNull TextView tLabel1,
      @NonNull TextView tLabel10, @NonNull TextView tLabel11, @NonNull TextView tLabel12,
      @NonNull TextView tLabel13, @NonNull TextView tLabel14, @NonNull TextView tLabel2,
      @NonNull TextView tLabel3, @NonNull TextView tLabel4, @NonNull TextView tLabel5,
      @NonNull TextView tLabel7, @NonNull TextView tLabel8, @NonNull TextView tLabel9,
      @NonNull TextView tLabelTitle, @NonNull TextView textView20, @NonNull TextView textView88,
      @NonNull TextView textView92, @NonNull EditText topEt, @NonNull EditText widthEt,
      @NonNull EditText widthSizeEt) {
    // No argument is checked for null here. The constructor relies on bind having rejected every
    // missing view before calling it.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barcodeSizeGroup = barcodeSizeGroup;
    this.contentEt = contentEt;
    this.copiesTv = copiesTv;
    this.fieldAttributesLayout = fieldAttributesLayout;
    this.fieldContentGroup = fieldContentGroup;
    this.fieldRv = fieldRv;
    this.fieldSizeGroup = fieldSizeGroup;
    this.flow16 = flow16;
    this.flow17 = flow17;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.heightEt = heightEt;
    this.heightSizeEt = heightSizeEt;
    this.labelAttributesLayout = labelAttributesLayout;
    this.labelHeightEt = labelHeightEt;
    this.labelSpaceEt = labelSpaceEt;
    this.labelView = labelView;
    this.labelWidthEt = labelWidthEt;
    this.leftEt = leftEt;
    this.moveDownBtn = moveDownBtn;
    this.moveLeftBtn = moveLeftBtn;
    this.moveRightBtn = moveRightBtn;
    this.moveUpBtn = moveUpBtn;
    this.plusCopiesBtn = plusCopiesBtn;
    this.printDeviceSp = printDeviceSp;
    this.printDeviceTypeSp = printDeviceTypeSp;
    this.rangeSp = rangeSp;
    this.reduceCopiesBtn = reduceCopiesBtn;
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
    this.tLabel14 = tLabel14;
    this.tLabel2 = tLabel2;
    this.tLabel3 = tLabel3;
    this.tLabel4 = tLabel4;
    this.tLabel5 = tLabel5;
    this.tLabel7 = tLabel7;
    this.tLabel8 = tLabel8;
    this.tLabel9 = tLabel9;
    this.tLabelTitle = tLabelTitle;
    this.textView20 = textView20;
    this.textView88 = textView88;
    this.textView92 = textView92;
    this.topEt = topEt;
    this.widthEt = widthEt;
    this.widthSizeEt = widthSizeEt;
  }

  /**
   * Returns the root that bind received. After inflate, this is the freshly inflated layout root,
   * not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. With no parent, LayoutInflater cannot build layout params
   * for the root, so the root's layout_ attributes are not applied until the caller adds it to a
   * container.
   */
  @NonNull
  public static FragmentOrderLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply the eventual container, so the root gets layout params suited to that
   * parent type, and decide whether it is added right away.
   */
  @NonNull
  public static FragmentOrderLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. That way the returned view is the layout's own root
    // rather than the parent, and the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_order_label_edit, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // the addView call throws a NullPointerException, so a parent is required whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root, so a layout lacking any required id fails here with the missing-view
    // error.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, such as one created by a fragment or adapter, not
   * only trees built by inflate. Lookups go through ViewBindings.findChildViewById, which searches
   * beneath rootView. Each lookup costs a tree search, so bind is meant to run once per inflated
   * tree and its result kept.
   */
  @NonNull
  public static FragmentOrderLabelEditBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // A failed check breaks out of this labelled block and skips the return, so control reaches
    // the error code only when a view is absent. The checks run in listed order and stop at the
    // first null. For example, if both copiesTv and sizeEt are absent, copiesTv is checked earlier
    // and is the one named in the message.
    missingId: {
      id = R.id.backBtn;
      // The lookup is generic, so the cast happens at this assignment. A view that has this id but
      // is not a TextView throws ClassCastException here rather than the missing-view error.
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.barcodeSizeGroup;
      // Groups are real views in the hierarchy, so a Group must be present under its id just like
      // a visible widget, or binding fails.
      Group barcodeSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSizeGroup == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.copiesTv;
      TextView copiesTv = ViewBindings.findChildViewById(rootView, id);
      if (copiesTv == null) {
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

      id = R.id.guideline4;
      // A Guideline draws nothing, but it still needs its id in the tree. Removing one from the
      // layout makes bind throw even though nothing visible changes.
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      id = R.id.labelHeightEt;
      EditText labelHeightEt = ViewBindings.findChildViewById(rootView, id);
      if (labelHeightEt == null) {
        break missingId;
      }

      id = R.id.labelSpaceEt;
      EditText labelSpaceEt = ViewBindings.findChildViewById(rootView, id);
      if (labelSpaceEt == null) {
        break missingId;
      }

      id = R.id.labelView;
      // If the layout declares a different view class for this id, this assignment throws
      // ClassCastException instead of returning a binding.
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

      id = R.id.plusCopiesBtn;
      ImageView plusCopiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusCopiesBtn == null) {
        break missingId;
      }

      id = R.id.printDeviceSp;
      Spinner printDeviceSp = ViewBindings.findChildViewById(rootView, id);
      if (printDeviceSp == null) {
        break missingId;
      }

      id = R.id.printDeviceTypeSp;
      Spinner printDeviceTypeSp = ViewBindings.findChildViewById(rootView, id);
      if (printDeviceTypeSp == null) {
        break missingId;
      }

      id = R.id.rangeSp;
      Spinner rangeSp = ViewBindings.findChildViewById(rootView, id);
      if (rangeSp == null) {
        break missingId;
      }

      id = R.id.reduceCopiesBtn;
      ImageView reduceCopiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (reduceCopiesBtn == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      // The layout must inflate an actual MaterialButton, or a subclass, for each of the four
      // button ids. A plain view of another class fails the cast at this assignment.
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
      // Each tLabel id is checked in the field order, so with several labels absent the error
      // names the lowest in lexical order, for example tLabel10 ahead of tLabel2.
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

      id = R.id.tLabel14;
      TextView tLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (tLabel14 == null) {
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

      id = R.id.tLabelTitle;
      TextView tLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tLabelTitle == null) {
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

      id = R.id.widthEt;
      EditText widthEt = ViewBindings.findChildViewById(rootView, id);
      if (widthEt == null) {
        break missingId;
      }

      id = R.id.widthSizeEt;
      // The last required lookup. Only when this one is non-null does control reach the return
      // below.
      EditText widthSizeEt = ViewBindings.findChildViewById(rootView, id);
      if (widthSizeEt == null) {
        break missingId;
      }

      // Every local is non-null here. The cast assumes the layout root is a ConstraintLayout; any
      // other root type throws ClassCastException only after all child lookups have passed. The
      // arguments must stay in the exact order of the constructor's parameters.
      return new FragmentOrderLabelEditBinding((ConstraintLayout) rootView, backBtn,
          barcodeSizeGroup, contentEt, copiesTv, fieldAttributesLayout, fieldContentGroup, fieldRv,
          fieldSizeGroup, flow16, flow17, guideline4, guideline5, heightEt, heightSizeEt,
          labelAttributesLayout, labelHeightEt, labelSpaceEt, labelView, labelWidthEt, leftEt,
          moveDownBtn, moveLeftBtn, moveRightBtn, moveUpBtn, plusCopiesBtn, printDeviceSp,
          printDeviceTypeSp, rangeSp, reduceCopiesBtn, removeBtn, resetBtn, saveBtn, savePrintBtn,
          sizeEt, tLabel1, tLabel10, tLabel11, tLabel12, tLabel13, tLabel14, tLabel2, tLabel3,
          tLabel4, tLabel5, tLabel7, tLabel8, tLabel9, tLabelTitle, textView20, textView88,
          textView92, topEt, widthEt, widthSizeEt);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into the package:type/entry form, so the message names the id rather than a raw integer.
    // It throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, the same type
    // any null dereference would raise. Callers that want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

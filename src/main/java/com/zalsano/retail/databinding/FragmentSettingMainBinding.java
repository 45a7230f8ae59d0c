/*
 * Gives typed access to the child views of the settings layout so callers do not repeat id
 * lookups. Either inflate overload turns the layout into a view tree and passes it to bind. bind
 * looks up every required child by id, stops at the first one that is absent, and otherwise builds
 * an immutable binding through the private constructor. getRoot returns the top-level
 * ConstraintLayout, and every public field points into that same tree, so the binding is only
 * valid for as long as that tree is in use.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsano.retail.R;

public final class FragmentSettingMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It stays private and is reached through getRoot, which returns the
   * concrete ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other ...Btn fields are typed as ConstraintLayout, not as a button class. If the
   * layout declares another view class under this id, the typed lookup in bind throws a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout aboutBtn;

  @NonNull
  public final ConstraintLayout barScaleBtn;

  @NonNull
  public final TextView exteriorTitleTv;

  /**
   * Flow is a constraint helper that arranges the views it references by id. It is looked up like
   * every other field, so a layout without it makes bind throw.
   */
  @NonNull
  public final Flow flow4;

  /**
   * Seven ImageFilterView fields follow: the first has no numeric suffix and the rest are numbered
   * 2 to 7. Each needs its own id in the layout.
   */
  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final ImageFilterView imageFilterView2;

  @NonNull
  public final ImageFilterView imageFilterView3;

  @NonNull
  public final ImageFilterView imageFilterView4;

  @NonNull
  public final ImageFilterView imageFilterView5;

  @NonNull
  public final ImageFilterView imageFilterView6;

  @NonNull
  public final ImageFilterView imageFilterView7;

  @NonNull
  public final ConstraintLayout labelBtn;

  @NonNull
  public final ConstraintLayout orderReminderBtn;

  @NonNull
  public final ConstraintLayout receiptBtn;

  @NonNull
  public final ConstraintLayout systemBtn;

  @NonNull
  public final TextView systemTitleTv;

  /**
   * The numbered TextView fields take their names from the ids in the layout. Renaming an id there
   * renames the field here and breaks every caller that reads it.
   */
  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout weightScaleBtn;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null. Keeping
   * it private means no binding can exist with a missing field.
   */
  private FragmentSettingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutBtn, @NonNull ConstraintLayout barScaleBtn,
      @NonNull TextView exteriorTitleTv, @NonNull Flow flow4,
      @NonNull ImageFilterView imageFilterView, @NonNull ImageFilterView imageFilterView2,
      @NonNull ImageFilterView imageFilterView3, @NonNull ImageFilterView imageFilterView4,
      @NonNull ImageFilterView imageFilterView5, @NonNull ImageFilterView imageFilterView6,
      @NonNull ImageFilterView imageFilterView7, @NonNull ConstraintLayout labelBtn,
      @NonNull ConstraintLayout orderReminderBtn, @NonNull ConstraintLayout receiptBtn,
      @NonNull ConstraintLayout systemBtn, @NonNull TextView systemTitleTv,
      @NonNull TextView textView110, @NonNull TextView textView111, @NonNull TextView textView115,
      @NonNull TextView textView117, @NonNull TextView textView123, @NonNull TextView textView124,
      @NonNull TextView textView125, @NonNull TextView textView126, @NonNull TextView textView132,
      @NonNull TextView titleTv, @NonNull ConstraintLayout weightScaleBtn) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.barScaleBtn = barScaleBtn;
    this.exteriorTitleTv = exteriorTitleTv;
    this.flow4 = flow4;
    this.imageFilterView = imageFilterView;
    this.imageFilterView2 = imageFilterView2;
    this.imageFilterView3 = imageFilterView3;
    this.imageFilterView4 = imageFilterView4;
    this.imageFilterView5 = imageFilterView5;
    this.imageFilterView6 = imageFilterView6;
    this.imageFilterView7 = imageFilterView7;
    this.labelBtn = labelBtn;
    this.orderReminderBtn = orderReminderBtn;
    this.receiptBtn = receiptBtn;
    this.systemBtn = systemBtn;
    this.systemTitleTv = systemTitleTv;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView115 = textView115;
    this.textView117 = textView117;
    this.textView123 = textView123;
    this.textView124 = textView124;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.textView132 = textView132;
    this.titleTv = titleTv;
    this.weightScaleBtn = weightScaleBtn;
  }

  /**
   * Returns the stored root field, which is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot set to false even when attaching is requested. The
   * parent then only supplies layout params, and the method returns the inflated root rather than
   * the parent. If attachToParent is true and parent is null, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Binds a tree that has already been inflated. rootView must be this layout's ConstraintLayout
   * root, or the cast at construction throws a ClassCastException. ViewBindings.findChildViewById
   * searches the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static FragmentSettingMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // Ids are checked in a fixed order, so if both labelBtn and titleTv are absent, id holds
      // R.id.labelBtn at the break and the message names labelBtn.
      id = R.id.aboutBtn;
      ConstraintLayout aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.barScaleBtn;
      ConstraintLayout barScaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (barScaleBtn == null) {
        break missingId;
      }

      id = R.id.exteriorTitleTv;
      TextView exteriorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exteriorTitleTv == null) {
        break missingId;
      }

      // The Flow helper is a child like the others, and a missing helper stops the binding in the
      // same way.
      id = R.id.flow4;
      Flow flow4 = ViewBindings.findChildViewById(rootView, id);
      if (flow4 == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.imageFilterView2;
      ImageFilterView imageFilterView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView2 == null) {
        break missingId;
      }

      id = R.id.imageFilterView3;
      ImageFilterView imageFilterView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView3 == null) {
        break missingId;
      }

      id = R.id.imageFilterView4;
      ImageFilterView imageFilterView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView4 == null) {
        break missingId;
      }

      id = R.id.imageFilterView5;
      ImageFilterView imageFilterView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView5 == null) {
        break missingId;
      }

      id = R.id.imageFilterView6;
      ImageFilterView imageFilterView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView6 == null) {
        break missingId;
      }

      id = R.id.imageFilterView7;
      ImageFilterView imageFilterView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView7 == null) {
        break missingId;
      }

      id = R.id.labelBtn;
      ConstraintLayout labelBtn = ViewBindings.findChildViewById(rootView, id);
      if (labelBtn == null) {
        break missingId;
      }

      id = R.id.orderReminderBtn;
      ConstraintLayout orderReminderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderReminderBtn == null) {
        break missingId;
      }

      id = R.id.receiptBtn;
      ConstraintLayout receiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiptBtn == null) {
        break missingId;
      }

      id = R.id.systemBtn;
      ConstraintLayout systemBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemBtn == null) {
        break missingId;
      }

      id = R.id.systemTitleTv;
      TextView systemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (systemTitleTv == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView124;
      TextView textView124 = ViewBindings.findChildViewById(rootView, id);
      if (textView124 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView132;
      TextView textView132 = ViewBindings.findChildViewById(rootView, id);
      if (textView132 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weightScaleBtn;
      ConstraintLayout weightScaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (weightScaleBtn == null) {
        break missingId;
      }

      // The arguments are positional and many share a type. Swapping two TextView arguments still
      // compiles, but each field would then point at the other's view.
      return new FragmentSettingMainBinding((ConstraintLayout) rootView, aboutBtn, barScaleBtn,
          exteriorTitleTv, flow4, imageFilterView, imageFilterView2, imageFilterView3,
          imageFilterView4, imageFilterView5, imageFilterView6, imageFilterView7, labelBtn,
          orderReminderBtn, receiptBtn, systemBtn, systemTitleTv, textView110, textView111,
          textView115, textView117, textView123, textView124, textView125, textView126,
          textView132, titleTv, weightScaleBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string, so for titleTv the message ends in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

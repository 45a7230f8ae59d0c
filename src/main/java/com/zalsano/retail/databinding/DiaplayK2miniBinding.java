/*
 * Binds the views of the diaplay_k2mini layout to typed final fields so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required id beneath that root in a fixed order, wraps the two included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. The
 * first id that finds no view stops the lookups and ends in a NullPointerException naming that id,
 * so no instance exists with a field left null. The object holds only these references and no
 * other state.
 */
package com.zalsano.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalsano.retail.R;

public final class DiaplayK2miniBinding implements ViewBinding {
  /**
   * This is the view the layout was inflated or bound from, and getRoot is its only accessor. Its
   * declared type is ConstraintLayout, which is why bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton cancelPayBtn;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final TextView disAmountTv;

  /**
   * Holds a nested binding rather than a view. The settle sub-layout's children are reached
   * through it, and its root is the view found under R.id.incluedSettle.
   */
  @NonNull
  public final DisplaySettleBinding incluedSettle;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView loadTitle;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final MaterialButton memberBtn;

  @NonNull
  public final TextView memberCardNumTv;

  @NonNull
  public final ImageFilterView memberHeaderIv;

  @NonNull
  public final Group memberInfoGroup;

  /**
   * Also a nested binding, built by DisplayMemberLoginBinding.bind from the view found under
   * R.id.memberLayout. Its own fields hold that sub-layout's close button, images, keyboard and
   * account field.
   */
  @NonNull
  public final DisplayMemberLoginBinding memberLayout;

  @NonNull
  public final ConstraintLayout memberLoginLayout;

  @NonNull
  public final MaterialButton memberLogoutBtn;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView settleBtn;

  @NonNull
  public final ConstraintLayout settleLayout;

  @NonNull
  public final ImageView successImg;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final LinearLayout toast;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastTitle;

  @NonNull
  public final TextView totalMoneyTv;

  @NonNull
  public final TextView totalTv;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view. Each argument is stored unchanged.
   */
  private DiaplayK2miniBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull Barrier barrier3, @NonNull ConstraintLayout bottomLayout,
      @NonNull MaterialButton cancelPayBtn, @NonNull RecyclerView cartRv,
      @NonNull TextView disAmountTv, @NonNull DisplaySettleBinding incluedSettle,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView loadTitle,
      @NonNull LinearLayout loading, @NonNull MaterialButton memberBtn,
      @NonNull TextView memberCardNumTv, @NonNull ImageFilterView memberHeaderIv,
      @NonNull Group memberInfoGroup, @NonNull DisplayMemberLoginBinding memberLayout,
      @NonNull ConstraintLayout memberLoginLayout, @NonNull MaterialButton memberLogoutBtn,
      @NonNull TextView memberNameTv, @NonNull EditText searchView, @NonNull TextView settleBtn,
      @NonNull ConstraintLayout settleLayout, @NonNull ImageView successImg,
      @NonNull TextView textView7,
      @NonNull LinearLayout toast, @NonNull ImageView toastIcon, @NonNull TextView toastTitle,
      @NonNull TextView totalMoneyTv, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.bottomLayout = bottomLayout;
    this.cancelPayBtn = cancelPayBtn;
    this.cartRv = cartRv;
    this.disAmountTv = disAmountTv;
    this.incluedSettle = incluedSettle;
    this.linearLayout = linearLayout;
    this.loadTitle = loadTitle;
    this.loading = loading;
    this.memberBtn = memberBtn;
    this.memberCardNumTv = memberCardNumTv;
    this.memberHeaderIv = memberHeaderIv;
    this.memberInfoGroup = memberInfoGroup;
    this.memberLayout = memberLayout;
    this.memberLoginLayout = memberLoginLayout;
    this.memberLogoutBtn = memberLogoutBtn;
    this.memberNameTv = memberNameTv;
    this.searchView = searchView;
    this.settleBtn = settleBtn;
    this.settleLayout = settleLayout;
    this.successImg = successImg;
    this.textView7 = textView7;
    this.toast = toast;
    this.toastIcon = toastIcon;
    this.toastTitle = toastTitle;
    this.totalMoneyTv = totalMoneyTv;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that bind received, cast to ConstraintLayout, rather than any child or
    // parent of it.
    return rootView;
  }

  @NonNull
  public static DiaplayK2miniBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from. The
    // false flag leaves the root unattached, so the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaplayK2miniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. The false flag keeps
    // inflate returning the layout's own root instead of the parent, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.diaplay_k2mini, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root as the value bind gets. parent
      // must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaplayK2miniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in id.
    int id;
    // Each break below jumps past the return statement, so the constructor is reached only when
    // every lookup in the block has succeeded.
    missingId: {
      id = R.id.barrier2;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none of them carries it.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      // Worked example: if the layout had no bottomLayout, both barriers would be found first. id
      // would then hold R.id.bottomLayout at the break, and the exception message would end with
      // id/bottomLayout.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelPayBtn;
      MaterialButton cancelPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelPayBtn == null) {
        break missingId;
      }

      id = R.id.cartRv;
      RecyclerView cartRv = ViewBindings.findChildViewById(rootView, id);
      if (cartRv == null) {
        break missingId;
      }

      id = R.id.disAmountTv;
      TextView disAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (disAmountTv == null) {
        break missingId;
      }

      id = R.id.incluedSettle;
      // Typed only as View because the whole included sub-layout is handed to its own binding
      // class rather than stored directly.
      View incluedSettle = ViewBindings.findChildViewById(rootView, id);
      if (incluedSettle == null) {
        break missingId;
      }
      // Built straight after the include is found, so a failure inside the nested bind surfaces
      // before any later id in this block is checked.
      DisplaySettleBinding binding_incluedSettle = DisplaySettleBinding.bind(incluedSettle);

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadTitle;
      TextView loadTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.memberBtn;
      MaterialButton memberBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberBtn == null) {
        break missingId;
      }

      id = R.id.memberCardNumTv;
      TextView memberCardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (memberCardNumTv == null) {
        break missingId;
      }

      id = R.id.memberHeaderIv;
      ImageFilterView memberHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (memberHeaderIv == null) {
        break missingId;
      }

      id = R.id.memberInfoGroup;
      Group memberInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoGroup == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      View memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }
      // DisplayMemberLoginBinding.bind throws its own NullPointerException naming whichever of its
      // four children is absent. That message therefore points into the sub-layout, not at
      // memberLayout.
      DisplayMemberLoginBinding binding_memberLayout = DisplayMemberLoginBinding.bind(memberLayout);

      id = R.id.memberLoginLayout;
      ConstraintLayout memberLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginLayout == null) {
        break missingId;
      }

      id = R.id.memberLogoutBtn;
      MaterialButton memberLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberLogoutBtn == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.settleBtn;
      TextView settleBtn = ViewBindings.findChildViewById(rootView, id);
      if (settleBtn == null) {
        break missingId;
      }

      id = R.id.settleLayout;
      ConstraintLayout settleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settleLayout == null) {
        break missingId;
      }

      id = R.id.successImg;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toast;
      LinearLayout toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.toastIcon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toastTitle;
      TextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      id = R.id.totalMoneyTv;
      TextView totalMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalMoneyTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new DiaplayK2miniBinding((ConstraintLayout) rootView, barrier2, barrier3, bottomLayout,
          cancelPayBtn, cartRv, disAmountTv, binding_incluedSettle, linearLayout, loadTitle, loading,
          memberBtn, memberCardNumTv, memberHeaderIv, memberInfoGroup, binding_memberLayout,
          memberLoginLayout, memberLogoutBtn, memberNameTv, searchView, settleBtn, settleLayout,
          successImg, textView7, toast, toastIcon, toastTitle, totalMoneyTv, totalTv);
    }
    // Turns the numeric id into its full resource name, e.g. com.zalsano.retail:id/totalTv, so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // concat puts the fixed prefix in front of the resolved name. The exception type matches the
    // null lookup that caused it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the production-order detail status-update layout: inflate builds the tree from
 * R.layout.appm_d_production_order_detail_update_status and passes its root to bind. bind finds
 * twenty-three required child views and stores them, with the LinearLayout root, in final fields.
 * These include four RecyclerViews (cutStatusRv, infoCutRv, infoRv, orderStatusRv) and several
 * text views that hold totals. Construction is all or nothing: either every view is present and a
 * binding is returned, or bind throws naming the first view it could not find.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

/**
 * An immutable set of view references for one inflated tree; bind another tree to get a new
 * instance.
 */
public final class AppmDProductionOrderDetailUpdateStatusBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts the root view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout cutStatusLl;

  @NonNull
  public final RecyclerView cutStatusRv;

  @NonNull
  public final LinearLayout infoBasicLl;

  /**
   * Despite the Ll suffix, this field holds a ConstraintLayout, and bind assigns the found view to
   * that type.
   */
  @NonNull
  public final ConstraintLayout infoCutLl;

  @NonNull
  public final RecyclerView infoCutRv;

  @NonNull
  public final TextView infoCutTitleBaseQtyStrTv;

  @NonNull
  public final LinearLayout infoCutTitleLl;

  @NonNull
  public final TextView infoCutTotalBaseQtyTv;

  @NonNull
  public final LinearLayout infoCutTotalLl;

  @NonNull
  public final TextView infoCutTotalQtyTv;

  @NonNull
  public final TextView infoCutTotalUnCutQtyTv;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final LinearLayout infoTitleBasicLl;

  /**
   * Declared as plain View, so any view type with this id is accepted without a type check.
   */
  @NonNull
  public final View infoTitleBasicV;

  @NonNull
  public final LinearLayout infoTitleCutLl;

  /**
   * Also a plain View, found by id just like infoTitleBasicV.
   */
  @NonNull
  public final View infoTitleCutV;

  @NonNull
  public final LinearLayout infoTitleLl;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout orderStatusLl;

  @NonNull
  public final RecyclerView orderStatusRv;

  @NonNull
  public final TextView rightTv;

  /**
   * Private, so only bind, after all null checks pass, can call it; it stores each argument
   * unchanged.
   */
  private AppmDProductionOrderDetailUpdateStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull LinearLayout cutStatusLl,
      @NonNull RecyclerView cutStatusRv, @NonNull LinearLayout infoBasicLl,
      @NonNull ConstraintLayout infoCutLl, @NonNull RecyclerView infoCutRv,
      @NonNull TextView infoCutTitleBaseQtyStrTv, @NonNull LinearLayout infoCutTitleLl,
      @NonNull TextView infoCutTotalBaseQtyTv, @NonNull LinearLayout infoCutTotalLl,
      @NonNull TextView infoCutTotalQtyTv, @NonNull TextView infoCutTotalUnCutQtyTv,
      @NonNull LinearLayout infoLl, @NonNull RecyclerView infoRv,
      @NonNull LinearLayout infoTitleBasicLl, @NonNull View infoTitleBasicV,
      @NonNull LinearLayout infoTitleCutLl, @NonNull View infoTitleCutV,
      @NonNull LinearLayout infoTitleLl, @NonNull TextView leftTv,
      @NonNull LinearLayout orderStatusLl, @NonNull RecyclerView orderStatusRv,
      @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cutStatusLl = cutStatusLl;
    this.cutStatusRv = cutStatusRv;
    this.infoBasicLl = infoBasicLl;
    this.infoCutLl = infoCutLl;
    this.infoCutRv = infoCutRv;
    this.infoCutTitleBaseQtyStrTv = infoCutTitleBaseQtyStrTv;
    this.infoCutTitleLl = infoCutTitleLl;
    this.infoCutTotalBaseQtyTv = infoCutTotalBaseQtyTv;
    this.infoCutTotalLl = infoCutTotalLl;
    this.infoCutTotalQtyTv = infoCutTotalQtyTv;
    this.infoCutTotalUnCutQtyTv = infoCutTotalUnCutQtyTv;
    this.infoLl = infoLl;
    this.infoRv = infoRv;
    this.infoTitleBasicLl = infoTitleBasicLl;
    this.infoTitleBasicV = infoTitleBasicV;
    this.infoTitleCutLl = infoTitleCutLl;
    this.infoTitleCutV = infoTitleCutV;
    this.infoTitleLl = infoTitleLl;
    this.leftTv = leftTv;
    this.orderStatusLl = orderStatusLl;
    this.orderStatusRv = orderStatusRv;
    this.rightTv = rightTv;
  }

  /**
   * Returns the root as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout params.
   */
  @NonNull
  public static AppmDProductionOrderDetailUpdateStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attachToRoot false so that inflate returns the new root rather than the parent, then
   * attaches manually when asked. A null parent with attachToParent true throws when addView is
   * called.
   */
  @NonNull
  public static AppmDProductionOrderDetailUpdateStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_d_production_order_detail_update_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty-three views in the order bottom_ll through right_tv and builds the binding
   * only if each is found. A view found with a type that differs from its local's declared type
   * throws ClassCastException at assignment, except for the two plain View lookups.
   */
  @NonNull
  public static AppmDProductionOrderDetailUpdateStatusBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Every break jumps past the constructor call to the throw below, with id holding the view
    // that was absent.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cut_status_ll;
      LinearLayout cutStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (cutStatusLl == null) {
        break missingId;
      }

      id = R.id.cut_status_rv;
      RecyclerView cutStatusRv = ViewBindings.findChildViewById(rootView, id);
      if (cutStatusRv == null) {
        break missingId;
      }

      id = R.id.info_basic_ll;
      LinearLayout infoBasicLl = ViewBindings.findChildViewById(rootView, id);
      if (infoBasicLl == null) {
        break missingId;
      }

      id = R.id.info_cut_ll;
      // Assigned as ConstraintLayout; a view of another layout type under info_cut_ll would fail
      // here with ClassCastException.
      ConstraintLayout infoCutLl = ViewBindings.findChildViewById(rootView, id);
      if (infoCutLl == null) {
        break missingId;
      }

      id = R.id.info_cut_rv;
      RecyclerView infoCutRv = ViewBindings.findChildViewById(rootView, id);
      if (infoCutRv == null) {
        break missingId;
      }

      id = R.id.info_cut_title_base_qty_str_tv;
      TextView infoCutTitleBaseQtyStrTv = ViewBindings.findChildViewById(rootView, id);
      if (infoCutTitleBaseQtyStrTv == null) {
        break missingId;
      }

      id = R.id.info_cut_title_ll;
      LinearLayout infoCutTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (infoCutTitleLl == null) {
        break missingId;
      }

      id = R.id.info_cut_total_base_qty_tv;
      TextView infoCutTotalBaseQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (infoCutTotalBaseQtyTv == null) {
        break missingId;
      }

      id = R.id.info_cut_total_ll;
      LinearLayout infoCutTotalLl = ViewBindings.findChildViewById(rootView, id);
      if (infoCutTotalLl == null) {
        break missingId;
      }

      id = R.id.info_cut_total_qty_tv;
      TextView infoCutTotalQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (infoCutTotalQtyTv == null) {
        break missingId;
      }

      id = R.id.info_cut_total_un_cut_qty_tv;
      TextView infoCutTotalUnCutQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (infoCutTotalUnCutQtyTv == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.info_rv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.info_title_basic_ll;
      LinearLayout infoTitleBasicLl = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleBasicLl == null) {
        break missingId;
      }

      id = R.id.info_title_basic_v;
      // Accepts any View, so this lookup can fail only by being absent, never by type.
      View infoTitleBasicV = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleBasicV == null) {
        break missingId;
      }

      id = R.id.info_title_cut_ll;
      LinearLayout infoTitleCutLl = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleCutLl == null) {
        break missingId;
      }

      id = R.id.info_title_cut_v;
      View infoTitleCutV = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleCutV == null) {
        break missingId;
      }

      id = R.id.info_title_ll;
      LinearLayout infoTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleLl == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.order_status_ll;
      LinearLayout orderStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLl == null) {
        break missingId;
      }

      id = R.id.order_status_rv;
      RecyclerView orderStatusRv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusRv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // Runs only when none of the lookups above broke out, so every argument is non-null.
      return new AppmDProductionOrderDetailUpdateStatusBinding((LinearLayout) rootView, bottomLl,
          cutStatusLl, cutStatusRv, infoBasicLl, infoCutLl, infoCutRv, infoCutTitleBaseQtyStrTv,
          infoCutTitleLl, infoCutTotalBaseQtyTv, infoCutTotalLl, infoCutTotalQtyTv,
          infoCutTotalUnCutQtyTv, infoLl, infoRv, infoTitleBasicLl, infoTitleBasicV, infoTitleCutLl,
          infoTitleCutV, infoTitleLl, leftTv, orderStatusLl, orderStatusRv, rightTv);
    }
    // getResourceName gives the full package:type/entry name for the missing id; for example, a
    // layout without order_status_rv produces a message ending in id/order_status_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the appm_item_piece_rate layout, a ConstraintLayout root, to a holder exposing one
 * Barrier, ten TextViews and the root itself. inflate inflates the layout detached, optionally
 * adds it to the given parent, and hands the root to bind. bind checks the children one by one in
 * declaration order. It returns the holder only if all of them exist; otherwise it stops at the
 * first missing one and throws with that view's resource name. cl and rootView are the same
 * object.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemPieceRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bar;

  @NonNull
  public final TextView bedWaveTv;

  @NonNull
  public final TextView bundleTv;

  /**
   * This is not looked up by id: bind fills it with the root view cast to ConstraintLayout, the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView iIdTv;

  @NonNull
  public final TextView pNameTv;

  @NonNull
  public final TextView pcidTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView pvTv;

  @NonNull
  public final TextView qtyTv;

  @NonNull
  public final TextView salaryTv;

  @NonNull
  public final TextView timeTv;

  /**
   * This is only reachable through bind, whose lookups ensure that every argument is non-null
   * before it is called.
   */
  private AppmItemPieceRateBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bar,
      @NonNull TextView bedWaveTv, @NonNull TextView bundleTv, @NonNull ConstraintLayout cl,
      @NonNull TextView iIdTv, @NonNull TextView pNameTv, @NonNull TextView pcidTv,
      @NonNull TextView priceTv, @NonNull TextView pvTv, @NonNull TextView qtyTv,
      @NonNull TextView salaryTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bar = bar;
    this.bedWaveTv = bedWaveTv;
    this.bundleTv = bundleTv;
    this.cl = cl;
    this.iIdTv = iIdTv;
    this.pNameTv = pNameTv;
    this.pcidTv = pcidTv;
    this.priceTv = priceTv;
    this.pvTv = pvTv;
    this.qtyTv = qtyTv;
    this.salaryTv = salaryTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemPieceRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemPieceRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false; the parent is given only for layout params,
    // and attaching is left to attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.appm_item_piece_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemPieceRateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of this block leaves id naming the view
    // that was not found; later views are not checked once one is missing.
    missingId: {
      id = R.id.bar;
      Barrier bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bed_wave_tv;
      TextView bedWaveTv = ViewBindings.findChildViewById(rootView, id);
      if (bedWaveTv == null) {
        break missingId;
      }

      id = R.id.bundle_tv;
      TextView bundleTv = ViewBindings.findChildViewById(rootView, id);
      if (bundleTv == null) {
        break missingId;
      }

      // The root doubles as cl without any lookup; if the layout's root is not a ConstraintLayout,
      // this cast throws ClassCastException before the remaining children are checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.i_id_tv;
      TextView iIdTv = ViewBindings.findChildViewById(rootView, id);
      if (iIdTv == null) {
        break missingId;
      }

      id = R.id.p_name_tv;
      TextView pNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pNameTv == null) {
        break missingId;
      }

      id = R.id.pcid_tv;
      TextView pcidTv = ViewBindings.findChildViewById(rootView, id);
      if (pcidTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.pv_tv;
      TextView pvTv = ViewBindings.findChildViewById(rootView, id);
      if (pvTv == null) {
        break missingId;
      }

      id = R.id.qty_tv;
      TextView qtyTv = ViewBindings.findChildViewById(rootView, id);
      if (qtyTv == null) {
        break missingId;
      }

      id = R.id.salary_tv;
      TextView salaryTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new AppmItemPieceRateBinding((ConstraintLayout) rootView, bar, bedWaveTv, bundleTv, cl,
          iIdTv, pNameTv, pcidTv, priceTv, pvTv, qtyTv, salaryTv, timeTv);
    }
    // The failure path converts the recorded numeric id to its full resource name, so the
    // exception message shows which entry in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

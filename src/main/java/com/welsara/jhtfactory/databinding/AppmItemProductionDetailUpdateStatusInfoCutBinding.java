/*
 * Binds the appm_item_production_detail_update_status_info_cut layout: five text views and one
 * LinearLayout beneath a LinearLayout root. The inflate overloads create the view and delegate to
 * bind. bind resolves each child by id in a fixed order and constructs the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemProductionDetailUpdateStatusInfoCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBaseQtyTv;

  /**
   * A child container distinct from the root, resolved from R.id.item_cut_status_ll.
   */
  @NonNull
  public final LinearLayout itemCutStatusLl;

  @NonNull
  public final TextView itemCutStatusTv;

  /**
   * Uses the id name item_name_tv, which another layout also uses; each lookup runs only under its
   * own root, so the bindings stay separate.
   */
  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView itemQtyTv;

  @NonNull
  public final TextView itemUnCutQtyTv;

  private AppmItemProductionDetailUpdateStatusInfoCutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBaseQtyTv, @NonNull LinearLayout itemCutStatusLl,
      @NonNull TextView itemCutStatusTv, @NonNull TextView itemNameTv, @NonNull TextView itemQtyTv,
      @NonNull TextView itemUnCutQtyTv) {
    this.rootView = rootView;
    this.itemBaseQtyTv = itemBaseQtyTv;
    this.itemCutStatusLl = itemCutStatusLl;
    this.itemCutStatusTv = itemCutStatusTv;
    this.itemNameTv = itemNameTv;
    this.itemQtyTv = itemQtyTv;
    this.itemUnCutQtyTv = itemUnCutQtyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailUpdateStatusInfoCutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailUpdateStatusInfoCutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the add below is the only attach step. It runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_item_production_detail_update_status_info_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailUpdateStatusInfoCutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups go item_base_qty_tv, item_cut_status_ll, item_cut_status_tv, item_name_tv,
    // item_qty_tv, item_un_cut_qty_tv. If item_qty_tv and item_base_qty_tv are both absent, the
    // message names item_base_qty_tv because it is checked first.
    missingId: {
      id = R.id.item_base_qty_tv;
      TextView itemBaseQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseQtyTv == null) {
        break missingId;
      }

      id = R.id.item_cut_status_ll;
      LinearLayout itemCutStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (itemCutStatusLl == null) {
        break missingId;
      }

      id = R.id.item_cut_status_tv;
      TextView itemCutStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCutStatusTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_qty_tv;
      TextView itemQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyTv == null) {
        break missingId;
      }

      id = R.id.item_un_cut_qty_tv;
      TextView itemUnCutQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (itemUnCutQtyTv == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the root is any other type.
      return new AppmItemProductionDetailUpdateStatusInfoCutBinding((LinearLayout) rootView,
          itemBaseQtyTv, itemCutStatusLl, itemCutStatusTv, itemNameTv, itemQtyTv, itemUnCutQtyTv);
    }
    // Reached only after a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

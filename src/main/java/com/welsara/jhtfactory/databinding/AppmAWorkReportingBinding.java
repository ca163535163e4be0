/*
 * Holds typed references to 27 views of the appm_a_work_reporting layout: mostly LinearLayout rows
 * with TextView labels, two lists, two RelativeLayout areas each paired with a plain dot View, and
 * two ImageViews. The inflate methods inflate that layout and forward to bind. bind alone calls
 * the private constructor, after checking each view in turn. A missing view ends binding with a
 * NullPointerException naming it, so a layout edit that drops or renames any of these ids fails at
 * bind time rather than later when a field is used.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class AppmAWorkReportingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artTv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final LinearLayout expandLl;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final ImageView nameIv;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries pic_dot_v in the layout,
   * and callers only get View methods on it.
   */
  @NonNull
  public final View picDotV;

  @NonNull
  public final RelativeLayout picRl;

  /**
   * Uses the base module's MaxHeightRecyclerView rather than RecyclerView, so the layout must
   * declare that class, or a subclass of it, for process_rv.
   */
  @NonNull
  public final MaxHeightRecyclerView processRv;

  @NonNull
  public final View remarkDotV;

  @NonNull
  public final RelativeLayout remarkRl;

  @NonNull
  public final TextView rowCountTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout scanLl;

  @NonNull
  public final TextView selectProcessTv;

  @NonNull
  public final LinearLayout topBackBtn;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final LinearLayout typeLl;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final ImageView warehouseClickIv;

  @NonNull
  public final LinearLayout warehouseClickLl;

  @NonNull
  public final TextView warehouseClickTv;

  @NonNull
  public final LinearLayout warehouseLl;

  @NonNull
  public final LinearLayout wayLl;

  @NonNull
  public final TextView wayTv;

  private AppmAWorkReportingBinding(@NonNull LinearLayout rootView, @NonNull TextView artTv,
      @NonNull LinearLayout bottomLl, @NonNull TextView ensureTv, @NonNull LinearLayout expandLl,
      @NonNull LinearLayout moreLl, @NonNull ImageView nameIv, @NonNull LinearLayout nameLl,
      @NonNull TextView nameTv, @NonNull View picDotV, @NonNull RelativeLayout picRl,
      @NonNull MaxHeightRecyclerView processRv, @NonNull View remarkDotV,
      @NonNull RelativeLayout remarkRl, @NonNull TextView rowCountTv, @NonNull RecyclerView rv,
      @NonNull LinearLayout scanLl, @NonNull TextView selectProcessTv,
      @NonNull LinearLayout topBackBtn, @NonNull TextView topTitle, @NonNull LinearLayout typeLl,
      @NonNull TextView typeTv, @NonNull ImageView warehouseClickIv,
      @NonNull LinearLayout warehouseClickLl, @NonNull TextView warehouseClickTv,
      @NonNull LinearLayout warehouseLl, @NonNull LinearLayout wayLl, @NonNull TextView wayTv) {
    this.rootView = rootView;
    this.artTv = artTv;
    this.bottomLl = bottomLl;
    this.ensureTv = ensureTv;
    this.expandLl = expandLl;
    this.moreLl = moreLl;
    this.nameIv = nameIv;
    this.nameLl = nameLl;
    this.nameTv = nameTv;
    this.picDotV = picDotV;
    this.picRl = picRl;
    this.processRv = processRv;
    this.remarkDotV = remarkDotV;
    this.remarkRl = remarkRl;
    this.rowCountTv = rowCountTv;
    this.rv = rv;
    this.scanLl = scanLl;
    this.selectProcessTv = selectProcessTv;
    this.topBackBtn = topBackBtn;
    this.topTitle = topTitle;
    this.typeLl = typeLl;
    this.typeTv = typeTv;
    this.warehouseClickIv = warehouseClickIv;
    this.warehouseClickLl = warehouseClickLl;
    this.warehouseClickTv = warehouseClickTv;
    this.warehouseLl = warehouseLl;
    this.wayLl = wayLl;
    this.wayTv = wayTv;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAWorkReportingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so layout_ attributes on the layout's root element
    // are not turned into LayoutParams by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAWorkReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, then adds the root itself only
    // when asked; with attachToRoot true the inflater would return parent instead, and bind needs
    // the inflated layout root to cast to LinearLayout.
    View root = inflater.inflate(R.layout.appm_a_work_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAWorkReportingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, one per field, and the first null leaves this block with id
    // still set to that view's id; with several views missing only the earliest in this sequence
    // is reported, e.g. if both scan_ll and way_tv are absent, the message names scan_ll.
    missingId: {
      id = R.id.art_tv;
      TextView artTv = ViewBindings.findChildViewById(rootView, id);
      if (artTv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.expand_ll;
      LinearLayout expandLl = ViewBindings.findChildViewById(rootView, id);
      if (expandLl == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.name_iv;
      ImageView nameIv = ViewBindings.findChildViewById(rootView, id);
      if (nameIv == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pic_dot_v;
      View picDotV = ViewBindings.findChildViewById(rootView, id);
      if (picDotV == null) {
        break missingId;
      }

      id = R.id.pic_rl;
      RelativeLayout picRl = ViewBindings.findChildViewById(rootView, id);
      if (picRl == null) {
        break missingId;
      }

      id = R.id.process_rv;
      // findChildViewById infers its return type from this declaration, so a process_rv of an
      // incompatible class fails with ClassCastException here, not with the missing-view exception
      // below.
      MaxHeightRecyclerView processRv = ViewBindings.findChildViewById(rootView, id);
      if (processRv == null) {
        break missingId;
      }

      id = R.id.remark_dot_v;
      View remarkDotV = ViewBindings.findChildViewById(rootView, id);
      if (remarkDotV == null) {
        break missingId;
      }

      id = R.id.remark_rl;
      RelativeLayout remarkRl = ViewBindings.findChildViewById(rootView, id);
      if (remarkRl == null) {
        break missingId;
      }

      id = R.id.row_count_tv;
      TextView rowCountTv = ViewBindings.findChildViewById(rootView, id);
      if (rowCountTv == null) {
        break missingId;
      }

      // The rv id constant is shared with the other bindings in this package; the search is
      // confined to rootView's subtree, so it finds this layout's list.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scan_ll;
      LinearLayout scanLl = ViewBindings.findChildViewById(rootView, id);
      if (scanLl == null) {
        break missingId;
      }

      id = R.id.select_process_tv;
      TextView selectProcessTv = ViewBindings.findChildViewById(rootView, id);
      if (selectProcessTv == null) {
        break missingId;
      }

      id = R.id.top_back_btn;
      LinearLayout topBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBackBtn == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.type_ll;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.warehouse_click_iv;
      ImageView warehouseClickIv = ViewBindings.findChildViewById(rootView, id);
      if (warehouseClickIv == null) {
        break missingId;
      }

      id = R.id.warehouse_click_ll;
      LinearLayout warehouseClickLl = ViewBindings.findChildViewById(rootView, id);
      if (warehouseClickLl == null) {
        break missingId;
      }

      id = R.id.warehouse_click_tv;
      TextView warehouseClickTv = ViewBindings.findChildViewById(rootView, id);
      if (warehouseClickTv == null) {
        break missingId;
      }

      id = R.id.warehouse_ll;
      LinearLayout warehouseLl = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLl == null) {
        break missingId;
      }

      id = R.id.way_ll;
      LinearLayout wayLl = ViewBindings.findChildViewById(rootView, id);
      if (wayLl == null) {
        break missingId;
      }

      id = R.id.way_tv;
      TextView wayTv = ViewBindings.findChildViewById(rootView, id);
      if (wayTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many neighbours share a type, such as
      // LinearLayout or TextView, so swapping two would still compile but bind the wrong views.
      return new AppmAWorkReportingBinding((LinearLayout) rootView, artTv, bottomLl, ensureTv,
          expandLl, moreLl, nameIv, nameLl, nameTv, picDotV, picRl, processRv, remarkDotV,
          remarkRl, rowCountTv, rv, scanLl, selectProcessTv, topBackBtn, topTitle, typeLl, typeTv,
          warehouseClickIv, warehouseClickLl, warehouseClickTv, warehouseLl, wayLl, wayTv);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message shows a name ending in id/way_tv instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

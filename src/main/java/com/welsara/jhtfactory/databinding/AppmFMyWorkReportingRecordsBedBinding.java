/*
 * Binds appm_f_my_work_reporting_records_bed, rooted at a LinearLayout, to eleven public fields.
 * These include a FlowLayout, a HorizontalRecyclerView inside a SwipeHorizontalScrollView, a
 * RecyclerView, a SmartRefreshLayout, an MTextView and five TextViews, along with a LinearLayout.
 * Callers either inflate the layout, which hands the new root to bind, or call bind on a view they
 * already have. bind fills the fields in a fixed order and builds the binding only when every
 * lookup finds its view; otherwise it throws with the first missing id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.FlowLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmFMyWorkReportingRecordsBedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final MTextView btnHandle;

  @NonNull
  public final FlowLayout flowlayout;

  @NonNull
  public final TextView hintTv;

  /**
   * The id rv is also used by the main layout, where it holds a plain RecyclerView. Here the view
   * under that id must be a HorizontalRecyclerView, since each bind searches only its own rootView
   * and casts to its own field type.
   */
  @NonNull
  public final HorizontalRecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  @NonNull
  public final RecyclerView titleItemRv;

  @NonNull
  public final TextView totalBedTv;

  @NonNull
  public final TextView totalQtyTv;

  @NonNull
  public final TextView totalSalaryTv;

  private AppmFMyWorkReportingRecordsBedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull MTextView btnHandle,
      @NonNull FlowLayout flowlayout, @NonNull TextView hintTv,
      @NonNull HorizontalRecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView, @NonNull RecyclerView titleItemRv,
      @NonNull TextView totalBedTv, @NonNull TextView totalQtyTv, @NonNull TextView totalSalaryTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.btnHandle = btnHandle;
    this.flowlayout = flowlayout;
    this.hintTv = hintTv;
    this.rv = rv;
    this.srl = srl;
    this.swipeHorizontalView = swipeHorizontalView;
    this.titleItemRv = titleItemRv;
    this.totalBedTv = totalBedTv;
    this.totalQtyTv = totalQtyTv;
    this.totalSalaryTv = totalSalaryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view is built without container layout
   * params and returned unattached.
   */
  @NonNull
  public static AppmFMyWorkReportingRecordsBedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFMyWorkReportingRecordsBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies parent's layout params without adding the view; attaching
    // happens only in the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appm_f_my_work_reporting_records_bed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFMyWorkReportingRecordsBedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      // The eleven ids are checked from bottom_ll to total_salary_tv. On the first null, control
      // breaks with id holding that step's id. For example, a layout without hint_tv fails at the
      // fourth step, and the three views already found are discarded.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.btn_handle;
      MTextView btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      FlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.rv;
      HorizontalRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // srl is shared by name with the other bindings, but each lookup is scoped to the rootView
      // passed in, so the same id in different layouts cannot clash.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, unlike the others, and the field keeps the
      // same spelling.
      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.title_item_rv;
      RecyclerView titleItemRv = ViewBindings.findChildViewById(rootView, id);
      if (titleItemRv == null) {
        break missingId;
      }

      id = R.id.total_bed_tv;
      TextView totalBedTv = ViewBindings.findChildViewById(rootView, id);
      if (totalBedTv == null) {
        break missingId;
      }

      id = R.id.total_qty_tv;
      TextView totalQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalQtyTv == null) {
        break missingId;
      }

      id = R.id.total_salary_tv;
      TextView totalSalaryTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSalaryTv == null) {
        break missingId;
      }

      // All lookups succeeded, so every constructor argument is non-null; the cast needs the root
      // to be a LinearLayout.
      return new AppmFMyWorkReportingRecordsBedBinding((LinearLayout) rootView, bottomLl, btnHandle,
          flowlayout, hintTv, rv, srl, swipeHorizontalView, titleItemRv, totalBedTv, totalQtyTv,
          totalSalaryTv);
    }
    // The message reports only the first missing id, even when later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

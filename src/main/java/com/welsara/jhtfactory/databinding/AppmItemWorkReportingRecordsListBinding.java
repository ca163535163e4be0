/*
 * Binds the appm_item_work_reporting_records_list layout, whose LinearLayout root holds nineteen
 * required views, among them an EasySwipeMenuLayout, two MTextViews, a RecyclerView and several
 * LinearLayout containers. inflate creates the view tree and hands it to bind, which looks up
 * every id in a fixed order and either builds the binding with all of them or throws naming the
 * first one it could not find. The class only stores references; it sets no text, adapters or
 * listeners itself.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class AppmItemWorkReportingRecordsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDel;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Declared with the library's EasySwipeMenuLayout type; the view with id esm must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final EasySwipeMenuLayout esm;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final LinearLayout lossQtyLl;

  @NonNull
  public final TextView lossQtyTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView processNameTv;

  /**
   * Typed as MTextView rather than TextView; the layout must use that class for
   * process_position_tv or bind fails with a ClassCastException.
   */
  @NonNull
  public final MTextView processPositionTv;

  @NonNull
  public final TextView processStatusTv;

  @NonNull
  public final TextView processTypeTv;

  @NonNull
  public final LinearLayout qtyLl;

  @NonNull
  public final TextView qtyTv;

  @NonNull
  public final MTextView reportTypeTv;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final TextView salaryTv;

  @NonNull
  public final TextView topDataTv;

  private AppmItemWorkReportingRecordsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDel, @NonNull LinearLayout btnDetail,
      @NonNull LinearLayout contentLl, @NonNull EasySwipeMenuLayout esm,
      @NonNull RecyclerView leftRv, @NonNull LinearLayout lossQtyLl, @NonNull TextView lossQtyTv,
      @NonNull ImageView moreIv, @NonNull TextView priceTv, @NonNull TextView processNameTv,
      @NonNull MTextView processPositionTv, @NonNull TextView processStatusTv,
      @NonNull TextView processTypeTv, @NonNull LinearLayout qtyLl, @NonNull TextView qtyTv,
      @NonNull MTextView reportTypeTv, @NonNull LinearLayout rightLl,
      @NonNull TextView salaryTv, @NonNull TextView topDataTv) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnDetail = btnDetail;
    this.contentLl = contentLl;
    this.esm = esm;
    this.leftRv = leftRv;
    this.lossQtyLl = lossQtyLl;
    this.lossQtyTv = lossQtyTv;
    this.moreIv = moreIv;
    this.priceTv = priceTv;
    this.processNameTv = processNameTv;
    this.processPositionTv = processPositionTv;
    this.processStatusTv = processStatusTv;
    this.processTypeTv = processTypeTv;
    this.qtyLl = qtyLl;
    this.qtyTv = qtyTv;
    this.reportTypeTv = reportTypeTv;
    this.rightLl = rightLl;
    this.salaryTv = salaryTv;
    this.topDataTv = topDataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemWorkReportingRecordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no parent container; the root then gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemWorkReportingRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the layout root rather
    // than parent; the root is then added by hand. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.appm_item_work_reporting_records_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemWorkReportingRecordsListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Ids are tried in alphabetical order; if, say, both qty_tv and salary_tv are missing, the
      // chain stops at qty_tv and only that name appears in the message.
      id = R.id.btn_del;
      LinearLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.esm;
      // findChildViewById is generic, so its result is cast to the declared local type here; a
      // view with id esm of another class throws ClassCastException instead of reaching the
      // missing-id path.
      EasySwipeMenuLayout esm = ViewBindings.findChildViewById(rootView, id);
      if (esm == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.loss_qty_ll;
      LinearLayout lossQtyLl = ViewBindings.findChildViewById(rootView, id);
      if (lossQtyLl == null) {
        break missingId;
      }

      id = R.id.loss_qty_tv;
      TextView lossQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (lossQtyTv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.process_name_tv;
      TextView processNameTv = ViewBindings.findChildViewById(rootView, id);
      if (processNameTv == null) {
        break missingId;
      }

      id = R.id.process_position_tv;
      // Same typed lookup as esm: a plain TextView under this id would fail with
      // ClassCastException, not with the missing-view message.
      MTextView processPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (processPositionTv == null) {
        break missingId;
      }

      id = R.id.process_status_tv;
      TextView processStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (processStatusTv == null) {
        break missingId;
      }

      id = R.id.process_type_tv;
      TextView processTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (processTypeTv == null) {
        break missingId;
      }

      id = R.id.qty_ll;
      LinearLayout qtyLl = ViewBindings.findChildViewById(rootView, id);
      if (qtyLl == null) {
        break missingId;
      }

      id = R.id.qty_tv;
      TextView qtyTv = ViewBindings.findChildViewById(rootView, id);
      if (qtyTv == null) {
        break missingId;
      }

      id = R.id.report_type_tv;
      MTextView reportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeTv == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.salary_tv;
      TextView salaryTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryTv == null) {
        break missingId;
      }

      id = R.id.top_data_tv;
      TextView topDataTv = ViewBindings.findChildViewById(rootView, id);
      if (topDataTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast to LinearLayout throws
      // ClassCastException if the layout root is of a different type.
      return new AppmItemWorkReportingRecordsListBinding((LinearLayout) rootView, btnDel, btnDetail,
          contentLl, esm, leftRv, lossQtyLl, lossQtyTv, moreIv, priceTv, processNameTv,
          processPositionTv, processStatusTv, processTypeTv, qtyLl, qtyTv, reportTypeTv, rightLl,
          salaryTv, topDataTv);
    }
    // id still holds the last id tried, which is the one that came back null; getResourceName
    // turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

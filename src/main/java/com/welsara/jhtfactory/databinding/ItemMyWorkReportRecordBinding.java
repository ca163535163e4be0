/*
 * Wraps the inflated item_my_work_report_record layout and exposes its child views as typed final
 * fields, so callers can fill a row without repeating id lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind finds each required child by id and fails fast with a
 * named error if one is absent. Only bind calls the private constructor, so every instance holds a
 * full set of non-null references. The object keeps no other state and stays tied to the one view
 * tree it was bound to.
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

/**
 * Instances are immutable holders: each field is set once in the constructor and points into the
 * same view tree that getRoot returns.
 */
public final class ItemMyWorkReportRecordBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, kept private and exposed only through getRoot to satisfy
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDel;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final LinearLayout btnPPrint;

  @NonNull
  public final LinearLayout btnPrint;

  @NonNull
  public final LinearLayout btnReview;

  @NonNull
  public final TextView cancelInboundOrderTv;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Typed as the swipe-menu container from the library, so callers can use its own methods without
   * casting a plain View.
   */
  @NonNull
  public final EasySwipeMenuLayout esm;

  /**
   * bind only looks this nested list up, so the caller must set any adapter or layout manager it
   * needs.
   */
  @NonNull
  public final RecyclerView itemRv;

  /**
   * Declared as a plain View because bind asks for no narrower type for item_v.
   */
  @NonNull
  public final View itemV;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lossQtyLl;

  @NonNull
  public final TextView lossQtyTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView processStatusTv;

  @NonNull
  public final MTextView processTypeTv;

  @NonNull
  public final LinearLayout qtyLl;

  @NonNull
  public final TextView qtyTv;

  @NonNull
  public final LinearLayout remarkQtyLl;

  @NonNull
  public final TextView remarkQtyTv;

  @NonNull
  public final LinearLayout repairQtyLl;

  @NonNull
  public final TextView repairQtyTv;

  @NonNull
  public final MTextView reportTypeTv;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final TextView salaryTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView topDataTv;

  @NonNull
  public final MTextView tvPaid;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final MTextView tvProcess;

  @NonNull
  public final MTextView tvProcessIds;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the arguments
   * follow the field order and are stored unchanged.
   */
  private ItemMyWorkReportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDel, @NonNull LinearLayout btnDetail,
      @NonNull LinearLayout btnPPrint, @NonNull LinearLayout btnPrint,
      @NonNull LinearLayout btnReview, @NonNull TextView cancelInboundOrderTv,
      @NonNull LinearLayout contentLl, @NonNull EasySwipeMenuLayout esm,
      @NonNull RecyclerView itemRv, @NonNull View itemV, @NonNull ImageView ivStatus,
      @NonNull LinearLayout lossQtyLl, @NonNull TextView lossQtyTv, @NonNull ImageView moreIv,
      @NonNull ImageView picIv, @NonNull TextView priceTv, @NonNull TextView processStatusTv,
      @NonNull MTextView processTypeTv, @NonNull LinearLayout qtyLl, @NonNull TextView qtyTv,
      @NonNull LinearLayout remarkQtyLl, @NonNull TextView remarkQtyTv,
      @NonNull LinearLayout repairQtyLl, @NonNull TextView repairQtyTv,
      @NonNull MTextView reportTypeTv, @NonNull LinearLayout rightLl, @NonNull TextView salaryTv,
      @NonNull ImageView statusIv, @NonNull TextView topDataTv, @NonNull MTextView tvPaid,
      @NonNull TextView tvPrint, @NonNull MTextView tvProcess, @NonNull MTextView tvProcessIds) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnDetail = btnDetail;
    this.btnPPrint = btnPPrint;
    this.btnPrint = btnPrint;
    this.btnReview = btnReview;
    this.cancelInboundOrderTv = cancelInboundOrderTv;
    this.contentLl = contentLl;
    this.esm = esm;
    this.itemRv = itemRv;
    this.itemV = itemV;
    this.ivStatus = ivStatus;
    this.lossQtyLl = lossQtyLl;
    this.lossQtyTv = lossQtyTv;
    this.moreIv = moreIv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.processStatusTv = processStatusTv;
    this.processTypeTv = processTypeTv;
    this.qtyLl = qtyLl;
    this.qtyTv = qtyTv;
    this.remarkQtyLl = remarkQtyLl;
    this.remarkQtyTv = remarkQtyTv;
    this.repairQtyLl = repairQtyLl;
    this.repairQtyTv = repairQtyTv;
    this.reportTypeTv = reportTypeTv;
    this.rightLl = rightLl;
    this.salaryTv = salaryTv;
    this.statusIv = statusIv;
    this.topDataTv = topDataTv;
    this.tvPaid = tvPaid;
    this.tvPrint = tvPrint;
    this.tvProcess = tvProcess;
    this.tvProcessIds = tvProcessIds;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so adding it to a parent or changing it
   * affects the row shown on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
   * use the three-argument form when the row will be placed in a container.
   */
  @NonNull
  public static ItemMyWorkReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the method then
   * adds the view to it.
   */
  @NonNull
  public static ItemMyWorkReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build LayoutParams that fit it, while false
    // keeps the inflater from attaching the view. With true, inflate would return the parent, but
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.item_my_work_report_record, parent, false);
    // RecyclerView attaches item views itself and rejects a view that already has a parent, so
    // pass false when creating a view holder.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind re-finds every child from root, so the result is the same as binding an already
    // inflated tree.
    return bind(root);
  }

  /**
   * Accepts a view tree built from this layout. The root must be a LinearLayout, or the cast at
   * construction throws ClassCastException, and each child id must be present with a compatible
   * type.
   */
  @NonNull
  public static ItemMyWorkReportRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out to the code after it, where id still holds
    // the id just tried. The block never ends normally, because its last statement is a return.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported. For example, if btn_del is found but btn_detail is not, id equals
      // R.id.btn_detail when the break happens.
      id = R.id.btn_del;
      // findChildViewById searches only the descendants of rootView, and its generic result is
      // cast to the declared type. A view with this id but another class therefore throws
      // ClassCastException here instead of reaching the null check.
      LinearLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_p_print;
      LinearLayout btnPPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPPrint == null) {
        break missingId;
      }

      id = R.id.btn_print;
      LinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_review;
      LinearLayout btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.cancel_inbound_order_tv;
      TextView cancelInboundOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelInboundOrderTv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.esm;
      EasySwipeMenuLayout esm = ViewBindings.findChildViewById(rootView, id);
      if (esm == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.item_v;
      View itemV = ViewBindings.findChildViewById(rootView, id);
      if (itemV == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      id = R.id.pic_iv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.process_status_tv;
      TextView processStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (processStatusTv == null) {
        break missingId;
      }

      id = R.id.process_type_tv;
      MTextView processTypeTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.remark_qty_ll;
      LinearLayout remarkQtyLl = ViewBindings.findChildViewById(rootView, id);
      if (remarkQtyLl == null) {
        break missingId;
      }

      id = R.id.remark_qty_tv;
      TextView remarkQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkQtyTv == null) {
        break missingId;
      }

      id = R.id.repair_qty_ll;
      LinearLayout repairQtyLl = ViewBindings.findChildViewById(rootView, id);
      if (repairQtyLl == null) {
        break missingId;
      }

      id = R.id.repair_qty_tv;
      TextView repairQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (repairQtyTv == null) {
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

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.top_data_tv;
      TextView topDataTv = ViewBindings.findChildViewById(rootView, id);
      if (topDataTv == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      MTextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_process;
      MTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_process_ids;
      MTextView tvProcessIds = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessIds == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed. The root is cast only here, so a root of the
      // wrong type is caught only after every child has been found.
      return new ItemMyWorkReportRecordBinding((LinearLayout) rootView, btnDel, btnDetail, btnPPrint,
          btnPrint, btnReview, cancelInboundOrderTv, contentLl, esm, itemRv, itemV, ivStatus,
          lossQtyLl, lossQtyTv, moreIv, picIv, priceTv, processStatusTv, processTypeTv, qtyLl,
          qtyTv, remarkQtyLl, remarkQtyTv, repairQtyLl, repairQtyTv, reportTypeTv, rightLl, salaryTv,
          statusIv, topDataTv, tvPaid, tvPrint, tvProcess, tvProcessIds);
    }
    // getResourceName turns the numeric id into package:type/entry form. With btn_detail missing,
    // the message therefore ends in id/btn_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

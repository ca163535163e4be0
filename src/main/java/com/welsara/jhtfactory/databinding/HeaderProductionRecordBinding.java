/*
 * Gives typed access to the views of the header_production_record layout. inflate builds the view
 * tree and passes its root to bind, which looks up 37 required child views by ID. bind hands them
 * with the root to the private constructor, which stores each in a public final field. Callers
 * then reach the views through these fields, and reach the tree itself through getRoot. The
 * binding keeps no other state, and bind fails at once instead of returning a partly filled
 * object.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.SlideSwitch;
import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.mytext.CleanTextView;
import com.welsara.jhtfactory.R;

public final class HeaderProductionRecordBinding implements ViewBinding {
  /**
   * Holds the layout's own root, which bind casts to LinearLayout; getRoot returns it so callers
   * can attach or show the whole header.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field below, this is set once by the constructor from a non-null lookup in
   * bind, so callers can use it without null checks.
   */
  @NonNull
  public final MTextView btnBasic;

  @NonNull
  public final MTextView btnInput;

  @NonNull
  public final MLinearLayout btnScanAdd;

  @NonNull
  public final MTextView btnTask;

  @NonNull
  public final MTextView btnUnsent;

  @NonNull
  public final MEditText edFillTotalQty;

  @NonNull
  public final MEditText edPriceFill;

  @NonNull
  public final MEditText edQtyFill;

  @NonNull
  public final MEditText edTotalPerPrice;

  @NonNull
  public final GridLayout gridlayout;

  @NonNull
  public final LinearLayout isShowQtyDataLl;

  @NonNull
  public final ImageView ivGoodsHeader;

  @NonNull
  public final LinearLayout layoutFill;

  @NonNull
  public final LinearLayout layoutFilterAndFill;

  @NonNull
  public final ConstraintLayout layoutFlow;

  @NonNull
  public final MLinearLayout layoutRecordTotal;

  @NonNull
  public final LinearLayout layoutWms;

  @NonNull
  public final LinearLayout layoutWorkProcessManage;

  /**
   * The field name matches its resource ID, swich, exactly as spelled.
   */
  @NonNull
  public final SlideSwitch swich;

  @NonNull
  public final TextView tvBeforeDeliveryDate;

  @NonNull
  public final MTextView tvChooseColor;

  @NonNull
  public final MTextView tvChooseSize;

  @NonNull
  public final MTextView tvFillQtyPrice;

  @NonNull
  public final TextView tvIId;

  @NonNull
  public final MTextView tvIsManageProcess;

  @NonNull
  public final MTextView tvJiaohuoDate;

  @NonNull
  public final MTextView tvPaifaDate;

  @NonNull
  public final TextView tvPcId;

  @NonNull
  public final TextView tvPcName;

  @NonNull
  public final MTextView tvShujulruhuanjie;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final MTextView tvSupplierHjhz;

  @NonNull
  public final TextView tvViewHistoryRecord;

  @NonNull
  public final MTextView tvWms;

  @NonNull
  public final LinearLayout userGroupLl;

  @NonNull
  public final TextView userGroupStrTv;

  @NonNull
  public final CleanTextView userGroupTv;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no instance ever
   * holds a null view. The parameter order must match the argument order in bind, because several
   * adjacent parameters share a type and a swap would still compile.
   */
  private HeaderProductionRecordBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnBasic,
      @NonNull MTextView btnInput, @NonNull MLinearLayout btnScanAdd, @NonNull MTextView btnTask,
      @NonNull MTextView btnUnsent, @NonNull MEditText edFillTotalQty,
      @NonNull MEditText edPriceFill, @NonNull MEditText edQtyFill,
      @NonNull MEditText edTotalPerPrice, @NonNull GridLayout gridlayout,
      @NonNull LinearLayout isShowQtyDataLl, @NonNull ImageView ivGoodsHeader,
      @NonNull LinearLayout layoutFill, @NonNull LinearLayout layoutFilterAndFill,
      @NonNull ConstraintLayout layoutFlow, @NonNull MLinearLayout layoutRecordTotal,
      @NonNull LinearLayout layoutWms, @NonNull LinearLayout layoutWorkProcessManage,
      @NonNull SlideSwitch swich, @NonNull TextView tvBeforeDeliveryDate,
      @NonNull MTextView tvChooseColor, @NonNull MTextView tvChooseSize,
      @NonNull MTextView tvFillQtyPrice, @NonNull TextView tvIId,
      @NonNull MTextView tvIsManageProcess, @NonNull MTextView tvJiaohuoDate,
      @NonNull MTextView tvPaifaDate, @NonNull TextView tvPcId, @NonNull TextView tvPcName,
      @NonNull MTextView tvShujulruhuanjie, @NonNull TextView tvSupplier,
      @NonNull MTextView tvSupplierHjhz, @NonNull TextView tvViewHistoryRecord,
      @NonNull MTextView tvWms, @NonNull LinearLayout userGroupLl, @NonNull TextView userGroupStrTv,
      @NonNull CleanTextView userGroupTv) {
    // Each assignment only copies a reference; the views stay owned by the inflated tree.
    this.rootView = rootView;
    this.btnBasic = btnBasic;
    this.btnInput = btnInput;
    this.btnScanAdd = btnScanAdd;
    this.btnTask = btnTask;
    this.btnUnsent = btnUnsent;
    this.edFillTotalQty = edFillTotalQty;
    this.edPriceFill = edPriceFill;
    this.edQtyFill = edQtyFill;
    this.edTotalPerPrice = edTotalPerPrice;
    this.gridlayout = gridlayout;
    this.isShowQtyDataLl = isShowQtyDataLl;
    this.ivGoodsHeader = ivGoodsHeader;
    this.layoutFill = layoutFill;
    this.layoutFilterAndFill = layoutFilterAndFill;
    this.layoutFlow = layoutFlow;
    this.layoutRecordTotal = layoutRecordTotal;
    this.layoutWms = layoutWms;
    this.layoutWorkProcessManage = layoutWorkProcessManage;
    this.swich = swich;
    this.tvBeforeDeliveryDate = tvBeforeDeliveryDate;
    this.tvChooseColor = tvChooseColor;
    this.tvChooseSize = tvChooseSize;
    this.tvFillQtyPrice = tvFillQtyPrice;
    this.tvIId = tvIId;
    this.tvIsManageProcess = tvIsManageProcess;
    this.tvJiaohuoDate = tvJiaohuoDate;
    this.tvPaifaDate = tvPaifaDate;
    this.tvPcId = tvPcId;
    this.tvPcName = tvPcName;
    this.tvShujulruhuanjie = tvShujulruhuanjie;
    this.tvSupplier = tvSupplier;
    this.tvSupplierHjhz = tvSupplierHjhz;
    this.tvViewHistoryRecord = tvViewHistoryRecord;
    this.tvWms = tvWms;
    this.userGroupLl = userGroupLl;
    this.userGroupStrTv = userGroupStrTv;
    this.userGroupTv = userGroupTv;
  }

  /**
   * Returns the same root view that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the inflater has no parent to resolve the root's layout
   * attributes against, so the caller is left to give the root suitable layout params when adding
   * it somewhere.
   */
  @NonNull
  public static HeaderProductionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, the parent only supplies layout params for
   * the root, and the caller decides where the view goes.
   */
  @NonNull
  public static HeaderProductionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, because LayoutInflater returns the parent
    // rather than the layout root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.header_production_record, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the header's root LinearLayout; the cast at construction throws
   * ClassCastException for any other view type. Each lookup is made only within rootView's
   * subtree, not against rootView itself.
   */
  @NonNull
  public static HeaderProductionRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup
    // and its resource name is reported.
    int id;
    // The labeled block lets every failed lookup jump past the constructor call straight to the
    // error path below. id is declared outside the block so it still holds the last ID tried when
    // control arrives there.
    missingId: {
      // id is set before each lookup and not after it, so a break always leaves id naming the view
      // that was not found.
      id = R.id.btn_basic;
      // findChildViewById is generic, so the cast happens at this assignment; a view with this ID
      // but of another class throws ClassCastException rather than returning null.
      MTextView btnBasic = ViewBindings.findChildViewById(rootView, id);
      if (btnBasic == null) {
        break missingId;
      }

      id = R.id.btn_input;
      MTextView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_scan_add;
      MLinearLayout btnScanAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAdd == null) {
        break missingId;
      }

      id = R.id.btn_task;
      MTextView btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.btn_unsent;
      MTextView btnUnsent = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsent == null) {
        break missingId;
      }

      id = R.id.ed_fill_total_qty;
      MEditText edFillTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (edFillTotalQty == null) {
        break missingId;
      }

      id = R.id.ed_price_fill;
      MEditText edPriceFill = ViewBindings.findChildViewById(rootView, id);
      if (edPriceFill == null) {
        break missingId;
      }

      id = R.id.ed_qty_fill;
      MEditText edQtyFill = ViewBindings.findChildViewById(rootView, id);
      if (edQtyFill == null) {
        break missingId;
      }

      id = R.id.ed_total_per_price;
      MEditText edTotalPerPrice = ViewBindings.findChildViewById(rootView, id);
      if (edTotalPerPrice == null) {
        break missingId;
      }

      id = R.id.gridlayout;
      GridLayout gridlayout = ViewBindings.findChildViewById(rootView, id);
      if (gridlayout == null) {
        break missingId;
      }

      // For example, if every view above was found but this one is absent, the break leaves id
      // equal to R.id.is_show_qty_data_ll, and the exception names that resource.
      id = R.id.is_show_qty_data_ll;
      LinearLayout isShowQtyDataLl = ViewBindings.findChildViewById(rootView, id);
      if (isShowQtyDataLl == null) {
        break missingId;
      }

      id = R.id.iv_goods_header;
      ImageView ivGoodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsHeader == null) {
        break missingId;
      }

      id = R.id.layout_fill;
      LinearLayout layoutFill = ViewBindings.findChildViewById(rootView, id);
      if (layoutFill == null) {
        break missingId;
      }

      id = R.id.layout_filter_and_fill;
      LinearLayout layoutFilterAndFill = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterAndFill == null) {
        break missingId;
      }

      id = R.id.layout_flow;
      ConstraintLayout layoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlow == null) {
        break missingId;
      }

      id = R.id.layout_record_total;
      MLinearLayout layoutRecordTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordTotal == null) {
        break missingId;
      }

      id = R.id.layout_wms;
      LinearLayout layoutWms = ViewBindings.findChildViewById(rootView, id);
      if (layoutWms == null) {
        break missingId;
      }

      id = R.id.layout_work_process_manage;
      LinearLayout layoutWorkProcessManage = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkProcessManage == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are missing, only the first in
      // this sequence is reported.
      id = R.id.swich;
      SlideSwitch swich = ViewBindings.findChildViewById(rootView, id);
      if (swich == null) {
        break missingId;
      }

      id = R.id.tv_before_delivery_date;
      TextView tvBeforeDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_choose_color;
      MTextView tvChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseColor == null) {
        break missingId;
      }

      id = R.id.tv_choose_size;
      MTextView tvChooseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSize == null) {
        break missingId;
      }

      id = R.id.tv_fill_qty_price;
      MTextView tvFillQtyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFillQtyPrice == null) {
        break missingId;
      }

      id = R.id.tv_i_id;
      TextView tvIId = ViewBindings.findChildViewById(rootView, id);
      if (tvIId == null) {
        break missingId;
      }

      id = R.id.tv_is_manage_process;
      MTextView tvIsManageProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvIsManageProcess == null) {
        break missingId;
      }

      id = R.id.tv_jiaohuo_date;
      MTextView tvJiaohuoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaohuoDate == null) {
        break missingId;
      }

      id = R.id.tv_paifa_date;
      MTextView tvPaifaDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaifaDate == null) {
        break missingId;
      }

      id = R.id.tv_pc_id;
      TextView tvPcId = ViewBindings.findChildViewById(rootView, id);
      if (tvPcId == null) {
        break missingId;
      }

      id = R.id.tv_pc_name;
      TextView tvPcName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcName == null) {
        break missingId;
      }

      id = R.id.tv_shujulruhuanjie;
      MTextView tvShujulruhuanjie = ViewBindings.findChildViewById(rootView, id);
      if (tvShujulruhuanjie == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_supplier_hjhz;
      MTextView tvSupplierHjhz = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierHjhz == null) {
        break missingId;
      }

      id = R.id.tv_view_history_record;
      TextView tvViewHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHistoryRecord == null) {
        break missingId;
      }

      id = R.id.tv_wms;
      MTextView tvWms = ViewBindings.findChildViewById(rootView, id);
      if (tvWms == null) {
        break missingId;
      }

      id = R.id.user_group_ll;
      LinearLayout userGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (userGroupLl == null) {
        break missingId;
      }

      id = R.id.user_group_str_tv;
      TextView userGroupStrTv = ViewBindings.findChildViewById(rootView, id);
      if (userGroupStrTv == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all 37 lookups returned non-null
      // views.
      id = R.id.user_group_tv;
      CleanTextView userGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (userGroupTv == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all children were found, so a wrong
      // root type is detected only once the whole lookup has passed.
      return new HeaderProductionRecordBinding((LinearLayout) rootView, btnBasic, btnInput,
          btnScanAdd, btnTask, btnUnsent, edFillTotalQty, edPriceFill, edQtyFill, edTotalPerPrice,
          gridlayout, isShowQtyDataLl, ivGoodsHeader, layoutFill, layoutFilterAndFill, layoutFlow,
          layoutRecordTotal, layoutWms, layoutWorkProcessManage, swich, tvBeforeDeliveryDate,
          tvChooseColor, tvChooseSize, tvFillQtyPrice, tvIId, tvIsManageProcess, tvJiaohuoDate,
          tvPaifaDate, tvPcId, tvPcName, tvShujulruhuanjie, tvSupplier, tvSupplierHjhz,
          tvViewHistoryRecord, tvWms, userGroupLl, userGroupStrTv, userGroupTv);
    }
    // Only a break reaches this line, so id always holds a real lookup ID; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with a message naming the resource, so a
    // mismatch between the layout and this binding shows up at bind time and not at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

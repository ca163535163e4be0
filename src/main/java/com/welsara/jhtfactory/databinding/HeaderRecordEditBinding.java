/*
 * Holds typed references to the views of the header_record_edit layout so callers can reach them
 * without repeated lookups. A caller gets an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or by calling bind directly on a root already inflated
 * from that layout. bind looks up 33 child views by id in a fixed order and throws at the first
 * one it cannot find, so every returned instance has all fields set. getRoot hands back the top
 * LinearLayout, which is what a caller places on screen or inside a parent.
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

public final class HeaderRecordEditBinding implements ViewBinding {
  /**
   * The view that bind was called with, cast to LinearLayout; it is reached only through getRoot,
   * which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it points at the same view for
   * the life of this binding; after inflating the layout again a caller needs a new binding rather
   * than these references.
   */
  @NonNull
  public final MTextView btnBasic;

  @NonNull
  public final MTextView btnInput;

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
  public final ImageView ivArrowJiaohuo;

  @NonNull
  public final ImageView ivArrowPaifa;

  @NonNull
  public final ImageView ivArrowSupplier;

  @NonNull
  public final ImageView ivWmsArrow;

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

  @NonNull
  public final SlideSwitch swich;

  @NonNull
  public final MTextView tvChooseColor;

  @NonNull
  public final MTextView tvChooseSize;

  @NonNull
  public final MTextView tvFillQtyPrice;

  @NonNull
  public final MTextView tvIsManageProcess;

  @NonNull
  public final MTextView tvJiaohuoDate;

  @NonNull
  public final MTextView tvPaifaDate;

  @NonNull
  public final MTextView tvShujulruhuanjie;

  @NonNull
  public final MTextView tvSupplierHjhz;

  @NonNull
  public final MTextView tvWms;

  @NonNull
  public final LinearLayout userGroupLl;

  @NonNull
  public final TextView userGroupStrTv;

  @NonNull
  public final CleanTextView userGroupTv;

  private HeaderRecordEditBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnBasic,
      @NonNull MTextView btnInput, @NonNull MTextView btnTask, @NonNull MTextView btnUnsent,
      @NonNull MEditText edFillTotalQty, @NonNull MEditText edPriceFill,
      @NonNull MEditText edQtyFill, @NonNull MEditText edTotalPerPrice,
      @NonNull GridLayout gridlayout, @NonNull LinearLayout isShowQtyDataLl,
      @NonNull ImageView ivArrowJiaohuo, @NonNull ImageView ivArrowPaifa,
      @NonNull ImageView ivArrowSupplier, @NonNull ImageView ivWmsArrow,
      @NonNull LinearLayout layoutFill, @NonNull LinearLayout layoutFilterAndFill,
      @NonNull ConstraintLayout layoutFlow, @NonNull MLinearLayout layoutRecordTotal,
      @NonNull LinearLayout layoutWms, @NonNull LinearLayout layoutWorkProcessManage,
      @NonNull SlideSwitch swich, @NonNull MTextView tvChooseColor,
      @NonNull MTextView tvChooseSize, @NonNull MTextView tvFillQtyPrice,
      @NonNull MTextView tvIsManageProcess, @NonNull MTextView tvJiaohuoDate,
      @NonNull MTextView tvPaifaDate, @NonNull MTextView tvShujulruhuanjie,
      @NonNull MTextView tvSupplierHjhz, @NonNull MTextView tvWms,
      @NonNull LinearLayout userGroupLl, @NonNull TextView userGroupStrTv,
      @NonNull CleanTextView userGroupTv) {
    this.rootView = rootView;
    this.btnBasic = btnBasic;
    this.btnInput = btnInput;
    this.btnTask = btnTask;
    this.btnUnsent = btnUnsent;
    this.edFillTotalQty = edFillTotalQty;
    this.edPriceFill = edPriceFill;
    this.edQtyFill = edQtyFill;
    this.edTotalPerPrice = edTotalPerPrice;
    this.gridlayout = gridlayout;
    this.isShowQtyDataLl = isShowQtyDataLl;
    this.ivArrowJiaohuo = ivArrowJiaohuo;
    this.ivArrowPaifa = ivArrowPaifa;
    this.ivArrowSupplier = ivArrowSupplier;
    this.ivWmsArrow = ivWmsArrow;
    this.layoutFill = layoutFill;
    this.layoutFilterAndFill = layoutFilterAndFill;
    this.layoutFlow = layoutFlow;
    this.layoutRecordTotal = layoutRecordTotal;
    this.layoutWms = layoutWms;
    this.layoutWorkProcessManage = layoutWorkProcessManage;
    this.swich = swich;
    this.tvChooseColor = tvChooseColor;
    this.tvChooseSize = tvChooseSize;
    this.tvFillQtyPrice = tvFillQtyPrice;
    this.tvIsManageProcess = tvIsManageProcess;
    this.tvJiaohuoDate = tvJiaohuoDate;
    this.tvPaifaDate = tvPaifaDate;
    this.tvShujulruhuanjie = tvShujulruhuanjie;
    this.tvSupplierHjhz = tvSupplierHjhz;
    this.tvWms = tvWms;
    this.userGroupLl = userGroupLl;
    this.userGroupStrTv = userGroupStrTv;
    this.userGroupTv = userGroupTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_width and layout_height on the layout's root element
   * are not turned into layout params; the parent the root is later added to decides its size.
   */
  @NonNull
  public static HeaderRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params for
    // that parent type but still return the layout's own root; with attaching it would return the
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.header_record_edit, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it
    // directly; adding after inflation keeps the params built above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from header_record_edit, including one inflated elsewhere; lookups
   * search below rootView, and rootView itself has to be a LinearLayout or the cast before the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static HeaderRecordEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before looking it up, so on a break the id variable names the view
    // that failed; for example, if btn_basic and btn_input are found but btn_task is not, control
    // jumps past the return with id equal to R.id.btn_task, and later views are never checked, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.btn_basic;
      MTextView btnBasic = ViewBindings.findChildViewById(rootView, id);
      if (btnBasic == null) {
        break missingId;
      }

      id = R.id.btn_input;
      MTextView btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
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

      // The declared type of each local sets the cast applied to the found view; a view that
      // exists under this id but is not a GridLayout makes this assignment throw
      // ClassCastException instead of breaking out.
      id = R.id.gridlayout;
      GridLayout gridlayout = ViewBindings.findChildViewById(rootView, id);
      if (gridlayout == null) {
        break missingId;
      }

      id = R.id.is_show_qty_data_ll;
      LinearLayout isShowQtyDataLl = ViewBindings.findChildViewById(rootView, id);
      if (isShowQtyDataLl == null) {
        break missingId;
      }

      id = R.id.iv_arrow_jiaohuo;
      ImageView ivArrowJiaohuo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowJiaohuo == null) {
        break missingId;
      }

      id = R.id.iv_arrow_paifa;
      ImageView ivArrowPaifa = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPaifa == null) {
        break missingId;
      }

      id = R.id.iv_arrow_supplier;
      ImageView ivArrowSupplier = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSupplier == null) {
        break missingId;
      }

      id = R.id.iv_wms_arrow;
      ImageView ivWmsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWmsArrow == null) {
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

      // A missing view here, as at every step, means the views already found are dropped and no
      // partial binding is ever returned.
      id = R.id.swich;
      SlideSwitch swich = ViewBindings.findChildViewById(rootView, id);
      if (swich == null) {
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

      id = R.id.tv_shujulruhuanjie;
      MTextView tvShujulruhuanjie = ViewBindings.findChildViewById(rootView, id);
      if (tvShujulruhuanjie == null) {
        break missingId;
      }

      id = R.id.tv_supplier_hjhz;
      MTextView tvSupplierHjhz = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierHjhz == null) {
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

      // Last lookup; reaching the return below means all 33 views were found.
      id = R.id.user_group_tv;
      CleanTextView userGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (userGroupTv == null) {
        break missingId;
      }

      // Arguments have to match the constructor's parameter order; many share a type, so a swap
      // would still compile and bind the wrong view to a field.
      return new HeaderRecordEditBinding((LinearLayout) rootView, btnBasic, btnInput, btnTask,
          btnUnsent, edFillTotalQty, edPriceFill, edQtyFill, edTotalPerPrice, gridlayout,
          isShowQtyDataLl, ivArrowJiaohuo, ivArrowPaifa, ivArrowSupplier, ivWmsArrow, layoutFill,
          layoutFilterAndFill, layoutFlow, layoutRecordTotal, layoutWms, layoutWorkProcessManage,
          swich, tvChooseColor, tvChooseSize, tvFillQtyPrice, tvIsManageProcess, tvJiaohuoDate,
          tvPaifaDate, tvShujulruhuanjie, tvSupplierHjhz, tvWms, userGroupLl, userGroupStrTv,
          userGroupTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so in the example
    // above the message ends in id/btn_task rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException carrying the resolved name, and it is raised for the
    // first missing view only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

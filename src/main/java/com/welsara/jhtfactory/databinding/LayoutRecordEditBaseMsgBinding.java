/*
 * Holds typed references to the record edit base-message layout, a LinearLayout root with nineteen
 * required views inside it plus a second reference to the root itself. Both inflate overloads load
 * the layout and pass its root to bind. bind resolves each view by ID, reuses the root as
 * recordView, and throws a NullPointerException naming the first ID it cannot find. An instance is
 * built only after every lookup succeeds, so each public field is non-null and getRoot and
 * recordView return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.SlideSwitch;
import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

/**
 * View binding for {@code R.layout.layout_record_edit_base_msg}.
 */
public final class LayoutRecordEditBaseMsgBinding implements ViewBinding {

  /**
   * This is the same object as recordView, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MEditText edFillTotalQty;

  @NonNull
  public final MEditText edTotalPerPrice;

  @NonNull
  public final ImageView ivArrowJiaohuo;

  @NonNull
  public final ImageView ivArrowPaifa;

  @NonNull
  public final ImageView ivArrowSupplier;

  @NonNull
  public final ImageView ivWmsArrow;

  /**
   * This view is typed as MLinearLayout rather than a plain LinearLayout. If the layout declares
   * another class under this ID, the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MLinearLayout layoutRecordTotal;

  @NonNull
  public final LinearLayout layoutWms;

  @NonNull
  public final LinearLayout layoutWorkProcessManage;

  /**
   * This is not a separate view: bind assigns the root itself here, so changing its visibility or
   * padding affects the whole inflated tree.
   */
  @NonNull
  public final LinearLayout recordView;

  @NonNull
  public final SlideSwitch swich;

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

  /**
   * userGroupStrTv and userGroupTv are plain TextViews, unlike the MTextView fields, so only the
   * platform TextView API applies to them.
   */
  @NonNull
  public final TextView userGroupStrTv;

  @NonNull
  public final TextView userGroupTv;

  private LayoutRecordEditBaseMsgBinding(@NonNull LinearLayout rootView,
      @NonNull MEditText edFillTotalQty, @NonNull MEditText edTotalPerPrice,
      @NonNull ImageView ivArrowJiaohuo, @NonNull ImageView ivArrowPaifa,
      @NonNull ImageView ivArrowSupplier, @NonNull ImageView ivWmsArrow,
      @NonNull MLinearLayout layoutRecordTotal, @NonNull LinearLayout layoutWms,
      @NonNull LinearLayout layoutWorkProcessManage, @NonNull LinearLayout recordView,
      @NonNull SlideSwitch swich, @NonNull MTextView tvIsManageProcess,
      @NonNull MTextView tvJiaohuoDate, @NonNull MTextView tvPaifaDate,
      @NonNull MTextView tvShujulruhuanjie, @NonNull MTextView tvSupplierHjhz,
      @NonNull MTextView tvWms, @NonNull LinearLayout userGroupLl, @NonNull TextView userGroupStrTv,
      @NonNull TextView userGroupTv) {
    this.rootView = rootView;
    this.edFillTotalQty = edFillTotalQty;
    this.edTotalPerPrice = edTotalPerPrice;
    this.ivArrowJiaohuo = ivArrowJiaohuo;
    this.ivArrowPaifa = ivArrowPaifa;
    this.ivArrowSupplier = ivArrowSupplier;
    this.ivWmsArrow = ivWmsArrow;
    this.layoutRecordTotal = layoutRecordTotal;
    this.layoutWms = layoutWms;
    this.layoutWorkProcessManage = layoutWorkProcessManage;
    this.recordView = recordView;
    this.swich = swich;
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

  @NonNull
  public static LayoutRecordEditBaseMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordEditBaseMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. addView below attaches
    // the root on request, so attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.layout_record_edit_base_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordEditBaseMsgBinding bind(@NonNull View rootView) {

    int id;
    // Each failed lookup breaks out of the block with id still set to the ID just searched. The
    // return at the end runs only if no check broke out.
    missingId: {
      id = R.id.ed_fill_total_qty;
      MEditText edFillTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (edFillTotalQty == null) {
        break missingId;
      }

      id = R.id.ed_total_per_price;
      MEditText edTotalPerPrice = ViewBindings.findChildViewById(rootView, id);
      if (edTotalPerPrice == null) {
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

      // The root view itself is the record view.
      LinearLayout recordView = (LinearLayout) rootView;

      // recordView is cast rather than looked up because findChildViewById searches only below
      // rootView and never matches the root. That cast runs before this lookup, so a root of
      // another type throws ClassCastException even when a later ID is also missing.
      id = R.id.swich;
      SlideSwitch swich = ViewBindings.findChildViewById(rootView, id);
      if (swich == null) {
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

      // The lookups run in field order, which is also the priority for error reporting. Every
      // check after this one is skipped once a view here is missing.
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

      id = R.id.user_group_tv;
      TextView userGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (userGroupTv == null) {
        break missingId;
      }

      // recordView and the first argument are the same view already cast above, so this second
      // cast cannot fail where the first succeeded.
      return new LayoutRecordEditBaseMsgBinding((LinearLayout) rootView, edFillTotalQty,
          edTotalPerPrice, ivArrowJiaohuo, ivArrowPaifa, ivArrowSupplier, ivWmsArrow,
          layoutRecordTotal, layoutWms, layoutWorkProcessManage, recordView, swich,
          tvIsManageProcess, tvJiaohuoDate, tvPaifaDate, tvShujulruhuanjie, tvSupplierHjhz, tvWms,
          userGroupLl, userGroupStrTv, userGroupTv);
    }
    // For example, if tv_wms is absent, the lookups through tv_supplier_hjhz succeed and the
    // tv_wms check breaks out. The message then ends in "id/tv_wms", and user_group_ll and the
    // later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

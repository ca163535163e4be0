/*
 * Wraps the appm_f_production_order_detail_edit_basic layout, rooted in a NestedScrollView, and
 * holds thirty of its child views as final public fields. Most of them come in pairs of a
 * LinearLayout container and a CleanTextView, TextView or CleanEditText holder. Both inflate
 * overloads inflate the layout and pass the root to bind, which can also be used on its own for a
 * root that is already inflated. bind looks up each required child in a fixed order and returns an
 * instance only when every one is present. Otherwise it throws, naming the first id it could not
 * find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.UploadPicView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.mytext.CleanTextView;
import com.welsara.jhtfactory.R;

public final class AppmFProductionOrderDetailEditBasicBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the layout root to NestedScrollView before storing it
   * here.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * One of the two CleanEditText fields, with productionOrderNameEt. All other value holders are
   * CleanTextView or plain TextView.
   */
  @NonNull
  public final CleanEditText contractNumberEt;

  @NonNull
  public final LinearLayout contractNumberLl;

  @NonNull
  public final LinearLayout customerLl;

  @NonNull
  public final CleanTextView customerTv;

  @NonNull
  public final LinearLayout deliveryDateLl;

  @NonNull
  public final CleanTextView deliveryDateTv;

  /**
   * inWmsCoidLl and inWmsCoidPLl are separate required containers. Together with inWmsCoidStrTv
   * and inWmsCoidTv they make up four in_wms_coid views that must all exist in the layout.
   */
  @NonNull
  public final LinearLayout inWmsCoidLl;

  @NonNull
  public final LinearLayout inWmsCoidPLl;

  @NonNull
  public final TextView inWmsCoidStrTv;

  @NonNull
  public final CleanTextView inWmsCoidTv;

  @NonNull
  public final ImageView ivProcessDescription;

  @NonNull
  public final LinearLayout orderProducerLl;

  @NonNull
  public final CleanTextView orderProducerTv;

  /**
   * outsourceLl, outsourceUserGroupLl and outsourceUserLl are three distinct required containers.
   * Each must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout outsourceLl;

  @NonNull
  public final LinearLayout outsourceUserGroupLl;

  @NonNull
  public final CleanTextView outsourceUserGroupTv;

  @NonNull
  public final LinearLayout outsourceUserLl;

  @NonNull
  public final CleanTextView outsourceUserTv;

  @NonNull
  public final LinearLayout picLl;

  /**
   * Typed as the custom UploadPicView, so the layout must declare that class, or a subclass, at
   * pic_upload.
   */
  @NonNull
  public final UploadPicView picUpload;

  @NonNull
  public final LinearLayout planProductionDateLl;

  @NonNull
  public final CleanTextView planProductionDateTv;

  @NonNull
  public final LinearLayout processDescriptionLl;

  @NonNull
  public final TextView processDescriptionTv;

  @NonNull
  public final CleanEditText productionOrderNameEt;

  @NonNull
  public final LinearLayout productionOrderNameLl;

  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final LinearLayout salesmanLl;

  @NonNull
  public final CleanTextView salesmanTv;

  /**
   * Takes the root plus thirty views by position. Many share a type, with fifteen LinearLayouts
   * and several CleanTextViews, so swapping two arguments still compiles but wires the wrong view
   * to a field. The call in bind must list them in this exact order.
   */
  private AppmFProductionOrderDetailEditBasicBinding(@NonNull NestedScrollView rootView,
      @NonNull CleanEditText contractNumberEt, @NonNull LinearLayout contractNumberLl,
      @NonNull LinearLayout customerLl, @NonNull CleanTextView customerTv,
      @NonNull LinearLayout deliveryDateLl, @NonNull CleanTextView deliveryDateTv,
      @NonNull LinearLayout inWmsCoidLl, @NonNull LinearLayout inWmsCoidPLl,
      @NonNull TextView inWmsCoidStrTv, @NonNull CleanTextView inWmsCoidTv,
      @NonNull ImageView ivProcessDescription, @NonNull LinearLayout orderProducerLl,
      @NonNull CleanTextView orderProducerTv, @NonNull LinearLayout outsourceLl,
      @NonNull LinearLayout outsourceUserGroupLl, @NonNull CleanTextView outsourceUserGroupTv,
      @NonNull LinearLayout outsourceUserLl, @NonNull CleanTextView outsourceUserTv,
      @NonNull LinearLayout picLl, @NonNull UploadPicView picUpload,
      @NonNull LinearLayout planProductionDateLl, @NonNull CleanTextView planProductionDateTv,
      @NonNull LinearLayout processDescriptionLl, @NonNull TextView processDescriptionTv,
      @NonNull CleanEditText productionOrderNameEt, @NonNull LinearLayout productionOrderNameLl,
      @NonNull LinearLayout remarkLl, @NonNull TextView remarkTv, @NonNull LinearLayout salesmanLl,
      @NonNull CleanTextView salesmanTv) {
    this.rootView = rootView;
    this.contractNumberEt = contractNumberEt;
    this.contractNumberLl = contractNumberLl;
    this.customerLl = customerLl;
    this.customerTv = customerTv;
    this.deliveryDateLl = deliveryDateLl;
    this.deliveryDateTv = deliveryDateTv;
    this.inWmsCoidLl = inWmsCoidLl;
    this.inWmsCoidPLl = inWmsCoidPLl;
    this.inWmsCoidStrTv = inWmsCoidStrTv;
    this.inWmsCoidTv = inWmsCoidTv;
    this.ivProcessDescription = ivProcessDescription;
    this.orderProducerLl = orderProducerLl;
    this.orderProducerTv = orderProducerTv;
    this.outsourceLl = outsourceLl;
    this.outsourceUserGroupLl = outsourceUserGroupLl;
    this.outsourceUserGroupTv = outsourceUserGroupTv;
    this.outsourceUserLl = outsourceUserLl;
    this.outsourceUserTv = outsourceUserTv;
    this.picLl = picLl;
    this.picUpload = picUpload;
    this.planProductionDateLl = planProductionDateLl;
    this.planProductionDateTv = planProductionDateTv;
    this.processDescriptionLl = processDescriptionLl;
    this.processDescriptionTv = processDescriptionTv;
    this.productionOrderNameEt = productionOrderNameEt;
    this.productionOrderNameLl = productionOrderNameLl;
    this.remarkLl = remarkLl;
    this.remarkTv = remarkTv;
    this.salesmanLl = salesmanLl;
    this.salesmanTv = salesmanTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmFProductionOrderDetailEditBasicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The returned root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFProductionOrderDetailEditBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root, which bind needs for its
    // NestedScrollView cast, and parent only supplies layout params. attachToParent true requires
    // a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.appm_f_production_order_detail_edit_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmFProductionOrderDetailEditBasicBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id and then searches. A null result breaks out with id naming that view,
    // and the single return inside the block means the statements after it run only when some view
    // is missing.
    missingId: {
      // The search is confined to rootView's subtree. It returns null when no view there carries
      // this id, and that null triggers the break.
      id = R.id.contract_number_et;
      CleanEditText contractNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (contractNumberEt == null) {
        break missingId;
      }

      id = R.id.contract_number_ll;
      LinearLayout contractNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (contractNumberLl == null) {
        break missingId;
      }

      id = R.id.customer_ll;
      LinearLayout customerLl = ViewBindings.findChildViewById(rootView, id);
      if (customerLl == null) {
        break missingId;
      }

      id = R.id.customer_tv;
      CleanTextView customerTv = ViewBindings.findChildViewById(rootView, id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.delivery_date_ll;
      LinearLayout deliveryDateLl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateLl == null) {
        break missingId;
      }

      id = R.id.delivery_date_tv;
      CleanTextView deliveryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTv == null) {
        break missingId;
      }

      id = R.id.in_wms_coid_ll;
      LinearLayout inWmsCoidLl = ViewBindings.findChildViewById(rootView, id);
      if (inWmsCoidLl == null) {
        break missingId;
      }

      id = R.id.in_wms_coid_p_ll;
      LinearLayout inWmsCoidPLl = ViewBindings.findChildViewById(rootView, id);
      if (inWmsCoidPLl == null) {
        break missingId;
      }

      id = R.id.in_wms_coid_str_tv;
      TextView inWmsCoidStrTv = ViewBindings.findChildViewById(rootView, id);
      if (inWmsCoidStrTv == null) {
        break missingId;
      }

      id = R.id.in_wms_coid_tv;
      CleanTextView inWmsCoidTv = ViewBindings.findChildViewById(rootView, id);
      if (inWmsCoidTv == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so the same iv_process_description id also
      // appears in other bindings. Scoping the search to this root keeps them from clashing.
      id = R.id.iv_process_description;
      ImageView ivProcessDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessDescription == null) {
        break missingId;
      }

      id = R.id.order_producer_ll;
      LinearLayout orderProducerLl = ViewBindings.findChildViewById(rootView, id);
      if (orderProducerLl == null) {
        break missingId;
      }

      id = R.id.order_producer_tv;
      CleanTextView orderProducerTv = ViewBindings.findChildViewById(rootView, id);
      if (orderProducerTv == null) {
        break missingId;
      }

      id = R.id.outsource_ll;
      LinearLayout outsourceLl = ViewBindings.findChildViewById(rootView, id);
      if (outsourceLl == null) {
        break missingId;
      }

      id = R.id.outsource_user_group_ll;
      LinearLayout outsourceUserGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (outsourceUserGroupLl == null) {
        break missingId;
      }

      id = R.id.outsource_user_group_tv;
      CleanTextView outsourceUserGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (outsourceUserGroupTv == null) {
        break missingId;
      }

      id = R.id.outsource_user_ll;
      LinearLayout outsourceUserLl = ViewBindings.findChildViewById(rootView, id);
      if (outsourceUserLl == null) {
        break missingId;
      }

      id = R.id.outsource_user_tv;
      CleanTextView outsourceUserTv = ViewBindings.findChildViewById(rootView, id);
      if (outsourceUserTv == null) {
        break missingId;
      }

      id = R.id.pic_ll;
      LinearLayout picLl = ViewBindings.findChildViewById(rootView, id);
      if (picLl == null) {
        break missingId;
      }

      // The generic lookup result is cast to UploadPicView on assignment. A view of an unrelated
      // class at pic_upload throws ClassCastException here instead of reaching the null check.
      id = R.id.pic_upload;
      UploadPicView picUpload = ViewBindings.findChildViewById(rootView, id);
      if (picUpload == null) {
        break missingId;
      }

      id = R.id.plan_production_date_ll;
      LinearLayout planProductionDateLl = ViewBindings.findChildViewById(rootView, id);
      if (planProductionDateLl == null) {
        break missingId;
      }

      id = R.id.plan_production_date_tv;
      CleanTextView planProductionDateTv = ViewBindings.findChildViewById(rootView, id);
      if (planProductionDateTv == null) {
        break missingId;
      }

      id = R.id.process_description_ll;
      LinearLayout processDescriptionLl = ViewBindings.findChildViewById(rootView, id);
      if (processDescriptionLl == null) {
        break missingId;
      }

      id = R.id.process_description_tv;
      TextView processDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (processDescriptionTv == null) {
        break missingId;
      }

      // Second CleanEditText lookup. As with contract_number_et, a plain EditText declared at this
      // id in the layout would fail the cast on assignment.
      id = R.id.production_order_name_et;
      CleanEditText productionOrderNameEt = ViewBindings.findChildViewById(rootView, id);
      if (productionOrderNameEt == null) {
        break missingId;
      }

      id = R.id.production_order_name_ll;
      LinearLayout productionOrderNameLl = ViewBindings.findChildViewById(rootView, id);
      if (productionOrderNameLl == null) {
        break missingId;
      }

      id = R.id.remark_ll;
      LinearLayout remarkLl = ViewBindings.findChildViewById(rootView, id);
      if (remarkLl == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.salesman_ll;
      LinearLayout salesmanLl = ViewBindings.findChildViewById(rootView, id);
      if (salesmanLl == null) {
        break missingId;
      }

      // Last lookup in the chain. Passing this check means all thirty views were found, and the
      // constructor call below is reached.
      id = R.id.salesman_tv;
      CleanTextView salesmanTv = ViewBindings.findChildViewById(rootView, id);
      if (salesmanTv == null) {
        break missingId;
      }

      // The root cast to NestedScrollView throws ClassCastException if bind was handed a view
      // other than this layout's root. Arguments follow the constructor's field order.
      return new AppmFProductionOrderDetailEditBasicBinding((NestedScrollView) rootView,
          contractNumberEt, contractNumberLl, customerLl, customerTv, deliveryDateLl,
          deliveryDateTv, inWmsCoidLl, inWmsCoidPLl, inWmsCoidStrTv, inWmsCoidTv,
          ivProcessDescription, orderProducerLl, orderProducerTv, outsourceLl, outsourceUserGroupLl,
          outsourceUserGroupTv, outsourceUserLl, outsourceUserTv, picLl, picUpload,
          planProductionDateLl, planProductionDateTv, processDescriptionLl, processDescriptionTv,
          productionOrderNameEt, productionOrderNameLl, remarkLl, remarkTv, salesmanLl,
          salesmanTv);
    }
    // getResourceName turns the stored id into a package:type/entry string. If salesman_tv alone
    // were missing, id would equal R.id.salesman_tv and the message would end in id/salesman_tv.
    // Views missing later in the order are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

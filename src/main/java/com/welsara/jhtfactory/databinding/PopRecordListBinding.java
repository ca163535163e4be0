/*
 * Gives typed access to the views of the pop_record_list layout, a LinearLayout root with two
 * MTextView controls and seventeen ItemView rows. inflate builds the tree and passes the root to
 * bind, or callers pass an already inflated tree to bind directly. bind finds the 19 children by
 * ID in a fixed order. When all are present it hands them to the private constructor; otherwise it
 * throws naming the first missing ID. All fields are final and assigned only once.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.ItemView;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

/**
 * Implements ViewBinding so code working with any binding can fetch the root through getRoot.
 */
public final class PopRecordListBinding implements ViewBinding {
  /**
   * Root view passed to bind; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ensureTv and resetTv are the first and last views bind looks up, so they bracket the ItemView
   * lookups.
   */
  @NonNull
  public final MTextView ensureTv;

  /**
   * Each ItemView field holds a view found under the root by bind, so it is non-null in any
   * constructed instance.
   */
  @NonNull
  public final ItemView itemContract;

  @NonNull
  public final ItemView itemCustomer;

  @NonNull
  public final ItemView itemDate;

  @NonNull
  public final ItemView itemGongxudan;

  @NonNull
  public final ItemView itemGoodsName;

  @NonNull
  public final ItemView itemIId;

  @NonNull
  public final ItemView itemIncludeLabels;

  @NonNull
  public final ItemView itemNode;

  @NonNull
  public final ItemView itemNodeSupplier;

  @NonNull
  public final ItemView itemOrderId;

  @NonNull
  public final ItemView itemOrderName;

  @NonNull
  public final ItemView itemOrderStatus;

  @NonNull
  public final ItemView itemRemark;

  @NonNull
  public final ItemView itemTf;

  @NonNull
  public final ItemView itemUser;

  @NonNull
  public final ItemView itemUserGroup;

  @NonNull
  public final ItemView itemUserWaixie;

  @NonNull
  public final MTextView resetTv;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies non-null views.
   */
  private PopRecordListBinding(@NonNull LinearLayout rootView, @NonNull MTextView ensureTv,
      @NonNull ItemView itemContract, @NonNull ItemView itemCustomer, @NonNull ItemView itemDate,
      @NonNull ItemView itemGongxudan, @NonNull ItemView itemGoodsName,
      @NonNull ItemView itemIId, @NonNull ItemView itemIncludeLabels,
      @NonNull ItemView itemNode, @NonNull ItemView itemNodeSupplier,
      @NonNull ItemView itemOrderId, @NonNull ItemView itemOrderName,
      @NonNull ItemView itemOrderStatus, @NonNull ItemView itemRemark, @NonNull ItemView itemTf,
      @NonNull ItemView itemUser, @NonNull ItemView itemUserGroup,
      @NonNull ItemView itemUserWaixie, @NonNull MTextView resetTv) {
    this.rootView = rootView;
    this.ensureTv = ensureTv;
    this.itemContract = itemContract;
    this.itemCustomer = itemCustomer;
    this.itemDate = itemDate;
    this.itemGongxudan = itemGongxudan;
    this.itemGoodsName = itemGoodsName;
    this.itemIId = itemIId;
    this.itemIncludeLabels = itemIncludeLabels;
    this.itemNode = itemNode;
    this.itemNodeSupplier = itemNodeSupplier;
    this.itemOrderId = itemOrderId;
    this.itemOrderName = itemOrderName;
    this.itemOrderStatus = itemOrderStatus;
    this.itemRemark = itemRemark;
    this.itemTf = itemTf;
    this.itemUser = itemUser;
    this.itemUserGroup = itemUserGroup;
    this.itemUserWaixie = itemUserWaixie;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns exactly the view bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static PopRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's declared layout parameters have nothing to be built
    // against. The caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the new root. With true, LayoutInflater would return
    // the parent.
    View root = inflater.inflate(R.layout.pop_record_list, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the inflated view. This branch needs a non-null parent.
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child throws only after the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static PopRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block giving every failed lookup one exit. A null result breaks out to the error
    // path, and only a run with all 19 views found reaches the return.
    missingId: {
      // id is set before each lookup so a break leaves it on the view that failed. For example, if
      // ensure_tv and item_contract are found but item_customer is not, id ends as
      // R.id.item_customer and the later 16 IDs are never searched.
      id = R.id.ensure_tv;
      // findChildViewById looks below rootView and returns null instead of throwing when nothing
      // has this ID.
      MTextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.item_contract;
      ItemView itemContract = ViewBindings.findChildViewById(rootView, id);
      if (itemContract == null) {
        break missingId;
      }

      id = R.id.item_customer;
      ItemView itemCustomer = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomer == null) {
        break missingId;
      }

      id = R.id.item_date;
      ItemView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_gongxudan;
      ItemView itemGongxudan = ViewBindings.findChildViewById(rootView, id);
      if (itemGongxudan == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      ItemView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_i_id;
      ItemView itemIId = ViewBindings.findChildViewById(rootView, id);
      if (itemIId == null) {
        break missingId;
      }

      id = R.id.item_include_labels;
      ItemView itemIncludeLabels = ViewBindings.findChildViewById(rootView, id);
      if (itemIncludeLabels == null) {
        break missingId;
      }

      id = R.id.item_node;
      ItemView itemNode = ViewBindings.findChildViewById(rootView, id);
      if (itemNode == null) {
        break missingId;
      }

      id = R.id.item_node_supplier;
      ItemView itemNodeSupplier = ViewBindings.findChildViewById(rootView, id);
      if (itemNodeSupplier == null) {
        break missingId;
      }

      id = R.id.item_order_id;
      ItemView itemOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderId == null) {
        break missingId;
      }

      id = R.id.item_order_name;
      ItemView itemOrderName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderName == null) {
        break missingId;
      }

      id = R.id.item_order_status;
      ItemView itemOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatus == null) {
        break missingId;
      }

      id = R.id.item_remark;
      ItemView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.item_tf;
      ItemView itemTf = ViewBindings.findChildViewById(rootView, id);
      if (itemTf == null) {
        break missingId;
      }

      id = R.id.item_user;
      ItemView itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      id = R.id.item_user_group;
      ItemView itemUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemUserGroup == null) {
        break missingId;
      }

      id = R.id.item_user_waixie;
      ItemView itemUserWaixie = ViewBindings.findChildViewById(rootView, id);
      if (itemUserWaixie == null) {
        break missingId;
      }

      // Final lookup. Once reset_tv is found, every reference is non-null and control reaches the
      // constructor.
      id = R.id.reset_tv;
      MTextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Otherwise this throws ClassCastException after all
      // lookups have succeeded.
      return new PopRecordListBinding((LinearLayout) rootView, ensureTv, itemContract, itemCustomer,
          itemDate, itemGongxudan, itemGoodsName, itemIId, itemIncludeLabels, itemNode,
          itemNodeSupplier, itemOrderId, itemOrderName, itemOrderStatus, itemRemark, itemTf,
          itemUser, itemUserGroup, itemUserWaixie, resetTv);
    }
    // Resolves the failing ID to its package:id/entry name. An ID unknown to these resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Layout mismatches surface as NullPointerException with the missing view's resource name in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

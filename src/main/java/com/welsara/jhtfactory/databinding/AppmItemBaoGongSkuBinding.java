/*
 * Wraps layout appm_item_bao_gong_sku in a holder of twelve typed child views plus its
 * LinearLayout root. Both inflate overloads inflate the layout and delegate to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind looks up each child by id in a fixed
 * order and passes them to the private constructor only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing id. Because the fields are final and checked
 * before construction, code holding a binding can use every field without null checks.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemBaoGongSkuBinding implements ViewBinding {
  /**
   * The root passed to bind; returned by getRoot and also the view under which every lookup in
   * bind searches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lossOptionLl;

  @NonNull
  public final TextView skuNameTv;

  @NonNull
  public final ImageView skuNumberEditAddIv;

  @NonNull
  public final EditText skuNumberEditEt;

  @NonNull
  public final LinearLayout skuNumberEditLl;

  @NonNull
  public final ImageView skuNumberEditSubIv;

  @NonNull
  public final LinearLayout skuNumberInfoAllQtyLl;

  @NonNull
  public final TextView skuNumberInfoAllQtyTv;

  @NonNull
  public final ConstraintLayout skuNumberInfoCl;

  @NonNull
  public final LinearLayout skuNumberInfoQtyLl;

  @NonNull
  public final TextView skuNumberInfoQtyStrTv;

  @NonNull
  public final TextView skuNumberInfoQtyTv;

  /**
   * Private so that instances come only from bind, which has already confirmed all twelve views
   * exist.
   */
  private AppmItemBaoGongSkuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lossOptionLl, @NonNull TextView skuNameTv,
      @NonNull ImageView skuNumberEditAddIv, @NonNull EditText skuNumberEditEt,
      @NonNull LinearLayout skuNumberEditLl, @NonNull ImageView skuNumberEditSubIv,
      @NonNull LinearLayout skuNumberInfoAllQtyLl, @NonNull TextView skuNumberInfoAllQtyTv,
      @NonNull ConstraintLayout skuNumberInfoCl, @NonNull LinearLayout skuNumberInfoQtyLl,
      @NonNull TextView skuNumberInfoQtyStrTv, @NonNull TextView skuNumberInfoQtyTv) {
    this.rootView = rootView;
    this.lossOptionLl = lossOptionLl;
    this.skuNameTv = skuNameTv;
    this.skuNumberEditAddIv = skuNumberEditAddIv;
    this.skuNumberEditEt = skuNumberEditEt;
    this.skuNumberEditLl = skuNumberEditLl;
    this.skuNumberEditSubIv = skuNumberEditSubIv;
    this.skuNumberInfoAllQtyLl = skuNumberInfoAllQtyLl;
    this.skuNumberInfoAllQtyTv = skuNumberInfoAllQtyTv;
    this.skuNumberInfoCl = skuNumberInfoCl;
    this.skuNumberInfoQtyLl = skuNumberInfoQtyLl;
    this.skuNumberInfoQtyStrTv = skuNumberInfoQtyStrTv;
    this.skuNumberInfoQtyTv = skuNumberInfoQtyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root then gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, not the
    // parent. The parent argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_sku, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated view for bind; a null parent with
      // attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongSkuBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // A break anywhere in this block skips the return and lands on the error path, with id still
    // holding the lookup that returned null.
    missingId: {
      id = R.id.loss_option_ll;
      LinearLayout lossOptionLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lossOptionLl == null) {
        break missingId;
      }

      id = R.id.sku_name_tv;
      TextView skuNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNameTv == null) {
        break missingId;
      }

      id = R.id.sku_number_edit_add_iv;
      ImageView skuNumberEditAddIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditAddIv == null) {
        break missingId;
      }

      id = R.id.sku_number_edit_et;
      EditText skuNumberEditEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditEt == null) {
        break missingId;
      }

      id = R.id.sku_number_edit_ll;
      LinearLayout skuNumberEditLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditLl == null) {
        break missingId;
      }

      id = R.id.sku_number_edit_sub_iv;
      ImageView skuNumberEditSubIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditSubIv == null) {
        break missingId;
      }

      id = R.id.sku_number_info_all_qty_ll;
      LinearLayout skuNumberInfoAllQtyLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoAllQtyLl == null) {
        break missingId;
      }

      id = R.id.sku_number_info_all_qty_tv;
      TextView skuNumberInfoAllQtyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoAllQtyTv == null) {
        break missingId;
      }

      id = R.id.sku_number_info_cl;
      ConstraintLayout skuNumberInfoCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoCl == null) {
        break missingId;
      }

      id = R.id.sku_number_info_qty_ll;
      LinearLayout skuNumberInfoQtyLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoQtyLl == null) {
        break missingId;
      }

      id = R.id.sku_number_info_qty_str_tv;
      TextView skuNumberInfoQtyStrTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoQtyStrTv == null) {
        break missingId;
      }

      id = R.id.sku_number_info_qty_tv;
      TextView skuNumberInfoQtyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoQtyTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four parameters are TextViews and
      // five, counting the root, are LinearLayouts, so swapping two of the same type would still
      // compile but bind the wrong views.
      return new AppmItemBaoGongSkuBinding((LinearLayout) rootView, lossOptionLl, skuNameTv,
          skuNumberEditAddIv, skuNumberEditEt, skuNumberEditLl, skuNumberEditSubIv,
          skuNumberInfoAllQtyLl, skuNumberInfoAllQtyTv, skuNumberInfoCl, skuNumberInfoQtyLl,
          skuNumberInfoQtyStrTv, skuNumberInfoQtyTv);
    }
    // Only reached through a break. For example, a layout that has every earlier id but lacks
    // sku_number_info_qty_tv yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

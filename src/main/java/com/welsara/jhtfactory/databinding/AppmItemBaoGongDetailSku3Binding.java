/*
 * Binds the appm_item_bao_gong_detail_sku3 layout to twelve typed fields: five text views, two
 * image views, an edit field and four linear layouts that group them. Both inflate overloads end
 * in bind, which resolves each child ID in a fixed order under the root and passes the found views
 * to the private constructor. bind alone serves views inflated elsewhere. The first ID that
 * resolves to no view stops the lookups and raises a NullPointerException naming it, so an
 * instance exists only when every field is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemBaoGongDetailSku3Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and not one of the twelve looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lossOptionLl;

  @NonNull
  public final TextView lossOptionLossTv;

  @NonNull
  public final TextView lossOptionRecordTv;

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
  public final TextView skuNumberInfoTv;

  @NonNull
  public final LinearLayout skuNumberShowEditLl;

  @NonNull
  public final LinearLayout skuNumberShowLl;

  @NonNull
  public final TextView skuNumberShowNumberTv;

  /**
   * Parameter order must match the argument order in bind. Adjacent parameters share types, such
   * as lossOptionLossTv and lossOptionRecordTv, so a swapped pair compiles but binds the wrong
   * views.
   */
  private AppmItemBaoGongDetailSku3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lossOptionLl, @NonNull TextView lossOptionLossTv,
      @NonNull TextView lossOptionRecordTv, @NonNull TextView skuNameTv,
      @NonNull ImageView skuNumberEditAddIv, @NonNull EditText skuNumberEditEt,
      @NonNull LinearLayout skuNumberEditLl, @NonNull ImageView skuNumberEditSubIv,
      @NonNull TextView skuNumberInfoTv, @NonNull LinearLayout skuNumberShowEditLl,
      @NonNull LinearLayout skuNumberShowLl, @NonNull TextView skuNumberShowNumberTv) {
    this.rootView = rootView;
    this.lossOptionLl = lossOptionLl;
    this.lossOptionLossTv = lossOptionLossTv;
    this.lossOptionRecordTv = lossOptionRecordTv;
    this.skuNameTv = skuNameTv;
    this.skuNumberEditAddIv = skuNumberEditAddIv;
    this.skuNumberEditEt = skuNumberEditEt;
    this.skuNumberEditLl = skuNumberEditLl;
    this.skuNumberEditSubIv = skuNumberEditSubIv;
    this.skuNumberInfoTv = skuNumberInfoTv;
    this.skuNumberShowEditLl = skuNumberShowEditLl;
    this.skuNumberShowLl = skuNumberShowLl;
    this.skuNumberShowNumberTv = skuNumberShowNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongDetailSku3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailSku3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below, so the same bind call serves both cases.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_sku3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongDetailSku3Binding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block for the error message.
    int id;
    missingId: {
      // Each step assigns id before searching, so when a null result breaks out, id names the view
      // that was just looked up.
      id = R.id.loss_option_ll;
      LinearLayout lossOptionLl = ViewBindings.findChildViewById(rootView, id);
      if (lossOptionLl == null) {
        break missingId;
      }

      id = R.id.loss_option_loss_tv;
      TextView lossOptionLossTv = ViewBindings.findChildViewById(rootView, id);
      if (lossOptionLossTv == null) {
        break missingId;
      }

      id = R.id.loss_option_record_tv;
      TextView lossOptionRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (lossOptionRecordTv == null) {
        break missingId;
      }

      id = R.id.sku_name_tv;
      TextView skuNameTv = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTv == null) {
        break missingId;
      }

      id = R.id.sku_number_edit_add_iv;
      ImageView skuNumberEditAddIv = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditAddIv == null) {
        break missingId;
      }

      id = R.id.sku_number_edit_et;
      EditText skuNumberEditEt = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditEt == null) {
        break missingId;
      }

      id = R.id.sku_number_edit_ll;
      LinearLayout skuNumberEditLl = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditLl == null) {
        break missingId;
      }

      id = R.id.sku_number_edit_sub_iv;
      ImageView skuNumberEditSubIv = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditSubIv == null) {
        break missingId;
      }

      id = R.id.sku_number_info_tv;
      TextView skuNumberInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoTv == null) {
        break missingId;
      }

      id = R.id.sku_number_show_edit_ll;
      LinearLayout skuNumberShowEditLl = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberShowEditLl == null) {
        break missingId;
      }

      id = R.id.sku_number_show_ll;
      LinearLayout skuNumberShowLl = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberShowLl == null) {
        break missingId;
      }

      id = R.id.sku_number_show_number_tv;
      TextView skuNumberShowNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberShowNumberTv == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AppmItemBaoGongDetailSku3Binding((LinearLayout) rootView, lossOptionLl,
          lossOptionLossTv, lossOptionRecordTv, skuNameTv, skuNumberEditAddIv, skuNumberEditEt,
          skuNumberEditLl, skuNumberEditSubIv, skuNumberInfoTv, skuNumberShowEditLl, skuNumberShowLl,
          skuNumberShowNumberTv);
    }
    // For instance, if every view through sku_number_info_tv is found but sku_number_show_edit_ll
    // is not, id holds R.id.sku_number_show_edit_ll and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

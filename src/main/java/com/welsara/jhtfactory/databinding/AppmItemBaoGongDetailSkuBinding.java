/*
 * Binds the appm_item_bao_gong_detail_sku layout to typed references for fourteen child views plus
 * its LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an already-inflated view to bind. Both paths end in bind, which looks up every view by id
 * and only then runs the private constructor. The resulting object keeps each view in a final
 * field, so a single lookup pass serves all later access to the row.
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

public final class AppmItemBaoGongDetailSkuBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the root to LinearLayout, so a
   * root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field, it is set once in the constructor and is never null, because
   * bind does not construct an instance while any lookup has returned null.
   */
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

  /**
   * The field type has to match the view class declared in the layout; otherwise the assignment
   * from findChildViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout skuNumberInfoCl;

  @NonNull
  public final LinearLayout skuNumberInfoQtyLl;

  @NonNull
  public final TextView skuNumberInfoQtyStrTv;

  @NonNull
  public final TextView skuNumberInfoQtyTv;

  @NonNull
  public final LinearLayout skuNumberShowLl;

  @NonNull
  public final TextView skuNumberShowNumberTv;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor stores them as given.
   */
  private AppmItemBaoGongDetailSkuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lossOptionLl, @NonNull TextView skuNameTv,
      @NonNull ImageView skuNumberEditAddIv, @NonNull EditText skuNumberEditEt,
      @NonNull LinearLayout skuNumberEditLl, @NonNull ImageView skuNumberEditSubIv,
      @NonNull LinearLayout skuNumberInfoAllQtyLl, @NonNull TextView skuNumberInfoAllQtyTv,
      @NonNull ConstraintLayout skuNumberInfoCl, @NonNull LinearLayout skuNumberInfoQtyLl,
      @NonNull TextView skuNumberInfoQtyStrTv, @NonNull TextView skuNumberInfoQtyTv,
      @NonNull LinearLayout skuNumberShowLl, @NonNull TextView skuNumberShowNumberTv) {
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
    this.skuNumberShowLl = skuNumberShowLl;
    this.skuNumberShowNumberTv = skuNumberShowNumberTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongDetailSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attachment is always false here. With true, the inflater would return the parent instead of
    // the row, and bind needs the row.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongDetailSkuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed check jumps past the return to the throw below, and id still names the view that
    // was not found at that point.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names the
      // earliest one. For example, if sku_name_tv and sku_number_edit_et are both missing, id
      // still holds R.id.sku_name_tv at the break.
      id = R.id.loss_option_ll;
      LinearLayout lossOptionLl = ViewBindings.findChildViewById(rootView, id);
      if (lossOptionLl == null) {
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

      id = R.id.sku_number_info_all_qty_ll;
      LinearLayout skuNumberInfoAllQtyLl = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoAllQtyLl == null) {
        break missingId;
      }

      id = R.id.sku_number_info_all_qty_tv;
      TextView skuNumberInfoAllQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoAllQtyTv == null) {
        break missingId;
      }

      id = R.id.sku_number_info_cl;
      ConstraintLayout skuNumberInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoCl == null) {
        break missingId;
      }

      id = R.id.sku_number_info_qty_ll;
      LinearLayout skuNumberInfoQtyLl = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoQtyLl == null) {
        break missingId;
      }

      id = R.id.sku_number_info_qty_str_tv;
      TextView skuNumberInfoQtyStrTv = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoQtyStrTv == null) {
        break missingId;
      }

      id = R.id.sku_number_info_qty_tv;
      TextView skuNumberInfoQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoQtyTv == null) {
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

      // Reached only when all fourteen lookups succeeded; the root is cast after the children, so
      // a missing child is reported before a wrong root type.
      return new AppmItemBaoGongDetailSkuBinding((LinearLayout) rootView, lossOptionLl, skuNameTv,
          skuNumberEditAddIv, skuNumberEditEt, skuNumberEditLl, skuNumberEditSubIv,
          skuNumberInfoAllQtyLl, skuNumberInfoAllQtyTv, skuNumberInfoCl, skuNumberInfoQtyLl,
          skuNumberInfoQtyStrTv, skuNumberInfoQtyTv, skuNumberShowLl, skuNumberShowNumberTv);
    }
    // Turns the numeric id into its full resource name, such as <package>:id/sku_name_tv, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

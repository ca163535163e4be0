/*
 * Builds a typed holder for the views of layout appm_item_bao_gong_sku3, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both routes end in bind, which looks up ten child views by id
 * and hands them to the private constructor. Every public field is final and set once, so a
 * returned binding never holds a null view. If any id is absent, bind throws instead of returning
 * a partial binding.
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

public final class AppmItemBaoGongSku3Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is how the ViewBinding interface
   * exposes the root.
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
  public final ConstraintLayout skuNumberInfoCl;

  @NonNull
  public final TextView skuNumberInfoTv;

  /**
   * Only bind calls this, after checking every lookup, so each argument is already non-null and
   * cast to its declared type.
   */
  private AppmItemBaoGongSku3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lossOptionLl, @NonNull TextView lossOptionLossTv,
      @NonNull TextView lossOptionRecordTv, @NonNull TextView skuNameTv,
      @NonNull ImageView skuNumberEditAddIv, @NonNull EditText skuNumberEditEt,
      @NonNull LinearLayout skuNumberEditLl, @NonNull ImageView skuNumberEditSubIv,
      @NonNull ConstraintLayout skuNumberInfoCl, @NonNull TextView skuNumberInfoTv) {
    this.rootView = rootView;
    this.lossOptionLl = lossOptionLl;
    this.lossOptionLossTv = lossOptionLossTv;
    this.lossOptionRecordTv = lossOptionRecordTv;
    this.skuNameTv = skuNameTv;
    this.skuNumberEditAddIv = skuNumberEditAddIv;
    this.skuNumberEditEt = skuNumberEditEt;
    this.skuNumberEditLl = skuNumberEditLl;
    this.skuNumberEditSubIv = skuNumberEditSubIv;
    this.skuNumberInfoCl = skuNumberInfoCl;
    this.skuNumberInfoTv = skuNumberInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongSku3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to turn them into
    // layout params; use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongSku3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root rather than the parent, which bind needs. parent
    // must be non-null whenever attachToParent is true, or the addView call fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_sku3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongSku3Binding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id at the first view not
    // found. Lookups run in a fixed order: if loss_option_ll is found but loss_option_loss_tv is
    // not, the error names loss_option_loss_tv even when later views are also missing.
    missingId: {
      id = R.id.loss_option_ll;
      LinearLayout lossOptionLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lossOptionLl == null) {
        break missingId;
      }

      id = R.id.loss_option_loss_tv;
      TextView lossOptionLossTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lossOptionLossTv == null) {
        break missingId;
      }

      id = R.id.loss_option_record_tv;
      TextView lossOptionRecordTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lossOptionRecordTv == null) {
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

      id = R.id.sku_number_info_cl;
      ConstraintLayout skuNumberInfoCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoCl == null) {
        break missingId;
      }

      id = R.id.sku_number_info_tv;
      TextView skuNumberInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuNumberInfoTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new AppmItemBaoGongSku3Binding((LinearLayout) rootView, lossOptionLl, lossOptionLossTv,
          lossOptionRecordTv, skuNameTv, skuNumberEditAddIv, skuNumberEditEt, skuNumberEditLl,
          skuNumberEditSubIv, skuNumberInfoCl, skuNumberInfoTv);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

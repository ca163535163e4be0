/*
 * Binds the appm_item_work_reporting_sku layout, whose root is a ConstraintLayout rather than a
 * LinearLayout, holding twelve required views: a RecyclerView, an EditText, three ImageViews, two
 * LinearLayouts and five TextViews. inflate builds the tree and passes its root to bind, which
 * checks the ids in a fixed order and either returns a binding holding every view or throws naming
 * the first missing id. The fields are final references only; the class reads no input and sets no
 * listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemWorkReportingSkuBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView loseRv;

  @NonNull
  public final LinearLayout lossOptionLl;

  @NonNull
  public final TextView lossOptionLossTv;

  @NonNull
  public final TextView lossOptionRecordTv;

  @NonNull
  public final TextView numberInfoTv;

  @NonNull
  public final ImageView selectSkuIv;

  @NonNull
  public final TextView skuNameTv;

  @NonNull
  public final ImageView skuNumberEditAddIv;

  /**
   * The only editable view in this binding; every other text field is a plain TextView.
   */
  @NonNull
  public final EditText skuNumberEditEt;

  @NonNull
  public final TextView skuNumberEditHintTv;

  @NonNull
  public final LinearLayout skuNumberEditLl;

  @NonNull
  public final ImageView skuNumberEditSubIv;

  /**
   * Private: instances come only from bind, which passes non-null views for all twelve parameters.
   */
  private AppmItemWorkReportingSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView loseRv, @NonNull LinearLayout lossOptionLl,
      @NonNull TextView lossOptionLossTv, @NonNull TextView lossOptionRecordTv,
      @NonNull TextView numberInfoTv, @NonNull ImageView selectSkuIv, @NonNull TextView skuNameTv,
      @NonNull ImageView skuNumberEditAddIv, @NonNull EditText skuNumberEditEt,
      @NonNull TextView skuNumberEditHintTv, @NonNull LinearLayout skuNumberEditLl,
      @NonNull ImageView skuNumberEditSubIv) {
    this.rootView = rootView;
    this.loseRv = loseRv;
    this.lossOptionLl = lossOptionLl;
    this.lossOptionLossTv = lossOptionLossTv;
    this.lossOptionRecordTv = lossOptionRecordTv;
    this.numberInfoTv = numberInfoTv;
    this.selectSkuIv = selectSkuIv;
    this.skuNameTv = skuNameTv;
    this.skuNumberEditAddIv = skuNumberEditAddIv;
    this.skuNumberEditEt = skuNumberEditEt;
    this.skuNumberEditHintTv = skuNumberEditHintTv;
    this.skuNumberEditLl = skuNumberEditLl;
    this.skuNumberEditSubIv = skuNumberEditSubIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemWorkReportingSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemWorkReportingSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the ConstraintLayout itself and can be passed to
    // bind; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appm_item_work_reporting_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemWorkReportingSkuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checked in alphabetical id order, so with lose_rv and sku_name_tv both absent only lose_rv
      // is reported.
      id = R.id.lose_rv;
      RecyclerView loseRv = ViewBindings.findChildViewById(rootView, id);
      if (loseRv == null) {
        break missingId;
      }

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

      id = R.id.number_info_tv;
      TextView numberInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (numberInfoTv == null) {
        break missingId;
      }

      id = R.id.select_sku_iv;
      ImageView selectSkuIv = ViewBindings.findChildViewById(rootView, id);
      if (selectSkuIv == null) {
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
      // The generic lookup is cast to EditText at this assignment, so a view of the wrong class
      // under this id throws ClassCastException before the null check.
      EditText skuNumberEditEt = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditEt == null) {
        break missingId;
      }

      id = R.id.sku_number_edit_hint_tv;
      TextView skuNumberEditHintTv = ViewBindings.findChildViewById(rootView, id);
      if (skuNumberEditHintTv == null) {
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

      // Reached only when no lookup returned null; the ConstraintLayout cast throws
      // ClassCastException if the layout root is of another class.
      return new AppmItemWorkReportingSkuBinding((ConstraintLayout) rootView, loseRv, lossOptionLl,
          lossOptionLossTv, lossOptionRecordTv, numberInfoTv, selectSkuIv, skuNameTv,
          skuNumberEditAddIv, skuNumberEditEt, skuNumberEditHintTv, skuNumberEditLl,
          skuNumberEditSubIv);
    }
    // id is the one whose lookup failed, because each step assigns it before searching;
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

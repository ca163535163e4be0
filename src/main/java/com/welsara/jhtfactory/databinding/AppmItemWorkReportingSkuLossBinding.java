/*
 * Wraps one inflated layout whose root is a LinearLayout and gives callers typed fields for its
 * ten required child views, one of them an EasySwipeMenuLayout, instead of repeated id searches.
 * Both inflate overloads build the tree from R.layout.appm_item_work_reporting_sku_loss and hand
 * it to bind. bind finds each child by id in a fixed order and passes them all to the private
 * constructor. bind can also wrap a tree inflated elsewhere, as long as it contains every id.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.welsara.jhtfactory.R;

public final class AppmItemWorkReportingSkuLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout lossDelLl;

  @NonNull
  public final EasySwipeMenuLayout lossEsm;

  @NonNull
  public final TextView lossNameTv;

  @NonNull
  public final ImageView lossNumberEditAddIv;

  @NonNull
  public final EditText lossNumberEditEt;

  @NonNull
  public final LinearLayout lossNumberEditLl;

  @NonNull
  public final ImageView lossNumberEditSubIv;

  @NonNull
  public final TextView lossTypeTv;

  @NonNull
  public final LinearLayout rightLl;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private AppmItemWorkReportingSkuLossBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout lossDelLl,
      @NonNull EasySwipeMenuLayout lossEsm, @NonNull TextView lossNameTv,
      @NonNull ImageView lossNumberEditAddIv, @NonNull EditText lossNumberEditEt,
      @NonNull LinearLayout lossNumberEditLl, @NonNull ImageView lossNumberEditSubIv,
      @NonNull TextView lossTypeTv, @NonNull LinearLayout rightLl) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.lossDelLl = lossDelLl;
    this.lossEsm = lossEsm;
    this.lossNameTv = lossNameTv;
    this.lossNumberEditAddIv = lossNumberEditAddIv;
    this.lossNumberEditEt = lossNumberEditEt;
    this.lossNumberEditLl = lossNumberEditLl;
    this.lossNumberEditSubIv = lossNumberEditSubIv;
    this.lossTypeTv = lossTypeTv;
    this.rightLl = rightLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemWorkReportingSkuLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent throws
   * at addView.
   */
  @NonNull
  public static AppmItemWorkReportingSkuLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent still supplies LayoutParams for the root's layout
    // attributes, while attaching is done by addView below. That way bind receives the inflated
    // root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.appm_item_work_reporting_sku_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id, in lookup order, that has no matching view.
   * For example, with loss_esm and right_ll both absent, the message names loss_esm: it is checked
   * third, and the block exits there.
   */
  @NonNull
  public static AppmItemWorkReportingSkuLossBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break leaves the block with id still holding the failed lookup. The return inside runs
    // only when all ten lookups succeed, so the code after the block is reached only for a missing
    // view.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.loss_del_ll;
      LinearLayout lossDelLl = ViewBindings.findChildViewById(rootView, id);
      if (lossDelLl == null) {
        break missingId;
      }

      id = R.id.loss_esm;
      EasySwipeMenuLayout lossEsm = ViewBindings.findChildViewById(rootView, id);
      if (lossEsm == null) {
        break missingId;
      }

      id = R.id.loss_name_tv;
      TextView lossNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lossNameTv == null) {
        break missingId;
      }

      id = R.id.loss_number_edit_add_iv;
      ImageView lossNumberEditAddIv = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberEditAddIv == null) {
        break missingId;
      }

      id = R.id.loss_number_edit_et;
      EditText lossNumberEditEt = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberEditEt == null) {
        break missingId;
      }

      id = R.id.loss_number_edit_ll;
      LinearLayout lossNumberEditLl = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberEditLl == null) {
        break missingId;
      }

      id = R.id.loss_number_edit_sub_iv;
      ImageView lossNumberEditSubIv = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberEditSubIv == null) {
        break missingId;
      }

      id = R.id.loss_type_tv;
      TextView lossTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (lossTypeTv == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppmItemWorkReportingSkuLossBinding((LinearLayout) rootView, contentLl, lossDelLl,
          lossEsm, lossNameTv, lossNumberEditAddIv, lossNumberEditEt, lossNumberEditLl,
          lossNumberEditSubIv, lossTypeTv, rightLl);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

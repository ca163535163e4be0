/*
 * Holds typed references to the twenty child views of the item_bf_ticket_list layout, so callers
 * can reach them without repeated id lookups. Both inflate overloads inflate the layout and pass
 * its root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up each child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. All fields are final and
 * set once, so a binding stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class ItemBfTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDel;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final EasySwipeMenuLayout esm;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final LinearLayout lossQtyLl;

  @NonNull
  public final TextView lossQtyTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView processNameTv;

  @NonNull
  public final MTextView processPositionTv;

  @NonNull
  public final TextView processTypeTv;

  @NonNull
  public final TextView qtyTv;

  @NonNull
  public final MTextView reportTypeTv;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final LinearLayout salaryLl;

  @NonNull
  public final TextView salaryTv;

  @NonNull
  public final TextView topDataTv;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument.
   */
  private ItemBfTicketListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDel,
      @NonNull LinearLayout btnDetail, @NonNull LinearLayout contentLl,
      @NonNull EasySwipeMenuLayout esm, @NonNull RecyclerView leftRv,
      @NonNull LinearLayout lossQtyLl, @NonNull TextView lossQtyTv, @NonNull ImageView moreIv,
      @NonNull LinearLayout priceLl, @NonNull TextView priceTv, @NonNull TextView processNameTv,
      @NonNull MTextView processPositionTv, @NonNull TextView processTypeTv,
      @NonNull TextView qtyTv, @NonNull MTextView reportTypeTv, @NonNull LinearLayout rightLl,
      @NonNull RecyclerView rightRv, @NonNull LinearLayout salaryLl, @NonNull TextView salaryTv,
      @NonNull TextView topDataTv) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnDetail = btnDetail;
    this.contentLl = contentLl;
    this.esm = esm;
    this.leftRv = leftRv;
    this.lossQtyLl = lossQtyLl;
    this.lossQtyTv = lossQtyTv;
    this.moreIv = moreIv;
    this.priceLl = priceLl;
    this.priceTv = priceTv;
    this.processNameTv = processNameTv;
    this.processPositionTv = processPositionTv;
    this.processTypeTv = processTypeTv;
    this.qtyTv = qtyTv;
    this.reportTypeTv = reportTypeTv;
    this.rightLl = rightLl;
    this.rightRv = rightRv;
    this.salaryLl = salaryLl;
    this.salaryTv = salaryTv;
    this.topDataTv = topDataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root passed to bind, not a copy or a parent container.
    return rootView;
  }

  @NonNull
  public static ItemBfTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBfTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is kept false here and done below, because inflate with attach set to true returns the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_bf_ticket_list, parent, false);
    // Passing true with a null parent fails with a NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBfTicketListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that
    // failed. Only a complete set of views reaches the return inside the block.
    missingId: {
      // The lookups run in this order, so when several views are missing, only the first in this
      // sequence is reported.
      id = R.id.btn_del;
      // findChildViewById searches the views below the root, and returns null when nothing with
      // this id is found there.
      LinearLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.esm;
      EasySwipeMenuLayout esm = ViewBindings.findChildViewById(rootView, id);
      if (esm == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.loss_qty_ll;
      LinearLayout lossQtyLl = ViewBindings.findChildViewById(rootView, id);
      if (lossQtyLl == null) {
        break missingId;
      }

      id = R.id.loss_qty_tv;
      TextView lossQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (lossQtyTv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.process_name_tv;
      TextView processNameTv = ViewBindings.findChildViewById(rootView, id);
      if (processNameTv == null) {
        break missingId;
      }

      id = R.id.process_position_tv;
      MTextView processPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (processPositionTv == null) {
        break missingId;
      }

      id = R.id.process_type_tv;
      TextView processTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (processTypeTv == null) {
        break missingId;
      }

      id = R.id.qty_tv;
      TextView qtyTv = ViewBindings.findChildViewById(rootView, id);
      if (qtyTv == null) {
        break missingId;
      }

      id = R.id.report_type_tv;
      MTextView reportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeTv == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.right_rv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.salary_ll;
      LinearLayout salaryLl = ViewBindings.findChildViewById(rootView, id);
      if (salaryLl == null) {
        break missingId;
      }

      id = R.id.salary_tv;
      TextView salaryTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryTv == null) {
        break missingId;
      }

      id = R.id.top_data_tv;
      TextView topDataTv = ViewBindings.findChildViewById(rootView, id);
      if (topDataTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ItemBfTicketListBinding((LinearLayout) rootView, btnDel, btnDetail, contentLl, esm,
          leftRv, lossQtyLl, lossQtyTv, moreIv, priceLl, priceTv, processNameTv, processPositionTv,
          processTypeTv, qtyTv, reportTypeTv, rightLl, rightRv, salaryLl, salaryTv, topDataTv);
    }
    // getResourceName gives the name in package:type/entry form, so a missing top_data_tv is
    // reported with a name ending in id/top_data_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

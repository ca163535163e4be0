/*
 * Holds typed references to the views of the item_report_ticket_list layout, so list code can read
 * and set them without repeated id lookups. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated view to bind. Both routes end in bind, which
 * finds each of the nineteen child views by id and hands them, with the root, to the private
 * constructor. If any child is absent, bind stops at the first one and throws, so a binding object
 * exists only when every view was found.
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

public final class ItemReportTicketListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDel;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Swipe container from the easyswipemenulibrary package; it is required like every other field,
   * so a layout without the esm id cannot be bound.
   */
  @NonNull
  public final EasySwipeMenuLayout esm;

  /**
   * RecyclerView nested inside the item; no adapter or layout manager is set on it here, so the
   * code using the binding has to configure it.
   */
  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final LinearLayout lossQtyLl;

  @NonNull
  public final TextView lossQtyTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView processNameTv;

  /**
   * processPositionTv and reportTypeTv use the base module's MTextView rather than a plain
   * TextView, so the layout must declare those ids with that class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MTextView processPositionTv;

  @NonNull
  public final TextView processStatusTv;

  @NonNull
  public final TextView processTypeTv;

  @NonNull
  public final LinearLayout qtyLl;

  @NonNull
  public final TextView qtyTv;

  @NonNull
  public final MTextView reportTypeTv;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final TextView salaryTv;

  @NonNull
  public final TextView topDataTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all arguments are
   * non-null; the constructor itself does no checking.
   */
  private ItemReportTicketListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDel,
      @NonNull LinearLayout btnDetail, @NonNull LinearLayout contentLl,
      @NonNull EasySwipeMenuLayout esm, @NonNull RecyclerView leftRv,
      @NonNull LinearLayout lossQtyLl, @NonNull TextView lossQtyTv, @NonNull ImageView moreIv,
      @NonNull TextView priceTv, @NonNull TextView processNameTv,
      @NonNull MTextView processPositionTv, @NonNull TextView processStatusTv,
      @NonNull TextView processTypeTv, @NonNull LinearLayout qtyLl, @NonNull TextView qtyTv,
      @NonNull MTextView reportTypeTv, @NonNull LinearLayout rightLl, @NonNull TextView salaryTv,
      @NonNull TextView topDataTv) {
    // Each public field is final, so a binding's views cannot be swapped after construction.
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnDetail = btnDetail;
    this.contentLl = contentLl;
    this.esm = esm;
    this.leftRv = leftRv;
    this.lossQtyLl = lossQtyLl;
    this.lossQtyTv = lossQtyTv;
    this.moreIv = moreIv;
    this.priceTv = priceTv;
    this.processNameTv = processNameTv;
    this.processPositionTv = processPositionTv;
    this.processStatusTv = processStatusTv;
    this.processTypeTv = processTypeTv;
    this.qtyLl = qtyLl;
    this.qtyTv = qtyTv;
    this.reportTypeTv = reportTypeTv;
    this.rightLl = rightLl;
    this.salaryTv = salaryTv;
    this.topDataTv = topDataTv;
  }

  /**
   * Returns the exact view that was passed to bind, so the binding and the view hierarchy share
   * the same objects.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to build layout
   * params from, and the view is not attached anywhere.
   */
  @NonNull
  public static ItemReportTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so LayoutInflater returns the layout root rather than the
    // parent; a given parent is used only to build the root's layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_report_ticket_list, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach; the parent must then be non-null, because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTicketListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below with id still holding
    // the id that failed, and the return at its end is reached only when all lookups succeed.
    // Lookups run in the order written, so if both price_tv and qty_tv are absent the message
    // names price_tv, which is checked first.
    missingId: {
      id = R.id.btn_del;
      // findChildViewById searches the root's descendants, not the root itself; its result is cast
      // to the declared local type.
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

      id = R.id.process_status_tv;
      TextView processStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (processStatusTv == null) {
        break missingId;
      }

      id = R.id.process_type_tv;
      TextView processTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (processTypeTv == null) {
        break missingId;
      }

      id = R.id.qty_ll;
      LinearLayout qtyLl = ViewBindings.findChildViewById(rootView, id);
      if (qtyLl == null) {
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

      // The root is cast to LinearLayout only here, after all children were found; a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new ItemReportTicketListBinding((LinearLayout) rootView, btnDel, btnDetail, contentLl,
          esm, leftRv, lossQtyLl, lossQtyTv, moreIv, priceTv, processNameTv, processPositionTv,
          processStatusTv, processTypeTv, qtyLl, qtyTv, reportTypeTv, rightLl, salaryTv, topDataTv);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, at bind time, instead of when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

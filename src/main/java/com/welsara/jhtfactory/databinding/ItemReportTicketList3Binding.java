/*
 * Binds the item_report_ticket_list3 layout, whose root is a LinearLayout, to nineteen typed child
 * fields. These include an EasySwipeMenuLayout, a RecyclerView and several MTextView instances.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent and pass
 * it to bind. bind resolves the children in alphabetical order of id, then either builds the
 * binding or throws, naming the first id it could not find.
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

/**
 * Only bind can create an instance, so every field is non-null and fixed once the binding exists.
 */
public final class ItemReportTicketList3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The containers btnDel, btnDetail, contentLl, lossQtyLl, qtyLl and rightLl are typed
   * LinearLayout. The layout must declare that class or a subclass under each id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnDel;

  @NonNull
  public final LinearLayout btnDetail;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Found through findChildViewById like every other child, so the swipe container must be a
   * descendant of the root LinearLayout; the root itself is never matched by that lookup.
   */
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
  public final TextView priceTv;

  @NonNull
  public final TextView processNameTv;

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
   * Assigns without validation, because bind supplies only views whose lookups returned non-null.
   */
  private ItemReportTicketList3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDel, @NonNull LinearLayout btnDetail, @NonNull LinearLayout contentLl,
      @NonNull EasySwipeMenuLayout esm, @NonNull RecyclerView leftRv,
      @NonNull LinearLayout lossQtyLl, @NonNull TextView lossQtyTv, @NonNull ImageView moreIv,
      @NonNull TextView priceTv, @NonNull TextView processNameTv,
      @NonNull MTextView processPositionTv, @NonNull TextView processStatusTv,
      @NonNull TextView processTypeTv, @NonNull LinearLayout qtyLl, @NonNull TextView qtyTv,
      @NonNull MTextView reportTypeTv, @NonNull LinearLayout rightLl, @NonNull TextView salaryTv,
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
   * Returns the outer LinearLayout that bind received, not esm or contentLl.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container-generated layout parameters; a container that adds
   * it later without parameters applies its own defaults.
   */
  @NonNull
  public static ItemReportTicketList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemReportTicketList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only shapes layout parameters and the
    // returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_report_ticket_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTicketList3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still set to the lookup
    // that failed. Example: if btn_del through more_iv resolve but price_tv is absent, id is
    // R.id.price_tv at the break and the message names price_tv, whatever else is also missing.
    missingId: {
      id = R.id.btn_del;;
      LinearLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_detail;;
      LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.content_ll;;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.esm;;
      // findChildViewById is generic, so the cast to EasySwipeMenuLayout is applied at this
      // assignment; a view of another class under esm throws ClassCastException rather than the
      // missing-view error.
      EasySwipeMenuLayout esm = ViewBindings.findChildViewById(rootView, id);
      if (esm == null) {
        break missingId;
      }

      id = R.id.left_rv;;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.loss_qty_ll;;
      LinearLayout lossQtyLl = ViewBindings.findChildViewById(rootView, id);
      if (lossQtyLl == null) {
        break missingId;
      }

      id = R.id.loss_qty_tv;;
      TextView lossQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (lossQtyTv == null) {
        break missingId;
      }

      id = R.id.more_iv;;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.price_tv;;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.process_name_tv;;
      TextView processNameTv = ViewBindings.findChildViewById(rootView, id);
      if (processNameTv == null) {
        break missingId;
      }

      id = R.id.process_position_tv;;
      MTextView processPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (processPositionTv == null) {
        break missingId;
      }

      id = R.id.process_status_tv;;
      TextView processStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (processStatusTv == null) {
        break missingId;
      }

      id = R.id.process_type_tv;;
      TextView processTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (processTypeTv == null) {
        break missingId;
      }

      id = R.id.qty_ll;;
      LinearLayout qtyLl = ViewBindings.findChildViewById(rootView, id);
      if (qtyLl == null) {
        break missingId;
      }

      id = R.id.qty_tv;;
      TextView qtyTv = ViewBindings.findChildViewById(rootView, id);
      if (qtyTv == null) {
        break missingId;
      }

      id = R.id.report_type_tv;;
      MTextView reportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeTv == null) {
        break missingId;
      }

      id = R.id.right_ll;;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.salary_tv;;
      TextView salaryTv = ViewBindings.findChildViewById(rootView, id);
      if (salaryTv == null) {
        break missingId;
      }

      id = R.id.top_data_tv;;
      TextView topDataTv = ViewBindings.findChildViewById(rootView, id);
      if (topDataTv == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all nineteen lookups succeed, so a
      // root of another type fails here with ClassCastException.
      return new ItemReportTicketList3Binding((LinearLayout) rootView, btnDel, btnDetail, contentLl,
          esm, leftRv, lossQtyLl, lossQtyTv, moreIv, priceTv, processNameTv, processPositionTv,
          processStatusTv, processTypeTv, qtyLl, qtyTv, reportTypeTv, rightLl, salaryTv, topDataTv);
    }
    // Reached only through a break. getResourceName yields a name of the form package:type/entry
    // for the failed id, and throws Resources.NotFoundException if the id is unknown to those
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required child stop at bind time rather than leaving a
    // null field for callers to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

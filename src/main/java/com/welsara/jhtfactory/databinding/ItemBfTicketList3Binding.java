/*
 * Gives typed access to the 20 child views of the item_bf_ticket_list3 layout. The inflate
 * overloads inflate that layout and feed the root to bind, while bind can also be called on a root
 * inflated elsewhere. bind finds each view by id in a fixed order and throws on the first one
 * absent, so a returned binding never holds a null field. Nothing here sets up the two
 * RecyclerView fields or the EasySwipeMenuLayout; it only hands out references to them.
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

public final class ItemBfTicketList3Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout instead of the plain View
   * that ViewBinding declares.
   */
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

  private ItemBfTicketList3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDel,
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
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes produce no layout params
   * at inflation time.
   */
  @NonNull
  public static ItemBfTicketList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBfTicketList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params suited to that parent
    // while still returning the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_bf_ticket_list3, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must come from item_bf_ticket_list3 and be a LinearLayout, otherwise a lookup breaks
   * out or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemBfTicketList3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first view
    // not found; if btn_del is found but btn_detail is not, id equals R.id.btn_detail and the
    // remaining 18 lookups are skipped.
    missingId: {
      id = R.id.btn_del;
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

      // The local's type is the cast target; a view under this id that is not an
      // EasySwipeMenuLayout throws ClassCastException here rather than counting as missing.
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

      // Passing this final check means every one of the 20 views exists with the expected type.
      id = R.id.top_data_tv;
      TextView topDataTv = ViewBindings.findChildViewById(rootView, id);
      if (topDataTv == null) {
        break missingId;
      }

      // Order follows the constructor's parameters; many are TextView or LinearLayout, so a
      // swapped pair would compile yet bind the wrong views.
      return new ItemBfTicketList3Binding((LinearLayout) rootView, btnDel, btnDetail, contentLl,
          esm, leftRv, lossQtyLl, lossQtyTv, moreIv, priceLl, priceTv, processNameTv,
          processPositionTv, processTypeTv, qtyTv, reportTypeTv, rightLl, rightRv, salaryLl,
          salaryTv, topDataTv);
    }
    // Resolves the failed id to its package:type/entry name, so the message for the example above
    // ends in id/btn_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the appm_a_process_order_detail layout to typed fields so callers can use
 * them without their own lookups. Callers get an instance from inflate, which builds the layout
 * and hands its root to bind, or they call bind directly on a view tree built elsewhere. bind
 * looks up each of the eighteen ids in turn and creates the binding only when all of them are
 * present, so no public field is null once an instance exists.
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

import com.welsara.jhtfactory.R;

/**
 * Instances are created only inside bind, because the constructor is private, and every field is
 * final once set.
 */
public final class AppmAProcessOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, as ViewBinding requires; it is the same view passed
   * to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPLl;

  @NonNull
  public final ImageView dateIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView deliveryDateTv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView iidNameTv;

  @NonNull
  public final ImageView iidPicIv;

  @NonNull
  public final TextView iidTv;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final TextView pfhjTv;

  @NonNull
  public final RecyclerView progressPRv;

  @NonNull
  public final TextView qtyTv;

  @NonNull
  public final TextView reportDetailUserLogTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView supplierTv;

  private AppmAProcessOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPLl, @NonNull ImageView dateIv, @NonNull TextView dateTv,
      @NonNull TextView deliveryDateTv, @NonNull TextView idTv, @NonNull TextView iidNameTv,
      @NonNull ImageView iidPicIv, @NonNull TextView iidTv, @NonNull RecyclerView infoRv,
      @NonNull TextView leftTv, @NonNull LinearLayout moreLl, @NonNull TextView pfhjTv,
      @NonNull RecyclerView progressPRv, @NonNull TextView qtyTv,
      @NonNull TextView reportDetailUserLogTv, @NonNull TextView rightTv,
      @NonNull TextView statusTv, @NonNull TextView supplierTv) {
    this.rootView = rootView;
    this.bottomPLl = bottomPLl;
    this.dateIv = dateIv;
    this.dateTv = dateTv;
    this.deliveryDateTv = deliveryDateTv;
    this.idTv = idTv;
    this.iidNameTv = iidNameTv;
    this.iidPicIv = iidPicIv;
    this.iidTv = iidTv;
    this.infoRv = infoRv;
    this.leftTv = leftTv;
    this.moreLl = moreLl;
    this.pfhjTv = pfhjTv;
    this.progressPRv = progressPRv;
    this.qtyTv = qtyTv;
    this.reportDetailUserLogTv = reportDetailUserLogTv;
    this.rightTv = rightTv;
    this.statusTv = statusTv;
    this.supplierTv = supplierTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProcessOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProcessOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout
    // parameters from it while attaching is done by hand below; bind therefore receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.appm_a_process_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProcessOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Views are checked in the order below, and the first missing one ends the search. For
    // example, if both date_tv and qty_tv are absent, the message names only date_tv.
    missingId: {
      id = R.id.bottom_p_ll;
      // The type of the local variable sets the cast applied to the found view, so a view with
      // this id but another class fails with ClassCastException before the null check.
      LinearLayout bottomPLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomPLl == null) {
        break missingId;
      }

      id = R.id.date_iv;
      ImageView dateIv = ViewBindings.findChildViewById(rootView, id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delivery_date_tv;
      TextView deliveryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTv == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.iid_name_tv;
      TextView iidNameTv = ViewBindings.findChildViewById(rootView, id);
      if (iidNameTv == null) {
        break missingId;
      }

      id = R.id.iid_pic_iv;
      ImageView iidPicIv = ViewBindings.findChildViewById(rootView, id);
      if (iidPicIv == null) {
        break missingId;
      }

      id = R.id.iid_tv;
      TextView iidTv = ViewBindings.findChildViewById(rootView, id);
      if (iidTv == null) {
        break missingId;
      }

      id = R.id.info_rv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.pfhj_tv;
      TextView pfhjTv = ViewBindings.findChildViewById(rootView, id);
      if (pfhjTv == null) {
        break missingId;
      }

      id = R.id.progress_p_rv;
      RecyclerView progressPRv = ViewBindings.findChildViewById(rootView, id);
      if (progressPRv == null) {
        break missingId;
      }

      id = R.id.qty_tv;
      TextView qtyTv = ViewBindings.findChildViewById(rootView, id);
      if (qtyTv == null) {
        break missingId;
      }

      id = R.id.report_detail_user_log_tv;
      TextView reportDetailUserLogTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailUserLogTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.supplier_tv;
      TextView supplierTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierTv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the view passed to bind
      // to be a LinearLayout.
      return new AppmAProcessOrderDetailBinding((LinearLayout) rootView, bottomPLl, dateIv, dateTv,
          deliveryDateTv, idTv, iidNameTv, iidPicIv, iidTv, infoRv, leftTv, moreLl, pfhjTv,
          progressPRv, qtyTv, reportDetailUserLogTv, rightTv, statusTv, supplierTv);
    }
    // Runs only after a break, so id holds the lookup that failed, and its resource name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated production-order detail edit layout, whose root is a LinearLayout, and holds
 * a typed final reference to each of its twenty-one required child views so callers reach them as
 * fields instead of looking them up. Both inflate overloads end in bind, which finds every child
 * by id in a fixed order and passes them to the private constructor, so bind is the only way an
 * instance is made. A binding describes exactly one inflated view tree. If any required child is
 * absent, bind throws an exception naming the first missing id rather than returning a partial
 * object.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmAProductionOrderDetailEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than the plain View of the interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountStatusTv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final CommonTabLayout ctl;

  @NonNull
  public final TextView cutStatusTv;

  @NonNull
  public final TextView deliveryDateStrTv;

  @NonNull
  public final TextView deliveryDateTv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView iidNameTv;

  @NonNull
  public final TextView iidTv;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final LinearLayout orderStatusLl;

  @NonNull
  public final RecyclerView orderStatusRv;

  @NonNull
  public final TextView pcbidTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView preOrderStatusTv;

  @NonNull
  public final TextView productionStatusTv;

  @NonNull
  public final ImageView remainingTimeIv;

  @NonNull
  public final TextView remainingTimeTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView tagRv;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores them and checks nothing itself.
   */
  private AppmAProductionOrderDetailEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountStatusTv, @NonNull LinearLayout bottomLl,
      @NonNull CommonTabLayout ctl, @NonNull TextView cutStatusTv,
      @NonNull TextView deliveryDateStrTv, @NonNull TextView deliveryDateTv, @NonNull FrameLayout fl,
      @NonNull TextView iidNameTv, @NonNull TextView iidTv, @NonNull LinearLayout infoLl,
      @NonNull LinearLayout orderStatusLl, @NonNull RecyclerView orderStatusRv,
      @NonNull TextView pcbidTv, @NonNull ImageView picIv, @NonNull TextView preOrderStatusTv,
      @NonNull TextView productionStatusTv, @NonNull ImageView remainingTimeIv,
      @NonNull TextView remainingTimeTv, @NonNull TextView saveTv, @NonNull SmartRefreshLayout srl,
      @NonNull RecyclerView tagRv) {
    this.rootView = rootView;
    this.accountStatusTv = accountStatusTv;
    this.bottomLl = bottomLl;
    this.ctl = ctl;
    this.cutStatusTv = cutStatusTv;
    this.deliveryDateStrTv = deliveryDateStrTv;
    this.deliveryDateTv = deliveryDateTv;
    this.fl = fl;
    this.iidNameTv = iidNameTv;
    this.iidTv = iidTv;
    this.infoLl = infoLl;
    this.orderStatusLl = orderStatusLl;
    this.orderStatusRv = orderStatusRv;
    this.pcbidTv = pcbidTv;
    this.picIv = picIv;
    this.preOrderStatusTv = preOrderStatusTv;
    this.productionStatusTv = productionStatusTv;
    this.remainingTimeIv = remainingTimeIv;
    this.remainingTimeTv = remainingTimeTv;
    this.saveTv = saveTv;
    this.srl = srl;
    this.tagRv = tagRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProductionOrderDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProductionOrderDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_production_order_detail_edit, parent, false);
    // Attachment happens after inflation and before bind, so even if bind then throws, the root is
    // already in the parent; with attachToParent true the parent must be non-null, since addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProductionOrderDetailEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // The labeled block gives all lookups one shared exit: any null breaks to the error path after
    // the block, while full success returns from inside it, so the lines after the block run only
    // on failure.
    missingId: {
      // Reassigning id before each lookup keeps it naming the view being searched for, which the
      // error message reports. Example: if only bottom_ll is missing, account_status_tv is found,
      // id becomes R.id.bottom_ll, the null check breaks out, and the message ends with that
      // resource's full name, of the form package:id/bottom_ll.
      id = R.id.account_status_tv;
      TextView accountStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusTv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.ctl;
      CommonTabLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.cut_status_tv;
      TextView cutStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (cutStatusTv == null) {
        break missingId;
      }

      id = R.id.delivery_date_str_tv;
      TextView deliveryDateStrTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateStrTv == null) {
        break missingId;
      }

      id = R.id.delivery_date_tv;
      TextView deliveryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTv == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iid_name_tv;
      TextView iidNameTv = ViewBindings.findChildViewById(rootView, id);
      if (iidNameTv == null) {
        break missingId;
      }

      id = R.id.iid_tv;
      TextView iidTv = ViewBindings.findChildViewById(rootView, id);
      if (iidTv == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.order_status_ll;
      LinearLayout orderStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLl == null) {
        break missingId;
      }

      id = R.id.order_status_rv;
      RecyclerView orderStatusRv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusRv == null) {
        break missingId;
      }

      id = R.id.pcbid_tv;
      TextView pcbidTv = ViewBindings.findChildViewById(rootView, id);
      if (pcbidTv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pre_order_status_tv;
      TextView preOrderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (preOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.production_status_tv;
      TextView productionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (productionStatusTv == null) {
        break missingId;
      }

      id = R.id.remaining_time_iv;
      ImageView remainingTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeIv == null) {
        break missingId;
      }

      id = R.id.remaining_time_tv;
      TextView remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share a type,
      // such as the many TextViews, so a swap would still compile but wire the wrong views to
      // fields.
      return new AppmAProductionOrderDetailEditBinding((LinearLayout) rootView, accountStatusTv,
          bottomLl, ctl, cutStatusTv, deliveryDateStrTv, deliveryDateTv, fl, iidNameTv, iidTv,
          infoLl, orderStatusLl, orderStatusRv, pcbidTv, picIv, preOrderStatusTv,
          productionStatusTv, remainingTimeIv, remainingTimeTv, saveTv, srl, tagRv);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name; when several
    // views are missing only the first in lookup order is reported, so fixing one may reveal the
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

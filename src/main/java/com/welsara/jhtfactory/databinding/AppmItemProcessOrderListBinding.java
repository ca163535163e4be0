/*
 * Binds the appm_item_process_order_list layout, a ConstraintLayout root, to fifteen required
 * child views: three ImageViews, three LinearLayouts and nine TextViews. The inflate overloads
 * inflate the layout without attaching it, attach it by hand when attachToParent is set, and then
 * pass the root to bind. bind looks up every child in a fixed order and constructs the holder only
 * after all fifteen are found. The first lookup that returns null ends the search, and its id's
 * resource name goes into a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemProcessOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final LinearLayout itemBottom;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final LinearLayout itemTitle;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView supplierTv;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has succeeded, so each
   * public field is non-null.
   */
  private AppmItemProcessOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dateIv, @NonNull TextView dateTv, @NonNull TextView deliveryDateTv,
      @NonNull TextView idTv, @NonNull TextView iidNameTv, @NonNull ImageView iidPicIv,
      @NonNull TextView iidTv, @NonNull LinearLayout itemBottom, @NonNull LinearLayout itemContent,
      @NonNull LinearLayout itemTitle, @NonNull TextView moreTv, @NonNull TextView optionTv,
      @NonNull ImageView selectIv, @NonNull TextView statusTv, @NonNull TextView supplierTv) {
    this.rootView = rootView;
    this.dateIv = dateIv;
    this.dateTv = dateTv;
    this.deliveryDateTv = deliveryDateTv;
    this.idTv = idTv;
    this.iidNameTv = iidNameTv;
    this.iidPicIv = iidPicIv;
    this.iidTv = iidTv;
    this.itemBottom = itemBottom;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
    this.moreTv = moreTv;
    this.optionTv = optionTv;
    this.selectIv = selectIv;
    this.statusTv = statusTv;
    this.supplierTv = supplierTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProcessOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout params are not resolved against any container and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProcessOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so parent only shapes layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.appm_item_process_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProcessOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup sets id first, so a break leaves id on the missing view; e.g. if
    // item_title is absent, the lookups before it have passed and the ones after it are never
    // tried.
    missingId: {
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

      // findChildViewById is generic, so the declared LinearLayout type drives a cast; a view with
      // this id of another type throws ClassCastException here instead of the missing-view
      // exception.
      id = R.id.item_bottom;
      LinearLayout itemBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemBottom == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_title;
      LinearLayout itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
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

      // This is reached only when all fifteen lookups returned non-null; the root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new AppmItemProcessOrderListBinding((ConstraintLayout) rootView, dateIv, dateTv,
          deliveryDateTv, idTv, iidNameTv, iidPicIv, iidTv, itemBottom, itemContent, itemTitle,
          moreTv, optionTv, selectIv, statusTv, supplierTv);
    }
    // The numeric id that caused the break is resolved to its package:type/entry name, so the
    // message points at a layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

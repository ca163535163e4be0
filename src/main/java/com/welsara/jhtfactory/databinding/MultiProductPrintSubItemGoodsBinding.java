/*
 * Binds multi_product_print_sub_item_goods. bind looks up the add and delete controls, a quantity
 * input, a check box and a type label by id, and takes the layout_child container to be the root
 * view itself. The private constructor stores both the root and layoutChild, so getRoot() and
 * layoutChild are the same object. If any of the five looked-up ids is missing, bind throws.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MRelativeLayout;
import com.welsara.jhtfactory.R;

public final class MultiProductPrintSubItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MRelativeLayout btnAddItem;

  @NonNull
  public final MRelativeLayout btnDelItem;

  @NonNull
  public final MEditText edQtyChild;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final LinearLayout layoutChild;

  @NonNull
  public final CheckBox subCheck;

  @NonNull
  public final TextView tvType;

  private MultiProductPrintSubItemGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull MRelativeLayout btnAddItem, @NonNull MRelativeLayout btnDelItem,
      @NonNull MEditText edQtyChild, @NonNull LinearLayout layoutChild,
      @NonNull CheckBox subCheck, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnDelItem = btnDelItem;
    this.edQtyChild = edQtyChild;
    this.layoutChild = layoutChild;
    this.subCheck = subCheck;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiProductPrintSubItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiProductPrintSubItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_product_print_sub_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiProductPrintSubItemGoodsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Lookups run in order and stop at the first null, with id still set to that view's id. With
    // sub_check absent, tv_type is skipped and the message names sub_check.
    missingId: {
      id = R.id.btn_add_item;
      MRelativeLayout btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btn_del_item;
      MRelativeLayout btnDelItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDelItem == null) {
        break missingId;
      }

      id = R.id.ed_qty_child;
      MEditText edQtyChild = ViewBindings.findChildViewById(rootView, id);
      if (edQtyChild == null) {
        break missingId;
      }

      // layout_child is the root view itself.
      LinearLayout layoutChild = (LinearLayout) rootView;

      // id is not updated for layout_child because nothing is searched for it. It keeps
      // ed_qty_child until this assignment, so a later break still reports the right view.
      id = R.id.sub_check;
      CheckBox subCheck = ViewBindings.findChildViewById(rootView, id);
      if (subCheck == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casting rootView again gives the same LinearLayout already held in layoutChild.
      return new MultiProductPrintSubItemGoodsBinding((LinearLayout) rootView, btnAddItem,
          btnDelItem, edQtyChild, layoutChild, subCheck, tvType);
    }
    // getResourceName converts the int id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

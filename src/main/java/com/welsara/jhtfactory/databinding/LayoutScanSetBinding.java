/*
 * Binds the layout_scan_set layout. inflate builds the tree, optionally attaches it to a parent,
 * and passes it to bind, which fetches the add and delete controls, the cancel and commit buttons,
 * the close image, two radio buttons and the quantity field by id. The private constructor only
 * stores these references, so every field is set before any caller sees the binding and none
 * changes afterwards. If a required id is missing from the tree, bind stops with an exception that
 * names that id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MRelativeLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class LayoutScanSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MRelativeLayout btnAdd;

  @NonNull
  public final MTextView btnCancel;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MRelativeLayout btnDel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbtn1;

  @NonNull
  public final RadioButton rbtn2;

  /**
   * Typed EditText, and bind casts whatever view carries tv_qty to this type, so that view must be
   * an EditText or a subclass.
   */
  @NonNull
  public final EditText tvQty;

  private LayoutScanSetBinding(@NonNull LinearLayout rootView,
      @NonNull MRelativeLayout btnAdd, @NonNull MTextView btnCancel, @NonNull MTextView btnCommit,
      @NonNull MRelativeLayout btnDel, @NonNull ImageView ivClose, @NonNull RadioButton rbtn1,
      @NonNull RadioButton rbtn2, @NonNull EditText tvQty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.btnDel = btnDel;
    this.ivClose = ivClose;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scan_set, parent, false);
    // Adding the view after inflation, rather than inside inflate, keeps the inflated view itself
    // as root. With attachToRoot true the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanSetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Views are looked up in a fixed order, and the first one missing leaves its id in id and
    // jumps past the constructor call to the throw. For instance, with rbtn_1 absent, rbtn_2 and
    // tv_qty are never searched.
    missingId: {
      id = R.id.btn_add;
      MRelativeLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_del;
      MRelativeLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbtn_1;
      RadioButton rbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn1 == null) {
        break missingId;
      }

      id = R.id.rbtn_2;
      RadioButton rbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn2 == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      EditText tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      return new LayoutScanSetBinding((LinearLayout) rootView, btnAdd, btnCancel, btnCommit,
          btnDel, ivClose, rbtn1, rbtn2, tvQty);
    }
    // getResourceName turns the int id into its package:type/entry string, so the message ends
    // with the resource name, such as id/rbtn_1, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

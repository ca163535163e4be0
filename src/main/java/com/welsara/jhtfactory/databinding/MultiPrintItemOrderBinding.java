/*
 * Binds multi_print_item_order. inflate creates the view tree, and bind finds the add and delete
 * controls, a quantity input, two images, the layout_content container and three text views, then
 * passes them with the LinearLayout root to the private constructor. Once built, the binding's
 * fields are final, so every later access sees the same view objects. bind checks the ids one by
 * one and throws on the first one the tree lacks, so a partly bound instance never exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MRelativeLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class MultiPrintItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MRelativeLayout btnAdd;

  @NonNull
  public final MRelativeLayout btnDel;

  @NonNull
  public final MEditText edQtyGroup;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Typed MTextView, so the view with tv_i_id in this layout must be an MTextView or a subclass;
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final MTextView tvIId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private MultiPrintItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MRelativeLayout btnAdd, @NonNull MRelativeLayout btnDel,
      @NonNull MEditText edQtyGroup, @NonNull ImageView ivArrow, @NonNull ImageView ivPic,
      @NonNull LinearLayout layoutContent, @NonNull MTextView tvIId, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDel = btnDel;
    this.edQtyGroup = edQtyGroup;
    this.ivArrow = ivArrow;
    this.ivPic = ivPic;
    this.layoutContent = layoutContent;
    this.tvIId = tvIId;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPrintItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPrintItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_print_item_order, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps root as the layout's own top view, which bind
      // requires.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPrintItemOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each step records its id before searching, so a break carries the first missing id out of
    // the block. For example, if iv_pic is missing, layout_content, tv_i_id, tv_name and tv_price
    // are never looked up and the message names iv_pic.
    missingId: {
      id = R.id.btn_add;
      MRelativeLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_del;
      MRelativeLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ed_qty_group;
      MEditText edQtyGroup = ViewBindings.findChildViewById(rootView, id);
      if (edQtyGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_i_id;
      MTextView tvIId = ViewBindings.findChildViewById(rootView, id);
      if (tvIId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MultiPrintItemOrderBinding((LinearLayout) rootView, btnAdd, btnDel, edQtyGroup,
          ivArrow, ivPic, layoutContent, tvIId, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

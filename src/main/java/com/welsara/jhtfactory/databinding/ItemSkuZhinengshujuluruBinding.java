/*
 * Gives typed access to the views of the item_sku_zhinengshujuluru layout. The row combines a
 * SwipeHorizontalScrollView, two MEditText fields, an image and several text views, with a
 * RelativeLayout under the btn_del id. Callers get the binding by inflating the layout or by
 * binding a view they already have; either way bind looks up all twelve children in a fixed order
 * and returns a binding only when each was found. The first missing id is converted to its
 * resource name and thrown, so the layout and this binding must keep the same ids and view
 * classes.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class ItemSkuZhinengshujuluruBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnDel is a RelativeLayout here, while the same R.id.btn_del is bound as a LinearLayout in
   * ItemReportTicketListBinding, so the view type behind that id depends on which layout is bound.
   */
  @NonNull
  public final RelativeLayout btnDel;

  /**
   * The two editable fields are MEditText widgets from the base module; the binding only holds
   * them and attaches no listeners, so any text handling is left to the code using the binding.
   */
  @NonNull
  public final MEditText edPriceItem;

  @NonNull
  public final MEditText edQtyItem;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutPrice;

  /**
   * Its id, swipeHorizontalView, is camel case, unlike the underscore ids of the other views, and
   * the field name keeps it unchanged.
   */
  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  /**
   * Field names follow the layout ids directly, so tvIidAndSepc and tvTackit mirror
   * tv_iid_and_sepc and tv_tackit; changing an id in the layout means the matching field and
   * lookup here must change with it.
   */
  @NonNull
  public final TextView tvIidAndSepc;

  @NonNull
  public final TextView tvQtyOnway;

  @NonNull
  public final TextView tvSkuId;

  @NonNull
  public final TextView tvSkuTotalAmount;

  @NonNull
  public final TextView tvTackit;

  /**
   * Called only from bind, with the root plus twelve non-null children; it stores them without
   * checks.
   */
  private ItemSkuZhinengshujuluruBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnDel, @NonNull MEditText edPriceItem,
      @NonNull MEditText edQtyItem, @NonNull ImageView ivGoods,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutPrice,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView, @NonNull TextView tvIidAndSepc,
      @NonNull TextView tvQtyOnway, @NonNull TextView tvSkuId, @NonNull TextView tvSkuTotalAmount,
      @NonNull TextView tvTackit) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.edPriceItem = edPriceItem;
    this.edQtyItem = edQtyItem;
    this.ivGoods = ivGoods;
    this.layoutContent = layoutContent;
    this.layoutPrice = layoutPrice;
    this.swipeHorizontalView = swipeHorizontalView;
    this.tvIidAndSepc = tvIidAndSepc;
    this.tvQtyOnway = tvQtyOnway;
    this.tvSkuId = tvSkuId;
    this.tvSkuTotalAmount = tvSkuTotalAmount;
    this.tvTackit = tvTackit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuZhinengshujuluruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuZhinengshujuluruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_sku_zhinengshujuluru, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuZhinengshujuluruBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from btn_del through tv_tackit; a break from any of them skips the constructor
    // and lands at the error path with id set to the failing view.
    missingId: {
      id = R.id.btn_del;
      RelativeLayout btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ed_price_item;
      MEditText edPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (edPriceItem == null) {
        break missingId;
      }

      id = R.id.ed_qty_item;
      MEditText edQtyItem = ViewBindings.findChildViewById(rootView, id);
      if (edQtyItem == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      // The result is cast to the declared local type, so a view with this id that is not a
      // SwipeHorizontalScrollView throws ClassCastException here instead of the missing-view
      // error.
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.tv_iid_and_sepc;
      TextView tvIidAndSepc = ViewBindings.findChildViewById(rootView, id);
      if (tvIidAndSepc == null) {
        break missingId;
      }

      id = R.id.tv_qty_onway;
      TextView tvQtyOnway = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOnway == null) {
        break missingId;
      }

      id = R.id.tv_sku_id;
      TextView tvSkuId = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuId == null) {
        break missingId;
      }

      id = R.id.tv_sku_total_amount;
      TextView tvSkuTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_tackit;
      TextView tvTackit = ViewBindings.findChildViewById(rootView, id);
      if (tvTackit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, once every child has been found.
      return new ItemSkuZhinengshujuluruBinding((LinearLayout) rootView, btnDel, edPriceItem,
          edQtyItem, ivGoods, layoutContent, layoutPrice, swipeHorizontalView, tvIidAndSepc,
          tvQtyOnway, tvSkuId, tvSkuTotalAmount, tvTackit);
    }
    // Resolves the failing numeric id to its name, so the message reads like package:id/tv_sku_id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

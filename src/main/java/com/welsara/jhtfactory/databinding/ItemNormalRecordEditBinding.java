/*
 * Holds typed references to the views of the item_normal_record_edit layout, built either by an
 * inflate overload or by bind on an existing tree. bind looks up each required child by id in a
 * fixed order and throws a named error on the first absent one, so the private constructor only
 * receives non-null views. The root LinearLayout is stored twice, as rootView and as layoutAll, so
 * both fields name the same object. Instances hold no other state.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.maxheight.MRecycleView2;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

/**
 * Fields are public final and set once, letting callers read the two edit fields, the lists and
 * the labels directly.
 */
public final class ItemNormalRecordEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MEditText edPriceItem;

  @NonNull
  public final MEditText edQtyItem;

  /**
   * Not looked up by id: bind assigns the root itself, so layoutAll and getRoot() are always the
   * same object.
   */
  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final LinearLayout layoutColorCutCompleted;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutContent2;

  @NonNull
  public final LinearLayout layoutItemCutCompleted;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentRoom;

  /**
   * Typed as MRecycleView2, so the view with this id must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final MRecycleView2 rvContentTitle;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvQtyOnway;

  @NonNull
  public final TextView tvQtyTask;

  @NonNull
  public final TextView tvSkuId;

  @NonNull
  public final TextView tvSkuTotalAmount;

  @NonNull
  public final TextView tvTitleCutCompleted;

  /**
   * Typed as LinearLayout, so the view with id tv_title_onway must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvTitleOnway;

  @NonNull
  public final View viewRoomAmount;

  @NonNull
  public final View viewRoomOnway;

  @NonNull
  public final View viewRoomPrice;

  /**
   * Only bind calls this constructor, and it passes the root twice, once as rootView and once as
   * layoutAll.
   */
  private ItemNormalRecordEditBinding(@NonNull LinearLayout rootView,
      @NonNull MEditText edPriceItem, @NonNull MEditText edQtyItem,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutColor,
      @NonNull LinearLayout layoutColorCutCompleted, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutContent2, @NonNull LinearLayout layoutItemCutCompleted,
      @NonNull RelativeLayout layoutPrice, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvContentRoom,
      @NonNull MRecycleView2 rvContentTitle, @NonNull SwipeHorizontalScrollView swipeHorizontalView,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvPriceTitle, @NonNull TextView tvQtyOnway,
      @NonNull TextView tvQtyTask, @NonNull TextView tvSkuId, @NonNull TextView tvSkuTotalAmount,
      @NonNull TextView tvTitleCutCompleted, @NonNull LinearLayout tvTitleOnway,
      @NonNull View viewRoomAmount, @NonNull View viewRoomOnway, @NonNull View viewRoomPrice) {
    this.rootView = rootView;
    this.edPriceItem = edPriceItem;
    this.edQtyItem = edQtyItem;
    this.layoutAll = layoutAll;
    this.layoutColor = layoutColor;
    this.layoutColorCutCompleted = layoutColorCutCompleted;
    this.layoutContent = layoutContent;
    this.layoutContent2 = layoutContent2;
    this.layoutItemCutCompleted = layoutItemCutCompleted;
    this.layoutPrice = layoutPrice;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvContentRoom = rvContentRoom;
    this.rvContentTitle = rvContentTitle;
    this.swipeHorizontalView = swipeHorizontalView;
    this.tvAmountTitle = tvAmountTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvQtyOnway = tvQtyOnway;
    this.tvQtyTask = tvQtyTask;
    this.tvSkuId = tvSkuId;
    this.tvSkuTotalAmount = tvSkuTotalAmount;
    this.tvTitleCutCompleted = tvTitleCutCompleted;
    this.tvTitleOnway = tvTitleOnway;
    this.viewRoomAmount = viewRoomAmount;
    this.viewRoomOnway = viewRoomOnway;
    this.viewRoomPrice = viewRoomPrice;
  }

  /**
   * Returns the LinearLayout given to bind, the same instance as layoutAll.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes do not become LayoutParams.
   */
  @NonNull
  public static ItemNormalRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemNormalRecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutParams match the parent while the return value stays
    // this layout's root, which bind needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.item_normal_record_edit, parent, false);
    // Attaching happens before bind, so if a view is missing, the exception is thrown with the
    // view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout inflated from this layout. Its first cast is for
   * layoutAll, so a wrong root type throws ClassCastException after only the two edit-field
   * lookups, before any other child is checked.
   */
  @NonNull
  public static ItemNormalRecordEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // On any break, control skips to the name lookup after the block, with id holding the last id
    // tried. The block never ends normally, since it ends in a return.
    missingId: {
      // The 24 lookups run in this order. For example, if ed_price_item is present and ed_qty_item
      // is missing, id equals R.id.ed_qty_item at the break and the message names it.
      id = R.id.ed_price_item;
      // findChildViewById searches only the descendants of rootView and casts its generic result
      // to MEditText, so a view of another class under this id throws ClassCastException instead
      // of breaking out.
      MEditText edPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (edPriceItem == null) {
        break missingId;
      }

      id = R.id.ed_qty_item;
      MEditText edQtyItem = ViewBindings.findChildViewById(rootView, id);
      if (edQtyItem == null) {
        break missingId;
      }

      // No id is set here, so id still holds R.id.ed_qty_item. A wrong root type throws
      // ClassCastException directly instead of taking the missing-id path.
      LinearLayout layoutAll = (LinearLayout) rootView;

      id = R.id.layout_color;
      LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_color_cut_completed;
      LinearLayout layoutColorCutCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorCutCompleted == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content2;
      LinearLayout layoutContent2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent2 == null) {
        break missingId;
      }

      id = R.id.layout_item_cut_completed;
      LinearLayout layoutItemCutCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCutCompleted == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_room;
      RecyclerView rvContentRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvContentRoom == null) {
        break missingId;
      }

      id = R.id.rv_content_title;
      MRecycleView2 rvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvContentTitle == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_onway;
      TextView tvQtyOnway = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOnway == null) {
        break missingId;
      }

      id = R.id.tv_qty_task;
      TextView tvQtyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTask == null) {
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

      id = R.id.tv_title_cut_completed;
      TextView tvTitleCutCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCutCompleted == null) {
        break missingId;
      }

      id = R.id.tv_title_onway;
      LinearLayout tvTitleOnway = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOnway == null) {
        break missingId;
      }

      id = R.id.view_room_amount;
      View viewRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomAmount == null) {
        break missingId;
      }

      id = R.id.view_room_onway;
      View viewRoomOnway = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomOnway == null) {
        break missingId;
      }

      id = R.id.view_room_price;
      View viewRoomPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPrice == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; this second cast of the root cannot fail, since
      // the same cast already passed for layoutAll.
      return new ItemNormalRecordEditBinding((LinearLayout) rootView, edPriceItem, edQtyItem,
          layoutAll, layoutColor, layoutColorCutCompleted, layoutContent, layoutContent2,
          layoutItemCutCompleted, layoutPrice, layoutTitle, rvContent, rvContentRoom, rvContentTitle,
          swipeHorizontalView, tvAmountTitle, tvPriceTitle, tvQtyOnway, tvQtyTask, tvSkuId,
          tvSkuTotalAmount, tvTitleCutCompleted, tvTitleOnway, viewRoomAmount, viewRoomOnway,
          viewRoomPrice);
    }
    // getResourceName gives the package:type/entry form, so a missing ed_qty_item yields a message
    // ending in id/ed_qty_item.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the larger production record row, whose LinearLayout root contains editors for price and
 * quantity, three RecyclerViews, a swipe container, several nested layouts, TextViews and plain
 * Views. Callers either use an inflate overload, which creates the view and passes it to bind, or
 * call bind on an existing view. bind finds 29 children by ID in a fixed order and also reuses the
 * root as layoutAll. It calls the private constructor only when every lookup has succeeded. Once
 * built, the holder keeps 30 final view references plus the root and never changes them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.maxheight.MRecycleView2;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class ItemProductionRecordContentBinding implements ViewBinding {
@NonNull
private final android.widget.LinearLayout rootView;

public final com.welsara.basemodule.widget.dd.MEditText edPriceItem;

public final com.welsara.basemodule.widget.dd.MEditText edQtyItem;

public final android.widget.ImageView ivGoods;

/**
 * Refers to the same object as rootView and getRoot(), and bind fills it without any ID lookup.
 */
public final android.widget.LinearLayout layoutAll;

public final android.widget.LinearLayout layoutColor;

public final android.widget.LinearLayout layoutColor0;

public final android.widget.LinearLayout layoutColorCutCompleted;

public final android.widget.LinearLayout layoutContent;

public final android.widget.LinearLayout layoutContent2;

public final android.widget.LinearLayout layoutItemCutCompleted;

public final android.widget.RelativeLayout layoutPrice;

public final android.widget.LinearLayout layoutTitle;

public final androidx.recyclerview.widget.RecyclerView rvContent;

public final androidx.recyclerview.widget.RecyclerView rvContentRoom;

public final com.welsara.basemodule.widget.maxheight.MRecycleView2 rvContentTitle;

public final com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView swipeHorizontalView;

public final android.widget.TextView tvAmountTitle;

public final android.widget.TextView tvColor;

public final android.widget.TextView tvPriceTitle;

public final android.widget.TextView tvQtyOnway;

public final android.widget.TextView tvQtyTask;

public final android.widget.TextView tvSkuId;

public final android.widget.TextView tvSkuTotalAmount;

public final android.widget.TextView tvSpec;

public final android.widget.TextView tvTitle;

public final android.widget.TextView tvTitleCutCompleted;

/**
 * Declared as a LinearLayout, matching the type bind expects for R.id.tv_title_onway, so TextView
 * methods are not available on it.
 */
public final android.widget.LinearLayout tvTitleOnway;

/**
 * Typed as a plain View, so only base View operations work here without a cast.
 */
public final android.view.View viewRoomAmount;

public final android.view.View viewRoomOnway;

public final android.view.View viewRoomPrice;

/**
 * Arguments are matched by position. Many of them share the LinearLayout type, so swapping two
 * would still compile but would bind the wrong views; the order must match the call at the end of
 * bind.
 */
private ItemProductionRecordContentBinding(@NonNull LinearLayout rootView, MEditText edPriceItem,
        MEditText edQtyItem, ImageView ivGoods, LinearLayout layoutAll, LinearLayout layoutColor,
        LinearLayout layoutColor0, LinearLayout layoutColorCutCompleted, LinearLayout layoutContent,
        LinearLayout layoutContent2, LinearLayout layoutItemCutCompleted, RelativeLayout layoutPrice,
        LinearLayout layoutTitle, RecyclerView rvContent, RecyclerView rvContentRoom,
        MRecycleView2 rvContentTitle, SwipeHorizontalScrollView swipeHorizontalView, TextView tvAmountTitle,
        TextView tvColor, TextView tvPriceTitle, TextView tvQtyOnway, TextView tvQtyTask, TextView tvSkuId,
        TextView tvSkuTotalAmount, TextView tvSpec, TextView tvTitle, TextView tvTitleCutCompleted,
        LinearLayout tvTitleOnway, View viewRoomAmount, View viewRoomOnway, View viewRoomPrice) {
    this.rootView = rootView;
    this.edPriceItem = edPriceItem;
    this.edQtyItem = edQtyItem;
    this.ivGoods = ivGoods;
    this.layoutAll = layoutAll;
    this.layoutColor = layoutColor;
    this.layoutColor0 = layoutColor0;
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
    this.tvColor = tvColor;
    this.tvPriceTitle = tvPriceTitle;
    this.tvQtyOnway = tvQtyOnway;
    this.tvQtyTask = tvQtyTask;
    this.tvSkuId = tvSkuId;
    this.tvSkuTotalAmount = tvSkuTotalAmount;
    this.tvSpec = tvSpec;
    this.tvTitle = tvTitle;
    this.tvTitleCutCompleted = tvTitleCutCompleted;
    this.tvTitleOnway = tvTitleOnway;
    this.viewRoomAmount = viewRoomAmount;
    this.viewRoomOnway = viewRoomOnway;
    this.viewRoomPrice = viewRoomPrice;
}

@Override
@NonNull
public android.widget.LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ItemProductionRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
}

@NonNull
public static ItemProductionRecordContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that LayoutInflater returns this row's root rather than the
    // parent. When attachToParent is true, the row is added afterwards with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_production_record_content, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemProductionRecordContentBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first missing ID, and id keeps that ID for the message. For example, if
    // rv_content_room is absent, the eleven lookups before it succeed, the break leaves id at
    // R.id.rv_content_room, and the 17 lookups after it never run. If rootView is not a ViewGroup,
    // findChildViewById returns null for every ID, so ed_price_item is reported first.
    missingId: {
        id = R.id.ed_price_item;
        com.welsara.basemodule.widget.dd.MEditText edPriceItem = ViewBindings.findChildViewById(rootView, id);
        if (edPriceItem == null) {
            break missingId;
        }

        id = R.id.ed_qty_item;
        com.welsara.basemodule.widget.dd.MEditText edQtyItem = ViewBindings.findChildViewById(rootView, id);
        if (edQtyItem == null) {
            break missingId;
        }

        id = R.id.iv_goods;
        ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
        if (ivGoods == null) {
            break missingId;
        }

        // The root layout itself is the layout_all view
        LinearLayout layoutAll = (LinearLayout) rootView;

        // The cast above runs after the first three lookups. So a root that is not a LinearLayout
        // still reports a missing ed_price_item, ed_qty_item or iv_goods first. Otherwise it fails
        // with ClassCastException before layout_color is searched.
        id = R.id.layout_color;
        LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
        if (layoutColor == null) {
            break missingId;
        }

        id = R.id.layout_color0;
        LinearLayout layoutColor0 = ViewBindings.findChildViewById(rootView, id);
        if (layoutColor0 == null) {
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
        // findChildViewById is generic, so the cast to the declared type happens at this
        // assignment. A view with this ID but of another class throws ClassCastException here
        // instead of taking the missing-view path.
        com.welsara.basemodule.widget.maxheight.MRecycleView2 rvContentTitle = ViewBindings.findChildViewById(rootView, id);
        if (rvContentTitle == null) {
            break missingId;
        }

        id = R.id.swipeHorizontalView;
        com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
        if (swipeHorizontalView == null) {
            break missingId;
        }

        id = R.id.tv_amount_title;
        TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvAmountTitle == null) {
            break missingId;
        }

        id = R.id.tv_color;
        TextView tvColor = ViewBindings.findChildViewById(rootView, id);
        if (tvColor == null) {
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

        id = R.id.tv_spec;
        TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
        if (tvSpec == null) {
            break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        id = R.id.tv_title_cut_completed;
        TextView tvTitleCutCompleted = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleCutCompleted == null) {
            break missingId;
        }

        id = R.id.tv_title_onway;
        // This lookup expects a LinearLayout under this ID, so a TextView with the same ID would
        // fail the implicit cast.
        LinearLayout tvTitleOnway = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleOnway == null) {
            break missingId;
        }

        id = R.id.view_room_amount;
        // Declared as View, so any view class under this ID is accepted and only a missing view
        // breaks out.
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

        // The root is cast again here and is passed both as the rootView field and, through
        // layoutAll, as a separate field. Both refer to one object.
        return new ItemProductionRecordContentBinding((android.widget.LinearLayout) rootView, edPriceItem,
                edQtyItem, ivGoods, layoutAll, layoutColor, layoutColor0, layoutColorCutCompleted,
                layoutContent, layoutContent2, layoutItemCutCompleted, layoutPrice, layoutTitle,
                rvContent, rvContentRoom, rvContentTitle, swipeHorizontalView, tvAmountTitle,
                tvColor, tvPriceTitle, tvQtyOnway, tvQtyTask, tvSkuId, tvSkuTotalAmount, tvSpec,
                tvTitle, tvTitleCutCompleted, tvTitleOnway, viewRoomAmount, viewRoomOnway,
                viewRoomPrice);
    }
    // The message ends in the resource entry, for example id/view_room_price when that was the
    // last lookup to fail. getResourceName itself throws Resources.NotFoundException if the ID is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

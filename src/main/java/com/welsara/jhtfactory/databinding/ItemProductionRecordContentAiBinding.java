/*
 * Binds one row of the production record layout that has a horizontal swipe container. The row
 * holds a quantity MEditText, two ImageViews, two LinearLayouts and four TextViews, all under a
 * LinearLayout root. The inflate overloads create the row and pass it to bind. bind resolves ten
 * children by ID, one after another, and builds the immutable holder only when every one exists. A
 * missing view stops the process with an exception that names its resource.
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
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class ItemProductionRecordContentAiBinding implements ViewBinding {
@NonNull
private final android.widget.LinearLayout rootView;

public final com.welsara.basemodule.widget.dd.MEditText edQtyItem;

public final android.widget.ImageView ivCheckItem;

public final android.widget.ImageView ivGoods;

public final android.widget.LinearLayout layoutColor;

public final android.widget.LinearLayout layoutContent;

public final com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView swipeHorizontalView;

public final android.widget.TextView tvIidAndSepc;

public final android.widget.TextView tvQtyOnway;

public final android.widget.TextView tvSkuId;

public final android.widget.TextView tvSkuName;

/**
 * Private, and only bind calls it, so all ten view fields are non-null for any instance.
 */
private ItemProductionRecordContentAiBinding(@NonNull LinearLayout rootView, MEditText edQtyItem,
        ImageView ivCheckItem, ImageView ivGoods, LinearLayout layoutColor, LinearLayout layoutContent,
        SwipeHorizontalScrollView swipeHorizontalView, TextView tvIidAndSepc, TextView tvQtyOnway,
        TextView tvSkuId, TextView tvSkuName) {
    this.rootView = rootView;
    this.edQtyItem = edQtyItem;
    this.ivCheckItem = ivCheckItem;
    this.ivGoods = ivGoods;
    this.layoutColor = layoutColor;
    this.layoutContent = layoutContent;
    this.swipeHorizontalView = swipeHorizontalView;
    this.tvIidAndSepc = tvIidAndSepc;
    this.tvQtyOnway = tvQtyOnway;
    this.tvSkuId = tvSkuId;
    this.tvSkuName = tvSkuName;
}

@Override
@NonNull
public android.widget.LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ItemProductionRecordContentAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params; adding it to a hierarchy is left to
    // the caller.
    return inflate(inflater, null, false);
}

@NonNull
public static ItemProductionRecordContentAiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root, which bind needs. When
    // attachToParent is true the row is added with addView, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_production_record_content_ai, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemProductionRecordContentAiBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    // Each check sets id before the lookup, so after a break it still names the view that was not
    // found. Example: with swipeHorizontalView absent, the first five lookups succeed, id is
    // R.id.swipeHorizontalView, and the message names it; tv_iid_and_sepc and the views after it
    // go unchecked. If rootView is not a ViewGroup, findChildViewById returns null, so the first
    // ID, ed_qty_item, is reported.
    missingId: {
        id = R.id.ed_qty_item;
        com.welsara.basemodule.widget.dd.MEditText edQtyItem = ViewBindings.findChildViewById(rootView, id);
        if (edQtyItem == null) {
            break missingId;
        }

        id = R.id.iv_check_item;
        ImageView ivCheckItem = ViewBindings.findChildViewById(rootView, id);
        if (ivCheckItem == null) {
            break missingId;
        }

        id = R.id.iv_goods;
        ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
        if (ivGoods == null) {
            break missingId;
        }

        id = R.id.layout_color;
        LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
        if (layoutColor == null) {
            break missingId;
        }

        id = R.id.layout_content;
        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) {
            break missingId;
        }

        id = R.id.swipeHorizontalView;
        com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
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

        id = R.id.tv_sku_name;
        TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
        if (tvSkuName == null) {
            break missingId;
        }

        // This cast throws ClassCastException if the layout's top view is not a LinearLayout, even
        // after all ten children were found.
        return new ItemProductionRecordContentAiBinding((android.widget.LinearLayout) rootView, edQtyItem,
                ivCheckItem, ivGoods, layoutColor, layoutContent, swipeHorizontalView,
                tvIidAndSepc, tvQtyOnway, tvSkuId, tvSkuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

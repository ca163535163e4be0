/*
 * Holds typed references to a small process row layout: a LinearLayout root with one MEditText and
 * two TextViews. The inflate overloads create the view and hand it to bind. bind resolves the
 * three children by ID in a fixed order and constructs the object only if all three are found. If
 * any is absent, it throws.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.jhtfactory.R;

public final class ItemProductionCardProcessBinding implements ViewBinding {
@NonNull
private final android.widget.LinearLayout rootView;

public final com.welsara.basemodule.widget.dd.MEditText edPrice;

public final android.widget.TextView tvName;

public final android.widget.TextView tvNum;

/**
 * Reached only from bind, after all three lookups succeeded.
 */
private ItemProductionCardProcessBinding(@NonNull LinearLayout rootView, MEditText edPrice, TextView tvName,
        TextView tvNum) {
    this.rootView = rootView;
    this.edPrice = edPrice;
    this.tvName = tvName;
    this.tvNum = tvNum;
}

@Override
@NonNull
public android.widget.LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ItemProductionCardProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemProductionCardProcessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row itself rather than the
    // parent. Attaching with addView afterwards needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_production_card_process, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemProductionCardProcessBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order ed_price, tv_name, tv_num, and the first miss ends the block. If
    // only tv_name is missing, id holds R.id.tv_name when the exception message is built, and
    // tv_num is never searched.
    missingId: {
        id = R.id.ed_price;
        com.welsara.basemodule.widget.dd.MEditText edPrice = ViewBindings.findChildViewById(rootView, id);
        if (edPrice == null) {
            break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        id = R.id.tv_num;
        TextView tvNum = ViewBindings.findChildViewById(rootView, id);
        if (tvNum == null) {
            break missingId;
        }

        return new ItemProductionCardProcessBinding((android.widget.LinearLayout) rootView, edPrice,
                tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

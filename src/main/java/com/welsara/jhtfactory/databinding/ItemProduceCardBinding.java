/*
 * Wraps one inflated produce-card layout and keeps typed references to its root LinearLayout and
 * ten child views. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing view to bind. Both paths end in bind, which looks up every child by ID before
 * calling the private constructor. So an instance exists only when every view was found. The
 * references are final and are set once, so the object only reads the view tree and never changes
 * it.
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

import com.welsara.basemodule.widget.FlowLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class ItemProduceCardBinding implements ViewBinding {
@NonNull
private final android.widget.LinearLayout rootView;

public final com.welsara.basemodule.widget.dd.MTextView btnCheck;

public final com.welsara.basemodule.widget.dd.MTextView btnLrccs;

public final android.widget.ImageView ivGoods;

public final com.welsara.basemodule.widget.FlowLayout layoutLabels;

public final android.widget.TextView tvDate;

public final android.widget.TextView tvDrp;

public final android.widget.TextView tvIId;

public final android.widget.TextView tvNo;

public final android.widget.TextView tvPaichan;

public final android.widget.TextView tvQty;

/**
 * Private, so bind is the only way in, and each argument here has already passed a non-null check
 * there.
 */
private ItemProduceCardBinding(@NonNull LinearLayout rootView, MTextView btnCheck, MTextView btnLrccs,
        ImageView ivGoods, FlowLayout layoutLabels, TextView tvDate, TextView tvDrp, TextView tvIId,
        TextView tvNo, TextView tvPaichan, TextView tvQty) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnLrccs = btnLrccs;
    this.ivGoods = ivGoods;
    this.layoutLabels = layoutLabels;
    this.tvDate = tvDate;
    this.tvDrp = tvDrp;
    this.tvIId = tvIId;
    this.tvNo = tvNo;
    this.tvPaichan = tvPaichan;
    this.tvQty = tvQty;
}

@Override
@NonNull
public android.widget.LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ItemProduceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view gets no parent layout params and stays detached; the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
}

@NonNull
public static ItemProduceCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because with true
    // LayoutInflater returns the parent rather than the inflated view, and bind needs the item's
    // own root. The parent still supplies layout params. Calling addView afterwards needs a
    // non-null parent, so true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_produce_card, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemProduceCardBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the ID that was not found. For example, if
    // tv_date is absent, btn_check through layout_labels resolve, id becomes R.id.tv_date, and the
    // exception names it; tv_drp and later IDs are never searched.
    missingId: {
        id = R.id.btn_check;
        com.welsara.basemodule.widget.dd.MTextView btnCheck = ViewBindings.findChildViewById(rootView, id);
        if (btnCheck == null) {
            break missingId;
        }

        id = R.id.btn_lrccs;
        com.welsara.basemodule.widget.dd.MTextView btnLrccs = ViewBindings.findChildViewById(rootView, id);
        if (btnLrccs == null) {
            break missingId;
        }

        id = R.id.iv_goods;
        ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
        if (ivGoods == null) {
            break missingId;
        }

        id = R.id.layout_labels;
        com.welsara.basemodule.widget.FlowLayout layoutLabels = ViewBindings.findChildViewById(rootView, id);
        if (layoutLabels == null) {
            break missingId;
        }

        id = R.id.tv_date;
        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            break missingId;
        }

        id = R.id.tv_drp;
        TextView tvDrp = ViewBindings.findChildViewById(rootView, id);
        if (tvDrp == null) {
            break missingId;
        }

        id = R.id.tv_i_id;
        TextView tvIId = ViewBindings.findChildViewById(rootView, id);
        if (tvIId == null) {
            break missingId;
        }

        id = R.id.tv_no;
        TextView tvNo = ViewBindings.findChildViewById(rootView, id);
        if (tvNo == null) {
            break missingId;
        }

        id = R.id.tv_paichan;
        TextView tvPaichan = ViewBindings.findChildViewById(rootView, id);
        if (tvPaichan == null) {
            break missingId;
        }

        id = R.id.tv_qty;
        TextView tvQty = ViewBindings.findChildViewById(rootView, id);
        if (tvQty == null) {
            break missingId;
        }

        return new ItemProduceCardBinding((android.widget.LinearLayout) rootView, btnCheck, btnLrccs,
                ivGoods, layoutLabels, tvDate, tvDrp, tvIId, tvNo, tvPaichan, tvQty);
    }
    // getResourceName gives the package:type/entry form, ending in something like id/tv_qty. The
    // local variable may reuse the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

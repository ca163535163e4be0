/*
 * Holds references to the views of one appm_item_supplier_list row: a LinearLayout root, the
 * TextViews letterTv and nameTv, and topV, typed only as View. Rows are built either by inflate,
 * which creates the view and passes it on, or by bind on an existing view; bind alone calls the
 * private constructor.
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

import com.welsara.jhtfactory.R;

@SuppressWarnings("NullableProblems")
public final class AppmItemSupplierListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView letterTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final View topV;

    private AppmItemSupplierListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView letterTv, @NonNull TextView nameTv, @NonNull View topV) {
        this.rootView = rootView;
        this.letterTv = letterTv;
        this.nameTv = nameTv;
        this.topV = topV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppmItemSupplierListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the row comes back detached and without parent-derived
        // layout params, ready for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppmItemSupplierListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned value the row itself; the parent, if any, is only used for
        // layout params.
        View view = inflater.inflate(R.layout.appm_item_supplier_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AppmItemSupplierListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.letter_tv;
            TextView letterTv = ViewBindings.findChildViewById(rootView, id);
            if (letterTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.top_v;
            // topV is bound as a plain View, so any widget type carrying top_v satisfies this
            // lookup.
            View topV = ViewBindings.findChildViewById(rootView, id);
            if (topV == null) {
                break missingId;
            }

            return new AppmItemSupplierListBinding((LinearLayout) rootView, letterTv, nameTv, topV);
        }
        // Lookups run letter_tv, name_tv, top_v, so the earliest absent one in that order is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds references to the views of one appm_item_report_ticket_list_item row: a LinearLayout root
 * with the TextViews nameTv and valueTv. Both inflate overloads finish in bind, which is the only
 * caller of the private constructor, so each instance has had every child found. bind also accepts
 * a row view that already exists.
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
public final class AppmItemReportTicketListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView valueTv;

    private AppmItemReportTicketListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv, @NonNull TextView valueTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppmItemReportTicketListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppmItemReportTicketListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step because inflate with true would return the parent,
        // not the row that bind needs; the parent still supplies layout params.
        View view = inflater.inflate(R.layout.appm_item_report_ticket_list_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AppmItemReportTicketListItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.value_tv;
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException.
            return new AppmItemReportTicketListItemBinding((LinearLayout) rootView, nameTv,
                    valueTv);
        }
        // id keeps the value set before the failed lookup, so with both children absent the
        // message names name_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

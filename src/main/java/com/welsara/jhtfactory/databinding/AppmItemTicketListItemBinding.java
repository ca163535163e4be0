/*
 * Holds references to the views of one appm_item_ticket_list_item row: a LinearLayout root and the
 * TextViews nameTv and valueTv. Construction passes through bind, which finds each child by id and
 * throws before building anything if one is absent. The inflate overloads only create the view and
 * then delegate to bind.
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
public final class AppmItemTicketListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView valueTv;

    private AppmItemTicketListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv, @NonNull TextView valueTv) {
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
    public static AppmItemTicketListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is given, so none of its layout params apply to the
        // returned row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppmItemTicketListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.appm_item_ticket_list_item, parent, false);
        // Attaching happens here rather than inside inflate, which with true would hand back the
        // parent instead of the row; requires a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AppmItemTicketListItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.value_tv;
            // A view with value_tv that is not a TextView fails this assignment with
            // ClassCastException.
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            return new AppmItemTicketListItemBinding((LinearLayout) rootView, nameTv, valueTv);
        }
        // Reached only through a break; id then holds whichever of name_tv or value_tv was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

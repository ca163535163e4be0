/*
 * Binds the item_substitute_ticket layout, whose LinearLayout root holds one MTextView under the
 * tv_name id. Both inflate overloads delegate to bind, which looks that view up and either returns
 * the binding or throws, naming the id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

/**
 * ViewBinding: R.layout.item_substitute_ticket
 */
public final class ItemSubstituteTicketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as MTextView, so a tv_name view of another class in the layout makes the assignment in
     * bind throw ClassCastException.
     */
    @NonNull
    public final MTextView tvName;

    private ItemSubstituteTicketBinding(@NonNull LinearLayout rootView, @NonNull MTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubstituteTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubstituteTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the layout root; the
        // parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_substitute_ticket, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubstituteTicketBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a break here means tv_name is missing, and that is the name
        // reported.
        missingId: {
            id = R.id.tv_name;
            MTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemSubstituteTicketBinding((LinearLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds references to the views of one appm_item_tab entry: a LinearLayout root, the TextView
 * nameTv and nameV, typed as plain View. inflate creates the view and hands it to bind. bind
 * checks both children before calling the private constructor, so no instance exists with a
 * missing child.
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
public final class AppmItemTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final View nameV;

    private AppmItemTabBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
            @NonNull View nameV) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.nameV = nameV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppmItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppmItemTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so the row root is what bind receives;
        // attaching, if asked for, follows.
        View view = inflater.inflate(R.layout.appm_item_tab, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AppmItemTabBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.name_tv;
            // The search looks below rootView at any depth, so name_tv need not be a direct child;
            // rootView itself is not matched.
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.name_v;
            View nameV = ViewBindings.findChildViewById(rootView, id);
            if (nameV == null) {
                break missingId;
            }

            return new AppmItemTabBinding((LinearLayout) rootView, nameTv, nameV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, in the form
        // package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

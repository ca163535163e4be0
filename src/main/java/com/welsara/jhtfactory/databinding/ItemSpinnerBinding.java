/*
 * Binds the item_spinner layout, a LinearLayout root with one TextView under the tv_spinner id.
 * Both inflate overloads go through bind, which looks up that single child and throws with its
 * resource name if the layout lacks it.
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

/**
 * ViewBinding: R.layout.item_spinner
 */
public final class ItemSpinnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child looked up; it is found among the root's descendants and is never matched
     * against the root itself.
     */
    @NonNull
    public final TextView tvSpinner;

    private ItemSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpinner) {
        this.rootView = rootView;
        this.tvSpinner = tvSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call, so the result is the layout root; it is added
        // to the parent afterwards only if requested.
        View root = inflater.inflate(R.layout.item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only mean tv_spinner is absent, so the error always
        // names that id.
        missingId: {
            id = R.id.tv_spinner;
            TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinner == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after the lookup; a root of another type throws
            // ClassCastException here.
            return new ItemSpinnerBinding((LinearLayout) rootView, tvSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

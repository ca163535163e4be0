/*
 * Binds the item_swipe layout, whose root is an MLinearLayout from the base module and which
 * exposes no child views. bind only checks the root for null and casts it, so any view of that
 * class can be bound.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsara.jhtfactory.R;

/**
 * ViewBinding: R.layout.item_swipe
 */
public final class ItemSwipeBinding implements ViewBinding {
    /**
     * The only reference held; there are no child fields, so callers work with the root directly.
     */
    @NonNull
    private final com.welsara.basemodule.widget.dd.MLinearLayout rootView;

    private ItemSwipeBinding(@NonNull com.welsara.basemodule.widget.dd.MLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public com.welsara.basemodule.widget.dd.MLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is returned, then added to the parent only on
        // request.
        View root = inflater.inflate(R.layout.item_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSwipeBinding bind(@NonNull View rootView) {
        // With no children to find, this null check takes the place of the id lookups used
        // elsewhere; a null root fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an MLinearLayout throws ClassCastException.
        return new ItemSwipeBinding((com.welsara.basemodule.widget.dd.MLinearLayout) rootView);
    }
}

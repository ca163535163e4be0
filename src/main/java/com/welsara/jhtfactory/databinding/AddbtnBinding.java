/*
 * Binds the addbtn layout, whose root is itself an MTextView with no child views to look up.
 * inflate passes that root to bind, which only rejects null and casts it.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class AddbtnBinding implements ViewBinding {
    @NonNull
    private final MTextView rootView;

    private AddbtnBinding(@NonNull MTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddbtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddbtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the MTextView itself is returned for bind; addView below
        // attaches it and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.addbtn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddbtnBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, an explicit null check is the only guard before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not an MTextView.
        return new AddbtnBinding((MTextView) rootView);
    }
}

/*
 * Binds the four required child views of the activity_register_code layout to typed fields.
 * Inflating goes through inflate, which passes the new root to bind. bind throws, naming the first
 * missing view; otherwise it casts the root to LinearLayout and constructs the binding.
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

import com.welsara.jhtfactory.R;

public final class ActivityRegisterCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutEdit;

    @NonNull
    public final ImageView topBackBtn;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, and only after all four lookups have returned non-null views.
     */
    private ActivityRegisterCodeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutEdit, @NonNull ImageView topBackBtn,
            @NonNull TextView tvMobile, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.layoutEdit = layoutEdit;
        this.topBackBtn = topBackBtn;
        this.tvMobile = tvMobile;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, bind receives the inflated root rather than the parent; the
        // parent only supplies layout parameters, and addView below attaches the root, so a true
        // flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_register_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id at the view that was not
        // found; for example, if tv_mobile is absent, layout_edit and top_back_btn are found first
        // and the message names tv_mobile.
        missingId: {
            id = R.id.layout_edit;
            LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.top_back_btn;
            ImageView topBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (topBackBtn == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityRegisterCodeBinding((LinearLayout) rootView, layoutEdit, topBackBtn,
                    tvMobile, tvTime);
        }
        // Turns the int id into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds references to the views of one appm_item_work_report_review_item row: a LinearLayout root
 * with the TextViews nameTv and valueTv. inflate builds the row and hands it to bind, which finds
 * both children and throws if either is absent. Only then does bind call the private constructor;
 * bind can also wrap a row that already exists.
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
public final class AppmItemWorkReportReviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView valueTv;

    private AppmItemWorkReportReviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView nameTv, @NonNull TextView valueTv) {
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
    public static AppmItemWorkReportReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppmItemWorkReportReviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater's return value the row rather than the parent, and bind needs
        // the row as its root; attaching is done next.
        View view = inflater.inflate(R.layout.appm_item_work_report_review_item, parent, false);
        if (attachToParent) {
            // Needs parent non-null when attachToParent is true, or NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AppmItemWorkReportReviewItemBinding bind(@NonNull View rootView) {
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

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new AppmItemWorkReportReviewItemBinding((LinearLayout) rootView, nameTv,
                    valueTv);
        }
        // Because id is reassigned before each lookup, it names the child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

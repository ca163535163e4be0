/*
 * Binds the thirteen required child views of the activity_salary_report layout to typed fields,
 * several of them custom widget types. The inflate overloads inflate the layout and pass its root
 * to bind; callers holding an existing root call bind directly. bind resolves the views one by one
 * in declaration order, jumps to a single throw at the first missing one, and otherwise casts the
 * root to LinearLayout and builds an immutable binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.ClearEditText;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySalaryReportBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot; every field below is a descendant of it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once by bind, which never stores null, so users can
     * dereference these fields directly.
     */
    @NonNull
    public final MLinearLayout btnChooseDate;

    @NonNull
    public final MLinearLayout btnChooseGroup;

    @NonNull
    public final LinearLayout btnSort;

    @NonNull
    public final ClearEditText edSearch;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshlayout;

    @NonNull
    public final MTextView tvAmount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final MTextView tvQty;

    @NonNull
    public final MTextView tvWorkerQty;

    /**
     * Reachable only from bind, so a binding never exists with any view unresolved.
     */
    private ActivitySalaryReportBinding(@NonNull LinearLayout rootView,
            @NonNull MLinearLayout btnChooseDate, @NonNull MLinearLayout btnChooseGroup,
            @NonNull LinearLayout btnSort, @NonNull ClearEditText edSearch,
            @NonNull ImageView ivArrow, @NonNull LinearLayout layoutBottom,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshlayout,
            @NonNull MTextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvGroup,
            @NonNull MTextView tvQty, @NonNull MTextView tvWorkerQty) {
        this.rootView = rootView;
        this.btnChooseDate = btnChooseDate;
        this.btnChooseGroup = btnChooseGroup;
        this.btnSort = btnSort;
        this.edSearch = edSearch;
        this.ivArrow = ivArrow;
        this.layoutBottom = layoutBottom;
        this.recyclerView = recyclerView;
        this.refreshlayout = refreshlayout;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvGroup = tvGroup;
        this.tvQty = tvQty;
        this.tvWorkerQty = tvWorkerQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySalaryReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySalaryReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root even when a parent is given;
        // the parent only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_salary_report, parent, false);
        // Attaching happens here instead of inside inflate, so attachToParent true requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySalaryReportBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the throw after the block can report which view
        // was missing.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw; only
        // a run in which all thirteen lookups succeed returns.
        missingId: {
            id = R.id.btn_choose_date;
            // findChildViewById searches beneath rootView and gives null when no view has the id;
            // because views are checked in order, a layout missing both tv_amount and tv_qty is
            // reported as missing tv_amount.
            MLinearLayout btnChooseDate = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseDate == null) {
                break missingId;
            }

            id = R.id.btn_choose_group;
            MLinearLayout btnChooseGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseGroup == null) {
                break missingId;
            }

            id = R.id.btn_sort;
            LinearLayout btnSort = ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }

            id = R.id.ed_search;
            ClearEditText edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshlayout;
            SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshlayout == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            MTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_qty;
            MTextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break missingId;
            }

            id = R.id.tv_worker_qty;
            MTextView tvWorkerQty = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkerQty == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivitySalaryReportBinding((LinearLayout) rootView, btnChooseDate,
                    btnChooseGroup, btnSort, edSearch, ivArrow, layoutBottom, recyclerView,
                    refreshlayout, tvAmount, tvDate, tvGroup, tvQty, tvWorkerQty);
        }
        // Resolves the int id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds references to the fifteen child views of one appm_item_work_report_review row, whose root
 * is a LinearLayout. Among them are an EasySwipeMenuLayout esm, a RecyclerView leftRv, two
 * MTextView fields and several LinearLayout and TextView fields. inflate only creates the row and
 * passes it to bind. bind looks up every child in a fixed order, stops at the first one absent and
 * throws, and calls the private constructor only when all fifteen were found, so every public
 * field of an instance is non-null.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

@SuppressWarnings("NullableProblems")
public final class AppmItemWorkReportReviewBinding implements ViewBinding {
    /**
     * The row container, private and exposed only through getRoot; every field below was found in
     * its subtree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnDel;

    @NonNull
    public final LinearLayout btnDetail;

    @NonNull
    public final LinearLayout contentLl;

    /**
     * Typed as EasySwipeMenuLayout, so the esm view must be that class or a subclass.
     */
    @NonNull
    public final EasySwipeMenuLayout esm;

    /**
     * Bound as a RecyclerView; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView leftRv;

    @NonNull
    public final TextView lossQtyTv;

    @NonNull
    public final ImageView moreIv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView processNameTv;

    /**
     * The process_position_tv view must be an MTextView or a subclass for the lookup in bind to
     * succeed.
     */
    @NonNull
    public final MTextView processPositionTv;

    @NonNull
    public final TextView processStatusTv;

    @NonNull
    public final TextView qtyTv;

    @NonNull
    public final MTextView reportTypeTv;

    @NonNull
    public final LinearLayout rightLl;

    @NonNull
    public final TextView salaryTv;

    /**
     * Parameters follow the same order as the lookups in bind; the constructor only stores them
     * and checks nothing itself.
     */
    private AppmItemWorkReportReviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnDel, @NonNull LinearLayout btnDetail,
            @NonNull LinearLayout contentLl, @NonNull EasySwipeMenuLayout esm,
            @NonNull RecyclerView leftRv, @NonNull TextView lossQtyTv, @NonNull ImageView moreIv,
            @NonNull TextView priceTv, @NonNull TextView processNameTv,
            @NonNull MTextView processPositionTv, @NonNull TextView processStatusTv,
            @NonNull TextView qtyTv, @NonNull MTextView reportTypeTv,
            @NonNull LinearLayout rightLl, @NonNull TextView salaryTv) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.btnDetail = btnDetail;
        this.contentLl = contentLl;
        this.esm = esm;
        this.leftRv = leftRv;
        this.lossQtyTv = lossQtyTv;
        this.moreIv = moreIv;
        this.priceTv = priceTv;
        this.processNameTv = processNameTv;
        this.processPositionTv = processPositionTv;
        this.processStatusTv = processStatusTv;
        this.qtyTv = qtyTv;
        this.reportTypeTv = reportTypeTv;
        this.rightLl = rightLl;
        this.salaryTv = salaryTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppmItemWorkReportReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppmItemWorkReportReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater derive layout params while still
        // returning the row itself to bind.
        View view = inflater.inflate(R.layout.appm_item_work_report_review, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AppmItemWorkReportReviewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.btn_del;
            // Each lookup searches the subtree below rootView at any depth, so these views need
            // not be direct children; if two share an id, the first one found is bound.
            LinearLayout btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.btn_detail;
            LinearLayout btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
            if (contentLl == null) {
                break missingId;
            }

            id = R.id.esm;
            // If the esm view is not an EasySwipeMenuLayout, this assignment throws
            // ClassCastException rather than breaking out.
            EasySwipeMenuLayout esm = ViewBindings.findChildViewById(rootView, id);
            if (esm == null) {
                break missingId;
            }

            id = R.id.left_rv;
            RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
            if (leftRv == null) {
                break missingId;
            }

            id = R.id.loss_qty_tv;
            TextView lossQtyTv = ViewBindings.findChildViewById(rootView, id);
            if (lossQtyTv == null) {
                break missingId;
            }

            id = R.id.more_iv;
            // moreIv must be an ImageView; a different widget with more_iv throws
            // ClassCastException at this assignment.
            ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.process_name_tv;
            TextView processNameTv = ViewBindings.findChildViewById(rootView, id);
            if (processNameTv == null) {
                break missingId;
            }

            id = R.id.process_position_tv;
            MTextView processPositionTv = ViewBindings.findChildViewById(rootView, id);
            if (processPositionTv == null) {
                break missingId;
            }

            id = R.id.process_status_tv;
            TextView processStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (processStatusTv == null) {
                break missingId;
            }

            id = R.id.qty_tv;
            TextView qtyTv = ViewBindings.findChildViewById(rootView, id);
            if (qtyTv == null) {
                break missingId;
            }

            id = R.id.report_type_tv;
            MTextView reportTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeTv == null) {
                break missingId;
            }

            id = R.id.right_ll;
            LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
            if (rightLl == null) {
                break missingId;
            }

            id = R.id.salary_tv;
            TextView salaryTv = ViewBindings.findChildViewById(rootView, id);
            if (salaryTv == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast of rootView then throws
            // ClassCastException if the root is not a LinearLayout.
            return new AppmItemWorkReportReviewBinding((LinearLayout) rootView, btnDel, btnDetail,
                    contentLl, esm, leftRv, lossQtyTv, moreIv, priceTv, processNameTv,
                    processPositionTv, processStatusTv, qtyTv, reportTypeTv, rightLl, salaryTv);
        }
        // id keeps the value assigned before the failed lookup. With btn_del and salary_tv both
        // absent, for example, the message names btn_del because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

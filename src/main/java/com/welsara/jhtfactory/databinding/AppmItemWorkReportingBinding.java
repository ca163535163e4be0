/*
 * Holds references to the seventeen child views of one appm_item_work_reporting row, whose root is
 * a LinearLayout. Most come in pairs of a LinearLayout and a TextView, such as batchNumberLl with
 * batchNumberTv, alongside a FlexboxLayout flow, a RecyclerView itemRv, an ImageView picIv, moreLl
 * and workerStrTv. inflate creates the row and passes it to bind. bind finds every child in
 * declaration order and throws at the first one absent, so the private constructor only ever
 * receives a complete set and every public field is non-null.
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

import com.google.android.flexbox.FlexboxLayout;
import com.welsara.jhtfactory.R;

@SuppressWarnings("NullableProblems")
public final class AppmItemWorkReportingBinding implements ViewBinding {
    /**
     * Private; callers get the row container through getRoot, declared to return LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout batchNumberLl;

    @NonNull
    public final TextView batchNumberTv;

    @NonNull
    public final LinearLayout bedWaveLl;

    @NonNull
    public final TextView bedWaveTv;

    /**
     * Typed as FlexboxLayout from com.google.android.flexbox, so the flow view must be that class
     * or a subclass.
     */
    @NonNull
    public final FlexboxLayout flow;

    @NonNull
    public final LinearLayout iidLl;

    @NonNull
    public final TextView iidTv;

    /**
     * Bound as a RecyclerView, with no adapter or layout manager attached here.
     */
    @NonNull
    public final RecyclerView itemRv;

    @NonNull
    public final LinearLayout moreLl;

    @NonNull
    public final LinearLayout numberLl;

    @NonNull
    public final TextView numberTv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final LinearLayout registrarLl;

    @NonNull
    public final TextView registrarTv;

    @NonNull
    public final LinearLayout workerLl;

    /**
     * A separate TextView from workerTv, found by its own id worker_str_tv.
     */
    @NonNull
    public final TextView workerStrTv;

    @NonNull
    public final TextView workerTv;

    /**
     * Arguments arrive in the same order bind looks them up; the constructor only stores them.
     */
    private AppmItemWorkReportingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout batchNumberLl, @NonNull TextView batchNumberTv,
            @NonNull LinearLayout bedWaveLl, @NonNull TextView bedWaveTv,
            @NonNull FlexboxLayout flow, @NonNull LinearLayout iidLl, @NonNull TextView iidTv,
            @NonNull RecyclerView itemRv, @NonNull LinearLayout moreLl,
            @NonNull LinearLayout numberLl, @NonNull TextView numberTv, @NonNull ImageView picIv,
            @NonNull LinearLayout registrarLl, @NonNull TextView registrarTv,
            @NonNull LinearLayout workerLl, @NonNull TextView workerStrTv,
            @NonNull TextView workerTv) {
        this.rootView = rootView;
        this.batchNumberLl = batchNumberLl;
        this.batchNumberTv = batchNumberTv;
        this.bedWaveLl = bedWaveLl;
        this.bedWaveTv = bedWaveTv;
        this.flow = flow;
        this.iidLl = iidLl;
        this.iidTv = iidTv;
        this.itemRv = itemRv;
        this.moreLl = moreLl;
        this.numberLl = numberLl;
        this.numberTv = numberTv;
        this.picIv = picIv;
        this.registrarLl = registrarLl;
        this.registrarTv = registrarTv;
        this.workerLl = workerLl;
        this.workerStrTv = workerStrTv;
        this.workerTv = workerTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppmItemWorkReportingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the row comes back detached, without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppmItemWorkReportingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; false keeps the returned view the row
        // itself, which bind requires as its root.
        View view = inflater.inflate(R.layout.appm_item_work_reporting, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AppmItemWorkReportingBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.batch_number_ll;
            // Lookups search below rootView at any depth, so no bound view needs to be a direct
            // child. A view of the wrong type throws ClassCastException at its assignment.
            LinearLayout batchNumberLl = ViewBindings.findChildViewById(rootView, id);
            if (batchNumberLl == null) {
                break missingId;
            }

            id = R.id.batch_number_tv;
            TextView batchNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (batchNumberTv == null) {
                break missingId;
            }

            id = R.id.bed_wave_ll;
            LinearLayout bedWaveLl = ViewBindings.findChildViewById(rootView, id);
            if (bedWaveLl == null) {
                break missingId;
            }

            id = R.id.bed_wave_tv;
            TextView bedWaveTv = ViewBindings.findChildViewById(rootView, id);
            if (bedWaveTv == null) {
                break missingId;
            }

            id = R.id.flow;
            // A flow view that is not a FlexboxLayout throws ClassCastException here instead of
            // breaking.
            FlexboxLayout flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = R.id.iid_ll;
            LinearLayout iidLl = ViewBindings.findChildViewById(rootView, id);
            if (iidLl == null) {
                break missingId;
            }

            id = R.id.iid_tv;
            TextView iidTv = ViewBindings.findChildViewById(rootView, id);
            if (iidTv == null) {
                break missingId;
            }

            id = R.id.item_rv;
            RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
            if (itemRv == null) {
                break missingId;
            }

            // moreLl is looked up on its own, with no matching TextView field.
            id = R.id.more_ll;
            LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
            if (moreLl == null) {
                break missingId;
            }

            id = R.id.number_ll;
            LinearLayout numberLl = ViewBindings.findChildViewById(rootView, id);
            if (numberLl == null) {
                break missingId;
            }

            id = R.id.number_tv;
            TextView numberTv = ViewBindings.findChildViewById(rootView, id);
            if (numberTv == null) {
                break missingId;
            }

            // picIv must be an ImageView; only its presence and type are checked.
            id = R.id.pic_iv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.registrar_ll;
            LinearLayout registrarLl = ViewBindings.findChildViewById(rootView, id);
            if (registrarLl == null) {
                break missingId;
            }

            id = R.id.registrar_tv;
            TextView registrarTv = ViewBindings.findChildViewById(rootView, id);
            if (registrarTv == null) {
                break missingId;
            }

            id = R.id.worker_ll;
            LinearLayout workerLl = ViewBindings.findChildViewById(rootView, id);
            if (workerLl == null) {
                break missingId;
            }

            id = R.id.worker_str_tv;
            TextView workerStrTv = ViewBindings.findChildViewById(rootView, id);
            if (workerStrTv == null) {
                break missingId;
            }

            id = R.id.worker_tv;
            TextView workerTv = ViewBindings.findChildViewById(rootView, id);
            if (workerTv == null) {
                break missingId;
            }

            // Only reached once all seventeen lookups succeed; the cast then throws
            // ClassCastException if the root is not a LinearLayout.
            return new AppmItemWorkReportingBinding((LinearLayout) rootView, batchNumberLl,
                    batchNumberTv, bedWaveLl, bedWaveTv, flow, iidLl, iidTv, itemRv, moreLl,
                    numberLl, numberTv, picIv, registrarLl, registrarTv, workerLl, workerStrTv,
                    workerTv);
        }
        // id holds the last value assigned before the break. If iid_tv and worker_tv are both
        // absent, for example, the message names iid_tv, since it is searched earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the activity_record_list layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new root to bind, or hands an already inflated root straight to bind.
 * bind looks up fourteen required child views in a fixed order and throws at the first one that is
 * absent. When all fourteen are found, it builds an immutable binding through the private
 * constructor. The root must be a LinearLayout, because bind casts it to that type.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.widget.DropTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecordListBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it is kept private and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every view field is final and is filled once by bind, which throws rather than store null,
     * so code holding a binding can use these fields without null checks.
     */
    @NonNull
    public final TextView btnCancelMuchHandle;

    @NonNull
    public final LinearLayout btnCheckAll;

    @NonNull
    public final DropTextView btnMore;

    @NonNull
    public final MTextView btnMuchHandle;

    @NonNull
    public final DropTextView btnStatus;

    @NonNull
    public final LinearLayout filterLl;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final CleanEditText searchEt;

    @NonNull
    public final TextView searchTv;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final LinearLayout statusLl;

    @NonNull
    public final TextView tvSelectQty;

    /**
     * Private, so instances only come from bind after every lookup has succeeded; the constructor
     * stores references and does no checking of its own.
     */
    private ActivityRecordListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancelMuchHandle, @NonNull LinearLayout btnCheckAll,
            @NonNull DropTextView btnMore, @NonNull MTextView btnMuchHandle,
            @NonNull DropTextView btnStatus, @NonNull LinearLayout filterLl,
            @NonNull ImageView ivCheck, @NonNull LinearLayout layoutBottom,
            @NonNull RecyclerView rv, @NonNull CleanEditText searchEt, @NonNull TextView searchTv,
            @NonNull SmartRefreshLayout srl, @NonNull LinearLayout statusLl,
            @NonNull TextView tvSelectQty) {
        this.rootView = rootView;
        this.btnCancelMuchHandle = btnCancelMuchHandle;
        this.btnCheckAll = btnCheckAll;
        this.btnMore = btnMore;
        this.btnMuchHandle = btnMuchHandle;
        this.btnStatus = btnStatus;
        this.filterLl = filterLl;
        this.ivCheck = ivCheck;
        this.layoutBottom = layoutBottom;
        this.rv = rv;
        this.searchEt = searchEt;
        this.searchTv = searchTv;
        this.srl = srl;
        this.statusLl = statusLl;
        this.tvSelectQty = tvSelectQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout's own root
        // rather than the parent; the parent is still passed so that the root gets layout
        // parameters suited to it.
        View root = inflater.inflate(R.layout.activity_record_list, parent, false);
        // Attaching is done by hand after inflating, so a true flag requires a non-null parent for
        // the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordListBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up; when a lookup fails it still holds
        // that id, which the code after the block reports.
        int id;
        // The labeled block acts as a forward jump: any missing view breaks out to the throw
        // below, and only a complete set of views reaches the return inside.
        missingId: {
            id = R.id.btn_cancel_much_handle;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id; lookups run in field order, so if several views are missing, the first one
            // in this order is the one reported.
            TextView btnCancelMuchHandle = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelMuchHandle == null) {
                break missingId;
            }

            id = R.id.btn_check_all;
            LinearLayout btnCheckAll = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckAll == null) {
                break missingId;
            }

            id = R.id.btn_more;
            DropTextView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_much_handle;
            MTextView btnMuchHandle = ViewBindings.findChildViewById(rootView, id);
            if (btnMuchHandle == null) {
                break missingId;
            }

            id = R.id.btn_status;
            DropTextView btnStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnStatus == null) {
                break missingId;
            }

            id = R.id.filter_ll;
            LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
            if (filterLl == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.search_et;
            CleanEditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.search_tv;
            TextView searchTv = ViewBindings.findChildViewById(rootView, id);
            if (searchTv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.status_ll;
            LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
            if (statusLl == null) {
                break missingId;
            }

            id = R.id.tv_select_qty;
            TextView tvSelectQty = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectQty == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new ActivityRecordListBinding((LinearLayout) rootView, btnCancelMuchHandle,
                    btnCheckAll, btnMore, btnMuchHandle, btnStatus, filterLl, ivCheck, layoutBottom,
                    rv, searchEt, searchTv, srl, statusLl, tvSelectQty);
        }
        // getResourceName turns the int id into its package:type/entry name, so a missing
        // tv_select_qty is reported by that entry name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

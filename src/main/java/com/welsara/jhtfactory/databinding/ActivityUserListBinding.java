/*
 * Binds the five required child views of the activity_user_list layout to typed fields. The
 * inflate overloads inflate that layout and pass its root to bind, which resolves the views in
 * declaration order. If any view is missing, bind throws naming the first absent one; otherwise it
 * casts the root to LinearLayout and returns an immutable binding.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.ClearEditText;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserListBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot; every field below sits beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Final and assigned once by bind, which never stores null, so holders of a binding can use
     * this field and the others directly.
     */
    @NonNull
    public final MLinearLayout btnChooseGroup;

    @NonNull
    public final ClearEditText edSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshlayout;

    @NonNull
    public final TextView tvGroup;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private ActivityUserListBinding(@NonNull LinearLayout rootView,
            @NonNull MLinearLayout btnChooseGroup, @NonNull ClearEditText edSearch,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshlayout,
            @NonNull TextView tvGroup) {
        this.rootView = rootView;
        this.btnChooseGroup = btnChooseGroup;
        this.edSearch = edSearch;
        this.recyclerView = recyclerView;
        this.refreshlayout = refreshlayout;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind; the parent, if any,
        // only sets its layout parameters.
        View root = inflater.inflate(R.layout.activity_user_list, parent, false);
        // Attaching is done here by hand, so passing true with a null parent is not supported.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserListBinding bind(@NonNull View rootView) {
        // The id of the current lookup; after a failed lookup it identifies the missing view for
        // the error message.
        int id;
        // Any null lookup breaks to the throw after the block; for example, with ed_search
        // missing, btn_choose_group is found first, the error names ed_search, and the later views
        // are not looked up.
        missingId: {
            id = R.id.btn_choose_group;
            MLinearLayout btnChooseGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseGroup == null) {
                break missingId;
            }

            id = R.id.ed_search;
            ClearEditText edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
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

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityUserListBinding((LinearLayout) rootView, btnChooseGroup, edSearch,
                    recyclerView, refreshlayout, tvGroup);
        }
        // Converts the int id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

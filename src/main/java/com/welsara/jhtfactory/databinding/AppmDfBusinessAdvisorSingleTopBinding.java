/*
 * Wraps the appm_df_business_advisor_single_top layout, exposing seven required views under a
 * LinearLayout root, among them a HorizontalRecyclerView, a SwipeHorizontalScrollView, a
 * RecyclerView and a CommonTabLayout. The short inflate passes a null parent and no attach to the
 * full one, which inflates detached, attaches by hand if asked, and calls bind. bind resolves the
 * ids close_iv, no_info_tv, rv, swipeHorizontalView, title_item_rv, title_ll and tl in that order.
 * It stops at the first one missing and reports it in a NullPointerException.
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

import com.flyco.tablayout.CommonTabLayout;
import com.welsara.basemodule.widget.rv.hrv.HorizontalRecyclerView;
import com.welsara.basemodule.widget.rv.hrv.SwipeHorizontalScrollView;
import com.welsara.jhtfactory.R;

public final class AppmDfBusinessAdvisorSingleTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView noInfoTv;

  @NonNull
  public final HorizontalRecyclerView rv;

  @NonNull
  public final SwipeHorizontalScrollView swipeHorizontalView;

  @NonNull
  public final RecyclerView titleItemRv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final CommonTabLayout tl;

  private AppmDfBusinessAdvisorSingleTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView noInfoTv, @NonNull HorizontalRecyclerView rv,
      @NonNull SwipeHorizontalScrollView swipeHorizontalView, @NonNull RecyclerView titleItemRv,
      @NonNull LinearLayout titleLl, @NonNull CommonTabLayout tl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.noInfoTv = noInfoTv;
    this.rv = rv;
    this.swipeHorizontalView = swipeHorizontalView;
    this.titleItemRv = titleItemRv;
    this.titleLl = titleLl;
    this.tl = tl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfBusinessAdvisorSingleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfBusinessAdvisorSingleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameter creation here. Attach is false so that the call
    // returns the new root, which bind then searches.
    View root = inflater.inflate(R.layout.appm_df_business_advisor_single_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfBusinessAdvisorSingleTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.no_info_tv;
      TextView noInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (noInfoTv == null) {
        break missingId;
      }

      id = R.id.rv;
      // Each lookup is typed by its assignment, so a view found under this id but of another class
      // fails with ClassCastException rather than the missing-view error.
      HorizontalRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeHorizontalView;
      SwipeHorizontalScrollView swipeHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (swipeHorizontalView == null) {
        break missingId;
      }

      id = R.id.title_item_rv;
      RecyclerView titleItemRv = ViewBindings.findChildViewById(rootView, id);
      if (titleItemRv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.tl;
      CommonTabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root must be a LinearLayout
      // for the cast to succeed.
      return new AppmDfBusinessAdvisorSingleTopBinding((LinearLayout) rootView, closeIv, noInfoTv,
          rv, swipeHorizontalView, titleItemRv, titleLl, tl);
    }
    // id keeps the last id tried. With close_iv and no_info_tv present but the rv id absent, the
    // exception names the rv resource, and the remaining four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

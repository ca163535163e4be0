/*
 * Wraps the appm_a_business_advisor layout, rooted in a ConstraintLayout, in a holder for four
 * child views: fl, a SegmentTabLayout, a RelativeLayout and an ImageView. inflate builds the tree
 * unattached, adds it to a parent only on request and hands the root to bind. bind resolves the
 * ids in field order and either returns a fully filled instance or throws a NullPointerException
 * for the first id it cannot find.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.welsara.jhtfactory.R;

public final class AppmABusinessAdvisorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final ImageView topBackIv;

  private AppmABusinessAdvisorBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull SegmentTabLayout tabLayout, @NonNull RelativeLayout titleRl,
      @NonNull ImageView topBackIv) {
    this.rootView = rootView;
    this.fl = fl;
    this.tabLayout = tabLayout;
    this.titleRl = titleRl;
    this.topBackIv = topBackIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmABusinessAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmABusinessAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_business_advisor, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmABusinessAdvisorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // If tab_layout and top_back_iv are both absent, only tab_layout is reported, since the first
    // break skips the remaining lookups.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.top_back_iv;
      ImageView topBackIv = ViewBindings.findChildViewById(rootView, id);
      if (topBackIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new AppmABusinessAdvisorBinding((ConstraintLayout) rootView, fl, tabLayout, titleRl,
          topBackIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two views of the appm_a_process_order_list layout, a SlidingTabLayout and a
 * NoScrollViewPager, to fields. inflate builds the layout and passes its root to bind, which
 * returns a binding only when both views are found under that root.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.welsara.jhtfactory.R;
import com.welsara.midappmodule.widget.NoScrollViewPager;

public final class AppmAProcessOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout stl;

  @NonNull
  public final NoScrollViewPager vp;

  private AppmAProcessOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout stl, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.stl = stl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProcessOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProcessOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_a_process_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProcessOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // stl is checked before vp, so if both are missing, the error names stl.
    missingId: {
      id = R.id.stl;
      SlidingTabLayout stl = ViewBindings.findChildViewById(rootView, id);
      if (stl == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast fails.
      return new AppmAProcessOrderListBinding((LinearLayout) rootView, stl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

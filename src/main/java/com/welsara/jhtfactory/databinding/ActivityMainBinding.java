/*
 * Binds the activity_main layout: a LinearLayout root holding a CommonTabLayout and a FrameLayout.
 * bind requires both ids under the root and throws, naming the first one missing. inflate creates
 * the tree and then calls bind.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.welsara.jhtfactory.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CommonTabLayout ctl;
  @NonNull
  public final FrameLayout fl;
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout ctl,
      @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.fl = fl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order ctl, then fl; a break carries the id of the one that failed.
    missingId: {
      id = R.id.ctl;
      CommonTabLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityMainBinding((LinearLayout) rootView, ctl, fl);
    }
    // The numeric id is turned into its resource name so the NullPointerException message can say
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

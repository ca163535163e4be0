/*
 * Inflates a LinearLayout-rooted layout and exposes three TextViews from it. bind looks them up in
 * the order tv1, tv2, tv3. The first one not found under the root stops the search, and its
 * resource name goes into a NullPointerException, so later ids are never checked.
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

public final class AppFBusinessAdvisorLineMarkviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private AppFBusinessAdvisorLineMarkviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFBusinessAdvisorLineMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the root comes back detached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFBusinessAdvisorLineMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_f_business_advisor_line_markview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFBusinessAdvisorLineMarkviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Binding a view of any other type
      // throws ClassCastException here, after all three lookups have succeeded.
      return new AppFBusinessAdvisorLineMarkviewBinding((LinearLayout) rootView, tv1, tv2, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

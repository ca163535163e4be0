/*
 * Binds the appm_item_main layout: a RecyclerView, a title LinearLayout and two title TextViews
 * under a LinearLayout root. inflate creates the views and bind resolves each id, so a caller can
 * also bind a view it inflated itself. Any missing id ends in a NullPointerException that names
 * it.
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

import com.welsara.jhtfactory.R;

public final class AppmItemMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only looked up here; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final TextView titleOptionTv;

  private AppmItemMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemRv,
      @NonNull LinearLayout titleLl, @NonNull TextView titleNameTv,
      @NonNull TextView titleOptionTv) {
    this.rootView = rootView;
    this.itemRv = itemRv;
    this.titleLl = titleLl;
    this.titleNameTv = titleNameTv;
    this.titleOptionTv = titleOptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params for that parent, while
    // attaching is done only by the addView below.
    View root = inflater.inflate(R.layout.appm_item_main, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.title_option_tv;
      TextView titleOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (titleOptionTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppmItemMainBinding((LinearLayout) rootView, itemRv, titleLl, titleNameTv,
          titleOptionTv);
    }
    // Example: if item_rv is missing, id is still R.id.item_rv, the first id tried, so the message
    // names it and no other lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

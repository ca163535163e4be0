/*
 * Wraps the appm_a_process_manager_list_sort_set layout: a LinearLayout root holding ensureTv and
 * a RecyclerView. The inflate overloads inflate the layout, optionally attach it, and then call
 * bind. bind requires both children and throws on the first one it cannot find.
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

public final class AppmAProcessManagerListSortSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this, once both views have been found.
   */
  private AppmAProcessManagerListSortSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ensureTv, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ensureTv = ensureTv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAProcessManagerListSortSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAProcessManagerListSortSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which is what bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.appm_a_process_manager_list_sort_set, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAProcessManagerListSortSetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast only once both lookups have succeeded. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new AppmAProcessManagerListSortSetBinding((LinearLayout) rootView, ensureTv, rv);
    }
    // The break leaves id at the failed lookup. For example, when ensure_tv is missing, it is
    // reported even if rv is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

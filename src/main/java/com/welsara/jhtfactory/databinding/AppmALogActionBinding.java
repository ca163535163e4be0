/*
 * Binds the appm_a_log_action layout, rooted at a LinearLayout, to its RecyclerView and
 * SmartRefreshLayout children. bind looks up recyclerView, then srl, and builds the instance only
 * when both are found. The first missing id is turned into its resource name and thrown in a
 * NullPointerException. The inflate overloads only inflate the layout, optionally add it to a
 * parent, and delegate to bind.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmALogActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's SmartRefreshLayout. The view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private AppmALogActionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmALogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmALogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_a_log_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmALogActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Casting rootView requires it to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AppmALogActionBinding((LinearLayout) rootView, recyclerView, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

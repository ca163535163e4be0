/*
 * Exposes the five views of the activity_lrccs layout under a LinearLayout root. One view is a
 * KitView from the app's own widget package. bind checks all five ids and throws when any is
 * missing. Both inflate forms create the tree first and then delegate to bind, which is the only
 * way to get an instance.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;
import com.welsara.jhtfactory.widget.KitView;

public final class ActivityLrccsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MTextView btnCommit;
  /**
   * Declared as plain View, so the layout may use any view class for btn_del without a cast
   * failing in bind.
   */
  @NonNull
  public final View btnDel;
  @NonNull
  public final MTextView btnSuiteDel;
  @NonNull
  public final KitView kitview;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * The constructor is private; arguments come already checked from bind.
   */
  private ActivityLrccsBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCommit,
      @NonNull View btnDel, @NonNull MTextView btnSuiteDel, @NonNull KitView kitview,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnDel = btnDel;
    this.btnSuiteDel = btnSuiteDel;
    this.kitview = kitview;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLrccsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLrccsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets LayoutInflater create layout params for the root. Attaching is done
    // separately so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_lrccs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLrccsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // This labeled block funnels every failed lookup to the error path that follows it.
    missingId: {
      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_del;
      // The lookup only needs some view with this id to exist; its class is not constrained beyond
      // View.
      View btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_suite_del;
      MTextView btnSuiteDel = ViewBindings.findChildViewById(rootView, id);
      if (btnSuiteDel == null) {
        break missingId;
      }

      id = R.id.kitview;
      KitView kitview = ViewBindings.findChildViewById(rootView, id);
      if (kitview == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new ActivityLrccsBinding((LinearLayout) rootView, btnCommit, btnDel, btnSuiteDel,
          kitview, recyclerView);
    }
    // The id last stored before the break names the first missing view, in the order the lookups
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

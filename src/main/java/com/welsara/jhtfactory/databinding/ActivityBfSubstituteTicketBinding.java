/*
 * Binds the five views of the activity_bf_substitute_ticket layout to typed fields. inflate builds
 * the tree from that layout, optionally adds it to a parent, then passes the root to bind. bind
 * checks each view in turn and throws a NullPointerException naming the first missing id. Only
 * bind calls the private constructor, so a returned binding never holds a null view.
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

import com.welsara.basemodule.widget.dd.ClearEditText;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class ActivityBfSubstituteTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnHandleDo;

  @NonNull
  public final MTextView btnScan;

  @NonNull
  public final ClearEditText edSearch;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order must match the argument order used in bind, because several parameters share
   * the MTextView type and would not be caught if swapped.
   */
  private ActivityBfSubstituteTicketBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnHandleDo, @NonNull MTextView btnScan, @NonNull ClearEditText edSearch,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnHandleDo = btnHandleDo;
    this.btnScan = btnScan;
    this.edSearch = edSearch;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBfSubstituteTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBfSubstituteTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; when attachToParent is true the view is added by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bf_substitute_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfSubstituteTicketBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if ed_search is missing, btn_handle_do and btn_scan are found, id becomes
      // R.id.ed_search, and the break sends it to the error message.
      id = R.id.btn_handle_do;
      MTextView btnHandleDo = ViewBindings.findChildViewById(rootView, id);
      if (btnHandleDo == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      MTextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.ed_search;
      ClearEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout ends in a ClassCastException rather
      // than the missing-view error.
      return new ActivityBfSubstituteTicketBinding((LinearLayout) rootView, btnHandleDo, btnScan,
          edSearch, layoutBottom, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

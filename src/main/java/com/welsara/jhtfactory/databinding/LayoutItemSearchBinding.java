/*
 * Binds the layout_item_search layout to its RelativeLayout root and seven children: an MTextView,
 * an MEditText, an ImageView, a LinearLayout, a RecyclerView, a TextView and a plain View. Each
 * inflate overload inflates the layout and hands the root to bind, and bind can also be called
 * with a root inflated by other code. bind checks the seven ids in a fixed order and throws for
 * the first one it cannot find. A returned binding therefore holds all seven non-null references.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MEditText;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class LayoutItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView btnSearch;

  @NonNull
  public final MEditText edSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layout0;

  @NonNull
  public final RecyclerView rvSpinner;

  @NonNull
  public final TextView tvLeft;

  /**
   * Typed as plain View, so any kind of view with the view_bg id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private LayoutItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull MTextView btnSearch,
      @NonNull MEditText edSearch, @NonNull ImageView ivClose, @NonNull LinearLayout layout0,
      @NonNull RecyclerView rvSpinner, @NonNull TextView tvLeft, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.ivClose = ivClose;
    this.layout0 = layout0;
    this.rvSpinner = rvSpinner;
    this.tvLeft = tvLeft;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent gives only layout parameters; the optional attach is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing;
      // btn_search is tried first.
      id = R.id.btn_search;
      // Each assignment casts the found view to the declared type, so a view of another class
      // under the same id throws ClassCastException instead of returning null.
      MTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ed_search;
      MEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_0;
      LinearLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.rv_spinner;
      // rv_spinner must be a RecyclerView; the binding only stores it, and no adapter or layout
      // manager is set here.
      RecyclerView rvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rvSpinner == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after all seven children are found; any other root
      // type throws ClassCastException here.
      return new LayoutItemSearchBinding((RelativeLayout) rootView, btnSearch, edSearch, ivClose,
          layout0, rvSpinner, tvLeft, viewBg);
    }
    // Example: when the first six lookups succeed and view_bg is missing, id holds R.id.view_bg,
    // so the message names view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

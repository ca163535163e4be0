/*
 * Binds the appm_item_process_manager_list_sort_set layout, a LinearLayout root with one required
 * TextView (name_tv), to a typed holder. inflate inflates the layout detached, attaches it
 * manually when asked, and delegates to bind. bind fails with a NullPointerException naming
 * name_tv if that view is absent.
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

public final class AppmItemProcessManagerListSortSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  private AppmItemProcessManagerListSortSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProcessManagerListSortSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params have no container to resolve
    // against and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProcessManagerListSortSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.appm_item_process_manager_list_sort_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProcessManagerListSortSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is kept in a variable so that the failure path after the block can turn it into a
      // readable resource name.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new AppmItemProcessManagerListSortSetBinding((LinearLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the appm_a_main_menus_sort layout, rooted at a LinearLayout, to the child views with ids
 * rv and save_tv. Both inflate overloads inflate that layout detached and pass its root to bind,
 * adding it to the parent afterwards only when asked. bind returns an instance when both ids are
 * found below the root, and otherwise throws a NullPointerException naming the first missing one.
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

public final class AppmAMainMenusSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView saveTv;

  private AppmAMainMenusSortBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.rv = rv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAMainMenusSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAMainMenusSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. A true here
    // would return parent and make bind search the container instead.
    View root = inflater.inflate(R.layout.appm_a_main_menus_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmAMainMenusSortBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new AppmAMainMenusSortBinding((LinearLayout) rootView, rv, saveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

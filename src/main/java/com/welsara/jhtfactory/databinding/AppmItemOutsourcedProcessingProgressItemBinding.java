/*
 * Binds the appm_item_outsourced_processing_progress_item layout, a LinearLayout root with one
 * required TextView (name_tv), to a typed holder. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up the child and builds the holder, or throws a
 * NullPointerException that names the missing id.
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

public final class AppmItemOutsourcedProcessingProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  private AppmItemOutsourcedProcessingProgressItemBinding(@NonNull LinearLayout rootView,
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
  public static AppmItemOutsourcedProcessingProgressItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the XML root's layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemOutsourcedProcessingProgressItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attachToParent alone decides the addView below; with attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.appm_item_outsourced_processing_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemOutsourcedProcessingProgressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, the code below can report exactly
      // which view was absent.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AppmItemOutsourcedProcessingProgressItemBinding((LinearLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

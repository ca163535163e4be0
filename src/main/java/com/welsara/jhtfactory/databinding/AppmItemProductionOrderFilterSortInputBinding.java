/*
 * Binds the text-input filter item, exposing a CleanEditText and an MTextView under a LinearLayout
 * root. Inflation always ends in bind. bind finds et first and then type_name, and either returns
 * a binding holding both or throws, naming the first one that is missing. The binding keeps only
 * the view references taken at bind time and holds no other state.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmItemProductionOrderFilterSortInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleanEditText et;

  @NonNull
  public final MTextView typeName;

  private AppmItemProductionOrderFilterSortInputBinding(@NonNull LinearLayout rootView,
      @NonNull CleanEditText et, @NonNull MTextView typeName) {
    this.rootView = rootView;
    this.et = et;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload returns a detached view, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.appm_item_production_order_filter_sort_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionOrderFilterSortInputBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // If et is absent, the block is left before type_name is searched, so the error names et even
    // when both views are missing.
    missingId: {
      id = R.id.et;
      CleanEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.type_name;
      MTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the layout's
      // root element is of another type.
      return new AppmItemProductionOrderFilterSortInputBinding((LinearLayout) rootView, et, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

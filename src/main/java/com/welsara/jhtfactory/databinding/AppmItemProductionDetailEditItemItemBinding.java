/*
 * Binds the appm_item_production_detail_edit_item_item layout, a LinearLayout root holding one
 * required MaxEditTextView (item_name_tv), to a typed holder. Both inflate overloads produce the
 * view and hand it to bind. bind looks up the child and throws a NullPointerException with the
 * id's resource name when it is absent.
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

import com.jelly.thor.maxnumberet.MaxEditTextView;
import com.welsara.jhtfactory.R;

public final class AppmItemProductionDetailEditItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxEditTextView itemNameTv;

  private AppmItemProductionDetailEditItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaxEditTextView itemNameTv) {
    this.rootView = rootView;
    this.itemNameTv = itemNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemProductionDetailEditItemItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout params have no container to resolve against and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemProductionDetailEditItemItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; the parent only supplies layout params, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.appm_item_production_detail_edit_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemProductionDetailEditItemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_name_tv;
      // The generic lookup is cast to MaxEditTextView, so a view with this id of another class
      // throws ClassCastException instead of reaching the missing-view path.
      MaxEditTextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      return new AppmItemProductionDetailEditItemItemBinding((LinearLayout) rootView, itemNameTv);
    }
    // Reached only by the break above; id still holds item_name_tv's id, which getResourceName
    // expands into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_salary layout: a LinearLayout root holding three MTextView children with the ids
 * tv_amount, tv_name and tv_qty. The binding can be built by inflating the layout or by binding an
 * existing view. Both inflate overloads end in bind, which resolves the three children by id and
 * throws, naming the first one it cannot find.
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
import com.welsara.jhtfactory.R;

public final class ItemSalaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three text fields are MTextView rather than TextView, so the layout must declare them with
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MTextView tvAmount;

  @NonNull
  public final MTextView tvName;

  @NonNull
  public final MTextView tvQty;

  private ItemSalaryBinding(@NonNull LinearLayout rootView, @NonNull MTextView tvAmount,
      @NonNull MTextView tvName, @NonNull MTextView tvQty) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the returned view is the layout root; the parent only supplies
    // layout params, and the root is added to it below when requested.
    View root = inflater.inflate(R.layout.item_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checked in the order amount, name, quantity; the first missing id stops the search and is
    // the only one reported.
    missingId: {
      id = R.id.tv_amount;
      MTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      MTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ItemSalaryBinding((LinearLayout) rootView, tvAmount, tvName, tvQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ticket-list item row that pairs two TextViews, nameTv and valueTv, under a LinearLayout
 * root. The inflate methods create the root view and hand it to bind. bind looks up name_tv and
 * then value_tv, and either returns a binding holding both or throws, naming the first id that is
 * missing. The binding keeps only these view references.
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

public final class AppmItemReportTicketListItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView valueTv;

  private AppmItemReportTicketListItem3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemReportTicketListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached view, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemReportTicketListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.appm_item_report_ticket_list_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemReportTicketListItem3Binding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // If name_tv is absent, the search stops before value_tv is tried, so the error names name_tv
    // even when both views are missing.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root is cast only after both views are found and throws ClassCastException if the root
      // is not a LinearLayout.
      return new AppmItemReportTicketListItem3Binding((LinearLayout) rootView, nameTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

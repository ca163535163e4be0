/*
 * Binds the item_user3 layout to typed references for its LinearLayout root and its two MTextView
 * children. Callers get an instance either from an inflate overload, which inflates the layout and
 * then hands the root to bind, or by passing an already inflated root straight to bind. bind
 * checks both children before it builds the holder, so a returned binding never has a missing
 * field.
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

public final class ItemUser3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvLoginId;

  @NonNull
  public final MTextView tvName;

  private ItemUser3Binding(@NonNull LinearLayout rootView, @NonNull MTextView tvLoginId,
      @NonNull MTextView tvName) {
    this.rootView = rootView;
    this.tvLoginId = tvLoginId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUser3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching happens in the addView call below, and passing true with a null parent makes that
    // call throw.
    View root = inflater.inflate(R.layout.item_user3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUser3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_login_id;
      MTextView tvLoginId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout,
      // even if both children were found.
      return new ItemUser3Binding((LinearLayout) rootView, tvLoginId, tvName);
    }
    // Example: when tv_login_id is found but tv_name is not, id still holds R.id.tv_name at the
    // break, so the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

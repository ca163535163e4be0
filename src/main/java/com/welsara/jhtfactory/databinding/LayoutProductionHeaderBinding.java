/*
 * Holds typed references to the production header layout: a LinearLayout root with one KitView and
 * two MTextView views inside it. Both inflate overloads load the layout and pass the root to bind.
 * bind finds each view by ID and only then builds the binding, so every public field of a returned
 * instance is non-null.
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
import com.welsara.jhtfactory.widget.KitView;

/**
 * View binding for {@code R.layout.layout_production_header}.
 */
public final class LayoutProductionHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KitView kitview;

  @NonNull
  public final MTextView tvIId;

  @NonNull
  public final MTextView tvPcId;

  private LayoutProductionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull KitView kitview,
      @NonNull MTextView tvIId,
      @NonNull MTextView tvPcId) {
    this.rootView = rootView;
    this.kitview = kitview;
    this.tvIId = tvIId;
    this.tvPcId = tvPcId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params for the root. The root is attached
    // by addView below, so attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.layout_production_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductionHeaderBinding bind(@NonNull View rootView) {

    int id;
    // Each step sets id before it searches. A failed lookup breaks out of the block with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.kitview;
      KitView kitview = ViewBindings.findChildViewById(rootView, id);
      if (kitview == null) {
        break missingId;
      }

      id = R.id.tv_i_id;
      MTextView tvIId = ViewBindings.findChildViewById(rootView, id);
      if (tvIId == null) {
        break missingId;
      }

      id = R.id.tv_pc_id;
      MTextView tvPcId = ViewBindings.findChildViewById(rootView, id);
      if (tvPcId == null) {
        break missingId;
      }

      return new LayoutProductionHeaderBinding((LinearLayout) rootView, kitview, tvIId, tvPcId);
    }
    // Only the first missing ID in lookup order is reported; for example, if tv_i_id is absent,
    // the message ends in "id/tv_i_id" and tv_pc_id is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the appm_item_bao_gong_detail_remark3 layout, exposing its one required child, a
 * RecyclerView, as remarkRv. inflate creates the tree and delegates to bind, which finds remark_rv
 * under the given root or throws with that resource name. Callers get either a complete binding or
 * an exception. This class sets no adapter or layout manager on the list.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmItemBaoGongDetailRemark3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView remarkRv;

  private AppmItemBaoGongDetailRemark3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView remarkRv) {
    this.rootView = rootView;
    this.remarkRv = remarkRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongDetailRemark3Binding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a container: no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailRemark3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_remark3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongDetailRemark3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remark_rv;
      RecyclerView remarkRv = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps past the return to the throw, with id still set to R.id.remark_rv.
      if (remarkRv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new AppmItemBaoGongDetailRemark3Binding((LinearLayout) rootView, remarkRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

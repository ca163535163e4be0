/*
 * Binds the appm_df_process_description3 layout: a LinearLayout root with a close ImageView, an
 * ensure TextView, a MaxHeightRecyclerView and a SmartRefreshLayout. inflate builds the tree and
 * defers to bind. bind resolves the four children by id in the order close_iv, ensure_tv, rv, srl,
 * and constructs the binding only if none is missing. This differs from the binding for
 * appm_df_process_description only in the extra ensureTv field.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmDfProcessDescription3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final MaxHeightRecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private AppmDfProcessDescription3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView ensureTv, @NonNull MaxHeightRecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfProcessDescription3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfProcessDescription3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params at inflation, while attaching is done separately below. A
    // null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.appm_df_process_description3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfProcessDescription3Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it on the first view not found. For
      // example, with close_iv present and ensure_tv absent, the message names ensure_tv, and rv
      // and srl are never checked.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.rv;
      // Each lookup's declared type is enforced at assignment. A view under rv or srl of a
      // different class throws ClassCastException rather than reaching its null check.
      MaxHeightRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and throws ClassCastException
      // otherwise.
      return new AppmDfProcessDescription3Binding((LinearLayout) rootView, closeIv, ensureTv, rv,
          srl);
    }
    // This line is reached only by breaking out of the block, and it reports the missing view by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

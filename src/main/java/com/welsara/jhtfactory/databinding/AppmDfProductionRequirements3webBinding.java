/*
 * Wraps the LinearLayout inflated from appm_df_production_requirements3web and keeps typed
 * references to three views under it: an ImageView, a SmartRefreshLayout and a WebView. inflate
 * builds the view tree detached, attaches it only on request, and passes it to bind. bind looks up
 * each id in turn and either builds the binding or throws a NullPointerException naming the first
 * absent id.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmDfProductionRequirements3webBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final WebView webView;

  private AppmDfProductionRequirements3webBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull SmartRefreshLayout srl, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.srl = srl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfProductionRequirements3webBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its XML layout size is not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfProductionRequirements3webBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root; attaching happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_df_production_requirements3web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfProductionRequirements3webBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the missing view's id.
    int id;
    // With close_iv and webView both absent, only close_iv is reported, because the lookups stop
    // at the first failure.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the passed root is some other view
      // class.
      return new AppmDfProductionRequirements3webBinding((LinearLayout) rootView, closeIv, srl,
          webView);
    }
    // For example "com.welsara.jhtfactory:id/webView" when only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.appm_df_item_create_bao_gong_loss_hint, whose root is a single TextView with no
 * children to look up, and exposes that same TextView both as the root and as itemTv.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsara.jhtfactory.R;

public final class AppmDfItemCreateBaoGongLossHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTv;

  private AppmDfItemCreateBaoGongLossHintBinding(@NonNull TextView rootView,
      @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfItemCreateBaoGongLossHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfItemCreateBaoGongLossHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_item_create_bao_gong_loss_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfItemCreateBaoGongLossHintBinding bind(@NonNull View rootView) {
    // With no id lookups there is no other point that would fail on null, so this explicit check
    // stops a null root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView itemTv = (TextView) rootView;

    return new AppmDfItemCreateBaoGongLossHintBinding((TextView) rootView, itemTv);
  }
}

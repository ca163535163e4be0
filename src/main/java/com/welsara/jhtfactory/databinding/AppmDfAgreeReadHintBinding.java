/*
 * Binds the agree-and-read hint layout, whose root is a RelativeLayout. It exposes eight required
 * children: the title, content, privacy and service text views, the cancel and ensure text views,
 * a close image and the click_ll container. inflate creates the tree and hands it to bind, which
 * checks that each child exists before building the immutable binding.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.jhtfactory.R;

public final class AppmDfAgreeReadHintBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings in this package,
   * because bind casts this layout's root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout clickLl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final TextView titleTv;

  private AppmDfAgreeReadHintBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull LinearLayout clickLl, @NonNull ImageView closeIv, @NonNull TextView contentTv,
      @NonNull TextView ensureTv, @NonNull TextView privacyTv, @NonNull TextView serviceTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clickLl = clickLl;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.ensureTv = ensureTv;
    this.privacyTv = privacyTv;
    this.serviceTv = serviceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfAgreeReadHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then attaches by hand, so that bind gets the new root and not the
   * parent; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static AppmDfAgreeReadHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appm_df_agree_read_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the eight children in the order cancel_tv, click_ll, close_iv, content_tv, ensure_tv,
   * privacy_tv, service_tv, title_tv; the first absent one stops the search and is named in the
   * exception.
   */
  @NonNull
  public static AppmDfAgreeReadHintBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.click_ll;
      LinearLayout clickLl = ViewBindings.findChildViewById(rootView, id);
      if (clickLl == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind throws ClassCastException if given a root of another
      // type, even when all eight children are present.
      return new AppmDfAgreeReadHintBinding((RelativeLayout) rootView, cancelTv, clickLl, closeIv,
          contentTv, ensureTv, privacyTv, serviceTv, titleTv);
    }
    // Converts the failing id to its full resource name, so a layout missing close_iv gives a
    // message ending in id/close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the appm_item_bao_gong_detail_pic3 layout, whose only required child is an UploadPicView
 * held in picUpload. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up that one child and throws if it is absent, so a returned binding never holds a null
 * picUpload.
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

import com.welsara.basemodule.widget.UploadPicView;
import com.welsara.jhtfactory.R;

public final class AppmItemBaoGongDetailPic3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UploadPicView picUpload;

  private AppmItemBaoGongDetailPic3Binding(@NonNull LinearLayout rootView,
      @NonNull UploadPicView picUpload) {
    this.rootView = rootView;
    this.picUpload = picUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongDetailPic3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailPic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. Requesting an
    // attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_pic3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongDetailPic3Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the throw below means pic_upload was the ID not found.
    missingId: {
      id = R.id.pic_upload;
      UploadPicView picUpload = ViewBindings.findChildViewById(rootView, id);
      if (picUpload == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new AppmItemBaoGongDetailPic3Binding((LinearLayout) rootView, picUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

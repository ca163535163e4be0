/*
 * Binds the layout_permission_tips layout to its LinearLayout root and five text views: four
 * TextView and one MTextView. Each inflate overload inflates the layout and passes its root to
 * bind, and bind can also wrap a root inflated elsewhere. bind checks the five ids in a fixed
 * order and throws for the first one that is missing. Only a binding with all five references set
 * is ever returned.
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

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class LayoutPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_cancel is typed as TextView while btn_commit is an MTextView; changing the view class in
   * the layout means changing these types, or the lookup assignments throw ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutPermissionTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull MTextView btnCommit, @NonNull TextView linkTv, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.linkTv = linkTv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only shapes layout parameters, and attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // btn_cancel is tried first, so when it and later ids are all missing, btn_cancel is the one
      // reported.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five children are found; a root other than LinearLayout
      // throws ClassCastException.
      return new LayoutPermissionTipsBinding((LinearLayout) rootView, btnCancel, btnCommit, linkTv,
          tvContent, tvTitle);
    }
    // Example: if btn_cancel, btn_commit and link_tv exist but tv_content does not, id holds
    // R.id.tv_content and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_copy_process layout, binding seven child views under a LinearLayout root: two
 * MTextView views, two ImageView views, a MaxHeightRecyclerView, a SlideSwitch and a TextView.
 * Control runs from inflate to bind to the private constructor. bind looks up the views one by one
 * and throws on the first missing ID, so a returned binding has every field set. Callers keep the
 * instance and reach the views through its public final fields, with getRoot supplying the top
 * view.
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

import com.welsara.basemodule.widget.SlideSwitch;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class DialogCopyProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCancel;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final ImageView btnQuestion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final SlideSwitch swich;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to build one, and its null checks guard every argument.
   */
  private DialogCopyProcessBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCancel,
      @NonNull MTextView btnCommit, @NonNull ImageView btnQuestion, @NonNull ImageView ivClose,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull SlideSwitch swich,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.btnQuestion = btnQuestion;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.swich = swich;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached during inflation; it is added to parent only when attachToParent is
   * true, and parent must then be non-null.
   */
  @NonNull
  public static DialogCopyProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_copy_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyProcessBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which names its ID.
    int id;
    // Seven lookups in the order shown; with btn_question absent, for example, the first two pass,
    // the third returns null and the break leaves id equal to R.id.btn_question for the message.
    missingId: {
      id = R.id.btn_cancel;
      MTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_question;
      ImageView btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field and its lookup use the swich ID exactly as spelled; the layout must declare a
      // SlideSwitch under that ID or this assignment fails.
      id = R.id.swich;
      SlideSwitch swich = ViewBindings.findChildViewById(rootView, id);
      if (swich == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Even after all seven lookups succeed, this cast throws if the root is not a LinearLayout.
      return new DialogCopyProcessBinding((LinearLayout) rootView, btnCancel, btnCommit,
          btnQuestion, ivClose, recyclerView, swich, tvTip);
    }
    // Turns the unresolved ID into its resource name and throws, so no partly bound instance ever
    // escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_add_group layout: inflate builds the view tree and hands it to bind, which
 * finds the btnCancel and btnCommit MTextView views, the ivClose image and the
 * MaxHeightRecyclerView by ID and stores them in final fields. The private constructor is called
 * only from bind, so an instance exists only when all four views were found, and getRoot returns
 * the LinearLayout at the top of the tree.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView;
import com.welsara.jhtfactory.R;

public final class DialogAddGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCancel;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  private DialogAddGroupBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCancel,
      @NonNull MTextView btnCommit, @NonNull ImageView ivClose,
      @NonNull MaxHeightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must place the root from getRoot into a
   * container itself.
   */
  @NonNull
  public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the root is added with
   * parent.addView after an unattached inflate; when a parent is given, it also supplies the
   * root's layout params.
   */
  @NonNull
  public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which names its ID.
    int id;
    // Lookups run in the order btn_cancel, btn_commit, iv_close, recyclerView, and only the first
    // absent one is reported, because id still holds it when the block is left.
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

      // The layout's outermost element must be a LinearLayout, or this cast throws.
      return new DialogAddGroupBinding((LinearLayout) rootView, btnCancel, btnCommit, ivClose,
          recyclerView);
    }
    // Maps the failed ID back to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_add_production layout, holding the btnCancel and btnCommit MTextView views and
 * the tvName and tvPrice CleanEditText views under a LinearLayout root. inflate creates the tree
 * and passes it to bind, which checks each ID in turn and only then builds the object, so no
 * public field of a returned binding is null. getRoot returns the root for the caller to display.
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
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class DialogAddProductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCancel;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final CleanEditText tvName;

  @NonNull
  public final CleanEditText tvPrice;

  private DialogAddProductionBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCancel,
      @NonNull MTextView btnCommit, @NonNull CleanEditText tvName,
      @NonNull CleanEditText tvPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is left detached for the caller to attach.
   */
  @NonNull
  public static DialogAddProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so a given parent
   * supplies layout params either way; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static DialogAddProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddProductionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which names its ID.
    int id;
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

      // tv_name and tv_price are bound as CleanEditText; if the layout declares a view of another
      // class under these IDs, assigning the generic findChildViewById result throws
      // ClassCastException.
      id = R.id.tv_name;
      CleanEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      CleanEditText tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a LinearLayout.
      return new DialogAddProductionBinding((LinearLayout) rootView, btnCancel, btnCommit, tvName,
          tvPrice);
    }
    // id still holds the lookup that returned null, for example R.id.tv_price when only that view
    // is absent, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

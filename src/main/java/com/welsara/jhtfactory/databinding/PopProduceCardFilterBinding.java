/*
 * Gives typed access to the views of the pop_produce_card_filter layout, a LinearLayout root
 * holding two MTextView controls and two ClearEditText inputs. inflate creates the tree and hands
 * the root to bind. bind resolves the four children in order, then either builds the binding or
 * throws on the first missing ID.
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

import com.welsara.basemodule.widget.dd.ClearEditText;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class PopProduceCardFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final MTextView btnReset;

  @NonNull
  public final ClearEditText edIId;

  @NonNull
  public final ClearEditText edPcId;

  /**
   * Private; only bind calls it, after confirming all four views exist.
   */
  private PopProduceCardFilterBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCommit,
      @NonNull MTextView btnReset, @NonNull ClearEditText edIId, @NonNull ClearEditText edPcId) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.edIId = edIId;
    this.edPcId = edPcId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProduceCardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProduceCardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent. The
    // parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.pop_produce_card_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProduceCardFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so a break leaves it on the failing ID. If btn_commit is
      // missing, the message names btn_commit and the later IDs are not searched.
      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ed_i_id;
      ClearEditText edIId = ViewBindings.findChildViewById(rootView, id);
      if (edIId == null) {
        break missingId;
      }

      id = R.id.ed_pc_id;
      ClearEditText edPcId = ViewBindings.findChildViewById(rootView, id);
      if (edPcId == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout, or this line throws
      // ClassCastException.
      return new PopProduceCardFilterBinding((LinearLayout) rootView, btnCommit, btnReset, edIId,
          edPcId);
    }
    // getResourceName gives the package:id/entry form of the failing ID, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

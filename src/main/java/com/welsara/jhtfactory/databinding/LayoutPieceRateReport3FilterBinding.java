/*
 * Binds the layout_piece_rate_report3_filter layout to its LinearLayout root and ten children: two
 * MTextView, four CleanEditText, a LinearLayout and three CheckBox. Callers use an inflate
 * overload, which inflates the layout and then calls bind, or call bind directly on a root
 * inflated elsewhere. bind checks the ten ids one after another in a fixed order and throws for
 * the first one it cannot find. A returned binding therefore has all ten fields non-null.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class LayoutPieceRateReport3FilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnClose;

  @NonNull
  public final MTextView btnCommit;

  /**
   * The four CleanEditText fields are found by id in the order ed_bed_wave, ed_i_id, ed_str_pc_id,
   * ed_user; a view of another class under any of these ids throws ClassCastException at its
   * assignment.
   */
  @NonNull
  public final CleanEditText edBedWave;

  @NonNull
  public final CleanEditText edIId;

  @NonNull
  public final CleanEditText edStrPcId;

  @NonNull
  public final CleanEditText edUser;

  /**
   * layout_user is held as a LinearLayout in its own right, separate from ed_user, so the binding
   * can reach it directly.
   */
  @NonNull
  public final LinearLayout layoutUser;

  /**
   * The three CheckBox fields are looked up last, after every text and edit view has been found.
   */
  @NonNull
  public final CheckBox reviewedCb;

  @NonNull
  public final CheckBox unneedreviewCb;

  @NonNull
  public final CheckBox waitreviewCb;

  private LayoutPieceRateReport3FilterBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnClose, @NonNull MTextView btnCommit, @NonNull CleanEditText edBedWave,
      @NonNull CleanEditText edIId, @NonNull CleanEditText edStrPcId,
      @NonNull CleanEditText edUser, @NonNull LinearLayout layoutUser,
      @NonNull CheckBox reviewedCb, @NonNull CheckBox unneedreviewCb,
      @NonNull CheckBox waitreviewCb) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCommit = btnCommit;
    this.edBedWave = edBedWave;
    this.edIId = edIId;
    this.edStrPcId = edStrPcId;
    this.edUser = edUser;
    this.layoutUser = layoutUser;
    this.reviewedCb = reviewedCb;
    this.unneedreviewCb = unneedreviewCb;
    this.waitreviewCb = waitreviewCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPieceRateReport3FilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPieceRateReport3FilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout parameters; attachToParent true
    // needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_piece_rate_report3_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPieceRateReport3FilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first one that returns null ends the block,
      // so every later id is never looked up.
      id = R.id.btn_close;
      MTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // A CleanEditText assignment casts the lookup result, so a plain EditText or other view with
      // this id throws ClassCastException rather than being reported as missing.
      id = R.id.ed_bed_wave;
      CleanEditText edBedWave = ViewBindings.findChildViewById(rootView, id);
      if (edBedWave == null) {
        break missingId;
      }

      id = R.id.ed_i_id;
      CleanEditText edIId = ViewBindings.findChildViewById(rootView, id);
      if (edIId == null) {
        break missingId;
      }

      id = R.id.ed_str_pc_id;
      CleanEditText edStrPcId = ViewBindings.findChildViewById(rootView, id);
      if (edStrPcId == null) {
        break missingId;
      }

      id = R.id.ed_user;
      CleanEditText edUser = ViewBindings.findChildViewById(rootView, id);
      if (edUser == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      // If reviewed_cb is absent, id holds R.id.reviewed_cb at the break even though all seven
      // earlier children were found.
      id = R.id.reviewed_cb;
      CheckBox reviewedCb = ViewBindings.findChildViewById(rootView, id);
      if (reviewedCb == null) {
        break missingId;
      }

      id = R.id.unneedreview_cb;
      CheckBox unneedreviewCb = ViewBindings.findChildViewById(rootView, id);
      if (unneedreviewCb == null) {
        break missingId;
      }

      id = R.id.waitreview_cb;
      CheckBox waitreviewCb = ViewBindings.findChildViewById(rootView, id);
      if (waitreviewCb == null) {
        break missingId;
      }

      // All ten references are passed in the constructor's parameter order; the root is cast last,
      // and a non-LinearLayout root throws ClassCastException.
      return new LayoutPieceRateReport3FilterBinding((LinearLayout) rootView, btnClose, btnCommit,
          edBedWave, edIId, edStrPcId, edUser, layoutUser, reviewedCb, unneedreviewCb, waitreviewCb
          );
    }
    // Example: with everything present except waitreview_cb, the nine earlier lookups succeed, id
    // ends as R.id.waitreview_cb, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

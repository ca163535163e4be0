/*
 * Gives typed access to the views of the pop_filter_my_work_report_record layout, whose root is a
 * LinearLayout. Callers get an instance in one of two ways. inflate builds the view tree from the
 * layout, optionally adds it to a parent, and hands the root to bind. Or they call bind directly
 * on a tree inflated elsewhere. bind looks up 24 child views by resource ID in a fixed order, then
 * either passes them all to the private constructor or throws on the first one it cannot find.
 * Every field is final, so the references held never change after construction.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.mytext.CleanTextView;
import com.welsara.jhtfactory.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class PopFilterMyWorkReportRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once, by the constructor, to a view that bind found under the
   * root, so none is null in a constructed instance. Callers read and change these views directly.
   */
  @NonNull
  public final LinearLayout btnFpniName;

  @NonNull
  public final LinearLayout btnGxhjbm;

  @NonNull
  public final LinearLayout btnProcess;

  @NonNull
  public final LinearLayout btnSuite;

  /**
   * The seven CleanEditText fields are resolved like the rest. The declared type must match the
   * view in the layout, because the generic lookup result is cast at the assignment in bind and a
   * mismatch fails there with ClassCastException.
   */
  @NonNull
  public final CleanEditText edBedNo;

  @NonNull
  public final CleanEditText edFpniAliasName;

  @NonNull
  public final CleanEditText edIId;

  @NonNull
  public final CleanEditText edPcid;

  @NonNull
  public final CleanEditText edPoIds;

  @NonNull
  public final CleanEditText edProcessOrderNo;

  @NonNull
  public final CleanEditText edTicketNo;

  @NonNull
  public final MTextView ensureTv;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout layoutWuUser;

  /**
   * noSetPriceCb and setPriceCb are two separate CheckBox fields. Nothing in this class links
   * their checked states.
   */
  @NonNull
  public final CheckBox noSetPriceCb;

  @NonNull
  public final RadioButton rbtnCancel;

  @NonNull
  public final RadioButton rbtnNormal;

  @NonNull
  public final MTextView resetTv;

  @NonNull
  public final CheckBox setPriceCb;

  @NonNull
  public final CleanTextView tvFpniName;

  @NonNull
  public final CleanTextView tvProcess;

  @NonNull
  public final CleanTextView tvSuite;

  @NonNull
  public final CleanTextView tvUser;

  @NonNull
  public final CleanTextView tvWuUser;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null and was
   * found under rootView.
   */
  private PopFilterMyWorkReportRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFpniName, @NonNull LinearLayout btnGxhjbm,
      @NonNull LinearLayout btnProcess, @NonNull LinearLayout btnSuite, @NonNull CleanEditText edBedNo,
      @NonNull CleanEditText edFpniAliasName, @NonNull CleanEditText edIId,
      @NonNull CleanEditText edPcid, @NonNull CleanEditText edPoIds,
      @NonNull CleanEditText edProcessOrderNo, @NonNull CleanEditText edTicketNo,
      @NonNull MTextView ensureTv, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout layoutWuUser, @NonNull CheckBox noSetPriceCb,
      @NonNull RadioButton rbtnCancel, @NonNull RadioButton rbtnNormal,
      @NonNull MTextView resetTv, @NonNull CheckBox setPriceCb,
      @NonNull CleanTextView tvFpniName, @NonNull CleanTextView tvProcess,
      @NonNull CleanTextView tvSuite, @NonNull CleanTextView tvUser,
      @NonNull CleanTextView tvWuUser) {
    this.rootView = rootView;
    this.btnFpniName = btnFpniName;
    this.btnGxhjbm = btnGxhjbm;
    this.btnProcess = btnProcess;
    this.btnSuite = btnSuite;
    this.edBedNo = edBedNo;
    this.edFpniAliasName = edFpniAliasName;
    this.edIId = edIId;
    this.edPcid = edPcid;
    this.edPoIds = edPoIds;
    this.edProcessOrderNo = edProcessOrderNo;
    this.edTicketNo = edTicketNo;
    this.ensureTv = ensureTv;
    this.layoutUser = layoutUser;
    this.layoutWuUser = layoutWuUser;
    this.noSetPriceCb = noSetPriceCb;
    this.rbtnCancel = rbtnCancel;
    this.rbtnNormal = rbtnNormal;
    this.resetTv = resetTv;
    this.setPriceCb = setPriceCb;
    this.tvFpniName = tvFpniName;
    this.tvProcess = tvProcess;
    this.tvSuite = tvSuite;
    this.tvUser = tvUser;
    this.tvWuUser = tvWuUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a parent or a copy.
    return rootView;
  }

  @NonNull
  public static PopFilterMyWorkReportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root element have nothing to
    // be built against. The caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterMyWorkReportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the new root. So the parent only supplies
    // the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_filter_my_work_report_record, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the inflated LinearLayout. This step needs a
      // non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after addView. If a required child is missing, the root is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static PopFilterMyWorkReportRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block acting as a single exit for failures. Each lookup that returns null breaks out
    // to the error path, and only a full pass reaches the return inside the block.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if btn_fpni_name is found but btn_gxhjbm is not, id is left equal to
      // R.id.btn_gxhjbm and the error names that ID. When several views are missing, only the
      // first in this order is reported.
      id = R.id.btn_fpni_name;
      // findChildViewById searches the views under rootView and returns null, rather than
      // throwing, when the ID is absent.
      LinearLayout btnFpniName = ViewBindings.findChildViewById(rootView, id);
      if (btnFpniName == null) {
        break missingId;
      }

      id = R.id.btn_gxhjbm;
      LinearLayout btnGxhjbm = ViewBindings.findChildViewById(rootView, id);
      if (btnGxhjbm == null) {
        break missingId;
      }

      id = R.id.btn_process;
      LinearLayout btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.btn_suite;
      LinearLayout btnSuite = ViewBindings.findChildViewById(rootView, id);
      if (btnSuite == null) {
        break missingId;
      }

      id = R.id.ed_bed_no;
      CleanEditText edBedNo = ViewBindings.findChildViewById(rootView, id);
      if (edBedNo == null) {
        break missingId;
      }

      id = R.id.ed_fpni_alias_name;
      CleanEditText edFpniAliasName = ViewBindings.findChildViewById(rootView, id);
      if (edFpniAliasName == null) {
        break missingId;
      }

      id = R.id.ed_i_id;
      CleanEditText edIId = ViewBindings.findChildViewById(rootView, id);
      if (edIId == null) {
        break missingId;
      }

      id = R.id.ed_pcid;
      CleanEditText edPcid = ViewBindings.findChildViewById(rootView, id);
      if (edPcid == null) {
        break missingId;
      }

      id = R.id.ed_po_ids;
      CleanEditText edPoIds = ViewBindings.findChildViewById(rootView, id);
      if (edPoIds == null) {
        break missingId;
      }

      id = R.id.ed_process_order_no;
      CleanEditText edProcessOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (edProcessOrderNo == null) {
        break missingId;
      }

      id = R.id.ed_ticket_no;
      CleanEditText edTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (edTicketNo == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      MTextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.layout_wu_user;
      LinearLayout layoutWuUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutWuUser == null) {
        break missingId;
      }

      id = R.id.no_set_price_cb;
      CheckBox noSetPriceCb = ViewBindings.findChildViewById(rootView, id);
      if (noSetPriceCb == null) {
        break missingId;
      }

      id = R.id.rbtn_cancel;
      RadioButton rbtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCancel == null) {
        break missingId;
      }

      id = R.id.rbtn_normal;
      RadioButton rbtnNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNormal == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      MTextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.set_price_cb;
      CheckBox setPriceCb = ViewBindings.findChildViewById(rootView, id);
      if (setPriceCb == null) {
        break missingId;
      }

      id = R.id.tv_fpni_name;
      CleanTextView tvFpniName = ViewBindings.findChildViewById(rootView, id);
      if (tvFpniName == null) {
        break missingId;
      }

      id = R.id.tv_process;
      CleanTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_suite;
      CleanTextView tvSuite = ViewBindings.findChildViewById(rootView, id);
      if (tvSuite == null) {
        break missingId;
      }

      id = R.id.tv_user;
      CleanTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Last lookup. Once tv_wu_user is found, all 24 references are non-null and control reaches
      // the constructor call.
      id = R.id.tv_wu_user;
      CleanTextView tvWuUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWuUser == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, even though every lookup succeeded.
      return new PopFilterMyWorkReportRecordBinding((LinearLayout) rootView, btnFpniName, btnGxhjbm,
          btnProcess, btnSuite, edBedNo, edFpniAliasName, edIId, edPcid, edPoIds, edProcessOrderNo,
          edTicketNo, ensureTv, layoutUser, layoutWuUser, noSetPriceCb, rbtnCancel, rbtnNormal,
          resetTv, setPriceCb, tvFpniName, tvProcess, tvSuite, tvUser, tvWuUser);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
    // ending in id/btn_gxhjbm in the example above. It throws Resources.NotFoundException for an
    // ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that resource name, so code
    // that guards against a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

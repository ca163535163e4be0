/*
 * Binds the views of the appm_item_bao_gong_detail_loss layout to typed final fields, so callers
 * reach each child without repeated lookups. Either inflate overload creates the view tree and
 * hands its root to bind. bind resolves all twelve child IDs in a fixed order and builds the
 * instance through the private constructor. Callers that already hold an inflated view can call
 * bind directly. A missing child makes bind throw instead of returning a partly filled binding, so
 * every public field is non-null once an instance exists.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.welsara.jhtfactory.R;

public final class AppmItemBaoGongDetailLossBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout lossDelLl;

  @NonNull
  public final EasySwipeMenuLayout lossEsm;

  @NonNull
  public final TextView lossNameTv;

  @NonNull
  public final ImageView lossNumberEditAddIv;

  @NonNull
  public final EditText lossNumberEditEt;

  @NonNull
  public final LinearLayout lossNumberEditLl;

  @NonNull
  public final ImageView lossNumberEditSubIv;

  @NonNull
  public final LinearLayout lossShowLl;

  @NonNull
  public final TextView lossShowNameTv;

  @NonNull
  public final TextView lossShowValueTv;

  @NonNull
  public final LinearLayout rightLl;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private AppmItemBaoGongDetailLossBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout lossDelLl,
      @NonNull EasySwipeMenuLayout lossEsm, @NonNull TextView lossNameTv,
      @NonNull ImageView lossNumberEditAddIv, @NonNull EditText lossNumberEditEt,
      @NonNull LinearLayout lossNumberEditLl, @NonNull ImageView lossNumberEditSubIv,
      @NonNull LinearLayout lossShowLl, @NonNull TextView lossShowNameTv,
      @NonNull TextView lossShowValueTv, @NonNull LinearLayout rightLl) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.lossDelLl = lossDelLl;
    this.lossEsm = lossEsm;
    this.lossNameTv = lossNameTv;
    this.lossNumberEditAddIv = lossNumberEditAddIv;
    this.lossNumberEditEt = lossNumberEditEt;
    this.lossNumberEditLl = lossNumberEditLl;
    this.lossNumberEditSubIv = lossNumberEditSubIv;
    this.lossShowLl = lossShowLl;
    this.lossShowNameTv = lossShowNameTv;
    this.lossShowValueTv = lossShowValueTv;
    this.rightLl = rightLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongDetailLossBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching and adds the root itself below, so the
    // parent only supplies layout params here. Calling with attachToParent true and a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongDetailLossBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup came back null.
    int id;
    // Lookups run in order and break out at the first null, so only the first missing view is
    // reported. For example, if content_ll and loss_del_ll are found but loss_esm is not, id
    // equals R.id.loss_esm at the break and the message names it.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.loss_del_ll;
      LinearLayout lossDelLl = ViewBindings.findChildViewById(rootView, id);
      if (lossDelLl == null) {
        break missingId;
      }

      id = R.id.loss_esm;
      EasySwipeMenuLayout lossEsm = ViewBindings.findChildViewById(rootView, id);
      if (lossEsm == null) {
        break missingId;
      }

      id = R.id.loss_name_tv;
      TextView lossNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lossNameTv == null) {
        break missingId;
      }

      id = R.id.loss_number_edit_add_iv;
      ImageView lossNumberEditAddIv = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberEditAddIv == null) {
        break missingId;
      }

      id = R.id.loss_number_edit_et;
      EditText lossNumberEditEt = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberEditEt == null) {
        break missingId;
      }

      id = R.id.loss_number_edit_ll;
      LinearLayout lossNumberEditLl = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberEditLl == null) {
        break missingId;
      }

      id = R.id.loss_number_edit_sub_iv;
      ImageView lossNumberEditSubIv = ViewBindings.findChildViewById(rootView, id);
      if (lossNumberEditSubIv == null) {
        break missingId;
      }

      id = R.id.loss_show_ll;
      LinearLayout lossShowLl = ViewBindings.findChildViewById(rootView, id);
      if (lossShowLl == null) {
        break missingId;
      }

      id = R.id.loss_show_name_tv;
      TextView lossShowNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lossShowNameTv == null) {
        break missingId;
      }

      id = R.id.loss_show_value_tv;
      TextView lossShowValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lossShowValueTv == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; otherwise a ClassCastException is thrown here.
      return new AppmItemBaoGongDetailLossBinding((LinearLayout) rootView, contentLl, lossDelLl,
          lossEsm, lossNameTv, lossNumberEditAddIv, lossNumberEditEt, lossNumberEditLl,
          lossNumberEditSubIv, lossShowLl, lossShowNameTv, lossShowValueTv, rightLl);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

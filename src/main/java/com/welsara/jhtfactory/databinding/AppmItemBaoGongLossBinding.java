/*
 * Binds the appm_item_bao_gong_loss layout to a LinearLayout root and nine child views. The
 * children are an EasySwipeMenuLayout, content and right-side LinearLayouts, a delete container, a
 * name TextView, and an EditText with an ImageView on either side. It differs from
 * AppmItemBaoGongLoss3Binding only by lacking lossTypeTv. Both inflate overloads finish in bind,
 * which looks up every child before constructing the binding.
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

public final class AppmItemBaoGongLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout lossDelLl;

  /**
   * The loss_esm view must be an EasySwipeMenuLayout or a subclass, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final EasySwipeMenuLayout lossEsm;

  @NonNull
  public final TextView lossNameTv;

  @NonNull
  public final ImageView lossNumberEditAddIv;

  /**
   * Final like the other fields: the reference to the EditText never changes, though its text and
   * state can.
   */
  @NonNull
  public final EditText lossNumberEditEt;

  @NonNull
  public final LinearLayout lossNumberEditLl;

  @NonNull
  public final ImageView lossNumberEditSubIv;

  @NonNull
  public final LinearLayout rightLl;

  /**
   * Private; bind is the only caller and passes views that have each passed a null check.
   */
  private AppmItemBaoGongLossBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull LinearLayout lossDelLl, @NonNull EasySwipeMenuLayout lossEsm,
      @NonNull TextView lossNameTv, @NonNull ImageView lossNumberEditAddIv,
      @NonNull EditText lossNumberEditEt, @NonNull LinearLayout lossNumberEditLl,
      @NonNull ImageView lossNumberEditSubIv, @NonNull LinearLayout rightLl) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.lossDelLl = lossDelLl;
    this.lossEsm = lossEsm;
    this.lossNameTv = lossNameTv;
    this.lossNumberEditAddIv = lossNumberEditAddIv;
    this.lossNumberEditEt = lossNumberEditEt;
    this.lossNumberEditLl = lossNumberEditLl;
    this.lossNumberEditSubIv = lossNumberEditSubIv;
    this.rightLl = rightLl;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, with the type narrowed from
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and never attaches, so the value
    // bound below is always the row itself.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongLossBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A null from any lookup leaves this block with id set to that lookup's id; the return at the
    // end is the only other way out.
    missingId: {
      // content_ll is checked first, so when several ids are absent it is the one reported. With
      // only right_ll absent, all eight earlier lookups succeed before the break.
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

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      // Nine non-null children reach the constructor here; rootView is cast only at this point,
      // after every child lookup has passed.
      return new AppmItemBaoGongLossBinding((LinearLayout) rootView, contentLl, lossDelLl, lossEsm,
          lossNameTv, lossNumberEditAddIv, lossNumberEditEt, lossNumberEditLl, lossNumberEditSubIv,
          rightLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any listed id fails here, with the resolved name in the message, instead of
    // producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row layout R.layout.appm_item_bao_gong_detail_loss3, whose fourteen bound views
 * include an EasySwipeMenuLayout, an EditText, two ImageViews, and several LinearLayout and
 * TextView groups. inflate creates the row and hands its root to bind. bind looks up each id in
 * declaration order, stops at the first missing one and throws naming it, and otherwise passes all
 * fourteen views to the private constructor. The fields only expose views: no listeners, text
 * watchers or swipe state are set here.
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

public final class AppmItemBaoGongDetailLoss3Binding implements ViewBinding {
  /**
   * The row's top LinearLayout, separate from lossEsm: bind casts the root itself but finds the
   * swipe layout among its descendants, so the swipe layout sits inside the root rather than being
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout lossDelLl;

  /**
   * Typed as the library's EasySwipeMenuLayout; a view with this id of another class fails with
   * ClassCastException in bind, not with the missing-view error.
   */
  @NonNull
  public final EasySwipeMenuLayout lossEsm;

  @NonNull
  public final TextView lossNameTv;

  @NonNull
  public final ImageView lossNumberEditAddIv;

  /**
   * bind attaches no input filter or text watcher to this EditText, so it holds whatever text it
   * is given or receives.
   */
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
  public final TextView lossShowTypeTv;

  @NonNull
  public final TextView lossShowValueTv;

  @NonNull
  public final TextView lossTypeTv;

  @NonNull
  public final LinearLayout rightLl;

  /**
   * Stores the fourteen views as given; because it is private, only bind can call it, and only
   * after checking each view for null.
   */
  private AppmItemBaoGongDetailLoss3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout lossDelLl,
      @NonNull EasySwipeMenuLayout lossEsm, @NonNull TextView lossNameTv,
      @NonNull ImageView lossNumberEditAddIv, @NonNull EditText lossNumberEditEt,
      @NonNull LinearLayout lossNumberEditLl, @NonNull ImageView lossNumberEditSubIv,
      @NonNull LinearLayout lossShowLl, @NonNull TextView lossShowNameTv,
      @NonNull TextView lossShowTypeTv, @NonNull TextView lossShowValueTv,
      @NonNull TextView lossTypeTv, @NonNull LinearLayout rightLl) {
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
    this.lossShowTypeTv = lossShowTypeTv;
    this.lossShowValueTv = lossShowValueTv;
    this.lossTypeTv = lossTypeTv;
    this.rightLl = rightLl;
  }

  /**
   * Returns the stored root each time; the row is never inflated again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams against, and
   * the row is left detached.
   */
  @NonNull
  public static AppmItemBaoGongDetailLoss3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongDetailLoss3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row root, not parent; the explicit
    // addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_detail_loss3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids; the root must also be a LinearLayout,
   * which the cast checks only after all fourteen lookups succeed.
   */
  @NonNull
  public static AppmItemBaoGongDetailLoss3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: a layout that lacks loss_number_edit_et but has every other id breaks out after the
    // sixth lookup, and the message names loss_number_edit_et; the remaining eight ids are never
    // searched.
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
      // Looked up like the plain views, even though it is a library widget; the lookup alone does
      // not open or close its menu.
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
      // Bound as EditText; a plain TextView with this id would fail the assignment rather than
      // report a missing view.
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

      id = R.id.loss_show_type_tv;
      TextView lossShowTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (lossShowTypeTv == null) {
        break missingId;
      }

      id = R.id.loss_show_value_tv;
      TextView lossShowValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lossShowValueTv == null) {
        break missingId;
      }

      id = R.id.loss_type_tv;
      TextView lossTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (lossTypeTv == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so the constructor always gets a full
      // set.
      return new AppmItemBaoGongDetailLoss3Binding((LinearLayout) rootView, contentLl, lossDelLl,
          lossEsm, lossNameTv, lossNumberEditAddIv, lossNumberEditEt, lossNumberEditLl,
          lossNumberEditSubIv, lossShowLl, lossShowNameTv, lossShowTypeTv, lossShowValueTv,
          lossTypeTv, rightLl);
    }
    // id is left at the failed lookup, so getResourceName gives that view's full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

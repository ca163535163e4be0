/*
 * Binds the appm_item_bao_gong_loss3 layout to a LinearLayout root and ten child views. The
 * children include an EasySwipeMenuLayout, an EditText between two ImageViews, and a lossTypeTv
 * text view that the plain loss binding does not have. The inflate overloads create the view and
 * pass it to bind. bind resolves all ten ids in a fixed order and constructs the binding only when
 * none is missing.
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

public final class AppmItemBaoGongLoss3Binding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout lossDelLl;

  /**
   * Typed as the swipe-menu class from the easyswipemenulibrary package. The view with id loss_esm
   * must be that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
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

  /**
   * This field sets the binding apart from AppmItemBaoGongLossBinding. Its lookup runs between
   * loss_number_edit_sub_iv and right_ll, so a layout without loss_type_tv fails only after the
   * first eight children are found.
   */
  @NonNull
  public final TextView lossTypeTv;

  @NonNull
  public final LinearLayout rightLl;

  /**
   * Private and called only from bind, so an instance exists only when all ten children were
   * found.
   */
  private AppmItemBaoGongLoss3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout lossDelLl,
      @NonNull EasySwipeMenuLayout lossEsm, @NonNull TextView lossNameTv,
      @NonNull ImageView lossNumberEditAddIv, @NonNull EditText lossNumberEditEt,
      @NonNull LinearLayout lossNumberEditLl, @NonNull ImageView lossNumberEditSubIv,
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
    this.lossTypeTv = lossTypeTv;
    this.rightLl = rightLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmItemBaoGongLoss3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmItemBaoGongLoss3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so root is the row and not the parent; the attachToParent
    // flag is applied by hand just below.
    View root = inflater.inflate(R.layout.appm_item_bao_gong_loss3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmItemBaoGongLoss3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every null result breaks out of this block with id unchanged, which skips the return and
    // reaches the throw with the failing id.
    missingId: {
      // Lookup order decides which id the error names: if content_ll and loss_type_tv are both
      // absent, id stays R.id.content_ll.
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

      // Runs only after all ten lookups succeed; the cast of rootView comes last, so missing
      // children are reported ahead of a wrong root type.
      return new AppmItemBaoGongLoss3Binding((LinearLayout) rootView, contentLl, lossDelLl,
          lossEsm, lossNameTv, lossNumberEditAddIv, lossNumberEditEt, lossNumberEditLl,
          lossNumberEditSubIv, lossTypeTv, rightLl);
    }
    // Converts the id left by the break into a name such as <package>:id/loss_type_tv for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

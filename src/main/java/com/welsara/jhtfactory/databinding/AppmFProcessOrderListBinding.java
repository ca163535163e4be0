/*
 * Connects the appm_f_process_order_list layout to typed fields for seventeen child views, among
 * them a CleanEditText, two ConstraintLayout containers, a RecyclerView and a SmartRefreshLayout.
 * inflate builds the tree from that layout, adds it to a parent when asked, and hands the root to
 * bind. bind finds each child by id in a fixed order and constructs the binding only when all are
 * present; otherwise it throws with the first missing id. getRoot exposes the top LinearLayout,
 * and the fields expose the children.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppmFProcessOrderListBinding implements ViewBinding {
  /**
   * Holds the inflated root, which bind casts to LinearLayout. A layout whose top element is of
   * another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomCancelOptionTv;

  @NonNull
  public final TextView bottomEnsureOptionTv;

  @NonNull
  public final LinearLayout bottomOptionLl;

  @NonNull
  public final CleanEditText inputEt;

  @NonNull
  public final LinearLayout inputTypeLl;

  @NonNull
  public final TextView inputTypeTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ConstraintLayout moreLl;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout scanLl;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView selectQtyTv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final ConstraintLayout statusLl;

  @NonNull
  public final TextView statusTv;

  /**
   * Private, so bind is the only way to get an instance. bind passes only views it has already
   * checked for null, which keeps each NonNull field valid.
   */
  private AppmFProcessOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomCancelOptionTv, @NonNull TextView bottomEnsureOptionTv,
      @NonNull LinearLayout bottomOptionLl, @NonNull CleanEditText inputEt,
      @NonNull LinearLayout inputTypeLl, @NonNull TextView inputTypeTv, @NonNull ImageView moreIv,
      @NonNull ConstraintLayout moreLl, @NonNull TextView moreTv, @NonNull RecyclerView rv,
      @NonNull LinearLayout scanLl, @NonNull TextView searchTv, @NonNull TextView selectQtyTv,
      @NonNull SmartRefreshLayout srl, @NonNull ImageView statusIv,
      @NonNull ConstraintLayout statusLl, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.bottomCancelOptionTv = bottomCancelOptionTv;
    this.bottomEnsureOptionTv = bottomEnsureOptionTv;
    this.bottomOptionLl = bottomOptionLl;
    this.inputEt = inputEt;
    this.inputTypeLl = inputTypeLl;
    this.inputTypeTv = inputTypeTv;
    this.moreIv = moreIv;
    this.moreLl = moreLl;
    this.moreTv = moreTv;
    this.rv = rv;
    this.scanLl = scanLl;
    this.searchTv = searchTv;
    this.selectQtyTv = selectQtyTv;
    this.srl = srl;
    this.statusIv = statusIv;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false: nothing is attached, and
   * the root gets no parent-derived layout parameters.
   */
  @NonNull
  public static AppmFProcessOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmFProcessOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of parent. A given parent is used only for the root's
    // layout parameters, and the returned view is the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.appm_f_process_order_list, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any addView, on the freshly inflated root.
    return bind(root);
  }

  /**
   * Also usable on a tree that inflate did not create, as long as its descendants carry all
   * seventeen ids. Each lookup uses ViewBindings.findChildViewById, and the first null ends
   * binding with an exception.
   */
  @NonNull
  public static AppmFProcessOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Every null check breaks out of this block to the code after it, leaving id equal to the
    // lookup that failed. Example: if all views but status_tv exist, sixteen lookups pass, id ends
    // as R.id.status_tv, and the message names status_tv's resource.
    missingId: {
      id = R.id.bottom_cancel_option_tv;
      TextView bottomCancelOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCancelOptionTv == null) {
        break missingId;
      }

      id = R.id.bottom_ensure_option_tv;
      TextView bottomEnsureOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomEnsureOptionTv == null) {
        break missingId;
      }

      id = R.id.bottom_option_ll;
      LinearLayout bottomOptionLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionLl == null) {
        break missingId;
      }

      id = R.id.input_et;
      CleanEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.input_type_ll;
      LinearLayout inputTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeLl == null) {
        break missingId;
      }

      id = R.id.input_type_tv;
      TextView inputTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeTv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.more_ll;
      ConstraintLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scan_ll;
      LinearLayout scanLl = ViewBindings.findChildViewById(rootView, id);
      if (scanLl == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.select_qty_tv;
      TextView selectQtyTv = ViewBindings.findChildViewById(rootView, id);
      if (selectQtyTv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_ll;
      ConstraintLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Reached only when every one of the seventeen lookups found its view.
      return new AppmFProcessOrderListBinding((LinearLayout) rootView, bottomCancelOptionTv,
          bottomEnsureOptionTv, bottomOptionLl, inputEt, inputTypeLl, inputTypeTv, moreIv, moreLl,
          moreTv, rv, scanLl, searchTv, selectQtyTv, srl, statusIv, statusLl, statusTv);
    }
    // getResourceName maps the saved id to its package:type/entry name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind never receive a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

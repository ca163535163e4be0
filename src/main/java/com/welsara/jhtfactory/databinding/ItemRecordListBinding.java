/*
 * Binds the item_record_list layout to typed fields for its root LinearLayout and twenty-two child
 * views, so callers reach each child through a field instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up every child once, in alphabetical order of id, and then
 * either builds the instance or throws, naming the first child it could not find. Each field is
 * final and set once by the private constructor, so the binding holds no state beyond these view
 * references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MImageView;
import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a binding
 * holds a non-null view found in one inflated hierarchy.
 */
public final class ItemRecordListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type is the class that bind asks findChildViewById for. If the layout declares a
   * different class under the same id, the assignment in bind throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final MTextView btnCancelConfirm;

  @NonNull
  public final MTextView btnConfirm;

  @NonNull
  public final MImageView btnMore;

  @NonNull
  public final TextView btnSelectSupplier;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final MLinearLayout layoutContent;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final MTextView tvCancel;

  @NonNull
  public final MTextView tvConfirmed;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final MTextView tvId;

  @NonNull
  public final TextView tvIidTitle;

  @NonNull
  public final TextView tvIids;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final TextView tvOrderAndIid;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final MTextView tvWaitConfirm;

  @NonNull
  public final MTextView tvWaitPruchase;

  /**
   * Stores the views without checking them, relying on bind, the only caller, to have rejected any
   * null lookup first.
   */
  private ItemRecordListBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnCancelConfirm,
      @NonNull MTextView btnConfirm, @NonNull MImageView btnMore,
      @NonNull TextView btnSelectSupplier, @NonNull ImageView ivCheck, @NonNull ImageView ivCopy,
      @NonNull ImageView ivGoods, @NonNull MLinearLayout layoutContent,
      @NonNull RecyclerView tagRv, @NonNull MTextView tvCancel, @NonNull MTextView tvConfirmed,
      @NonNull TextView tvDate, @NonNull MTextView tvId, @NonNull TextView tvIidTitle,
      @NonNull TextView tvIids, @NonNull TextView tvNode, @NonNull TextView tvOrderAndIid,
      @NonNull TextView tvSupplier, @NonNull TextView tvTotalQty, @NonNull TextView tvUser,
      @NonNull MTextView tvWaitConfirm, @NonNull MTextView tvWaitPruchase) {
    this.rootView = rootView;
    this.btnCancelConfirm = btnCancelConfirm;
    this.btnConfirm = btnConfirm;
    this.btnMore = btnMore;
    this.btnSelectSupplier = btnSelectSupplier;
    this.ivCheck = ivCheck;
    this.ivCopy = ivCopy;
    this.ivGoods = ivGoods;
    this.layoutContent = layoutContent;
    this.tagRv = tagRv;
    this.tvCancel = tvCancel;
    this.tvConfirmed = tvConfirmed;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvIidTitle = tvIidTitle;
    this.tvIids = tvIids;
    this.tvNode = tvNode;
    this.tvOrderAndIid = tvOrderAndIid;
    this.tvSupplier = tvSupplier;
    this.tvTotalQty = tvTotalQty;
    this.tvUser = tvUser;
    this.tvWaitConfirm = tvWaitConfirm;
    this.tvWaitPruchase = tvWaitPruchase;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is the view the inflater produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters generated from a container; a
   * container that later adds it without parameters applies its own defaults.
   */
  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so the inflater uses parent only to build layout
    // parameters and returns the item root itself. The explicit addView then attaches it, and root
    // is the view handed to bind.
    View root = inflater.inflate(R.layout.item_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the resource id being looked up. Example: if btn_cancel_confirm is found but
    // btn_confirm is not, id equals R.id.btn_confirm when the break runs, so the message names
    // btn_confirm even if later children are also absent.
    missingId: {
      id = R.id.btn_cancel_confirm;;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // yields null when no descendant has this id.
      MTextView btnCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm;;
      MTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_more;;
      MImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_select_supplier;;
      TextView btnSelectSupplier = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSupplier == null) {
        break missingId;
      }

      id = R.id.iv_check;;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_copy;;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_goods;;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.layout_content;;
      MLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tag_rv;;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;;
      MTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;;
      MTextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_date;;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;;
      MTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_iid_title;;
      TextView tvIidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIidTitle == null) {
        break missingId;
      }

      id = R.id.tv_iids;;
      TextView tvIids = ViewBindings.findChildViewById(rootView, id);
      if (tvIids == null) {
        break missingId;
      }

      id = R.id.tv_node;;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.tv_order_and_iid;;
      TextView tvOrderAndIid = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAndIid == null) {
        break missingId;
      }

      id = R.id.tv_supplier;;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_user;;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_wait_confirm;;
      MTextView tvWaitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitConfirm == null) {
        break missingId;
      }

      id = R.id.tv_wait_pruchase;;
      MTextView tvWaitPruchase = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPruchase == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all twenty-two lookups succeed, so a
      // root of another type throws ClassCastException here rather than the missing-view error.
      return new ItemRecordListBinding((LinearLayout) rootView, btnCancelConfirm, btnConfirm,
          btnMore, btnSelectSupplier, ivCheck, ivCopy, ivGoods, layoutContent, tagRv, tvCancel,
          tvConfirmed, tvDate, tvId, tvIidTitle, tvIids, tvNode, tvOrderAndIid, tvSupplier,
          tvTotalQty, tvUser, tvWaitConfirm, tvWaitPruchase);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so the message shows the layout id rather than a number; it throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required child therefore fails at bind time instead of producing a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

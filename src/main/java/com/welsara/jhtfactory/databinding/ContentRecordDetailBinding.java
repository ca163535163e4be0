/*
 * Inflates or wraps the content_record_detail layout and holds typed references to its fourteen
 * child views, under a LinearLayout root. Both inflate overloads funnel into bind, which looks up
 * each child by ID in a fixed order and only then calls the private constructor, so every public
 * field of a returned instance is non-null. Callers either inflate a fresh tree through inflate or
 * hand an already inflated tree to bind, then reach the views through the public final fields and
 * getRoot. If the layout lacks any expected ID, bind throws rather than return a partly filled
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MLinearLayout;
import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class ContentRecordDetailBinding implements ViewBinding {
  /**
   * Top view of the tree, exposed only through getRoot; bind casts it to LinearLayout, so the
   * layout's outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final MLinearLayout layoutContent;

  @NonNull
  public final MTextView tvCancel;

  @NonNull
  public final MTextView tvConfirmed;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvIid;

  @NonNull
  public final TextView tvIidName;

  @NonNull
  public final TextView tvPcName;

  @NonNull
  public final TextView tvPcid;

  @NonNull
  public final MTextView tvPpiId;

  @NonNull
  public final MTextView tvWaitConfirm;

  @NonNull
  public final MTextView tvWaitPruchase;

  /**
   * Only bind calls this, after every lookup has succeeded; it just stores the references, so the
   * fields stay fixed for the life of the binding.
   */
  private ContentRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivGoods, @NonNull MLinearLayout layoutContent,
      @NonNull MTextView tvCancel, @NonNull MTextView tvConfirmed, @NonNull TextView tvContract,
      @NonNull TextView tvCustomer, @NonNull TextView tvIid, @NonNull TextView tvIidName,
      @NonNull TextView tvPcName, @NonNull TextView tvPcid, @NonNull MTextView tvPpiId,
      @NonNull MTextView tvWaitConfirm, @NonNull MTextView tvWaitPruchase) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivGoods = ivGoods;
    this.layoutContent = layoutContent;
    this.tvCancel = tvCancel;
    this.tvConfirmed = tvConfirmed;
    this.tvContract = tvContract;
    this.tvCustomer = tvCustomer;
    this.tvIid = tvIid;
    this.tvIidName = tvIidName;
    this.tvPcName = tvPcName;
    this.tvPcid = tvPcid;
    this.tvPpiId = tvPpiId;
    this.tvWaitConfirm = tvWaitConfirm;
    this.tvWaitPruchase = tvWaitPruchase;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the XML's layout_
   * attributes on the root give no layout params and the caller must add the root somewhere
   * itself.
   */
  @NonNull
  public static ContentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent goes to the inflater only so it can build layout params for the root; the tree is
   * always inflated unattached and then added by hand when attachToParent is true, which therefore
   * needs a non-null parent.
   */
  @NonNull
  public static ContentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so a layout missing a view fails here exactly as a direct bind
    // call would.
    return bind(root);
  }

  /**
   * Resolves each child of an already inflated tree by ID; findChildViewById searches below
   * rootView and returns null instead of throwing when nothing matches, while the root itself is
   * taken from the argument.
   */
  @NonNull
  public static ContentRecordDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which names its ID.
    int id;
    // The labelled block lets each null check jump past the return to the shared error code, and
    // id is set before each lookup so it holds the failed one after a break. For example, if
    // tv_customer is absent, the checks for iv_copy through tv_contract pass, id is left at
    // R.id.tv_customer and the message names that resource.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.layout_content;
      MLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirmed;
      MTextView tvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_iid;
      TextView tvIid = ViewBindings.findChildViewById(rootView, id);
      if (tvIid == null) {
        break missingId;
      }

      id = R.id.tv_iid_name;
      TextView tvIidName = ViewBindings.findChildViewById(rootView, id);
      if (tvIidName == null) {
        break missingId;
      }

      id = R.id.tv_pc_name;
      TextView tvPcName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcName == null) {
        break missingId;
      }

      id = R.id.tv_pcid;
      TextView tvPcid = ViewBindings.findChildViewById(rootView, id);
      if (tvPcid == null) {
        break missingId;
      }

      id = R.id.tv_ppiId;
      MTextView tvPpiId = ViewBindings.findChildViewById(rootView, id);
      if (tvPpiId == null) {
        break missingId;
      }

      id = R.id.tv_wait_confirm;
      MTextView tvWaitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitConfirm == null) {
        break missingId;
      }

      id = R.id.tv_wait_pruchase;
      MTextView tvWaitPruchase = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPruchase == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is another view type, even when all
      // fourteen children were found.
      return new ContentRecordDetailBinding((LinearLayout) rootView, ivCopy, ivGoods, layoutContent,
          tvCancel, tvConfirmed, tvContract, tvCustomer, tvIid, tvIidName, tvPcName, tvPcid,
          tvPpiId, tvWaitConfirm, tvWaitPruchase);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message, and an exception is thrown instead of building a binding with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

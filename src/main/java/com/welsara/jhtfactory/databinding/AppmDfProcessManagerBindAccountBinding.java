/*
 * Binds the appm_df_process_manager_bind_account layout, whose LinearLayout root holds thirteen
 * required children. These are title, select, save and cancel TextViews, a close ImageView, a
 * CleanEditText input in its own row, and group and user sections that each have a LinearLayout, a
 * RecyclerView and a plain View. inflate builds the tree and hands it to bind. bind looks up every
 * child by id in a fixed order and constructs the binding only when all thirteen were found.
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

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class AppmDfProcessManagerBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout groupsLl;

  @NonNull
  public final RecyclerView groupsRv;

  @NonNull
  public final View groupsV;

  @NonNull
  public final CleanEditText inputEt;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout userLl;

  @NonNull
  public final View userV;

  @NonNull
  public final RecyclerView usersRv;

  /**
   * The constructor is private, so instances come only from bind, which passes non-null views in
   * the same order as the fields.
   */
  private AppmDfProcessManagerBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView closeIv, @NonNull LinearLayout groupsLl,
      @NonNull RecyclerView groupsRv, @NonNull View groupsV, @NonNull CleanEditText inputEt,
      @NonNull LinearLayout inputLl, @NonNull TextView saveTv, @NonNull TextView selectTv,
      @NonNull TextView titleTv, @NonNull LinearLayout userLl, @NonNull View userV,
      @NonNull RecyclerView usersRv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.groupsLl = groupsLl;
    this.groupsRv = groupsRv;
    this.groupsV = groupsV;
    this.inputEt = inputEt;
    this.inputLl = inputLl;
    this.saveTv = saveTv;
    this.selectTv = selectTv;
    this.titleTv = titleTv;
    this.userLl = userLl;
    this.userV = userV;
    this.usersRv = usersRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmDfProcessManagerBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmDfProcessManagerBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching happens only in the next
    // step. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.appm_df_process_manager_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmDfProcessManagerBindAccountBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that failed to resolve.
    int id;
    missingId: {
      // Lookups follow the order cancel_tv, close_iv, groups_ll, groups_rv, groups_v, input_et,
      // input_ll, save_tv, select_tv, title_tv, user_ll, user_v, users_rv. The first one that
      // returns null stops the sequence, and the error names only that view. For example, if
      // everything through input_et is present but input_ll is absent, the message names input_ll
      // and the remaining six are never checked.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.groups_ll;
      LinearLayout groupsLl = ViewBindings.findChildViewById(rootView, id);
      if (groupsLl == null) {
        break missingId;
      }

      id = R.id.groups_rv;
      RecyclerView groupsRv = ViewBindings.findChildViewById(rootView, id);
      if (groupsRv == null) {
        break missingId;
      }

      id = R.id.groups_v;
      // groups_v is typed as a plain View, so any view class with this id is accepted, and only
      // its absence triggers the error path.
      View groupsV = ViewBindings.findChildViewById(rootView, id);
      if (groupsV == null) {
        break missingId;
      }

      id = R.id.input_et;
      // The found view must be a CleanEditText. A view of another class with this id throws
      // ClassCastException at this assignment rather than breaking out.
      CleanEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.input_ll;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_ll;
      LinearLayout userLl = ViewBindings.findChildViewById(rootView, id);
      if (userLl == null) {
        break missingId;
      }

      id = R.id.user_v;
      // Like groups_v, user_v accepts any view class, so only a missing id fails here.
      View userV = ViewBindings.findChildViewById(rootView, id);
      if (userV == null) {
        break missingId;
      }

      id = R.id.users_rv;
      RecyclerView usersRv = ViewBindings.findChildViewById(rootView, id);
      if (usersRv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException unless the layout's top-level view is a LinearLayout.
      return new AppmDfProcessManagerBindAccountBinding((LinearLayout) rootView, cancelTv, closeIv,
          groupsLl, groupsRv, groupsV, inputEt, inputLl, saveTv, selectTv, titleTv, userLl, userV,
          usersRv);
    }
    // This line is reached only through a break. getResourceName turns the failed id into its full
    // resource name, so the NullPointerException message says which of the thirteen views is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

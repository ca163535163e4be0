/*
 * Binds the appm_a_password_change layout, rooted at a LinearLayout, to nine typed child views,
 * including two CleanEditText fields and a PhoneNumberEditText. inflate creates the layout without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind resolves the
 * ids in field order, from back_iv to title_name_tv, and builds the instance only when all nine
 * are found; otherwise it throws a NullPointerException naming the first absent id.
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

import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.myedittext.clean.PhoneNumberEditText;
import com.welsara.jhtfactory.R;

public final class AppmAPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * The found view is assigned straight to CleanEditText, so the layout must use that class or a
   * subclass for both code_et and password_et, or bind throws ClassCastException.
   */
  @NonNull
  public final CleanEditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView ensureTv;

  @NonNull
  public final CleanEditText passwordEt;

  @NonNull
  public final TextView passwordHintTv;

  @NonNull
  public final ImageView passwordIv;

  /**
   * The same type rule applies: phone_number_et must be a PhoneNumberEditText or a subclass.
   */
  @NonNull
  public final PhoneNumberEditText phoneNumberEt;

  @NonNull
  public final TextView titleNameTv;

  /**
   * Private; only bind calls it, after every lookup has returned non-null, so no field of a
   * returned instance is null.
   */
  private AppmAPasswordChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull CleanEditText codeEt, @NonNull TextView codeTv, @NonNull TextView ensureTv,
      @NonNull CleanEditText passwordEt, @NonNull TextView passwordHintTv,
      @NonNull ImageView passwordIv, @NonNull PhoneNumberEditText phoneNumberEt,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.ensureTv = ensureTv;
    this.passwordEt = passwordEt;
    this.passwordHintTv = passwordHintTv;
    this.passwordIv = passwordIv;
    this.phoneNumberEt = phoneNumberEt;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmAPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmAPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. attachToParent true with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.appm_a_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: for a root where back_iv and code_et exist but code_tv does not, bind stops at the
   * third check. The message then names code_tv even if later ids are also missing.
   */
  @NonNull
  public static AppmAPasswordChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.code_et;
      CleanEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.ensure_tv;
      TextView ensureTv = ViewBindings.findChildViewById(rootView, id);
      if (ensureTv == null) {
        break missingId;
      }

      id = R.id.password_et;
      CleanEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_hint_tv;
      TextView passwordHintTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintTv == null) {
        break missingId;
      }

      id = R.id.password_iv;
      ImageView passwordIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordIv == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      PhoneNumberEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The root cast means bind accepts only a LinearLayout; any other view type throws
      // ClassCastException after the lookups.
      return new AppmAPasswordChangeBinding((LinearLayout) rootView, backIv, codeEt, codeTv,
          ensureTv, passwordEt, passwordHintTv, passwordIv, phoneNumberEt, titleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

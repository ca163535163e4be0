/*
 * Binds the activity_login_new layout, whose root is a NestedScrollView, to fifteen typed view
 * fields. These include three CleanEditText inputs, a CheckBox and two Space views. inflate
 * creates the view tree and hands the root to bind. bind looks up each id in field order and fails
 * on the first one that is missing, so a layout variant that omits even a spacer cannot be bound.
 * After construction the fields only expose the views; reading and writing their contents is left
 * to the caller.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.jhtfactory.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;
  @NonNull
  public final MTextView btnCommit;
  @NonNull
  public final MTextView btnForgetPwd;
  @NonNull
  public final MTextView btnLeft;
  @NonNull
  public final MTextView btnRight;
  @NonNull
  public final CheckBox checkbox;
  @NonNull
  public final CleanEditText edIp;
  @NonNull
  public final CleanEditText edMobile;
  @NonNull
  public final CleanEditText edPwd;
  @NonNull
  public final ImageView ivFingerpring;
  @NonNull
  public final RelativeLayout layoutPwd;
  @NonNull
  public final LinearLayout layoutTestLogin;
  /**
   * The Space views are required like every other view; removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space leftSpaceForForgetPwd;
  @NonNull
  public final ImageView passwordIv;
  @NonNull
  public final Space rightSpaceForForgetPwd;
  @NonNull
  public final MTextView tvTypeTitle;
  /**
   * Every parameter arrives already non-null from bind; the order of assignments below matches the
   * order of the parameters.
   */
  private ActivityLoginNewBinding(@NonNull NestedScrollView rootView, @NonNull MTextView btnCommit,
      @NonNull MTextView btnForgetPwd, @NonNull MTextView btnLeft, @NonNull MTextView btnRight,
      @NonNull CheckBox checkbox, @NonNull CleanEditText edIp, @NonNull CleanEditText edMobile,
      @NonNull CleanEditText edPwd, @NonNull ImageView ivFingerpring,
      @NonNull RelativeLayout layoutPwd, @NonNull LinearLayout layoutTestLogin,
      @NonNull Space leftSpaceForForgetPwd, @NonNull ImageView passwordIv,
      @NonNull Space rightSpaceForForgetPwd, @NonNull MTextView tvTypeTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.checkbox = checkbox;
    this.edIp = edIp;
    this.edMobile = edMobile;
    this.edPwd = edPwd;
    this.ivFingerpring = ivFingerpring;
    this.layoutPwd = layoutPwd;
    this.layoutTestLogin = layoutTestLogin;
    this.leftSpaceForForgetPwd = leftSpaceForForgetPwd;
    this.passwordIv = passwordIv;
    this.rightSpaceForForgetPwd = rightSpaceForForgetPwd;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView, so scroll calls need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because inflate would otherwise return the
    // parent instead of the NestedScrollView root; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind leaves an already-added root inside parent, since addView happens first.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each break leaves this block with id set to the view that could not be found, so the code
    // after the block reports it.
    missingId: {
      // The lookups run in field order, so when several ids are missing only the first is
      // reported. If btn_commit is present but btn_forget_pwd and ed_ip are both absent, the
      // message names btn_forget_pwd.
      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_forget_pwd;
      MTextView btnForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btn_left;
      MTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      MTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type, so a view under this id that is not a
      // CheckBox throws ClassCastException instead of breaking out.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_ip;
      CleanEditText edIp = ViewBindings.findChildViewById(rootView, id);
      if (edIp == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      CleanEditText edMobile = ViewBindings.findChildViewById(rootView, id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      CleanEditText edPwd = ViewBindings.findChildViewById(rootView, id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.iv_fingerpring;
      ImageView ivFingerpring = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerpring == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      RelativeLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_test_login;
      LinearLayout layoutTestLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestLogin == null) {
        break missingId;
      }

      id = R.id.left_space_for_forget_pwd;
      Space leftSpaceForForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (leftSpaceForForgetPwd == null) {
        break missingId;
      }

      id = R.id.password_iv;
      ImageView passwordIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordIv == null) {
        break missingId;
      }

      id = R.id.right_space_for_forget_pwd;
      Space rightSpaceForForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (rightSpaceForForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      MTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The root cast to NestedScrollView happens only after all fifteen lookups succeed; a
      // different top element throws ClassCastException here.
      return new ActivityLoginNewBinding((NestedScrollView) rootView, btnCommit, btnForgetPwd,
          btnLeft, btnRight, checkbox, edIp, edMobile, edPwd, ivFingerpring, layoutPwd,
          layoutTestLogin, leftSpaceForForgetPwd, passwordIv, rightSpaceForForgetPwd, tvTypeTitle);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, and bind returns nothing in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

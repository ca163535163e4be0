/*
 * Holds typed references to a LinearLayout root and nine views found inside it by id, so callers
 * reach them as fields instead of repeating lookups. Either inflate overload builds the view tree
 * from R.layout.activity_person_setting and passes it to bind. bind looks up each id in a fixed
 * order and builds the object only when every lookup succeeds. bind can also be called directly on
 * a tree inflated elsewhere. The fields are final and set once in the private constructor, so an
 * instance always refers to the views of one tree.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.jhtfactory.R;

public final class ActivityPersonSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the LinearLayout type that
   * bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutPwd;

  @NonNull
  public final RelativeLayout layoutVersion;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final TextView privacyAgreementTv;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView userAgreementTv;

  /**
   * The lookup in bind assigns to MTextView, so a view with id view_new of an unrelated class
   * fails there with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final MTextView viewNew;

  @NonNull
  public final TextView viewNewStrTv;

  private ActivityPersonSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutPwd, @NonNull RelativeLayout layoutVersion,
      @NonNull TextView loginOut, @NonNull TextView privacyAgreementTv, @NonNull TextView tvIcp,
      @NonNull TextView tvVersion, @NonNull TextView userAgreementTv, @NonNull MTextView viewNew,
      @NonNull TextView viewNewStrTv) {
    this.rootView = rootView;
    this.layoutPwd = layoutPwd;
    this.layoutVersion = layoutVersion;
    this.loginOut = loginOut;
    this.privacyAgreementTv = privacyAgreementTv;
    this.tvIcp = tvIcp;
    this.tvVersion = tvVersion;
    this.userAgreementTv = userAgreementTv;
    this.viewNew = viewNew;
    this.viewNewStrTv = viewNewStrTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the returned root has no parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; parent only supplies layout params for the
    // root, and any attaching is done by the addView below. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_person_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layout_pwd;
      // findChildViewById searches the root's descendants, not the root itself, so an id set on
      // the root view does not count as found.
      RelativeLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_version;
      RelativeLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_tv;
      TextView privacyAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementTv == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.view_new;
      MTextView viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      id = R.id.view_new_str_tv;
      TextView viewNewStrTv = ViewBindings.findChildViewById(rootView, id);
      if (viewNewStrTv == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException even when all nine views exist.
      return new ActivityPersonSettingBinding((LinearLayout) rootView, layoutPwd, layoutVersion,
          loginOut, privacyAgreementTv, tvIcp, tvVersion, userAgreementTv, viewNew, viewNewStrTv);
    }
    // Reached only through a break, while id still holds the first id that failed. For example, if
    // layout_pwd and layout_version are found but login_out is absent, id is R.id.login_out and
    // the message ends with its resource name in package:id/login_out form. The local missingId
    // does not clash with the label of the same name, because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_add_user3 layout: a commit button, inputs
 * for login id, mobile, name and password, and labels for group and role. inflate builds the
 * layout and passes its root to bind. bind looks up each required child by id and either builds
 * the binding with all seven views or throws. getRoot returns that root, which must be a
 * LinearLayout.
 */
package com.welsara.jhtfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsara.basemodule.widget.dd.MTextView;
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText;
import com.welsara.basemodule.widget.myedittext.clean.PhoneNumberEditText;
import com.welsara.jhtfactory.R;

public final class ActivityAddUser3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnCommit;

  @NonNull
  public final CleanEditText edLoginId;

  @NonNull
  public final PhoneNumberEditText edMobile;

  @NonNull
  public final CleanEditText edName;

  @NonNull
  public final CleanEditText edPwd;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvRole;

  private ActivityAddUser3Binding(@NonNull LinearLayout rootView, @NonNull MTextView btnCommit,
      @NonNull CleanEditText edLoginId, @NonNull PhoneNumberEditText edMobile,
      @NonNull CleanEditText edName, @NonNull CleanEditText edPwd, @NonNull TextView tvGroup,
      @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edLoginId = edLoginId;
    this.edMobile = edMobile;
    this.edName = edName;
    this.edPwd = edPwd;
    this.tvGroup = tvGroup;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUser3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUser3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_user3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUser3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id always holds the id being
    // looked up, so after a break it names the missing view. Lookups run in the order btn_commit,
    // ed_login_id, ed_mobile, ed_name, ed_pwd, tv_group, tv_role, and only the first absent one is
    // reported.
    missingId: {
      id = R.id.btn_commit;
      MTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ed_login_id;
      CleanEditText edLoginId = ViewBindings.findChildViewById(rootView, id);
      if (edLoginId == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      PhoneNumberEditText edMobile = ViewBindings.findChildViewById(rootView, id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.ed_name;
      CleanEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      CleanEditText edPwd = ViewBindings.findChildViewById(rootView, id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAddUser3Binding((LinearLayout) rootView, btnCommit, edLoginId, edMobile,
          edName, edPwd, tvGroup, tvRole);
    }
    // Converts the numeric id to its resource name, so the message names the view, such as
    // tv_role, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.welsara.basemodule.widget.permissons;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsara.basemodule.R;

/**
 * Banner that explains why a permission is asked for, shown above the system request.
 */
public class PermissionsView extends FrameLayout {

    public PermissionsView(Context context, String title, String content) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bm_permissions_view, this);
        ((TextView) findViewById(R.id.permission_title_tv)).setText(title);
        ((TextView) findViewById(R.id.permission_des_tv)).setText(content);
    }
}

/*
 * Shows diagnostic details (API host, stored cookies, device details and app version) and a switch
 * that turns the floating debug window on or off. onCreate calls initView, initData and
 * initListener in that order, and the last two use views found by initView. The switch writes the
 * static SHOW_DEBUG flag and calls startMonkServer or stopMonkServer on FloatActionController,
 * first asking FloatPermissionManager for the floating-window permission. The session text copies
 * on a click; the device, version and push texts copy on a long click.
 */
package com.welsara.basemodule.widget.floatdebug;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.welsara.basemodule.R;
import com.welsara.basemodule.baseclass.BaseActivity;
import com.welsara.basemodule.constant.ApiUrlConstant;
import com.welsara.basemodule.utils.CopyUtil;
import com.welsara.basemodule.utils.Tools;
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl;

public class EggActivity extends BaseActivity {

    /**
     * Static, so the switch state lives as long as the process. It is set before the permission
     * check and reset to false when the window is refused.
     */
    public static boolean SHOW_DEBUG = false;

    private TextView mServerHostTv;

    private TextView mLogintTypeTv;

    private TextView mSessionInfoTv;

    private TextView mDeviceInfoTv;

    private TextView mAppVersionInfoTv;

    private TextView mAdvancedEditionTv;

    private TextView mPackActivatedTv;

    private View mBindHouseInfoLine;

    private TextView mBindHouseInfoTv;

    private TextView mWifiTv;

    private TextView mPushTv;

    private SwitchCompat debugSwith;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.egg_list_layout);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initTitleLayout("彩蛋信息");
        mServerHostTv = (TextView) findViewById(R.id.server_host_tv);
        mWifiTv =  (TextView) findViewById(R.id.wifi_tv);
        mLogintTypeTv = (TextView) findViewById(R.id.login_type_tv);
        mSessionInfoTv = (TextView) findViewById(R.id.session_tv);
        mDeviceInfoTv = (TextView) findViewById(R.id.device_tv);
        mAppVersionInfoTv = (TextView) findViewById(R.id.app_info_tv);
        mAdvancedEditionTv = (TextView) findViewById(R.id.advanced_edition_tv);
        mPackActivatedTv = (TextView) findViewById(R.id.pack_activated_tv);
        mBindHouseInfoTv = (TextView) findViewById(R.id.bind_warehouse_tv);
        mBindHouseInfoLine = findViewById(R.id.bind_warehouse_line);
        mPushTv = (TextView) findViewById(R.id.tv_push);
        debugSwith = (SwitchCompat) findViewById(R.id.setting_debug_window);
        // The saved state is applied before the listener is attached, so restoring it does not
        // start or stop anything.
        debugSwith.setChecked(SHOW_DEBUG);
        debugSwith.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SHOW_DEBUG = isChecked;
                if (isChecked) {
                    // If the permission request returns false on API 24 or higher, the flag and
                    // switch are reset and nothing starts; below 24 it starts anyway.
                    // setChecked(false) calls this listener again with false, which runs
                    // stopMonkServer.
                    if (!FloatPermissionManager.getInstance().applyFloatWindow(EggActivity.this)) {
                        if (android.os.Build.VERSION.SDK_INT >= 24) {
                            SHOW_DEBUG = false;
                            buttonView.setChecked(false);
                            return;
                        }
                    }
                    FloatActionController.getInstance().startMonkServer(EggActivity.this);
                } else {
                    FloatActionController.getInstance().stopMonkServer(EggActivity.this);
                }
            }
        });
    }

    private void initData() {
        String header = ApiUrlConstant.getApiUrl();
        mServerHostTv.setText(header);
        loginType();
        // Shows the cookie store's full contents as its toString form.
        mSessionInfoTv.setText(CookieJarImpl.getInstance().getCookieStore().getAllCookie().toString());
        mDeviceInfoTv.setText(getHandSetInfo());
        // If the package lookup fails, the exception is swallowed and the version text keeps
        // whatever the layout set.
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            mAppVersionInfoTv.setText("Android 聚货通 | V" + pi.versionName);
        } catch (Exception e) {

        }

    }

    /**
     * 获取手机信息
     */
    private String getHandSetInfo() {
        String systemVersion = "系统版本:Android " + android.os.Build.VERSION.RELEASE;
        String phoneBrand = " | 手机品牌:" + android.os.Build.BRAND;
        String phoneModel = " | 手机型号:" + android.os.Build.MODEL;
        // Build.VERSION.SDK is the API level as a string.
        String systemSDK = " | SDK版本:" + android.os.Build.VERSION.SDK;
        String deviceUUID = " | 设备号:" + Tools.getDeviceUUID(this);
        return systemVersion + phoneBrand + phoneModel + systemSDK + deviceUUID;
    }

    public void initListener() {

        mSessionInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyUtil.copyLabel(EggActivity.this, mSessionInfoTv.getText().toString(), "内容已复制");
            }
        });

        mDeviceInfoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyUtil.copyLabel(EggActivity.this, mDeviceInfoTv.getText().toString(), "内容已复制");
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        mAppVersionInfoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyUtil.copyLabel(EggActivity.this, mAppVersionInfoTv.getText().toString(), "内容已复制");
                return false;
            }
        });

        mPushTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyUtil.copyLabel(EggActivity.this, mPushTv.getText().toString(), "内容已复制");
                return false;
            }
        });
    }

    private void loginType() {

    }

}

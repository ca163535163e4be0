/*
 * Handles uncaught exceptions for the whole process. init stores a Context and installs the
 * singleton as the default handler, and must run before any crash it is to catch. On a crash it
 * reports to Bugly, collects package and Build fields, logs them with the stack traces, and stores
 * the crash text in JustSP. It then restarts or kills the app, with a persisted counter limiting
 * restarts in a row.
 */
package com.welsara.jhtfactory.exception;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.welsara.basemodule.constant.ApiUrlConstant;
import com.welsara.basemodule.utils.StatUtils;
import com.welsara.basemodule.utils.StringUtil;
import com.welsara.jhtfactory.activity.login.LaunchActivity;
import com.welsara.midappmodule.utils.JustSP;
import com.welsara.midappmodule.utils.toast.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Eager singleton; the private constructor keeps it the only instance, so info accumulates
     * across calls.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    public static final String TAG = "CrashHandler";
    private Context mContext;
    /**
     * Device and package details keyed by name; each collection overwrites entries rather than
     * clearing the map.
     */
    private final Map<String, String> info = new HashMap<>();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Timber.tag(TAG).e("uncaughtException==================%s", e.getMessage());
        CrashReport.postCatchedException(new Throwable("CrashHandler===========",e));
        // The counter is read from storage because it must survive the process kill; a missing or
        // empty value means zero restarts so far.
        String anrCountStr = JustSP.getInstance().getJustSetting("System_anr_count");
        int restartCount=0;
        if(!StringUtil.isEmpty(anrCountStr)){
            restartCount=StringUtil.toInt(anrCountStr);
        }
        e.printStackTrace();
        // collectDeviceInfo must run first, since saveCrashInfo2File writes out the info map it
        // fills.
        collectDeviceInfo(mContext);
        saveCrashInfo2File(e);
        restartApp(restartCount);

    }

    public void restartApp(int restartCount) {
        String ip = ApiUrlConstant.getApiUrl();
        Timber.tag(TAG).e("restartApp=====ip-----%s", ip);
        // Example: a stored count of 2 passes, stores 3 and restarts; the next crash reads 3,
        // resets the counter to 0 and exits. So at most three restarts in a row, then one exit.
        if(restartCount<3){
            JustSP.getInstance().addJustSetting("System_anr_count",String.valueOf(restartCount+1));
            JustSP.getInstance().addJustSetting("System_anr_count_time",String.valueOf(System.currentTimeMillis()));
            Intent intent = new Intent(mContext, LaunchActivity.class);
            // NEW_TASK lets the activity start from a non-Activity Context; the notice text
            // travels as the "msg" extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("msg", "程序出现未知道异常，正在重启启动。。。");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }else {
            JustSP.getInstance().addJustSetting("System_anr_count","0");
            ToastUtil.getInstance().showToast("程序出现严重异常，无法重启，即将退出。");
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // The version name falls back to the text "null" when the package reports none.
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                info.put("versionName", versionName);
                info.put("versionCode", versionCode);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Each declared field of Build is read by reflection and stored as text under its own
        // name; failures are printed and skipped.
        Field[] fields = Build.class.getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);
                info.put(field.getName(), field.get("").toString());

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }

    private String saveCrashInfo2File(Throwable ex) {
        StringBuffer sb = new StringBuffer();

        // The log text is the info entries as CRLF-separated key=value lines, followed by the
        // trace of ex and of each cause in turn.
        for (Map.Entry<String, String> entry : info.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\r\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = writer.toString();
        sb.append(result);
        Timber.tag("crash").e(sb.toString());
        // The message and full trace go into JustSP under app_crash_msg and app_crash_detail, so
        // they persist after the process is killed.
        JustSP.getInstance().addJustSetting("app_crash_msg", ex.getMessage());
        String msg = crashDetail(ex);
        JustSP.getInstance().addJustSetting("app_crash_detail", msg);
        StatUtils.instance.sendEvent("app_crash", msg, ApiUrlConstant.getApiUrl());
        return null;
    }

    /**
     * Builds the same trace text as saveCrashInfo2File without device info, or an empty string if
     * that throws. Each writer is closed in its own try, so one failing close does not skip the
     * other.
     */
    public String crashDetail(Throwable e) {
        StringWriter buf = null;
        PrintWriter writer = null;
        try {
            buf = new StringWriter();
            writer = new PrintWriter(buf);
            e.printStackTrace(writer);
            Throwable ex = e.getCause();
            while (ex != null) {
                ex.printStackTrace(writer);
                ex = ex.getCause();
            }
            String res = buf.toString();
            return res;
        } catch (Exception ex) {
            Timber.tag(TAG).e(ex, "crash: ");
            return "";
        } finally {
            try {
                if (buf != null) {
                    buf.close();
                }
            } catch (IOException ex) {
                Timber.tag(TAG).e(ex, "crash: ");
            }
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception ex) {
                Timber.tag(TAG).e(ex, "crash: ");
            }
        }

    }
}

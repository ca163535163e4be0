/*
 * Stand-in for JCore's JCommonService (cn.jiguang.sdk:jpush, not served): the service an app extends so the push
 * service can run in its process. Plain stand-in: it does no work and binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Turns a push notification's type and extras into a screen launch. Only type 16 is handled: it
 * opens the business advisor report with a monthly label when report_type is "month" in any letter
 * case, and a weekly label otherwise, including when report_type is missing.
 */
package com.welsara.jhtfactory.jpush;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.welsara.jhtfactory.activity.report.BusinessAdvisorActivity;

public class PushController {


    public static void goPage(Context context, int type, JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        switch (type) {
            case 16: {// 业务先生
                String reportType = jsonObject.getString("report_type");
                boolean b = "month".equalsIgnoreCase(reportType);
                String dateType = b ? "月报" : "周报";
                String endDate = jsonObject.getString("end_date");
                BusinessAdvisorActivity.startActivity(context, dateType, endDate);

                break;
            }
            default:
        }
    }
}

/*
 * Builds analytics events for four request outcomes: start, end, transport error and business
 * error. Each event is sent through StaticsManager with the gateway base URL. Every Request-based
 * method reads two headers: request_ts as the trace id and request_h_sss as the start time. When a
 * header is absent, it substitutes placeholder text or the current time. End and error events turn
 * the time from start to now into a cost and a coarse bucket from getCostRang. Any exception while
 * building or sending an event is caught and forwarded to Bugly, so reporting never throws into
 * the caller.
 */
package com.welsara.basemodule.utils.net.utils;

import com.welsara.basemodule.constant.ApiUrlConstant;
import com.welsara.basemodule.utils.DateUtil;
import com.braletro.app.lib.statics.StaticsManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 描述：网络请求埋点数据
 */
public class NetPointEvent {
    private static final String REQUEST_START = "request_start";
    private static final String REQUEST_END = "request_end";
    private static final String REQUEST_ERROR = "request_error";
    private static final String REQUEST_BIZ_ERROR = "request_biz_error";


    //请求开始
    public static void addRequestStartEvent(Request request, String url, String params) {
        try {
            // The two headers must already be on the outgoing Request. If they are missing, the
            // trace id becomes placeholder text and the start time becomes now.
            String requestTraceId = request.header("request_ts");
            if (requestTraceId == null) {
                requestTraceId = "暂无数据";
            }
            String startTime = request.header("request_h_sss");
            if (startTime == null) {
                startTime = "";
            }
            // Here the current time only serves as a fallback start time; start events carry no
            // cost.
            String endTime = DateUtil.getNowTime("yyyy-MM-dd HH:mm:ss SSS");
            if (startTime.isEmpty()) {
                startTime = endTime;
            }

            Map<String, Object> params2 = new HashMap<>();
            params2.put("url", url);
            // getMethod keeps only the part of the URL after the gateway base, so the exclusion
            // checks below match endpoint paths.
            String method = getMethod(url);
            params2.put("method", method);
            //登录、重置密码类接口不上报参数
            if (!method.contains("WebLogin/Passport") && !method.contains("Passport/PasswordResetByMobile") && !method.contains("WebLogin/ForgotPwdResetPwd")) {
                params2.put("args", params);
            }
            params2.put("trace_id", requestTraceId);
            params2.put("time", startTime);

            StaticsManager.Companion_2.sendEvent(REQUEST_START, params2, ApiUrlConstant.getWANG_GUAN_JHT_URL());
        } catch (Throwable e) {

            CrashReport.postCatchedException(new Exception("阿里埋点crash：", e));
        }
    }

    //请求结束
    public static void addRequestEndEvent(Request request, Object response, String requestTraceId, String requestId, HashMap<String, Object> params) {
        try {
            String startTraceId = request.header("request_ts");
            if (startTraceId == null) {
                startTraceId = "暂无数据";
            }
            String startTime = request.header("request_h_sss");
            if (startTime == null) {
                startTime = "";
            }
            String endTime = DateUtil.getNowTime("yyyy-MM-dd HH:mm:ss SSS");
            // With no start header, start equals now, so the cost is 0 and lands in the 0-100
            // bucket.
            if (startTime.isEmpty()) {
                startTime = endTime;
            }
            // The cost is the difference between the start header and now, both in the same
            // yyyy-MM-dd HH:mm:ss SSS pattern. getCostRang buckets it as milliseconds.
            long time = DateUtil.subDateLong("yyyy-MM-dd HH:mm:ss SSS", startTime, endTime);
            Map<String, Object> params2 = new HashMap<>();
            params2.put("trace_id", startTraceId);
            params2.put("request_traceid", requestTraceId);//请求标识
            params2.put("requestId", requestId);
            // Unlike the other methods, this one takes the URL from the Request itself rather than
            // from a parameter.
            String url = request.url().toString();
            params2.put("url", url);
            String method = getMethod(url);
            params2.put("method", method);
            params2.put("cost", "" + time);//花费时间
            params2.put("cost_rang", getCostRang(time));//花费时间区间
            params2.put("time", endTime);
            // Caller params are merged last, so a caller key such as cost or url overwrites the
            // value set above. A null map throws and ends in the catch, and no event is sent.
            params2.putAll(params);
            //列表类及版本检查接口不上报响应内容
            if (!method.contains("customer/getincreasedcustomerlist") && !method.contains("customerfund/getincreasedfundlist") && !method.contains("customer/getpagecustomers")&&!method.contains("/checkversion")) {
                params2.put("response", response);
            }
            StaticsManager.Companion_2.sendEvent(REQUEST_END, params2, ApiUrlConstant.getWANG_GUAN_JHT_URL());

        } catch (Throwable e) {
            CrashReport.postCatchedException(new Exception("阿里埋点crash：", e));
        }
    }

    //请求业务异常
    public static void addRequestBieErrorEvent(Request request, String url, Object message) {
        try {
            String startTraceId = request.header("request_ts");
            if (startTraceId == null) {
                startTraceId = "暂无数据";
            }
            String startTime = request.header("request_h_sss");
            if (startTime == null) {
                startTime = "";
            }
            String endTime = DateUtil.getNowTime("yyyy-MM-dd HH:mm:ss SSS");
            if (startTime.isEmpty()) {
                startTime = endTime;
            }
            long time = DateUtil.subDateLong("yyyy-MM-dd HH:mm:ss SSS", startTime, endTime);

            Map<String, Object> params2 = new HashMap<>();
            params2.put("url", url);
            String method = getMethod(url);
            params2.put("method", method);
            params2.put("trace_id", startTraceId);
            params2.put("cost", "" + time);
            params2.put("cost_rang", getCostRang(time));
            params2.put("time", endTime);
            // The message is attached as given. The REQUEST_BIZ_ERROR event type keeps these
            // events separate from REQUEST_ERROR ones.
            params2.put("errorMsg", message);//异常信息

            StaticsManager.Companion_2.sendEvent(REQUEST_BIZ_ERROR, params2, ApiUrlConstant.getWANG_GUAN_JHT_URL());

        } catch (Throwable e) {
            CrashReport.postCatchedException(new Exception("阿里埋点crash：", e));
        }
    }

    /**
     * 描述：请求错误
     *
     * @param request 请求体
     * @param url     请求url
     */
    public static void addRequestErrorEvent(Request request, String url, Object errorMsg) {
        try {
            String startTraceId = request.header("request_ts");
            if (startTraceId == null) {
                startTraceId = "暂无数据";
            }

            String startTime = request.header("request_h_sss");
            if (startTime == null) {
                startTime = "";
            }
            String endTime = DateUtil.getNowTime("yyyy-MM-dd HH:mm:ss SSS");
            if (startTime.isEmpty()) {
                startTime = endTime;
            }

            long time = DateUtil.subDateLong("yyyy-MM-dd HH:mm:ss SSS", startTime, endTime);

            Map<String, Object> params2 = new HashMap<>();
            params2.put("url", url);
            params2.put("method", getMethod(url));
            params2.put("trace_id", startTraceId);
            params2.put("time", endTime);
            params2.put("cost", "" + time);
            params2.put("cost_rang", getCostRang(time));
            params2.put("errorMsg", errorMsg);//异常信息

            StaticsManager.Companion_2.sendEvent(REQUEST_ERROR, params2, ApiUrlConstant.getWANG_GUAN_JHT_URL());
        } catch (Throwable e) {
            CrashReport.postCatchedException(new Exception("阿里埋点crash：", e));
        }
    }


    /**
     * 描述：请求错误
     *
     * @param url 请求url
     */
    public static void addRequestErrorEvent(String url, String errorMsg) {
        // For failures with no Request object. The trace id is the current epoch milliseconds as a
        // long, and the cost is fixed at 0, which buckets to 0-100.
        try {
            long traceId = System.currentTimeMillis();

            String endTime = DateUtil.getNowTime("yyyy-MM-dd HH:mm:ss SSS");
            Map<String, Object> params2 = new HashMap<>();
            params2.put("url", url);
            params2.put("method", getMethod(url));
            params2.put("trace_id", traceId);
            params2.put("cost", "0");
            params2.put("time", endTime);
            params2.put("cost_rang", getCostRang(0));
            params2.put("errorMsg", errorMsg);//异常信息

            StaticsManager.Companion_2.sendEvent(REQUEST_ERROR, params2, ApiUrlConstant.getWANG_GUAN_JHT_URL());
        } catch (Throwable e) {
            CrashReport.postCatchedException(new Exception("阿里埋点crash：", e));
        }
    }

    /**
     * Removes every occurrence of the gateway base, so base+"/customer/list" yields
     * "/customer/list". A URL on another host comes back unchanged.
     */
    private static String getMethod(String url) {
        return url.replace(ApiUrlConstant.getWANG_GUAN_JHT_URL(), "");
    }

    /**
     * Lower bounds are inclusive, and negative costs fall in the first bucket. For example, 99
     * gives 0-100, 100 gives 100-500, 4999 gives 1-5秒 and 10000 gives 10秒以上.
     */
    public static String getCostRang(long cost) {
        //0-100  100-500  500-1000 1-5秒  5-10秒  10秒以上
        if (cost < 100) {
            return "0-100";
        } else if (cost < 500) {
            return "100-500";
        } else if (cost < 1000) {
            return "500-1000";
        } else if (cost < 5 * 1000) {
            return "1-5秒";
        } else if (cost < 10 * 1000) {
            return "5-10秒";
        } else {
            return "10秒以上";
        }
    }

}

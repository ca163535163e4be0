/*
 * Adds fixed client, device and timing headers to each outgoing request, plus the login token when
 * there is one, then passes the request down the chain. Before sending, the URL and body text go
 * to NetPointEvent. When EggActivity.SHOW_DEBUG is set and both bodies exist, the sent request
 * body and the full response text are posted as a NetWorkEvent on RxBus. The response itself is
 * returned unchanged.
 */
package com.welsara.basemodule.utils.net.interceptor

import android.app.Application
import android.net.TrafficStats
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.event.NetWorkEvent
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.Tools
import com.welsara.basemodule.utils.net.utils.NetPointEvent
import com.welsara.basemodule.utils.rxjava.RxBus
import com.welsara.basemodule.widget.floatdebug.EggActivity
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import timber.log.Timber
import java.nio.charset.Charset

/**
 * 添加公共请求头，并记录请求信息
 */
class HeaderInterceptor(private val application:Application,
    private val versionName:String,
    private val versionCode:Int
)  : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // addHeader appends rather than replaces. net_speed is the device's total received
        // kilobytes, or 0 when per-app traffic stats are unsupported. For example, 3145728 total
        // bytes gives 3072.
        val request = chain.request().newBuilder()
            .addHeader("User-Agent", "JustErp/Jht Android/$versionCode;$versionName;${Tools.getPhoneDescription()};${Tools.getScreenDescription(application)}")
            .addHeader("OS_TYPE","Android")
            .addHeader("jst-appv" , versionName)
            .addHeader("APP_VERSION", versionName)
            .addHeader("APP_NAME","JhtFactory")
            .addHeader("APP_VERSION_CODE", versionCode.toString())
            .addHeader("jst-screen", Tools.getScreenDescription(application))
            .addHeader("jst-static", Tools.getStaticDescription())
            .addHeader("jst-devid", Tools.getDeviceUUID(application))
            .addHeader("jst-devuuid", Tools.getDeviceUUID(application))
            .addHeader("net_speed", (if(TrafficStats.getUidRxBytes(application.applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()) 0L
            else (TrafficStats.getTotalRxBytes() / 1024)).toString())
            .addHeader("request_ts", System.currentTimeMillis().toString())
            .addHeader("request_h_sss", DateUtil.getNowTime("yyyy-MM-dd HH:mm:ss SSS"))
        val token = UserInfoManager.getToken()
        // The token header is sent only for a non-empty token. Otherwise the request goes out
        // without it and only debug logs are written.
        if(token.isNotEmpty()){
            request.addHeader("u_sso_token",token)
        }else{
            Timber.tag("123===").d("获取token失败============")
            Timber.tag("123===").d("获取token失败============")
            Timber.tag("123===").d("获取token失败============")
        }

        //获取请求json参数
        val requestBody = request.build()
        val bodyToString = requestBody.body()?.run { this.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            // The charset comes from the content type and falls back to UTF-8. A null body gives a
            // null string.
            val charSet = it.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            buffer.readString(charSet)
        } }

        //添加调用的时间，去打印
        NetPointEvent.addRequestStartEvent(requestBody,requestBody.url().toString(),bodyToString)

        val responseBody = chain.proceed(requestBody)

        //发送请求获取网络数据的消息
        if (EggActivity.SHOW_DEBUG) {
            val request = responseBody.request()

            val requestBody = request.body()
            val body = responseBody.body()

            if (requestBody != null && body != null) {

                val requestBuffer = Buffer().apply {
                    requestBody.writeTo(this)
                }

                //这个source 就是BufferedSource
                val source = body.source()
                // Long.MAX_VALUE pulls the whole response into the source buffer. Reading a clone
                // leaves that buffer intact, so the caller still gets the full body.
                source.request(Long.MAX_VALUE)
                val toString = source.buffer.clone().readString(Charset.defaultCharset())

                RxBus.get().post(NetWorkEvent(request.url().toString(),"新网关",
                    requestBuffer.readString(Charset.defaultCharset()),toString))

            }
        }
        return responseBody
    }
}

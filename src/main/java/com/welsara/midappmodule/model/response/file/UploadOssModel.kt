/*
 * Holds the values for an OSS upload: signature, policy, accessId, host and target dir, plus
 * expire and videoId.
 */
package com.welsara.midappmodule.model.response.file

data class UploadOssModel (
    val signature: String? = "",//签名
    val expire: Long = 0,//过期时间
    val host: String? = "",//请求主机
    val accessId: String? = "",
    val ossUrlDomain: String? = "",//oss回调域名
    val dir: String? = "",//服务器文件路径
    val videoId: String? = "",//视频id
    val policy: String? = "",

    )

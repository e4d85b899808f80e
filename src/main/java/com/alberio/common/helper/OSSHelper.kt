/*
 * Builds one OssService lazily on first access. It uses an OSSClient with STS credentials,
 * 15-second timeouts, five concurrent requests and two retries, and it turns on OSS logging at
 * that moment.
 */
package com.alberio.common.helper

import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alberio.base.base.BaseApplication
import com.alberio.common.service.oss.OssService

class OSSHelper {
    private val ossService by lazy<OssService> {
        val credentialProvider = OSSAuthCredentialsProvider("http://*.*.*.*:*/sts/getsts");
        val bucket = if (TextUtils.isEmpty("")) "请输入bucket名称" else ""
        val conf = ClientConfiguration().apply {
            // Both timeouts are in milliseconds, so 15 * 1000 is 15 seconds.
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
        }
        val oss =
            OSSClient(BaseApplication.application, "", credentialProvider, conf)
        OSSLog.enableLog()
        OssService(oss, bucket, null)
    }
}

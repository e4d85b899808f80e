/*
 * Opens course content according to content_type. openCourse sends types 1 and 2 to the video
 * player route. The two detail methods send type 4 to the file viewer and types 3 and 5 to the web
 * view, and pass a share model only when is_share is 1. Any other type opens nothing.
 */
package com.alberio.common.helper

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alberio.common.model.CourseDetailModel
import com.alberio.common.model.CourseModel

object CourseHelper {

    /**
     * A null courseInfo throws at the !! operator; context is never used.
     */
    fun openCourse(context: Context, courseInfo: CourseModel?) {
        when (courseInfo!!.content_type) {
            1, 2 -> ARouter
                .getInstance()
                .build("/cloud/video_play_service")
                .withSerializable("extra_course_model", courseInfo)
                .navigation();
            else -> {
            }
        }
    }

    /**
     * Unlike openCourseContent, the web view route here also carries courseId and sets
     * extra_upload_study_time to true. A null courseInfo opens nothing.
     */
    fun openCourseWithId(context: Context, courseInfo: CourseDetailModel?, courseId: String?) {
        courseInfo?.apply {
            // An is_share of 0, or any value other than 1, sends a null share model.
            val shareModel = if (is_share == 1) share else null
            when (content_type) {
                4 -> {
                    ArouterHelpter.openTbsFile(content, shareModel = shareModel)
                    return@apply
                }

                3, 5 -> {
                    ARouter.getInstance()
                        .build("/webView/webview_service")
                        .withString("extra_web_url", content)
                        .withString("extra_course_id", courseId)
                        .withBoolean("extra_upload_study_time", true)
                        .withSerializable("extra_share_model", shareModel)
                        .navigation()
                    return@apply
                }
            }
        }
    }

    fun openCourseContent(context: Context, courseInfo: CourseDetailModel?) {
        courseInfo?.apply {
            val shareModel = if (is_share == 1) share else null
            when (content_type) {
                4 -> {
                    ArouterHelpter.openTbsFile(content, shareModel = shareModel)
                    return@apply
                }

                3, 5 -> {
                    ArouterHelpter.openWebView(content,shareModel=shareModel)
                    return@apply
                }

                else -> {}
            }
        }
    }
}

/*
 * Previews a remote document. The screen is reached through ARouter at
 * "/webView/tbs_file_service". initParams reads the file name, URL and optional ShareModel from
 * the intent and sets the title. It then requests a storage permission whose callback downloads
 * the file with RxHttp. initTbsReaderView receives the downloaded Uri. It shows the file in an
 * embedded TbsReaderView when preOpen accepts the file type. Otherwise it hands the path to
 * QbSdk.openFileReader, which reports back to this activity through onReceiveValue. The share
 * button in the title bar appears, and acts, only when a ShareModel was supplied.
 */
package com.alberio.webview.ui

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.download.Android10DownloadFactory
import com.alberio.common.model.ShareModel
import com.alberio.common.utils.FileUtils
import com.alberio.share.bean.ShareContentBean
import com.alberio.webview.R
import com.alberio.webview.databinding.ActivityTbsFilePreviewBinding
import com.telvirel.coroutine.rxLifeScope
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.smtt.sdk.ValueCallback
import com.xuexiang.xutil.app.PathUtils

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import rxhttp.RxHttp
import rxhttp.toDownload

@Route(path = "/webView/tbs_file_service")
class TbsFilePreviewActivity : BaseCommonVmDbActivity<BaseViewModel, ActivityTbsFilePreviewBinding>(),
    ValueCallback<String> {

    companion object

    /**
     * This stays null until a download succeeds, so onDestroy's safe call skips it before then.
     */
    var readerView: TbsReaderView? = null

    var fileName: String? = ""
    var webUrl: String? = ""

    var shareModel: ShareModel? = null

    override fun getLayoutId(): Int = R.layout.activity_tbs_file_preview
    override fun initView() {
    }

    override fun initData() {
        // The left icon closes the screen. The right text shares only when shareModel is non-null,
        // building a web-type ShareContentBean from its image, url, title and description. The
        // poster option shows only when shareToPoster is true, with null counting as false, and
        // saving is always hidden.
        setTitleBarClickListener(titleBar) { type ->
            when (type) {
                /**关闭 */
                CommonTitleBar.leftImageEventCode -> {
                    finish()
                }
                /**分享 */
                CommonTitleBar.rightTextEventCode -> {
                    //分享参数
                    shareModel?.let { model ->
                        val shareContentBean = ShareContentBean(
                            ShareContentBean.ShareType.WEB_TYPE,
                            null,
                            model.image,
                            null,
                            model.url,
                            model.title,
                            model.description
                        )

                        //调用分享
                        showShareDialogWithOptions(
                            shareContentBean,
                            rootVisible = shareModel?.shareToPoster ?: false,
                            saveVisible = false,
                            share = shareModel
                        )
                    }
                }
                else -> {

                }
            }

        }

    }

    override fun initParams(bundle: Bundle?) {
        intent?.run {
            // The string template turns a missing extra into the literal text "null", not a Kotlin
            // null. That is why the title check below also rejects "null".
            fileName = "${getStringExtra("extra_file_name")}"
            webUrl = "${getStringExtra("extra_web_url")}"
            // When the extra is absent this cast yields null, so no share button is shown.
            shareModel = getSerializableExtra("extra_share_model") as ShareModel?
        }

        titleBar.setFillStatusBar(false)

        // For example, with no extra_file_name the field holds "null", and the title falls back to
        // the common file-preview string. With "a.pdf" the title is "a.pdf".
        titleBar.setCenterTitle(if (!TextUtils.isEmpty(fileName) && "null" != fileName) fileName ?: "" else contextActivity.getString(com.alberio.common.R.string.common_title_file_preview))

        // The download starts only from this callback, with a loading dialog shown first.
        MediaSessionCompat.requestPermissions(contextActivity, arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            showLoadingDialog()
            downloadFile()
        }

        // The right text is configured as a blue share label only when a ShareModel exists.
        shareModel?.run {
            titleBar.showRightText()
            titleBar.setRightText(contextActivity.getString(R.string.common_title_share))
            titleBar.setRightTextSize(16)
            titleBar.setRightTextColor(
                ContextCompat.getColor(
                    contextActivity,
                    R.color.colorCommonBlue
                )
            )
            titleBar.setRightType(CommonTitleBar.primaryCode)
        }
    }

    private fun downloadFile() {
        // The first lambda is the success path and the second handles any failure. Both dismiss
        // the loading dialog. The saved file name is the current millisecond count plus webUrl's
        // extension, so a .pdf link is saved as a millisecond-named .pdf file.
        rxLifeScope.launch({
            dismissLoadingDialog()
            //下载文件
            val uri = RxHttp.get(webUrl)
                .toDownload(Android10DownloadFactory(contextActivity, "${System.currentTimeMillis()}.${FileUtils.fileExtension(webUrl)}"))
                .await()
            Log.e("tag", "---------------uri path=${PathUtils.getFilePathByUri(uri)}")
            // The reader is built only after the download returns a Uri.
            initTbsReaderView(uri)
        }, {
            dismissLoadingDialog()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        readerView?.onStop()
    }


    private fun initTbsReaderView(uri: Uri) {
        // The reader's callback ignores all three of its arguments.
        readerView = TbsReaderView(this) { _: Int?, _: Any?, _: Any? -> }

        viewDataBinding.readerContainer.addView(
            readerView, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )


        // isForceDarkAllowed exists only from API 29, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            readerView?.isForceDarkAllowed = false
        }

        //获取文件路径
        val filePath = PathUtils.getFilePathByUri(uri)
        //获取文件类型
        val fileType = FileUtils.fileExtension(filePath)

        // TbsReaderView.openFile reads the "filePath" and "tempPath" keys from this bundle.
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        val tempPath = Environment.getExternalStorageDirectory().path
        val context = contextActivity
        // 在下载目录中查找或创建同名条目，其路径作为 TBS 的临时路径
        val tempName = filePath ?: tempPath
        // tempName falls back to the external storage root path when the downloaded Uri yields no
        // file path.
        val directory = Environment.DIRECTORY_DOWNLOADS
        // If query returns null, a new Downloads row is inserted. A failed insert throws, which ends
        // the preview before the reader opens.
        val tempUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaSessionCompat.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, context, tempName, directory)
                ?: ContentValues().run {
                    put("relative_path", directory)
                    put("_display_name", tempName)
                    // The MIME type comes from tempName's extension, so a name ending in .pdf is
                    // stored as application/pdf.
                    put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.fileExtension(tempName)))
                    context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, this)
                        ?: throw NullPointerException("Uri insert failed. Try changing filename")
                }
        } else {
            // Before API 29 the temp entry is a plain file Uri under the external Download
            // directory.
            Uri.fromFile(File("${Environment.getExternalStorageDirectory()}/$directory/$tempName"))
        }
        bundle.putString("tempPath", PathUtils.getFilePathByUri(tempUri))
        //判断是否有此解析
        val canOpenFileByTBSDK = readerView?.preOpen(fileType, false) ?: false
        // preOpen reports whether the embedded reader can parse fileType. A null readerView counts
        // as false.
        if (canOpenFileByTBSDK) {
            //若是有，直接就启用TBS浏览
            readerView?.openFile(bundle)
        } else {
            //如果没有，请使用QQ浏览器或者第三方浏览器打开
            val url = PathUtils.getFilePathByUri(uri) ?: ""
            // For the fallback, the app's package name is packed into JSON and sent under the
            // "memuData" key, alongside style "1" and local "true". The activity itself is passed
            // as the result callback.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("pkgName", contextActivity.applicationContext.packageName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val param = hashMapOf("style" to "1", "local" to "true")
            param["memuData"] = jsonObject.toString()
            QbSdk.openFileReader(contextActivity, url, param, this)
        }
    }

    /**
     * This receives the result of QbSdk.openFileReader and only logs it.
     */
    override fun onReceiveValue(o: String?) {
        Log.d("test", "------onReceiveValue,val =$o")
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onRetry() {
    }
}

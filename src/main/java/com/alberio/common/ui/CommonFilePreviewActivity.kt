/*
 * Previews a file whose URL arrives as the common_file_url extra, showing a PDF or Word icon and
 * the URL. A download tap passes a repeat-click guard and a fast-click check, then a storage
 * permission request. Only URLs ending in .pdf, .ppt, .doc, .docx or .xml are downloaded into the
 * app's external download folder; other URLs open in the browser. Download progress drives the
 * shared dialog in HProgressDialogUtils, and on result the file is opened through a FileProvider
 * URI. Exceptions along the way fall back to openInBrowser. onDestroy cancels tasks in the
 * download library whose status is 1004 and clears its task map.
 */
package com.alberio.common.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.alberio.base.base.BaseViewModel
import com.alberio.base.views.CommonTitleBar
import com.alberio.common.R
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.databinding.ActivityCommonFilePreviewBinding
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.utils.FileUtils
import com.alberio.common.utils.HProgressDialogUtils
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.DownloadNotifier
import com.download.library.DownloadTask
import com.download.library.ExecuteTask
import com.download.library.ExecuteTasksMap
import com.download.library.Extra
import com.download.library.ResourceRequest
import com.xuexiang.xutil.app.PathUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 文件预览页面
 */
class CommonFilePreviewActivity :
    BaseCommonVmDbActivity<BaseViewModel, ActivityCommonFilePreviewBinding>() {

    /**
     * Stays empty when the extra is missing, which makes initParams skip the preview and the
     * permission callback do nothing.
     */
    private var fileUrl: String = ""

    enum class FileType {
        FILE_TYPE_PDF,
        FILE_TYPE_WORD
    }


    override fun onRetry() {

    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int = R.layout.activity_common_file_preview

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initParams(bundle: Bundle?) {
        initStatusBar()
        titleBar.setCenterTitle(mContext.getString(R.string.common_title_file_preview))
        var intent = getIntent();
        if (intent != null) {
            fileUrl = intent.getStringExtra("common_file_url") ?: ""
        }
        if (!TextUtils.isEmpty(fileUrl)) {
            // Only an exact "pdf" from FileUtils.getFileType gets the PDF icon; any other type,
            // such as ppt or xml, gets the Word icon.
            if (TextUtils.equals(
                    FileUtils.getFileType(fileUrl),
                    "pdf"
                )
            ) {
                mViewDataBinding.previewImage.setImageResource(
                    R.drawable.common_file_pdf
                )
            } else {
                mViewDataBinding.previewImage.setImageResource(
                    R.drawable.common_file_word
                )
            }

            // Shows the whole URL as the name, not just its last segment.
            mViewDataBinding.tvFileName.setText(fileUrl)
        }
    }


    override fun initEvent() {
        setTitleBarClickListener(titleBar) { id: Int ->
            when (id) {
                CommonTitleBar.leftImageEventCode -> finish()
            }
        }
        MediaSessionCompat.setOnDenyRepeatClickListener(
            mViewDataBinding.btnDownload
        ) {
            //打开 pdf 文件
            if (FastClickUtil.isFastClick()) {
                // A fast click returns from the lambda before any logging or permission request.
                return@setOnDenyRepeatClickListener
            }
            Log.e("tag", "---------------------------------------file url=${fileUrl}");

            // The choice between downloading and the browser is made only inside the permission
            // callback.
            requestPermissions()
        }
    }

    private fun requestPermissions() {
        MediaSessionCompat.requestPermissions(
            mContext,
            arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")
        ) {
            if (!TextUtils.isEmpty(fileUrl)) {
                // The test is case-sensitive and applies to the whole URL, so "a.PDF" or
                // "a.pdf?x=1" goes to the browser instead of the downloader.
                if (fileUrl.endsWith(".pdf") || fileUrl.endsWith(".ppt") || fileUrl.endsWith(".doc") || fileUrl.endsWith(
                        ".docx"
                    ) || fileUrl.endsWith(".xml")
                ) {
                    downloadFile()
                } else {
                    openInBrowser(fileUrl)
                }
            }
        }
    }

    private fun downloadFile() {
        try {
            // Shown before the request is built, so an exception below lands in the catch, which
            // dismisses it again.
            HProgressDialogUtils.showProgressDialog(
                mContext,
                "下载中",
                false
            )
            // Called before ResourceRequest.with reads DownloadImpl.mContext; the returned
            // instance is not kept.
            DownloadImpl.getInstance(this.applicationContext)
            // 构建下载请求
            val request = ResourceRequest.with(DownloadImpl.mContext)
            // The file name is the current time in milliseconds plus the URL's type, for example
            // <millis>.pdf, so a repeated download does not overwrite an earlier copy.
            request.target(File(PathUtils.getAppExtDownloadPath(), "${System.currentTimeMillis()}." + FileUtils.getFileType(fileUrl)))
            request.mDownloadTask.mEnableIndicator = false
            request.mDownloadTask.quickProgress = true
            // The URL is assigned directly on the task, after the target is set.
            request.mDownloadTask.mUrl = fileUrl
            request.enqueue(
                object :
                    DownloadListenerAdapter() {
                    override fun onProgress(
                        url: String,
                        downloaded: Long,
                        length: Long,
                        usedTime: Long
                    ) {
                        super.onProgress(url, downloaded, length, usedTime)
                        // After a dismiss the shared field is null, so later callbacks skip the
                        // update through ?.apply.
                        HProgressDialogUtils.progressDialog?.apply {
                            //设置进度条的最大进度值
                            if (length > 0L || downloaded == 0L) {
                                // max is set whenever the total length is known, or when nothing
                                // is downloaded yet. Both values are whole megabytes: 5,500,000 of
                                // 12,000,000 bytes shows 5 of 11.
                                max = length.toInt() / (1024 * 1024)

                            }
                            progress = downloaded.toInt() / (1024 * 1024)
                            // For a file under 1 MB, max and progress are both 0, so the first
                            // callback dismisses the dialog and clears the shared field.
                            if (progress >= max) {
                                dismiss()
                                HProgressDialogUtils.progressDialog = null
                            }

                        }
                    }

                    override fun onResult(
                        throwable: Throwable?,
                        path: Uri?,
                        url: String?,
                        extra: Extra?
                    ): Boolean {
                        // Dismissed here as well, for downloads whose progress never reached max.
                        HProgressDialogUtils.dismissProgressDialog(
                        )
                        // If path is null, building the File in the log call throws
                        // NullPointerException, and the catch opens the URL in the browser
                        // instead.
                        try {
                            Log.i(
                                "tag",
                                " ------------------path:${path} url:${url} length:${
                                    File(
                                        path?.getPath()
                                    ).length()
                                }"
                            )
                            openFile(File(path?.getPath()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            openInBrowser(fileUrl)
                        }
                        // The result is whatever the adapter's default onResult returns.
                        return super.onResult(throwable, path, url, extra)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            HProgressDialogUtils.dismissProgressDialog(
            )
            openInBrowser(fileUrl)
        }
    }

    /**
     * DownloadImpl is an application-wide instance, so this affects every task in its map, not
     * only those started by this page.
     */
    override fun onDestroy() {
        super.onDestroy()
        //退出页面取消下载任务
        val downloadImpl = DownloadImpl.getInstance(applicationContext)
        synchronized(downloadImpl) {
            val cancelList: MutableList<DownloadTask> = ArrayList()
            try {
                val list: MutableList<DownloadTask> = ArrayList()
                val set: Set<MutableMap.MutableEntry<String, ExecuteTask?>> =
                    ExecuteTasksMap.ExecuteTaskHolder.INSTANCE.mTasks
                        .entries
                if (set.size > 0) {

                    for (entry in set) {
                        // A null map value makes !! throw, but the finally block below still runs.
                        val task: DownloadTask? = entry.value!!.getDownloadTask()
                        if (task != null) {
                            list.add(task)
                        }
                    }
                }
                cancelList.addAll(list)
            } finally {
                // Runs even if collecting from ExecuteTasksMap throws, so DownloadImpl's own tasks
                // are still processed.
                val concurrentHashMap: ConcurrentHashMap<String, DownloadTask?> =
                    downloadImpl.mTasks
                if (!concurrentHashMap.isEmpty()) {
                    for (entry in concurrentHashMap.entries) {
                        val task: DownloadTask? = entry.value
                        // Only tasks whose getStatus() equals 1004 are cancelled and removed from
                        // the notification; the others are simply dropped by the clear below.
                        if (task != null && task.getStatus() == 1004) {
                            task.cancel()
                            DownloadNotifier.cancel(task)
                            cancelList.add(task)
                        }
                    }
                }

                // Re-locking downloadImpl is reentrant because this thread already holds its
                // monitor.
                synchronized(downloadImpl) {
                    downloadImpl.mTasks.clear()
                }
            }
        }

    }

    /**
     * 调用系统文件管理软件打开文件
     *
     * @param file
     */
    private fun openFile(file: File) {
        // Any failure here falls back to the browser, including getUriForFile rejecting a file
        // outside the provider's configured paths.
        try {
            val intent = Intent()
            //设置intent的Action属性
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction(Intent.ACTION_VIEW)
            val uri: Uri = FileProvider.getUriForFile(
                mContext,
                mContext.getApplicationContext().getPackageName() + ".fileProvider",
                file
            )
            // The MIME type comes from the extension: "…/123.pdf" gives "pdf", then
            // "application/pdf". An unknown extension yields a null type.
            intent.setDataAndType(
                uri, MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getPath()))
            )
            // The grant lets the receiving app read the content URI, which it could not otherwise
            // open.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openInBrowser(fileUrl)
        }
    }

    /**
     * There is no try here, so if no app handles ACTION_VIEW for the URL, startActivity throws
     * ActivityNotFoundException.
     */
    private fun openInBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        startActivity(browserIntent)
    }

    companion object
}

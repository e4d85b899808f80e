package com.alberio.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.File

/**
 * Picks a picture from the album or takes one with the camera. The system screens are started
 * from a headless [ResultFragment], which hands the answer to the caller's callback as
 * (uri, success, message).
 */
class PhotoUtils {

    /**
     * Headless fragment that starts a system screen and reports its result: the returned data's
     * uri (album, crop) or [outputUri] (camera, crop output) on RESULT_OK, otherwise (null, false, msg).
     */
    class ResultFragment : Fragment() {
        var callBack: ((uri: Uri?, success: Boolean, msg: String) -> Unit)? = null
        var outputUri: Uri? = null
        var requestCode: Int = REQUEST_CODE

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode != this.requestCode) return
            val callback = callBack ?: return
            callBack = null
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data ?: outputUri
                if (uri != null) callback(uri, true, "") else callback(null, false, "未获取到图片")
            } else {
                callback(null, false, "已取消")
            }
        }
    }

    companion object {
        private const val TAG = "PhotoUtils.ResultFragment"
        private const val REQUEST_CODE = 0x5A1

        /** What to crop to: the box ratio and the output size in pixels (0 = leave to the cropper). */
        class Crop(val manager: FragmentManager) {
            var aspectX = 0
            var aspectY = 0
            var outputX = 0
            var outputY = 0
        }

        private var authorityValue = ""

        /** The FileProvider authority: "<package>.fileProvider" unless set. */
        var authority: String
            get() = authorityValue.ifBlank { Cxt.getContext()?.packageName?.let { "$it.fileProvider" } ?: "" }
            set(value) {
                authorityValue = value
            }

        /** The result fragment of [manager], added the first time. */
        @JvmStatic
        fun resultFragment(manager: FragmentManager): ResultFragment {
            val found = manager.findFragmentByTag(TAG) as? ResultFragment
            if (found != null) return found
            val fragment = ResultFragment()
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
            return fragment
        }

        /** A new, empty JPEG file in the app's picture folder, shared through the FileProvider. */
        @JvmStatic
        fun createImageUri(context: Context): Uri {
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "Pictures").apply { mkdirs() }
            val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            return FileProvider.getUriForFile(context, authority, file)
        }

        /** Opens the album; [callBack] gets the chosen picture's uri. */
        @JvmStatic
        fun requestStoragePermission(activity: FragmentActivity, callBack: (uri: Uri?, success: Boolean, msg: String) -> Unit) {
            val fragment = resultFragment(activity.supportFragmentManager)
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*")
            start(fragment, intent, null, callBack)
        }

        @JvmStatic
        fun requestStorage(activity: FragmentActivity, callBack: (uri: Uri?, success: Boolean, msg: String) -> Unit) =
            requestStoragePermission(activity, callBack)

        /** Opens the camera; [callBack] gets the uri of the photo taken. */
        @JvmStatic
        fun checkCameraPermission(activity: FragmentActivity, callBack: (uri: Uri?, success: Boolean, msg: String) -> Unit) {
            val fragment = resultFragment(activity.supportFragmentManager)
            val output = try {
                createImageUri(activity)
            } catch (e: Exception) {
                callBack(null, false, e.message ?: "无法创建图片文件")
                return
            }
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            start(fragment, intent, output, callBack)
        }

        @JvmStatic
        fun requestCamera(activity: FragmentActivity, callBack: (uri: Uri?, success: Boolean, msg: String) -> Unit) =
            checkCameraPermission(activity, callBack)

        private fun start(
            fragment: ResultFragment,
            intent: Intent,
            output: Uri?,
            callBack: (uri: Uri?, success: Boolean, msg: String) -> Unit
        ) {
            fragment.callBack = callBack
            fragment.outputUri = output
            try {
                @Suppress("DEPRECATION")
                fragment.startActivityForResult(intent, fragment.requestCode)
            } catch (e: Exception) {
                fragment.callBack = null
                callBack(null, false, e.message ?: "无法打开")
            }
        }
    }
}

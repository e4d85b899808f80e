/*
 * Lets the user pick an image from the gallery or take one with the camera, optionally runs it
 * through the system crop activity, and hands the final Uri, or null, to a caller callback.
 * showChoosePicturePopup routes the menu choice to requestStoragePermission or
 * requestCameraPermission, which obtain a Uri from PhotoUtils and then either return it or pass it
 * to cropPhoto. Each flow runs inside a permission request lambda. cropPhoto hands its result back
 * through the result fragment from PhotoUtils.resultFragment, whose callBack and outputUri are set
 * before the crop activity starts.
 */
package com.alberio.common.helper

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.alberio.common.utils.PhotoUtils
import com.xuexiang.xutil.app.PathUtils

object PhotoHelper {

    /**
     * Crops the given image to a 1:1, 300x300 JPEG with the system crop action and reports the
     * cropped Uri through callBack, or null when the crop reports failure.
     */
    fun cropPhoto(activity: FragmentActivity, uri: Uri, callBack: (Uri?) -> Unit) {
        MediaSessionCompat.requestPermissions(activity, arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            val crop = PhotoUtils.Companion.Crop(activity.supportFragmentManager).apply {
                aspectX = 1
                aspectY = 1
                outputX = 300
                outputY = 300
            }
            // Maps the crop result to the caller's single-Uri callback: on success it passes the
            // cropped Uri, otherwise null, and the message is ignored.
            val cropCallBack: (uri: Uri?, success: Boolean, msg: String) -> Unit = { croppedUri, success, _ ->
                if (success) {
                    callBack(croppedUri)
                } else {
                    callBack(null)
                }
            }
            val fragment = PhotoUtils.resultFragment(crop.manager)
            var cursor: Cursor? = null
            try {

                // A blank authority is rejected here because a file-scheme Uri below can only be
                // converted through FileProvider with this authority.
                if (PhotoUtils.authority.isBlank()) {
                    throw RuntimeException("请填写正确的authority")
                }

                // File Uris are wrapped as content Uris under PhotoUtils.authority, while content
                // Uris pass through unchanged.
                val dataUri: Uri = if (uri.scheme.equals("file", ignoreCase = false)) {
                    FileProvider.getUriForFile(fragment.requireContext(), PhotoUtils.authority, MediaSessionCompat.toFile(uri))
                } else {
                    uri
                }

                // The query only confirms that the Uri resolves. When it returns null, no crop
                // activity is started, and the cursor is closed in finally either way.
                cursor = fragment.requireContext().contentResolver.query(dataUri, null, null, null, null, null)
                if (cursor != null) {
                    cursor.moveToFirst()

                    // The callback must be attached before the activity starts, because the
                    // fragment delivers the crop result through it later.
                    fragment.callBack = cropCallBack
                    //设置剪切action，com.android.camera是相机，系统裁剪功能。
                    val intent = Intent("com.android.camera.action.CROP")
                    // A fresh output Uri is created for each crop. EXTRA_OUTPUT below points the
                    // crop tool at it, with return-data set to false.
                    fragment.outputUri = PhotoUtils.createImageUri(fragment.requireContext())

                    //设置图片可读可写权限。
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                    intent.putExtra("noFaceDetection", true)
                    intent.setDataAndType(dataUri, fragment.requireContext().contentResolver.getType(uri))

                    //设置裁剪，必须为true，不然不会出现裁剪界面。
                    intent.putExtra("crop", "true")
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.outputUri)
                    //Bitmap格式是JPEG还是PNG，两个取值，Bitmap.CompressFormat.JPEG和Bitmap.CompressFormat.PNG。
                    intent.putExtra("outputFormat", "JPEG")

                    //设置比例
                    //aspectX  aspectY是宽高的比例。
                    var ratio_x = crop.aspectX
                    var ratio_y = crop.aspectY
                    if (ratio_y != 0 && ratio_y != 0) {
                        if (ratio_x == ratio_y && Build.MANUFACTURER == "HUAWEI") {
                            ratio_x = 9998
                            ratio_y = 9999
                        }

                        intent.putExtra("aspectX", ratio_x)//裁剪框比例
                        intent.putExtra("aspectY", ratio_y)
                    }

                    // outputX outputY 后续得到的裁剪图片的宽高。
                    val output_x = crop.outputX
                    val output_y = crop.outputY
                    // Size extras are only sent when both values are nonzero. With the 300 by 300
                    // set above, outputX and outputY are both 300.
                    if (output_x != 0 && output_y != 0) {
                        intent.putExtra("outputX", output_x)
                        intent.putExtra("outputY", output_y)
                    }

                    //设置为不返回数据
                    intent.putExtra("return-data", false)

                    //权限授予
                    val resInfoList = fragment.requireContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    // Each activity that can handle the crop intent is granted read and write
                    // access, so whichever one the user picks can open the image.
                    resInfoList.forEach { resolveInfo: ResolveInfo ->
                        val packageName = resolveInfo.activityInfo.packageName
                        fragment.requireContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)//把原图uri的读写权限授予系统裁剪工具
                    }

                    // Starting from the fragment with its requestCode routes the result back to
                    // that same fragment.
                    fragment.startActivityForResult(intent, fragment.requestCode)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
    }

    /**
     * Requests storage and location permissions, then lets PhotoUtils supply a picked Uri. A
     * failure or a null Uri yields null, and otherwise the Uri is returned directly or sent
     * through cropPhoto with the same callBack.
     */
    fun requestStoragePermission(activity: FragmentActivity, crop: Boolean, callBack: (Uri?) -> Unit) {
        MediaSessionCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            PhotoUtils.requestStoragePermission(activity) { uri, success, msg ->
                if (success && uri != null) {
                    try {

                        TextUtils.isEmpty("-----------选择相册 uri path=${PathUtils.getFilePathByUri(uri)}")

                        if (crop) {
                            cropPhoto(activity, uri, callBack)
                        } else {
                            callBack(uri)
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    callBack(null)
                }
            }
        }
    }

    /**
     * Camera counterpart of requestStoragePermission: it requests camera and fine location,
     * obtains the captured Uri from PhotoUtils.checkCameraPermission, and then either crops it or
     * returns it.
     */
    fun requestCameraPermission(activity: FragmentActivity, crop: Boolean, callBack: (Uri?) -> Unit) {
        MediaSessionCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            PhotoUtils.checkCameraPermission(activity) { uri, success, msg ->
                if (success && uri != null) {
                    try {

                        TextUtils.isEmpty("---------------拍照 uri path=${PathUtils.getFilePathByUri(uri)}")

                        if (crop) {
                            cropPhoto(activity, uri, callBack)
                        } else {
                            callBack(uri)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    callBack(null)
                }
            }
        }
    }

    fun showChoosePicturePopup(
        activity: FragmentActivity,
        crop: Boolean,
        callBack: (uri: Uri?) -> Unit
    ) {
        // Choices other than 1 or 2 start neither flow and never invoke callBack.
        ImuiXPopupMenu.showImageChoosePopup(
            activity, callback = {
                // 1：相册，2：拍照
                if (it == 1) {
                    requestStoragePermission(activity, crop) { uri -> callBack(uri) }
                } else if (it == 2) {
                    requestCameraPermission(activity, crop) { uri -> callBack(uri) }
                }
            }
        )
    }
}

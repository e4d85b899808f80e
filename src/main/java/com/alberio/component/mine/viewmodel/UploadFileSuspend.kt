/*
 * Uploads the file behind a Uri as a multipart POST to the file uploader endpoint, then publishes
 * the parsed UploadFileResultModel on the view model's upload result LiveData. The form carries a
 * timestamp "ts" in seconds, the file as part "upfile", and a "sign" value derived from the map of
 * plain parameters. A failed request surfaces as an exception from await, so in that case nothing
 * is set here.
 */
package com.alberio.component.mine.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.alberio.common.config.Url
import com.alberio.common.model.UploadFileResultModel
import com.alberio.common.utils.sha256_HMAC_Map
import okhttp3.MultipartBody
import rxhttp.RxHttp
import rxhttp.RxHttpFormParam
import rxhttp.toResponse
import rxhttp.wrapper.entity.UriRequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method

internal suspend fun uploadFileSuspend(viewModel: MineViewModel, context: Context, uri: Uri){
    // Whole seconds since the epoch; for example, 12345678 ms becomes 12345.
    val timeStamp = System.currentTimeMillis() / 1000
    // Only "ts" is in this map; the file part is added separately, so it is not part of what gets
    // passed to sha256_HMAC_Map below.
    val params: HashMap<String, String> = linkedMapOf(
        "ts" to timeStamp.toString()
    )
    val baseUrl = Url.baseUrl + "/api/file/uploader"
    val paramType = FormParam(RxHttp.format(baseUrl), Method.POST)
    val http = RxHttpFormParam(paramType)
    paramType.addAll(params)
    // File Uris take their last path segment as the part name. Other Uris ask the ContentResolver
    // for the display name, which gives null when the query returns no cursor or no rows.
    var fileName: String? = if (uri.scheme.equals(ContentResolver.SCHEME_FILE)){
        uri.lastPathSegment
    }else {
        val contentResolver: ContentResolver = context.contentResolver
        contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)
            ?.use {
                if (it.moveToFirst()) {
                    it.getString(0)
                } else {
                    null
                }
            }
    }
    val fileBody = UriRequestBody(context, uri, null)
    paramType.addPart(MultipartBody.Part.createFormData("upfile", fileName, fileBody))
    // request signature computed over the form parameters
    paramType.add("sign", sha256_HMAC_Map(params))
    val result = http.toResponse<UploadFileResultModel>().await()
    // setValue must run on the main thread, so this coroutine has to resume there after await.
    viewModel.uploadFileResultLiveData.setValue(result)
}

/*
 * Supplies RxHttp with a Uri for a named download file. On Android Q and later it passes the
 * Downloads collection, folder and name to MediaSessionCompat.query; on older versions it builds a
 * plain file Uri.
 */
package com.alberio.common.download

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.RequiresApi
import rxhttp.wrapper.callback.UriFactory
import java.io.File

class Android10DownloadFactory(
    context: Context,
    val filename: String,
    val relativePath: String = Environment.DIRECTORY_DOWNLOADS
) : UriFactory(context) {
    public override fun query(): Uri? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            MediaSessionCompat.query(
                downloadsUri,
                context,
                filename,
                relativePath
            )
        } else {
            // Below Q the path is the external storage root, then relativePath, then filename, so
            // the default folder and "a.pdf" give <root>/Download/a.pdf.
            Uri.fromFile(File(Environment.getExternalStorageDirectory().toString() + "/" + relativePath + "/" + filename))
        }
    }

    /**
     * Read only from query's Q-and-later branch, which matches its API requirement.
     */
    @get:RequiresApi(api = android.os.Build.VERSION_CODES.Q)
    val downloadsUri: Uri
        get() = MediaStore.Downloads.EXTERNAL_CONTENT_URI
}

// Stand-in for RxHttp (not served here): the coroutine side (IAwait, toParser, toDownload),
// only the members this app calls.
package rxhttp

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.callback.UriFactory
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.AbstractParser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/** A request ready to go: [await] sends it and returns its parsed answer. */
interface IAwait<T> {
    suspend fun await(): T
}

/** Sends the request on Dispatchers.IO (blocking OkHttp call) and hands the response to [parser]. */
fun <T> RxHttp<*, *>.toParser(parser: AbstractParser<T>): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        newCall().execute().use { parser.onParse(it) }
    }
}

/**
 * Downloads the response body to the Uri that [factory] names. When the factory finds no entry
 * (query() returns null), a new row is created in MediaStore Downloads (Android 10+), named after the
 * last segment of the request URL. Returns the Uri written.
 */
fun RxHttp<*, *>.toDownload(factory: UriFactory): IAwait<Uri> = object : IAwait<Uri> {
    override suspend fun await(): Uri = withContext(Dispatchers.IO) {
        newCall().execute().use { response ->
            if (!response.isSuccessful) {
                throw HttpStatusCodeException(response, response.body?.string())
            }
            val uri = factory.query() ?: insertDownload(factory, response)
            openOutput(factory, uri).use { output ->
                response.body?.byteStream()?.use { it.copyTo(output) }
            }
            uri
        }
    }
}

private fun insertDownload(factory: UriFactory, response: Response): Uri {
    val name = response.request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        return Uri.fromFile(File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_DOWNLOADS}/$name"))
    }
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
    }
    return factory.context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        ?: throw IOException("Cannot create a download entry for $name")
}

private fun openOutput(factory: UriFactory, uri: Uri): OutputStream {
    if (uri.scheme == ContentResolver.SCHEME_FILE) {
        val file = File(uri.path ?: throw IOException("No path in $uri"))
        file.parentFile?.mkdirs()
        return FileOutputStream(file)
    }
    return factory.context.contentResolver.openOutputStream(uri, "w")
        ?: throw IOException("Cannot write to $uri")
}

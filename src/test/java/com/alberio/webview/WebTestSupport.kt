/*
 * Test support for the web screens. It provides an in-memory content provider that answers
 * MediaStore URIs once installed under the "media" authority, and a helper that grants the
 * permissions and storage volume the screens check. Each inserted row gets an id, a file under a
 * temp folder and the collection URI it was inserted into. That file is wired to the shadow
 * resolver's streams, so writers and readers of the row URI share it. Queries filter rows by
 * collection and selection, or by id.
 */
package com.alberio.webview

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/**
 * The phone's MediaStore (Robolectric has none): rows kept in memory, files under a temp folder.
 * Handles insert, query by "column=? AND ..." or by row id; a row's file is its stream.
 */
class MediaStoreProvider : ContentProvider() {
    /**
     * Rows are never removed, so a row's id is its position plus one.
     */
    private val rows = mutableListOf<ContentValues>()
    private val dir: File = Files.createTempDirectory("media").toFile()

    /**
     * Tests read this to find what a screen saved; it is the live list, not a copy.
     */
    val files: List<ContentValues> get() = rows

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // With three rows stored, the next insert gets id 4; ids stay unique only because delete
        // removes nothing.
        val id = rows.size + 1L
        val row = ContentValues(values ?: ContentValues())
        val name = row.getAsString("_display_name") ?: "file$id"
        // A missing trailing slash is added, so "Download" is stored as "Download/", the form the
        // tests compare against.
        row.getAsString("relative_path")?.let { if (!it.endsWith("/")) row.put("relative_path", "$it/") }
        row.put("_id", id)
        // The id prefix keeps same-named files apart, e.g. "1-notice.txt" and "2-notice.txt", and
        // replacing '/' keeps each file directly in the temp folder.
        row.put("_data", File(dir, "$id-" + name.replace('/', '_')).path)
        row.put("collection", uri.toString())
        rows += row
        val rowUri = ContentUris.withAppendedId(uri, id)
        // the row's file is read and written through the resolver's streams
        val file = File(row.getAsString("_data"))
        val resolver = shadowOf(context!!.contentResolver)
        // Each open builds a new stream. An output stream truncates and rewrites the file, and an
        // input stream throws if nothing was written yet.
        resolver.registerOutputStreamSupplier(rowUri) { java.io.FileOutputStream(file) }
        resolver.registerInputStreamSupplier(rowUri) { java.io.FileInputStream(file) }
        return rowUri
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf("_id", "_display_name", "relative_path", "_data")
        val cursor = MatrixCursor(columns)
        // Only the column left of each "=" is kept, so each condition is taken to hold one
        // placeholder, matched to args by position; a selection given without args throws on
        // args!!.
        val conditions = selection?.split(" AND ")?.map { it.substringBefore("=").trim() } ?: emptyList()
        // A URI ending in a number, such as .../images/media/7, matches by id alone and ignores
        // the collection and selection. Other URIs must equal a row's collection and meet every
        // condition, compared as strings.
        rows.filter { row ->
            if (uri.lastPathSegment?.toLongOrNull() != null) row.getAsLong("_id") == ContentUris.parseId(uri)
            else row.getAsString("collection") == uri.toString() &&
                conditions.withIndex().all { (i, column) -> row.getAsString(column) == args!![i] }
        }.forEach { row -> cursor.addRow(columns.map { row.get(it) }) }
        // Columns a row never set come back as null cells.
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * "media" is the authority MediaStore URIs use, so resolver calls from app code land here;
         * each call makes a new provider with empty rows and its own temp folder.
         */
        fun install(): MediaStoreProvider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }
}

/** Grants what the screens ask for (storage access, camera, location). */
fun grantPermissions() {
    val app = RuntimeEnvironment.getApplication()
    // Environment.isExternalStorageManager() needs a shared storage volume
    org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
    // Granted on the application shadow, so permission checks pass without any request dialog.
    shadowOf(app).grantPermissions(
        "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA",
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
    )
}

package com.alberio.common.utils

/**
 * File names and URLs: the extension is the text after the last '.', lower-cased, with any
 * query or fragment dropped ("https://x/a.PDF?t=1" -> "pdf"); "" when there is none.
 */
object FileUtils {

    @JvmStatic
    fun getFileType(url: String?): String {
        val path = url?.substringBefore('?')?.substringBefore('#') ?: return ""
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot < 0 || dot == name.length - 1) "" else name.substring(dot + 1).lowercase()
    }

    @JvmStatic
    fun fileExtension(path: String?): String = getFileType(path)

    @JvmStatic
    fun getFileExtension(path: String?): String = getFileType(path)
}

/*
 * Upload result record with a non-null Long size; every other field is a nullable string.
 */
package com.alberio.common.model

data class UploadFileResultModel(val size: Long, val type: String?, val original: String?, val title: String?, val url: String?)

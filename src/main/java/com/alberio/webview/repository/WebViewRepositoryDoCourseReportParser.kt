/*
 * Declares a response parser typed to Any?, adding no members to its base.
 */
package com.alberio.webview.repository

import com.alberio.common.network.parser.ResponseParser

class WebViewRepositoryDoCourseReportParser : ResponseParser<Any?>()

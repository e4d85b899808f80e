/*
 * A ResponseParser typed to Any that adds nothing to its base class.
 */
package com.alberio.webview.repository

import com.alberio.common.network.parser.ResponseParser

class DoCourseReportResponseParser : ResponseParser<Any>() {
}

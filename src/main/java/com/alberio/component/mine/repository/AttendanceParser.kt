/*
 * Fixes the shared ResponseParser's result type to AttendanceManageModel and adds no behavior of
 * its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.AttendanceManageModel

class AttendanceParser: ResponseParser<AttendanceManageModel>()

/*
 * Specializes ResponseParser to InviteInfoModel with no added or overridden members.
 */
package com.alberio.component.home.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.InviteInfoModel

class InviteInfoResponseParser : ResponseParser<InviteInfoModel>()

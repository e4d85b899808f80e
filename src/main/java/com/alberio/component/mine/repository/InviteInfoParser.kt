/*
 * Specializes ResponseParser to yield an InviteInfoModel taken from the home component's model
 * package.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.home.model.InviteInfoModel

class InviteInfoParser: ResponseParser<InviteInfoModel>()

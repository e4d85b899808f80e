/*
 * Specializes ResponseParser to yield a MineInfoModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.model.MineInfoModel
import com.alberio.common.network.parser.ResponseParser

class UserInfoParser: ResponseParser<MineInfoModel>()

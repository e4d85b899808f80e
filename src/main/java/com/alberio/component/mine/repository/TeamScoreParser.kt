/*
 * Specializes ResponseParser to yield a TeamScoreDataModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.TeamScoreDataModel

class TeamScoreParser:ResponseParser<TeamScoreDataModel>()

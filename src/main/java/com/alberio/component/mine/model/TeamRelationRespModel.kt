/*
 * Pairs the per-rank team overview list with the overall team number.
 */
package com.alberio.component.mine.model

data class TeamRelationRespModel(
    val rank_info: List<TeamRelationModel>,
    val team_number: Int,
)

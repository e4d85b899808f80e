/*
 * Holds total and score performance lists, either of which may be null.
 */
package com.alberio.component.mine.model

data class TeamScoreDataModel(
    val total: List<TeamPerformanceModel>?,
    val score: List<TeamPerformanceModel>?,
)

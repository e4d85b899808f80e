/*
 * Requests the team score summary with a signed ts query, parses it into a TeamScoreDataModel and
 * stores it, possibly null, in teamScoreTotalLiveData. TeamScoreErrorHandler is the matching
 * failure path.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.model.TeamScoreDataModel
import com.alberio.component.mine.repository.`MineRepository$doGetTeamScore$$inlined$toResponse$1`
import com.hjq.toast.ToastUtils
import rxhttp.toParser

/**
 * 获取团队积分信息
 */
internal suspend fun MineViewModel.fetchTeamScore() {
    val map = LinkedHashMap<String, Any>()
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // The map holds only ts, so sign is computed from that single entry, and ts is also sent as
    // its own query parameter.
    val model = RxHttpUtil.get("/api/get-team-score-info")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toParser(`MineRepository$doGetTeamScore$$inlined$toResponse$1`())
        .await()
    (teamScoreTotalLiveData as MutableLiveData<TeamScoreDataModel?>).j(model)
}

/**
 * This failure callback takes the Throwable and only reports it through a toast and loadState. It
 * does not clear teamScoreTotalLiveData, so an earlier score stays in place.
 */
internal class TeamScoreErrorHandler(private val viewModel: MineViewModel) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(p1))
        viewModel.loadState.j(State(StateType.ERROR))
    }
}

/*
 * Fetches the team score list for one date with signed query parameters and publishes only the
 * list part of the parsed model to teamScoreListLiveData. On failure, TeamScoreListErrorHandler
 * shows a toast and sets loadState to ERROR.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.repository.`MineRepository$doGetTeamScoreList$$inlined$toResponse$1`
import com.hjq.toast.ToastUtils
import rxhttp.toParser

/**
 * 按日期获取团队积分列表
 */
internal suspend fun MineViewModel.fetchTeamScoreList(scoreDate: String) {
    val map = LinkedHashMap<String, Any>()
    // score_date goes in before ts, so both the query order and the input to K0 start with the
    // date.
    map["score_date"] = scoreDate
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    // A null model is not treated as an error here: model?.list passes null on to
    // teamScoreListLiveData.
    val model = RxHttpUtil.get("/api/get-team-score-list")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toParser(`MineRepository$doGetTeamScoreList$$inlined$toResponse$1`())
        .await()
    (teamScoreListLiveData as MutableLiveData<List<*>?>).j(model?.list)
}

internal class TeamScoreListErrorHandler(private val viewModel: MineViewModel) : Function1<Throwable, Unit> {
    /**
     * Invokes the function with the specified argument.
     */
    override fun invoke(p1: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(p1))
        viewModel.loadState.j(State(StateType.ERROR))
    }
}

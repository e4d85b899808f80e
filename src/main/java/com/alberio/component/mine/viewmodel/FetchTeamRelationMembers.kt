/*
 * Builds a signed GET request for the team relation member list and puts the parsed list into
 * teamRelationMembersLiveData. On failure, TeamRelationMembersErrorHandler shows a toast and sets
 * loadState to ERROR.
 */
package com.alberio.component.mine.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.MutableLiveData
import com.alberio.base.base.state.State
import com.alberio.base.base.state.StateType
import com.alberio.common.network.utils.RxHttpUtil
import com.alberio.component.mine.repository.`MineRepository$doGetTeamRelationMemberList$$inlined$toResponse$1`
import com.hjq.toast.ToastUtils
import rxhttp.toParser

/**
 * 根据用户ID获取用户姓名和手机号列表
 */
internal suspend fun MineViewModel.fetchTeamRelationMembers(userIds: String) {
    // The LinkedHashMap keeps ts before user_ids for both addAllQuery and K0. Every entry must be
    // in the map before K0 runs, or sign would not cover it.
    val map = LinkedHashMap<String, Any>()
    // This is whole seconds since the epoch as a string; for example, 12345678 ms becomes "12345".
    map["ts"] = (System.currentTimeMillis() / 1000).toString()
    map["user_ids"] = userIds
    val list = RxHttpUtil.get("/api/get-user-name-mobile-list")
        .addAllQuery(map)
        .addQuery("sign", MediaSessionCompat.K0(map))
        .toParser(`MineRepository$doGetTeamRelationMemberList$$inlined$toResponse$1`())
        .await()
    (teamRelationMembersLiveData as MutableLiveData<List<*>?>).j(list)
}

/**
 * 获取用户列表失败时提示错误并更新加载状态
 */
internal class TeamRelationMembersErrorHandler(private val viewModel: MineViewModel) : Function1<Throwable, Unit> {
    /**
     * Invokes the function with the specified argument.
     */
    override fun invoke(p1: Throwable) {
        ToastUtils.show(MediaSessionCompat.S(p1))
        viewModel.loadState.j(State(StateType.ERROR))
    }
}

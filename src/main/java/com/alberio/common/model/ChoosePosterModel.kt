/*
 * Serializable bundle of where poster selection started, the card type and an optional list of
 * selected members.
 */
package com.alberio.common.model

import com.alberio.common.utils.CardType
import com.alberio.common.utils.PosterChooseFromAction
import java.io.Serializable

data class ChoosePosterModel(var comeFrom: PosterChooseFromAction, var cardType: CardType, var selectedMembers: List<MemberModel>?) : Serializable

/*
 * Holds one daily-management entry: a title, an Int image value and a
 * MineFragment.DailyManageType, all mutable, with a hand-built toString.
 */
package com.alberio.component.mine.model

import com.alberio.component.mine.ui.MineFragment

data class MineDailyManageModel(
    var title: String,
    var image:Int, var dailyManageType: MineFragment.DailyManageType
) {
    /**
     * Gives the form "MineDailyManageModel(title=…, image=…, dailyManageType=…)", built in one
     * StringBuilder chain.
     */
    override fun toString(): String {
        return StringBuilder("MineDailyManageModel(title=").append(title)
            .append(", image=").append(image)
            .append(", dailyManageType=").append(dailyManageType)
            .append(")").toString()
    }

}

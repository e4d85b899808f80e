package com.alberio.component.home.model

import com.alberio.common.model.CourseModel

/**
 * 课程
 */
data class CourseRespModel(
        /**
         * 列表数据
         */
        var list: MutableList<CourseModel>
)

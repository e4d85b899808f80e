/*
 * Two input kinds, one for a visit result and one for a recommendation reason.
 */
package com.alberio.component.customer.utils

enum class InputType {
    TYPE_VISIT_RESULT, /*拜访结果*/
    TYPE_RECOMMEND_REASON /*推荐理由*/
}

/*
 * Each invoke call returns a new, empty MutableLiveData for the graphic-text detail model, so no
 * instance is shared between calls.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 图文详情
 * */
object CloudCourseViewModelNewsDetailLiveData : () -> MutableLiveData<CloudPageInitializer.NewsModelDetailModel> {
    override fun invoke(): MutableLiveData<CloudPageInitializer.NewsModelDetailModel> {
        return MutableLiveData<CloudPageInitializer.NewsModelDetailModel>()
    }
}

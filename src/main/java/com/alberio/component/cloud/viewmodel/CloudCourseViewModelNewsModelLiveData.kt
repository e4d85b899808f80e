/*
 * Each invoke call returns a new, empty MutableLiveData for the news model, and calls never share
 * an instance.
 */
package com.alberio.component.cloud.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 图文资讯
 * */
object CloudCourseViewModelNewsModelLiveData : () -> MutableLiveData<CloudPageInitializer.NewsModelModel> {
    override fun invoke(): MutableLiveData<CloudPageInitializer.NewsModelModel> {
        return MutableLiveData<CloudPageInitializer.NewsModelModel>()
    }
}

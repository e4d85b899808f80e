package com.alberio.common.base

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.widget.EditText
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.alberio.base.base.BaseViewModel

/**
 * Activity version of BaseSearchFragment: a search box whose text reaches onSearchKeywordChanged
 * 500 ms after the last change.
 */
abstract class BaseSearchVmDbActivity<VM : BaseViewModel, V : ViewDataBinding> : BaseCommonVmDbActivity<VM, V>() {

    protected var searchKeyword = ""

    private val searchHandler = Handler(Looper.getMainLooper())

    private val searchRunnable = Runnable { onSearchKeywordChanged(searchKeyword) }

    /** 设置搜索框文本改变事件 */
    fun EditText.setEditTextChangeListener() {
        MediaSessionCompat.afterTextChanged(this) {
            searchKeyword = it.toString()
            // Each change cancels the pending search and restarts the wait.
            searchHandler.removeCallbacks(searchRunnable)
            searchHandler.postDelayed(searchRunnable, 500)
        }
    }

    @CallSuper
    open fun onSearchKeywordChanged(keyword: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        searchHandler.removeCallbacks(searchRunnable)
    }
}

/*
 * Search fragment that debounces keyword edits before handing them to onSearchKeywordChanged. Each
 * text change stores the text, cancels the pending runnable and reposts it 500 ms out; when it
 * fires it sends message 1 to a main-looper handler, which calls onSearchKeywordChanged with the
 * latest searchKeyword. onDestroy removes any runnable still pending.
 */
package com.alberio.common.base

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.EditText
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.alberio.base.base.BaseViewModel

abstract class BaseSearchFragment<VM : BaseViewModel, V : ViewDataBinding>: BaseRecyclerViewFragment<VM, V>() {
    private var viewCache = HashMap<Int, View?>()
    private val searchMessageWhat = 1
    protected var searchKeyword = ""
    private val searchHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if(msg.what == searchMessageWhat) {
                onSearchKeywordChanged(searchKeyword)
            }
        }
    }

    /**
     * Going through the handler means the callback runs on the main thread.
     */
    private val searchRunnable = Runnable {
        searchHandler.sendEmptyMessage(searchMessageWhat)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getViewById(id: Int): View? {
        var view: View?
        viewCache[id].let {
            if(it == null) {
                view = this.view?.findViewById(id)
                if(view == null){
                    return null
                }else{
                    viewCache[id] = view
                }
            } else{
                view = it
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        searchHandler.removeCallbacks(searchRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**设置搜索框文本改变事件*/
    fun setEditTextChangeListener(editText: EditText) {
        MediaSessionCompat.afterTextChanged(editText) {
            searchKeyword = it.toString()

            searchHandler.removeCallbacks(searchRunnable)
            // Typing a, ab, abc 200 ms apart yields a single call with abc, 500 ms after the last
            // edit.
            searchHandler.postDelayed(searchRunnable, 500)
        }
    }

    /**
     * Empty base; subclasses overriding it must call super.
     */
    @CallSuper
    open fun onSearchKeywordChanged(keyword: String?) {
    }
}

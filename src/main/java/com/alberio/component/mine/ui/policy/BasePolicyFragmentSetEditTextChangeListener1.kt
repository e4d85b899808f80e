package com.alberio.component.mine.ui.policy

/**
 * Called on every edit-text change; only the last text typed within 600 ms is searched.
 */
class BasePolicyFragmentSetEditTextChangeListener(private val fragment: BasePolicyFragment<*, *>) :
    (CharSequence?) -> Unit {


    override fun invoke(text: CharSequence?) {
        fragment.apply {
            // Stored rather than passed, because the handler reads it when the delay ends.
            inputText = text.toString()
            // each change restarts the 600 ms delay before the search runs
            mHandler.removeCallbacks(notifyRunnable)
            mHandler.postDelayed(notifyRunnable, 600)
        }
    }

}

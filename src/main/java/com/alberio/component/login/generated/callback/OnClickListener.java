package com.alberio.component.login.generated.callback;

import android.view.View;

/**
 * The data-binding click callback: hands the click on to the binding with the id of its source.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void handleClick(int sourceId, View callbackArg_0);
    }
}

/*
 * Dispatches main-thread UI work by message code: codes 2, 4 and 7 carry a String in obj, code 6
 * carries a Bitmap, and codes 88, 1, 3 and 5 carry no payload.
 */
package com.alberio.common.views;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

public class UIDisplayer$1 extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 88:
                throw null;
            case 1:
                throw null;
            case 2:
                String msgStr = (String) msg.obj;
                throw null;
            case 3:
                throw null;
            case 4:
                String path = (String)msg.obj;
                throw null;
            case 5:
                throw null;
            case 6:
                Bitmap bitmap = (Bitmap) msg.obj;
                throw null;
            case 7:
                String text = (String) msg.obj;
                throw null;
            // Codes without a case are ignored.
            default:
                break;
        }
    }

}

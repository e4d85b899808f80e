// Stand-in for XPopupExt (not served here): the time picker popup, its Mode and its listener.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    /** The confirm button was tapped with this time picked. */
    void onTimeConfirm(Date date, View view);
}

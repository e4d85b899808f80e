package com.alberio.common.helper

import android.app.Activity
import com.alberio.common.views.popup.ChoosePicturePopup
import com.lxj.xpopup.XPopup

/**
 * The bottom menu for choosing a picture source.
 */
object ImuiXPopupMenu {

    /** Shows the album / camera / cancel menu; [callback] gets 1 for album, 2 for camera, 3 for cancel. */
    fun showImageChoosePopup(activity: Activity, callback: (Int) -> Unit) {
        val popup = ChoosePicturePopup(activity)
        popup.setOnItemClickListener(callback)
        XPopup.Builder(activity).asCustom(popup)
        popup.show()
    }
}

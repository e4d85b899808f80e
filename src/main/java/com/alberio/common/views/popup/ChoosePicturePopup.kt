/*
 * Bottom sheet with three buttons: picture, camera and cancel. Each button dismisses the popup and
 * then reports a fixed code to the listener: 1 for picture, 2 for camera, 3 for cancel. The click
 * lambdas read itemClickListener at tap time, so a listener set after onCreate still receives the
 * taps.
 */
package com.alberio.common.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.TextView
import com.alberio.common.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 选择照片
 */
class ChoosePicturePopup(context: Context) : BottomPopupView(context) {


    /**
     * These are nullable because findViewById returns null when the layout lacks the id; the ?.let
     * blocks below then leave that button unwired.
     */
    private var cancelButton: TextView? = null
    private var pictureButton: TextView? = null
    private var cameraButton: TextView? = null


    override fun getImplLayoutId(): Int {
        return R.layout.common_choose_picture_layout
    }

    override fun onCreate() {


        cancelButton = findViewById(R.id.tv_cancel)
        pictureButton = findViewById(R.id.tv_picture)
        cameraButton = findViewById(R.id.tv_camera)

        cancelButton?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                // dismiss() is called before the listener, so the callback runs after the popup
                // has started closing.
                itemClickListener?.onItemClick(3)
            }
        }

        pictureButton?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                itemClickListener?.onItemClick(1)
            }
        }

        cameraButton?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                itemClickListener?.onItemClick(2)
            }
        }

    }


    private var itemClickListener: OnItemClickListener? = null


    fun setOnItemClickListener(onClick: (Int) -> Unit) {


        // Each call wraps the lambda in a new object, replacing any earlier listener.
        itemClickListener = object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                onClick(position)
            }
        }
    }


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


}

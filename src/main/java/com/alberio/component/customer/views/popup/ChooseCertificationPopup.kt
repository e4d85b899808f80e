/*
 * Shows a bottom sheet with four certificate-type options plus cancel and confirm buttons, all
 * bound in onCreate() to views in customer_choose_certification_popup_layout. Every button closes
 * the popup. The four option views also send a fixed numeric code and their displayed text to the
 * registered OnItemClickListener, after dismiss() is called.
 */
package com.alberio.component.customer.views.popup

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.widget.TextView
import com.alberio.component.customer.R
import com.lxj.xpopup.core.BottomPopupView

class ChooseCertificationPopup(context: Context) : BottomPopupView(context) {
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var idCardView: TextView? = null
    private var passportView: TextView? = null
    private var birthCertificateView: TextView? = null
    private var accountBookView: TextView? = null
    /**
     * Optional. When unset, option taps still run dismiss() but report nothing.
     */
    private var itemClickListener: OnItemClickListener? = null

    override fun onCreate() {
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        idCardView = findViewById(R.id.tv_id_card)
        passportView = findViewById(R.id.tv_passport)
        birthCertificateView = findViewById(R.id.tv_birth_certificate)
        accountBookView = findViewById(R.id.tv_account_book)
        // Cancel and confirm behave the same here: both only dismiss, so neither reports a
        // selection.
        cancelView?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
            }
        }
        confirmView?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
            }
        }
        idCardView?.let {
            // dismiss() is called before the callback, so the listener runs while the popup is
            // already being closed; the ID card view sends code 1 and its current text.
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                itemClickListener?.onItemClick(1, idCardView?.text.toString())
            }
        }
        // Each code is fixed per view, not taken from layout order: passport 2, birth certificate
        // 3, account book 4.
        passportView?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                itemClickListener?.onItemClick(2, passportView?.text.toString())
            }
        }
        birthCertificateView?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                itemClickListener?.onItemClick(3, birthCertificateView?.text.toString())
            }
        }
        accountBookView?.let {
            MediaSessionCompat.setOnDenyRepeatClickListener(it) {
                dismiss()
                itemClickListener?.onItemClick(4, accountBookView?.text.toString())
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.customer_choose_certification_popup_layout
    }

    /**
     * Replaces any earlier listener. It can be set before or after onCreate() because the click
     * lambdas read the field only when a tap happens.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    /**
     * position holds the fixed code 1 to 4 rather than a list index; title is the tapped option's
     * text at tap time.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, title: String)
    }


}

/*
 * Data binding for the login screen. It casts the fifteen mapped views into the base binding's
 * fields, attaches seven click listeners and sends their clicks to the activity held by the event
 * listener. Each OnClickListener carries an id from 1 to 7, and handleClick switches on that id.
 * dirtyFlags, guarded by synchronized(this), records what needs rebinding: invalidateAll and
 * setEventListener set bits and request a rebind, and executeBindings later takes the bits and
 * clears them.
 */
package com.alberio.component.login.databinding

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.angcyo.tablayout.DslTabLayout
import com.alberio.common.config.Url
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.utils.ToolsUtil
import com.alberio.component.login.BR
import com.alberio.component.login.R
import com.alberio.component.login.generated.callback.OnClickListener
import com.alberio.component.login.ui.ForgetPwdActivity
import com.alberio.component.login.ui.LoginActivity
import com.alberio.component.login.viewmodel.LoginViewModel
import com.alberio.component.login.views.PasswordView

/**
 * Slots 8–14 of bindings come from the ids in sViewsWithIds. Slots 0–7 hold the views whose tags
 * init clears.
 */
open class LoginActivityLoginBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : LoginActivityLoginBinding(component, view, 0, bindings[14] as CheckBox, bindings[0] as ConstraintLayout, bindings[1] as ImageView, bindings[11] as LinearLayout, bindings[3] as Button, bindings[12] as PasswordView, bindings[9] as DslTabLayout, bindings[2] as TextView, bindings[5] as TextView, bindings[8] as TextView, bindings[7] as TextView, bindings[4] as TextView, bindings[13] as TextView, bindings[6] as TextView, bindings[10] as PasswordView), OnClickListener.Listener {
  /**
   * Bit 0x1 marks a new event listener and bit 0x2 a full rebind. The starting -1 is replaced by 2
   * when init calls invalidateAll.
   */
  var dirtyFlags = -1L
  /**
   * The second argument is the sourceId that handleClick receives, so each number must match one
   * of its cases.
   */
  val mHelpClickListener = OnClickListener(this, 7)
  val mForgetPwdClickListener = OnClickListener(this, 5)
  val mPrivacyClickListener = OnClickListener(this, 6)
  val mOtherLoginClickListener = OnClickListener(this, 3)
  val mRegisterClickListener = OnClickListener(this, 4)
  val mBackClickListener = OnClickListener(this, 1)
  val mLoginClickListener = OnClickListener(this, 2)

  constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 15, null, sViewsWithIds))
  
  init{
    this.rootLayout.setTag(null)
    this.imageView.setTag(null)
    this.login.setTag(null)
    this.tvCode.setTag(null)
    this.tvFindPwd.setTag(null)
    this.textFourth.setTag(null)
    this.textFifth.setTag(null)
    this.textSixth.setTag(null)
    view.setTag(androidx.databinding.library.R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * executeBindings never tests bit 0x1, so a later listener change attaches nothing new. The
   * handlers read mEventListener when a click arrives.
   */
  override fun setEventListener(listener: LoginActivity.EventListener?) {
    mEventListener = listener
    synchronized(this) {
      dirtyFlags = dirtyFlags or 1L
    }
    synchronized(this) {
    }
    super.requestRebind()
  }

  /**
   * The flags are copied and cleared under the lock, and binding happens outside it. Example:
   * after init and setEventListener the flags are 3, and 3 and 2 is nonzero, so all seven
   * listeners are attached and the flags become 0.
   */
  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    if (dirtyFlags and 0x2L != 0L) {
        this.imageView.setOnClickListener(mBackClickListener)
        this.login.setOnClickListener(mOtherLoginClickListener)
        this.tvCode.setOnClickListener(mLoginClickListener)
        this.tvFindPwd.setOnClickListener(mForgetPwdClickListener)
        this.textFourth.setOnClickListener(mHelpClickListener)
        this.textFifth.setOnClickListener(mRegisterClickListener)
        this.textSixth.setOnClickListener(mPrivacyClickListener)
    }
  }



  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * This assigns instead of ORing, so a pending 0x1 bit is dropped. The 0x2 bit makes the next
   * executeBindings attach the listeners.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2
    }
    requestRebind()
  }

  /**
   * Returns false for any id other than BR.eventListener, so the caller can tell the variable was
   * not taken.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (variableId != BR.eventListener) return false
    setEventListener(variable as LoginActivity.EventListener?)
    return true
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

  /**
   * Each case does nothing when no event listener is set. run gives the case access to the
   * listener's activity.
   */
  override fun handleClick(sourceId: Int, view: View?) {
    when(sourceId) {
      1 -> {
        mEventListener?.run {
          // The popup opens only when ToolsUtil.isRapidClick returns true.
          if(ToolsUtil.isRapidClick()){
            LoginActivity.showPasswordInputPopup(activity)
          }
        }
      }
      2 -> {
        mEventListener?.run {
          // Stops here unless the check on the confirm field's text passes. Otherwise it shows
          // loading and asks the view model for a code with that text, 1 and an empty string.
          if(!MediaSessionCompat.isTelephone(activity.viewDataBinding.passwordViewConfirm.text,activity.contextActivity)) return
          activity.showLoading()
          activity.viewModel.doGetCode(activity.viewDataBinding.passwordViewConfirm.text,1,"")
        }
      }
      3 -> {
        mEventListener?.run {
          LoginActivity.onLoginClick(activity)
        }
      }
      4 -> {
        mEventListener?.run {
          ArouterHelpter.openWebView(Url.fileUrl+"/#/user/register",null)
        }
      }
      5 -> {
        mEventListener?.run {
          val context: Context = activity.contextActivity
          context.startActivity(Intent(context,ForgetPwdActivity::class.java))
        }
      }
      6 -> {
        mEventListener?.run {
          ArouterHelpter.openAgreement()
        }
      }
      7 -> {
        mEventListener?.run {
          ArouterHelpter.openPrivacy()
        }
      }
    }
  }
  companion object{

    /**
     * Filled once when the class loads. mapBindings puts the view with each id into the slot
     * paired with it, from 8 to 14.
     */
    val sViewsWithIds = SparseIntArray()
    init{
      sViewsWithIds.put(R.id.tv_login_title, 8)
      sViewsWithIds.put(R.id.tab_layout, 9)
      sViewsWithIds.put(R.id.username_view, 10)
      sViewsWithIds.put(R.id.ll_password, 11)
      sViewsWithIds.put(R.id.password_view, 12)
      sViewsWithIds.put(R.id.tv_register_tag, 13)
      sViewsWithIds.put(R.id.check_box, 14)
    }
  }
}

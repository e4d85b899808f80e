package android.support.v4.media.session

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alberio.base.manager.AppManager
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.helper.MMKVHelper
import com.alberio.common.utils.DateModel
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.dslItem
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Not the media-session class: R8 merged the app's own top-level helpers (and a few library
 * functions) into this name, and the code calls them here. Each member is one of those helpers,
 * under the name its callers use; one that stands for a library call hands on to the library.
 */
object MediaSessionCompat {

    // ---------------------------------------------------------------- sizes

    /** dp → px */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** dp → px (also for negative offsets) */
    @JvmStatic
    fun dp2pxRounded(context: Context, dp: Int): Int = Math.round(dp * context.resources.displayMetrics.density)

    /** sp → px with the view's context */
    @JvmStatic
    fun sp2px(view: View, sp: Int): Int = (sp * view.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /** px → dp */
    @JvmStatic
    fun px2dp(view: View, px: Int): Int = (px / view.resources.displayMetrics.density + 0.5f).toInt()

    // ---------------------------------------------------------------- listeners

    private const val CLICK_INTERVAL = 500L

    /** click listener that drops a second tap within [CLICK_INTERVAL] */
    @JvmStatic
    fun setOnDenyRepeatClickListener(view: View, onClick: () -> Unit) {
        var last = Long.MIN_VALUE / 2
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - last >= CLICK_INTERVAL) {
                last = now
                onClick()
            }
        }
    }

    /** click listener, the second variant: on a plate it also takes the plate's "更多" */
    @JvmStatic
    fun setOnPlateClickListener(view: View, onClick: () -> Unit) {
        setOnDenyRepeatClickListener(view, onClick)
        (view as? com.alberio.common.views.CommonPlateItem)?.setOnItemListener(object : com.alberio.common.views.CommonPlateItem.OnItemListener {
            override fun onMoreClick() = onClick()
        })
    }

    /** afterTextChanged listener */
    @JvmStatic
    fun afterTextChanged(editText: EditText, afterTextChanged: (Editable?) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = afterTextChanged(s)
        })
    }

    /** checked-change listener of a check box */
    @JvmStatic
    fun onCheckedChanged(button: CompoundButton, onChecked: (Boolean) -> Unit) {
        button.setOnCheckedChangeListener { _, isChecked -> onChecked(isChecked) }
    }

    /** checked-change listener of a radio group */
    @JvmStatic
    fun onCheckedChanged(group: RadioGroup, onChecked: (RadioGroup, Int) -> Unit) {
        group.setOnCheckedChangeListener { radioGroup, checkedId -> onChecked(radioGroup, checkedId) }
    }

    // ---------------------------------------------------------------- DslAdapter

    /** DslAdapter.render{} */
    @JvmStatic
    fun render(adapter: DslAdapter, action: DslAdapter.(DslAdapter) -> Unit) {
        adapter.render { action(this, this) }
    }

    /** DslAdapter.dslItem(item){} */
    @JvmStatic
    fun <T : DslAdapterItem> dslItem(adapter: DslAdapter, item: T, init: T.(T) -> Unit): T = adapter.dslItem(item) { init(this, this) }

    /** DslAdapter.dslItem(layoutId){} */
    @JvmStatic
    fun dslItem(adapter: DslAdapter, layoutId: Int, init: DslAdapterItem.(DslAdapterItem) -> Unit): DslAdapterItem =
        adapter.dslItem(layoutId) { init(this, this) }

    /** DslAdapter.updateData{} */
    @JvmStatic
    fun updateData(adapter: DslAdapter, action: UpdateDataConfig.(UpdateDataConfig) -> Unit) {
        adapter.updateData { action(this, this) }
    }

    /** updateOrCreateItemByClass */
    @JvmStatic
    fun <T : DslAdapterItem> updateOrCreateItemByClass(itemClass: Class<T>, oldItem: DslAdapterItem?, init: T.(T) -> Unit): T =
        com.angcyo.dsladapter.data.updateOrCreateItemByClass(itemClass, oldItem) { init(this, this) }

    // ---------------------------------------------------------------- requests

    /** the login expired: the stored login is dropped and the login screen opens alone */
    @JvmStatic
    fun onLoginOut() {
        Handler(Looper.getMainLooper()).post {
            MMKV.defaultMMKV()?.removeValueForKey("key_user_login")
            MMKVHelper.putString("key_login_token", "")
            MMKVHelper.putString("key_global_token", "")
            AppManager.getInstance().finishAllActivities()
            ArouterHelpter.openLogin()
        }
    }

    /** kotlinx ReceiveChannel.cancelConsumed */
    @JvmStatic
    fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
        channel.cancel(cause as? java.util.concurrent.CancellationException
            ?: cause?.let { java.util.concurrent.CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) } })
    }

    // ---------------------------------------------------------------- checks

    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** an in-app route such as "/customer/policy_detail?id=1" */
    @JvmStatic
    fun isRoute(url: String?): Boolean = url != null && url.startsWith("/")

    /** a phone number to show rather than a link */
    @JvmStatic
    fun isPhoneNumber(url: String?): Boolean = url != null && Regex("^(tel:)?[0-9\\-+ ]{5,20}$").matches(url.trim())

    /** a mobile number, no message */
    @JvmStatic
    fun isMobile(mobile: String): Boolean = MOBILE.matches(mobile)

    /** a mobile number, with a message when it is not */
    @JvmStatic
    fun isTelephone(mobile: String, context: Context): Boolean {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入手机号")
            return false
        }
        if (!isMobile(mobile)) {
            ToastUtils.show("请输入正确的手机号")
            return false
        }
        return true
    }

    /** an SMS code of six digits, with a message when it is not */
    @JvmStatic
    fun isCode(code: String, context: Context): Boolean {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码")
            return false
        }
        if (!Regex("^\\d{6}$").matches(code)) {
            ToastUtils.show("请输入正确的验证码")
            return false
        }
        return true
    }

    // ---------------------------------------------------------------- text and dates

    /** a money amount as shown: two decimals, grouped by thousands */
    @JvmStatic
    fun formatAmount(amount: String): CharSequence = amount.toBigDecimalOrNull()?.let { DecimalFormat("#,##0.00").format(it) } ?: amount

    /** copy text to the clipboard */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /** a date formatted for the model */
    @JvmStatic
    fun formatDate(dateModel: DateModel, date: Date): String = SimpleDateFormat(
        when (dateModel) {
            DateModel.YMD -> "yyyy-MM-dd"
            DateModel.YM -> "yyyy-MM"
            DateModel.HM -> "HH:mm"
        }, Locale.CHINA
    ).format(date)

    /** the picker's columns (year, month, day, hour, minute, second) for the model */
    @JvmStatic
    fun pickerType(dateModel: DateModel): BooleanArray = when (dateModel) {
        DateModel.YMD -> booleanArrayOf(true, true, true, false, false, false)
        DateModel.YM -> booleanArrayOf(true, true, false, false, false, false)
        DateModel.HM -> booleanArrayOf(false, false, false, true, true, false)
    }

    /** a one-date picker that hands on the chosen date as text */
    @JvmStatic
    fun showDatePicker(context: Context, dateModel: DateModel, onSelect: (String) -> Unit) {
        val picker = com.bigkoo.pickerview.builder.TimePickerBuilder(context) { date, _ -> onSelect(formatDate(dateModel, date)) }
            .setType(pickerType(dateModel))
            .isDialog(true)
            .build()
        picker.show()
    }

    // ---------------------------------------------------------------- dialogs

    /** a confirm popup with cancel and confirm; [onConfirm] runs on confirm */
    @JvmStatic
    fun showConfirm(context: Context, title: String, content: String, onConfirm: () -> Unit) {
        XPopup.Builder(context)
            .asConfirm(title, content, "取消", "确定", { onConfirm() }, null, false, 0)
            .show()
    }

    /** a confirm popup without cancel; [dismissOutside] lets a tap outside close it */
    @JvmStatic
    fun showDialog(context: Context, title: String, content: String, dismissOutside: Boolean, onConfirm: () -> Unit) {
        XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOutside)
            .dismissOnBackPressed(dismissOutside)
            .asConfirm(title, content, "", "确定", { onConfirm() }, null, true, 0)
            .show()
    }

    // ---------------------------------------------------------------- permissions

    private const val MANAGE_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"

    /** all-files access, granted on its settings page (Android 11 on) */
    private fun allFiles(permission: String): Boolean =
        permission == MANAGE_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** the run-time permissions [permission] is asked as: before Android 11 all-files access is storage read/write */
    private fun asked(permission: String): List<String> = when {
        allFiles(permission) -> emptyList()
        permission == MANAGE_STORAGE -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        else -> listOf(permission)
    }

    private fun granted(context: Context, permission: String): Boolean =
        if (allFiles(permission)) Environment.isExternalStorageManager()
        else asked(permission).all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Asks for [permissions] and runs [onGranted] once all are granted; from Android 11 all-files
     * access is asked for on its settings page. A refusal shows a message and runs nothing.
     */
    @JvmStatic
    fun requestPermissions(context: Context, permissions: Array<String>, onGranted: () -> Unit) {
        if (permissions.all { granted(context, it) }) {
            onGranted()
            return
        }
        val activity = context as? FragmentActivity
        if (activity == null || activity.isFinishing) {
            ToastUtils.show("请授予应用所需的权限")
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = permissions
        fragment.onGranted = onGranted
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss()
    }

    /** the headless fragment that asks for the permissions of [requestPermissions] */
    class PermissionFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onGranted: (() -> Unit)? = null

        private val runtimeRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { afterRuntime() }
        private val settingsRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            val runtime = permissions.flatMap { asked(it) }.filter { !granted(requireContext(), it) }
            if (runtime.isNotEmpty()) runtimeRequest.launch(runtime.toTypedArray()) else afterRuntime()
        }

        private fun afterRuntime() {
            if (permissions.any { allFiles(it) && !granted(requireContext(), it) }) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + requireContext().packageName))
                settingsRequest.launch(intent)
            } else {
                finish()
            }
        }

        private fun finish() {
            val context = requireContext()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (permissions.all { granted(context, it) }) onGranted?.invoke() else ToastUtils.show("请授予应用所需的权限")
        }
    }

    // ---------------------------------------------------------------- files and pictures

    /** saves [bitmap] to the phone's album; true when it was saved (a picture not written is taken out again) */
    @JvmStatic
    fun saveImageToGallery(context: Context, bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        return try {
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
            if (!written) resolver.delete(uri, null, null)
            written
        } catch (e: Exception) {
            false
        }
    }

    /** the MediaStore row of [displayName] under [relativePath] in [collection], or null */
    @JvmStatic
    fun query(collection: Uri, context: Context, displayName: String?, relativePath: String?): Uri? {
        val selection = StringBuilder(MediaStore.MediaColumns.DISPLAY_NAME + "=?")
        val args = arrayListOf(displayName ?: "")
        if (relativePath != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection.append(" AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?")
            args.add(if (relativePath.endsWith("/")) relativePath else "$relativePath/")
        }
        context.contentResolver.query(collection, arrayOf(MediaStore.MediaColumns._ID), selection.toString(), args.toTypedArray(), null)?.use {
            if (it.moveToFirst()) return Uri.withAppendedPath(collection, it.getLong(0).toString())
        }
        return null
    }

    /** Uri.toFile() of a file: uri */
    @JvmStatic
    fun toFile(uri: Uri): File = File(uri.path!!)
}

/*
 * Stateless helpers that join strings, numbers and objects into text, build small string maps, set
 * a view's visibility and return its host's data binding, and do small integer and float
 * arithmetic. The builder-taking helpers write into the caller's StringBuilder, so repeated calls
 * on one builder keep adding to the same text; most of them then return a snapshot of the whole
 * builder. No helper keeps state between calls, so they can be called in any order.
 */
package app.text

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.utils.DateUtil
import androidx.lifecycle.ViewModel
import com.alberio.base.activity.BaseVmDbActivity
import com.alberio.base.fragment.BaseVmDbFragment
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.contrarywind.view.WheelView
import com.telvirel.coroutine.RxLifeScope
import com.telvirel.coroutine.rxLifeScope
import com.umeng.commonsdk.debug.UMLogUtils
import java.util.Date
import kotlinx.coroutines.channels.ReceiveChannel
import org.xmlpull.v1.XmlPullParser

fun appendStrings(stringBuilder: StringBuilder, str1: String?, str2: String?): String {
    // A null str1 or str2 is appended as the literal text "null", so appendStrings(sb, null, "x")
    // adds "nullx"; the returned string holds everything the builder had before this call too.
    stringBuilder.append(str1)
    stringBuilder.append(str2)
    return stringBuilder.toString()
}

fun appendList(stringBuilder: StringBuilder, value: List<*>?, str: String?): String {
    // The list is appended through its toString, e.g. listOf(1, 2) adds "[1, 2]", and a null list
    // adds "null".
    stringBuilder.append(value)
    stringBuilder.append(str)
    return stringBuilder.toString()
}

fun appendBoolean(stringBuilder: StringBuilder, value: Boolean, str: String?): String {
    stringBuilder.append(value)
    stringBuilder.append(str)
    return stringBuilder.toString()
}

fun appendPosition(parser: XmlPullParser, stringBuilder: StringBuilder, str: String?): String {
    stringBuilder.append(parser.getPositionDescription())
    stringBuilder.append(str)
    return stringBuilder.toString()
}

/**
 * 校验view非空后返回新的StringBuilder
 */
fun newBuilderFor(view: TextView, methodStr: String): java.lang.StringBuilder {
    return java.lang.StringBuilder()
}

fun startBuilder(prefix: String?): java.lang.StringBuilder {
    return java.lang.StringBuilder().append(prefix)
}

fun buildWithInt(prefix: String?, value: Int, suffix: String?): java.lang.StringBuilder {
    return java.lang.StringBuilder().append(prefix).append(value).append(suffix)
}

fun joinStrings(a: String?, b: String?): java.lang.StringBuilder {
    return java.lang.StringBuilder().append(a).append(b)
}

fun setLayoutVisibilityForBinding(
    linearLayout: LinearLayout,
    factoryStr: String,
    visibility: Int,
    activity: BaseVmDbActivity<*, *>
): ViewDataBinding {
    // The visibility is set before the binding is returned, so a caller that chains on the binding
    // already sees the changed layout.
    linearLayout.visibility = visibility
    return activity.mViewDataBinding
}

fun setRelativeLayoutVisibilityForBinding(
    relativeLayout: RelativeLayout,
    factoryStr: String,
    visibility: Int,
    fragment: BaseVmDbFragment<*, *>
): ViewDataBinding {
    relativeLayout.visibility = visibility
    return fragment.mViewDataBinding
}

fun joinThree(a: String?, b: String?, c: String?): java.lang.StringBuilder {
    return java.lang.StringBuilder().append(a).append(b).append(c)
}

/**
 * Always stores a fresh empty list, so an existing list under the same key is dropped from the
 * map; re-putting an existing key in a LinkedHashMap keeps the key's original iteration position.
 */
fun <K, V> LinkedHashMap<K, MutableList<V>>.addPut(key: K): ArrayList<V> {
    val list = ArrayList<V>()
    this[key] = list
    return list
}

fun <K, V> MutableMap<K, MutableList<V>>.addPutToMap(key: K): ArrayList<V> {
    val list = ArrayList<V>()
    this[key] = list
    return list
}

/**
 * 创建HashMap
 */
fun hashMap(
    key1: String, value1: String,
    key2: String, value2: String
): HashMap<String, String> {
    // If key1 equals key2, the second put overwrites the first and the map has one entry holding
    // value2.
    val map = HashMap<String, String>()
    map[key1] = value1
    map[key2] = value2
    return map
}

/**
 * 创建LinkedHashMap
 */
fun singleLinkHashMap(key1: String, value1: String): LinkedHashMap<String, String> {
    val map = LinkedHashMap<String, String>()
    map[key1] = value1
    return map
}

/**
 * 创建LinkedHashMap
 */
fun linkHashMap(
    key1: String, value1: String,
    key2: String, value2: String
): LinkedHashMap<String, String> {
    // Iteration follows insertion order, key1 then key2, unless the keys are equal, in which case
    // one entry holds value2.
    val map = LinkedHashMap<String, String>()
    map[key1] = value1
    map[key2] = value2
    return map
}

fun setNumericAdapter(min: Int, max: Int, wheelView: WheelView) {
    wheelView.setAdapter(NumericWheelAdapter(min, max))
}

fun cancelConsumedChannel(startMarker: Int, channel: ReceiveChannel<*>, cause: Throwable?, endMarker: Int) {
    MediaSessionCompat.cancelConsumed(channel, cause)
}

fun putQuotient(dividend: Long, divisor: Long, map: LinkedHashMap<String, String>, key: String) {
    // Long division truncates toward zero: 7 / 2 stores "3" and -7 / 2 stores "-3"; a divisor of 0
    // throws ArithmeticException before the map changes.
    map[key] = (dividend / divisor).toString()
}

fun Context.startActivityFor(paramName: String, packageContext: Context, java: Class<*>) {
    // The Intent is explicit, naming the class to open; packageContext only supplies the package,
    // while the receiver Context is the one that starts it.
    startActivity(Intent(packageContext, java))
}

fun TypedArray.addInt(i: Int, defValue: Int, colors: ArrayList<Int>) {
    // getColor yields defValue when the attribute at index i is not defined, so the list always
    // grows by exactly one entry.
    colors.add(getColor(i, defValue))
}

/**
 * 只做参数非空检查
 */
fun checkHolderItemList(
    viewHolder: DslViewHolder,
    viewHolderName: String,
    adapterItem: DslAdapterItem,
    adapterItemName: String,
    payloads: List<Any?>,
    payloadsName: String
) {
}

fun String.appendLengthModulo(divisor: Int, builder: StringBuilder) {
    // Appends the remainder, not the length: "hello" with divisor 3 appends 2; a divisor of 0
    // throws ArithmeticException.
    builder.append(length % divisor)
}

fun printLogE(message: String?, error: Throwable?, tag: String?) {
    // The throwable is joined by its toString and a null error is logged as the text "null"; no
    // stack trace is passed to Log.e.
    Log.e(tag, message + error)
}

fun scaleFrom(value: Float, origin: Float, scale: Float, offset: Float): Float {
    // Maps value from one linear range into another, e.g. value 5, origin 1, scale 2, offset 3
    // gives (5 - 1) * 2 + 3 = 11.
    return (value - origin) * scale + offset
}

fun logFragment(builder: StringBuilder, fragment: Fragment?, tag: String?) {
    builder.append(fragment)
    Log.d(tag, builder.toString())
}

fun offsetQuotient(value: Int, subtrahend: Int, divisor: Int, addend: Int): Int {
    // Integer division truncates before the addend is applied: value 10, subtrahend 2, divisor 3,
    // addend 1 gives 8 / 3 = 2, then 3.
    return (value - subtrahend) / divisor + addend
}

fun setTextViewVisibilityForBinding(
    textView: TextView,
    factoryStr: String,
    visibility: Int,
    fragment: BaseVmDbFragment<*, *>
): ViewDataBinding {
    textView.visibility = visibility
    return fragment.mViewDataBinding
}

fun transformUByteAt(array: UByteArray, index: Int, transform: (UByte) -> Any?): Any? {
    // An index outside the array throws IndexOutOfBoundsException before transform runs; the same
    // holds for the UInt, ULong, UShort and char variants below.
    return transform(array[index])
}

fun appendWithChar(builder: StringBuilder, prefix: String?, separator: Char, suffix: String?) {
    builder.append(prefix)
    builder.append(separator)
    builder.append(suffix)
}

fun transformUIntAt(array: UIntArray, index: Int, transform: (UInt) -> Any?): Any? {
    return transform(array[index])
}

fun appendFour(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
    builder.append(a)
    builder.append(b)
    builder.append(c)
    builder.append(d)
}

fun transformULongAt(array: ULongArray, index: Int, transform: (ULong) -> Any?): Any? {
    return transform(array[index])
}

fun <T> circleCrop(builder: RequestBuilder<T>): RequestBuilder<T> {
    // apply merges the circle-crop transformation into the builder's existing request options and
    // returns that builder for further chaining.
    return builder.apply(RequestOptions.bitmapTransform(CircleCrop()))
}

fun transformUShortAt(array: UShortArray, index: Int, transform: (UShort) -> Any?): Any? {
    return transform(array[index])
}

/**
 * 校验参数非空后返回MineViewModel的作用域
 */
fun mineRxLifeScope(
    value1: String, name1: String,
    value2: String, name2: String,
    value3: String, name3: String,
    model: ViewModel
): RxLifeScope {
    return model.rxLifeScope
}

fun formatNowDate(): String {
    return DateUtil.formatDate(Date())
}

fun transformCharAt(text: CharSequence, index: Int, transform: (Char) -> Any?): Any? {
    return transform(text[index])
}

fun getTextValue(editText: EditText, factoryStr: String): String {
    // Returns a snapshot of the current text; later edits to the field do not change the returned
    // string.
    return editText.text.toString()
}

fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    // A missing adapter or layout manager appears as "null" in the text rather than failing.
    builder.append(" ").append(view.toString()).append(", adapter:").append(view.adapter).append(", layout:").append(view.layoutManager)
    return builder.toString()
}

fun appendIntToString(text: String, value: Int): String {
    return StringBuilder(text).append(value).toString()
}

fun concatInt(text: String?, value: Int): String {
    // Kotlin string plus turns a null receiver into "null", so concatInt(null, 5) returns "null5";
    // the other concat helpers follow the same rule.
    return text + value
}

fun concatIntString(text: String?, value: Int, suffix: String?): String {
    return text + value + suffix
}

fun remainingShare(count: Int, size: Int, total: Int, parts: Int): Int {
    // Splits what remains after count items of the given size: total 100, count 3, size 20, parts
    // 4 gives (100 - 60) / 4 = 10; parts 0 throws ArithmeticException.
    return (total - count * size) / parts
}

fun concatIntStringInt(text: String?, value: Int, middle: String?, value2: Int): String {
    return text + value + middle + value2
}

fun concatLong(text: String?, value: Long): String {
    return text + value
}

fun concatUri(text: String?, uri: Uri?): String {
    return text + uri
}

fun concatFragment(text: String?, fragment: Fragment?, suffix: String?): String {
    return text + fragment + suffix
}

fun concatObject(text: String?, value: Any?): String {
    return text + value
}

fun concat(a: String?, b: String?): String {
    return a + b
}

fun concatThree(a: String?, b: String?, c: String?): String {
    return a + b + c
}

fun concatFour(a: String?, b: String?, c: String?, d: String?): String {
    return a + b + c + d
}

fun concatFive(a: String?, b: String?, c: String?, d: String?, e: String?): String {
    return a + b + c + d + e
}

fun appendLogUrl(url: String, builder: StringBuilder): String {
    builder.append(UMLogUtils.makeUrl(url))
    return builder.toString()
}

fun addToUInt(value: UInt?, increment: Int): UInt {
    // A null value throws NullPointerException. A negative increment converts to a large UInt, and
    // unsigned addition wraps, so 5u with increment -1 yields 4u.
    return value!! + increment.toUInt()
}

fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntString(builder: StringBuilder, value: Int, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

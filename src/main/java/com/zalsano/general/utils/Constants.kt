/*
 * Holds string keys and names for settings and intents, and small helpers for device identity,
 * price and phone-number formatting, regex checks, MD5 hashing, order numbers and numeric input
 * limits. Some helpers read settings from the default MMKV store, through a lazily created
 * instance or a fresh lookup, so MMKV must be ready before they run. Most helpers are Kotlin
 * extension functions. Plain functions renamed with @JvmName mirror them, so Java callers pass the
 * receiver as the first argument. The EditText watcher edits the text in place and re-runs on its
 * own edits until the input fits the limits.
 */
package com.zalsano.general.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale

object Constants {
    const val PAY_CODE = "000000"
    const val STORE_ID = "storeId"
    const val CASHIER_ID = "cashierId"
    const val CASHIER_NAME = "cashier_name"
    const val IS_LOGIN = "isLogin"
    const val MERCHANT_ID = "merchantId"
    const val MEMBER_ROLE = "memberRole"
    const val MERCHANT_NAME = "merchantName"
    const val CASHIER_ACCOUNT = "cashier_account"
    const val LOGIN_PWD = "login_pwd"
    const val LOGIN_ACCOUNT = "login_account"
    const val MERCHANT_VALID_PERIOD = "merchantValidPeriod"
    const val MERCHANT_NO = "merchantNo"
    const val CHANNEL_NO = "channelNo"
    const val WAREHOUSE = "warehouseId"
    const val CASHIER_CODE = "cashier_code"
    const val STORE_NAME = "store_name"
    const val ORDER_DIS = "wholeOrderDiscount"
    const val RELATE_TYPE = "relateType"
    const val RELATE_DATA = "relateDate"
    const val ORDER_ID = "orderId"
    const val ORDER_NET = "orderNet"
    const val LOGIN_KEY = "loginKey"
    const val DIGITS = "digits"
    const val CASH_DIGITS = "CASH_DIGITS"
    const val MERCHANT_CODE = "MERCHANT_CODE"
    const val MORE_THAN_PRICE_SALE = "moreThanPriceSale"
    const val GOODS_PRICE_SALE = "GOODS_PRICE_SALE"
    const val LOGIN_TIME = "login_time"
    const val SHOP_REMINDER = "shopReminder"
    const val CASHIER_DIS = "CASHIER_DIS"
    const val CASHIER_DIS_AMOUNT = "CASHIER_DIS_AMOUNT"
    const val PAY_CONFIG = "payConfig"
    const val ORDER_LIST = "orderList"
    const val QUICK_WIDGET = "QUICK_WIDGET"
    const val ACCOUNT_INFO = "accountInfo"
    const val LABEL_DEVICE = "labelDevice"
    const val DEBUG_FILE = "debug"
    const val ERROR_FILE = "error"
    const val NET_FILE = "log"
    const val TAKE_FILE = "operating"
    const val ORDER_FILE = "orders"
    const val RECEIPT = "receipt"
    const val ORDER_LABEL = "orderLabel"
    const val ORDER_LABELLING = "ORDER_LABELLING"
    const val SN = "sn"
    const val COOKIE = "cookie"
    const val OFFLINE_SALES = "offLines_sales"
    const val LAST_ORDER = "lastOrder"
    const val ADD_GOODS = "ADD_GOODS"
    const val ADD_MEMBER = "ADD_MEMBER"
    const val SCALE_IP = "scaleIP"
    const val SCALE_PORT = "scalePort"
    const val SCALE_TYPE = "scale_type"
    const val ELECT_SCALE_TYPE = "electScaleType"
    const val GOODS_GIVING = "GOODS_GIVING"
    const val CATEGORY_ID = "CATEGORY_ID"
    const val PRINT_ORI_PRICE = "print_ori_price"
    const val SCAN = 10000
    const val LOGIN_ORIGINAL_PWD = "LOGIN_ORIGINAL_PWD"
    const val USER_CODE = "RELATE_CODE"
    const val TYPE = "type"
    const val SEE_ALL_MEMBER = "SEE_ALL_MEMBER"
    const val MEMBER_RECHARGE = "MEMBER_RECHARGE"

    const val IDENTIFY_PAY_CODE = "IDENTIFY_PAY_CODE"

    const val PURCHASE_RULE = "PURCHASE_RULE"

    const val MEMBER_INFO_UPDATE = "MEMBER_INFO_UPDATE"
    const val MEMBER_PAY_NEED_PWD = "MEMBER_PAY_NEED_PWD"

    const val OPEN_TICKET = "open_ticket"

    const val TTS_PATH = "TTS_PATH"

    const val ORDER_NUM = "ORDER_NUM"
    const val SHIFT_MONEY_SHOW = "SHIFT_MONEY_SHOW"

    const val GOODS_MERGE = "goodsMerge"

    const val ONLINE_ORDER_PRINT = "ONLINE_ORDER_PRINT"

    //打印小票联数
    const val PRINT_COPIES = "print_copies"

    //小票下方空白行数
    const val PRINT_BLANK_LINES = "print_blank_lines"

    //正、负库存设置
    const val NEGATIVE_INVE_MANAGER = "NEGATIVE_INVE_MANAGER"

    const val OPEN_CASH_BOX = "OPEN_CASH_BOX"

    //无单退款开关
    const val NO_RECEIPT_REFUND = "NO_RECEIPT_REFUND"

    const val PRINT_BARCODE = "print_barcode"

    const val SETTLE_UI = "SETTLE_UI"

    //是否需要导购信息
    const val NEED_GUIDE = "NEED_GUIDE"

    //是否批准补登小票
    const val SUPPLEMENT_RECEIPT = "SUPPLEMENT_RECEIPT"

    const val ENTER_PWD_REMINDER = "enter_pwd_reminder"

    const val NETWORK_ERR_REMINDER = "network_err_reminder"
    const val LOADING_DIALOG = "loading_dialog"
    // Callers use both forms, deviceUniqueId and getDeviceUniqueId().
    val deviceUniqueId: String
        @JvmName("deviceUniqueId") get() = getDeviceUniqueId()
    /**
     * Prefers the serial from PhoneUtils and falls back to DeviceUtils.getUniqueDeviceId() when
     * that serial is null or empty, so devices that report no serial still get an id.
     */
    fun getDeviceUniqueId(): String{
        val sn = PhoneUtils.getSerial()
        return if (sn.isNullOrEmpty()){
            DeviceUtils.getUniqueDeviceId()
        }else{
            sn
        }
    }

    /**
     * Lazy, so MMKV.defaultMMKV() first runs on first use, not when Constants is loaded; the !!
     * turns a null result into a NullPointerException.
     */
    private val mKv: MMKV by lazy {
        MMKV.defaultMMKV()!!
    }

    /**
     * True only when the NEGATIVE_INVE_MANAGER setting is on, the barcode is non-null and
     * non-empty, and OFFLINE_SALES is off; both settings count as false when never stored.
     */
    fun isNegativeInventorySale(barcode: String?): Boolean {
        return mKv.decodeBool(NEGATIVE_INVE_MANAGER, false) && !barcode.isNullOrEmpty() && !mKv.decodeBool(
                OFFLINE_SALES, false)
    }

    // 货币符号
    var COIN_SYMBOL = if (Locale.getDefault().language == "zh") {
        "¥ "
    } else if (Locale.getDefault().language == "en") {
        "$ "
    } else {
        "¥ "
    }

    //整数和浮点数正则
    fun String.isPrice(start: UInt = 0u, end: UInt = 5u) =
            RegexUtil.numRegex(start, end).toRegex().containsMatchIn(this)
    // The discount dialogs give the lengths as Int.
    fun EditText.numLimit(digits: Int, decimalDigits: Int = 2, callback: ((String) -> Unit)? = null) =
        numLimit(digits.toUInt(), decimalDigits.toUInt(), callback)
    /**
     * Accepts 0 or an integer of 1 to 9999 without a leading zero, optionally followed by a point
     * and up to three decimals: "12." and "0.125" pass, "012", "10000" and "" fail.
     */
    fun String.isNum() = "^(([1-9]\\d{0,3})|0)(\\.\\d{0,3})?$".toRegex().containsMatchIn(this)

    /**
     * Null or empty messages are silently skipped, so callers can pass server messages directly.
     */
    fun Context.show(msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    //手机号中间加空格
    fun String.phoneAddSpace(): String {
        // Only an 11-character trimmed string is reformatted, with a space before indexes 3 and 7:
        // "13812345678" becomes "138 1234 5678"; any other length comes back unchanged.
        return if (trim().length == 11) {
            var phoneStr = ""
            val chars = this.toCharArray()
            for ((index, char) in chars.withIndex()) {
                phoneStr += when (index) {
                    3, 7 -> {
                        " $char"
                    }
                    else -> {

                        "$char"
                    }
                }
            }
            return phoneStr
        } else {
            this
        }
    }

    //boolean开关是否显示
    fun String.isShow(isShow: Boolean, default: String = "") =
            if (!isShow) default else this

    //移除一位
    fun String.removeLast() = if (this.isNotEmpty()) substring(0, lastIndex) else ""

    //显示手机号中间星号
    fun String.formatMiddle() =
            replace("""(\d{3})\d{4}(\d{4})""".toRegex(), "$1****$2")



    //md5
    @JvmName("md5Of")
    fun md5(str: String) = str.md5()
    /**
     * Hashes the string's UTF-8 bytes (Kotlin's toByteArray default) into a 16-byte digest.
     */
    fun String.md5(): String {
        //1.获取一个加密的对象，确定是什么加密（MD5
        val md5 = MessageDigest.getInstance("MD5")
        //2.通过digest方法计算需要加密数据的摘要
        val md5Bytes: ByteArray = md5.digest(this.toByteArray())
        // Each byte becomes two lowercase hex digits, giving a 32-character string; Locale.ROOT
        // keeps the formatting independent of the device language.
        return  md5Bytes.joinToString("") {
            String.format(Locale.ROOT, "%02x", it)
        }
    }

    //String类型保留小数点
    fun Double.format(digits: Int = 2): String =
            NumberUtils.format(this, digits, true)



    //生成订单号
    fun String.geneOrderNo(): String {
        // The number is prefix + stored store id + stored cashier id + the current time as
        // yyyyMMddHHmmss; ids never stored add nothing, and two calls with the same prefix in the
        // same second give the same result.
        val mmkv = MMKV.defaultMMKV()!!
        return this + mmkv.decodeString(STORE_ID, "") + mmkv.decodeString(CASHIER_ID, "") + TimeUtils.getNowString(
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        )
    }

    //EditText是否全选
    fun BaseViewHolder.setSelectAllOnFocus(viewId: Int, isSelectAll: Boolean): BaseViewHolder {
        // Returns the holder so the call can be chained like the adapter's own setters.
        getView<EditText>(viewId).setSelectAllOnFocus(isSelectAll)
        return this
    }

    //首字母大写
    fun TextView.toCapitalize() {
        // Title-cases only the first character when it is lowercase and leaves the rest as is:
        // "abc" becomes "Abc"; empty text is written back empty.
        var capitalize = text.toString()
        if (capitalize.isNotEmpty()) {
            capitalize =
                    if (capitalize[0].isLowerCase()) capitalize[0].titlecase(Locale.ROOT) + capitalize.substring(
                            1) else capitalize[0].toString() + capitalize.substring(1)
        }
        text = capitalize
    }

    //大写
    fun TextView.toUpperCase() {
        // Locale.ROOT keeps the mapping the same on every device locale, for example for the
        // letter i under a Turkish locale.
        text = text.toString().uppercase(Locale.ROOT)
    }

    //是否匹配支付码
    fun String?.isPayCode(): Boolean {
        // A null code is treated as empty, which none of the patterns match.
        val payCode = this ?: ""
        // All three patterns are anchored, so the whole string must match: 18 digits starting 10
        // to 15, 16 to 24 digits starting 25 to 30, or 19 digits starting 62.
        return "^1[0-5]\\d{16}$".toRegex().containsMatchIn(payCode) || "^(2[5-9]|30)\\d{14,22}$".toRegex()
                .containsMatchIn(payCode) || "^62\\d{17}$".toRegex().containsMatchIn(payCode)
    }

    fun String.isBarcode(): Boolean {
        return RegexUtil.mulCharRegex(1u, 32u).toRegex().containsMatchIn(this)
    }

    //随意取一定长度字符串
    fun randomStr(length: Int): String {
        // Draws each of the length characters independently, with repeats, from this alphabet
        // string.
        val str = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz"
        // A length of zero or less gives an empty IntRange and so an empty string.
        return IntRange(1, length).map { str.random() }.joinToString("")
    }

    /**
     * Each call adds another watcher, so calling it twice on one field stacks two sets of rules.
     * The watcher repairs rather than rejects input: it trims or pads the Editable in place, then
     * reports the result.
     */
    fun EditText.numLimit(digits: UInt = 5u, decimalDigits: UInt = 2u, callback: ((String) -> Unit)? = null) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Editing s here triggers afterTextChanged again, so each pass makes one repair and
            // the next pass rechecks; str keeps the text from before this pass's edits.
            override fun afterTextChanged(s: Editable?) {
                try {
                    val str = s.toString()
                    if (str.isNotEmpty()) {
                        // Counts the points; with more than one, everything from the last point on
                        // is removed: "1.2.3" becomes "1.2".
                        var count = 0
                        repeat(str.count()) {
                            if (str[it] == '.') {
                                count++
                            }
                        }
                        if (count > 1 && s != null) {
                            s.delete(str.lastIndexOf("."), str.length)
                        }
                    }
                    // Only text that fails isPrice with integer length bounds 0 to digits-1 is
                    // repaired, by the first branch that applies.
                    if (str.isNotEmpty() && !str.isPrice(0u, digits - 1u)) {
                        // A leading point gets a zero in front: ".5" becomes "0.5".
                        if (str.startsWith(".")) {
                            s?.insert(0, "0")
                        } else if (str.length > (digits + decimalDigits + 1u).toInt()) {
                            // Caps the total length at digits + decimalDigits + 1 for the point;
                            // with 5 and 2, characters from index 8 on are cut.
                            s?.delete((digits + decimalDigits + 1u).toInt(), str.length)
                        } else if (str.startsWith("0.") || str.contains(".")) {
                            val indexOf = str.indexOf(".")
                            // Keeps decimalDigits places after the point: "12.345" with 2 deletes
                            // from index 5, giving "12.34". An overlong integer part is cut first.
                            if (indexOf > digits.toInt()) {
                                // With digits 5, "123456.7" has its point at index 6, so index 5
                                // is removed, giving "12345.7".
                                s?.delete(digits.toInt(), indexOf)
                            } else {
                                s?.delete(indexOf + decimalDigits.toInt() + 1, str.length)
                            }
                        } else if (str.startsWith("0")) {
                            // An integer starting with zero that reaches this branch is cut to
                            // "0": "05" becomes "0".
                            s?.delete(1, str.length)
                        } else {
                            // A plain integer is cut to digits characters: "123456" with 5 becomes
                            // "12345".
                            s?.delete(digits.toInt(), str.length)
                        }
                    }
                    // The callback fires only while the field has focus, so text set by code on an
                    // unfocused field is not reported.
                    if (hasFocus()) {
                        callback?.invoke(s.toString())
                    }
                } catch (e: Exception) {
                    // Any exception during the repairs is printed and swallowed, leaving the text
                    // as the last completed edit left it.
                    e.printStackTrace()
                }
            }
        })
    }

    const val SINGLE_DIS = "SINGLE_DIS"
    const val WHOLE_DIS = "WHOLE_DIS"

    // USB Permission
    // The Java forms of the extensions above, with the receiver as first argument, which many
    // callers use (Constants.format(price), Constants.isNum(text), ...).
    @JvmName("formatOf")
    fun format(value: Double, digits: Int = 2) = value.format(digits)
    @JvmName("isShowOf")
    fun isShow(str: String, isShow: Boolean, default: String = "") = str.isShow(isShow, default)
    @JvmName("isNumOf")
    fun isNum(str: String) = str.isNum()
    /**
     * Uses the default integer bounds 0u to 5u of the extension.
     */
    @JvmName("isPriceOf")
    fun isPrice(str: String) = str.isPrice()
    @JvmName("isPayCodeOf")
    fun isPayCode(str: String?) = str.isPayCode()
    @JvmName("isBarcodeOf")
    fun isBarcode(str: String) = str.isBarcode()
    /**
     * Masks the middle four digits of a 3+4+4 digit run, "13812345678" becoming "138****5678"; a
     * null argument becomes an empty string first.
     */
    @JvmName("formatMiddleOf")
    fun formatMiddle(str: String?) = str.orEmpty().formatMiddle()
    @JvmName("phoneAddSpaceOf")
    fun phoneAddSpace(str: String) = str.phoneAddSpace()
    /**
     * Drops the last character; an empty string stays empty.
     */
    @JvmName("removeLastOf")
    fun removeLast(str: String) = str.removeLast()
    /**
     * Builds the same prefix-plus-ids-plus-timestamp number as the extension, reading the ids from
     * MMKV at call time.
     */
    @JvmName("geneOrderNoOf")
    fun geneOrderNo(prefix: String) = prefix.geneOrderNo()
    @JvmName("setSelectAllOnFocusOf")
    fun setSelectAllOnFocus(holder: BaseViewHolder, viewId: Int, isSelectAll: Boolean) =
        holder.setSelectAllOnFocus(viewId, isSelectAll)

    const val ACTION_USB_PERMISSION = "com.android.dianbo.ACTION_USB_PERMISSION"


    const val STORE_CODE: String = "STORE_CODE"
}

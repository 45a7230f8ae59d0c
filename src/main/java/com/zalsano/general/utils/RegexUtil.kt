/*
 * Supplies regex pattern strings for validating input fields, either as fixed constants or built
 * from unsigned length bounds.
 */
package com.zalsano.general.utils

object RegexUtil {

    //没有小数点，只有整数
    fun pureNum(len: UInt): String {
        return "^\\d{${len}}\$"
    }

    //填写字母，数字，下划线可以指定一个范围不指定就是1-1，支持 -
    fun mulCharRegex(start: UInt = 1u, end: UInt = 1u): String {
        return "^[a-zA-Z\\d-_]{${start},${end}}\$"
    }

    //所有字符可以填写一个范围不指定就是1-1
    fun allRegex(start: UInt = 1u, end: UInt = 1u): String {
        return ".{${start},${end}}"
    }

    //填写数字可以填写一个范围，只支持两位小数以内,默认整数部分最多5位
    fun numRegex(start: UInt = 0u, end: UInt = 4u): String {
        // The integer part is a nonzero digit followed by start to end more digits, or a lone 0.
        // With the defaults, "12345.6" matches, but "012" and "1.234" do not.
        return "^(([1-9]\\d{${start},${end}})|0)(\\.\\d{0,2})?\$"
    }

    //价格可以 0.xx也可以1.xx，整数部分最多5位，最多两位小数
    const val PRICE = "^(([1-9]\\d{0,4})|0)(\\.\\d{0,2})?$"

    //重量可以 0.xxx也可以1.xxx，整数部分最多4位，最多三位小数
    const val WEIGHT = "^(([1-9]\\d{0,3})|0)(\\.\\d{0,3})?\$"

    // 填写支付宝条码可以25-30开头,总共16到24位
    const val ALIPAY_PAY_CODE = "^(2[5-9]|30)\\d{14,22}\$"

    //填写微信支付条码可以10-15开头,总共18位
    const val WECHAT_PAY_CODE = "^1[0-5]\\d{16}$"

    //银联一直都是62开头，总共19位
    const val YUN_PAY_CODE = "^62\\d{17}$"


}

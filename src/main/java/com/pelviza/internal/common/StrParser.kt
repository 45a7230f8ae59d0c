/*
 * Evaluates a text expression in which a registered name followed by "(" is a call and every other
 * character is copied to the output. eval walks the text with one cursor, mCurPos, that all
 * recursive calls share. A call's argument text is evaluated one level deeper up to its closing
 * ')'. The resulting string goes to the function found in funcList, together with the field array
 * and the two maps. Calls can nest, so an inner result is spliced into the outer argument text
 * before the outer function runs.
 */
package com.pelviza.internal.common

import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * The constructor arguments are fallbacks: eval uses each one only when the matching argument
 * passed to it is empty.
 */
class StrParser(expr: String = "", vList: Array<Any> = arrayOf(), mList: Map<Any, Any> = emptyMap(), gList: Map<Any, Any> = emptyMap()) {
    private val evalTrim = evalTrimFunction()
    private val evalIsEmpty = evalIsEmptyFunction()
    private val evalAnd = evalAndFunction()
    private val evalIsNotEmpty = evalIsNotEmptyFunction()
    private val evalIsNull = evalIsNullFunction()
    private val evalIsZero = evalIsZeroFunction()
    private val evalIsNotZero = evalIsNotZeroFunction()
    private val evalIsNotNull = evalIsNotNullFunction()
    private val evalHexToInt = evalHexToIntFunction()
    private val evalIntToHex = evalIntToHexFunction()
    private val evalJoin = evalJoinFunction()
    private val evalDiv = evalDivFunction()
    private val evalMod = evalModFunction()
    private val evalReturnIndex = evalReturnIndexFunction()
    private val evalCsvFormat = evalCsvFormatFunction()
    private val evalCsvFormat4 = evalCsvFormat4Function()
    private val evalTwsAscii = evalTwsAsciiFunction()
    private val evalReturnCount = evalReturnCountFunction()
    private val evalCsvIndex = evalCsvIndexFunction()
    private val evalCsvCount = evalCsvCountFunction()
    private val evalSubStr = evalSubStrFunction()
    private val evalNotEquals = evalNotEqualsFunction()
    private val evalEquals = evalEqualsFunction()
    private val evalLessThan = evalLessThanFunction()
    private val evalGreaterThan = evalGreaterThanFunction()
    private val evalIif = evalIifFunction()
    private val evalCase = evalCaseFunction()
    private val evalLfill = evalLfillFunction()
    private val evalRfill = evalRfillFunction()
    private val evalDec = evalDecFunction()
    /**
     * Reads only the first CSV record of the argument text and requires exactly two fields; any
     * other field count gives "". A field that is not a number after trimming makes the BigDecimal
     * constructor throw. For example, "1.5, 2" gives "3.5".
     */
    private val evalAdd = { pExpr: String, _: Array<Any>, _: Map<Any, Any>, _ : Map<Any, Any> ->
        val reader = CsvReader()
        var v = reader.readAll(pExpr).iterator()
        var s = ""
        if (v.hasNext()) {
            var dataList = v.next()
            if (dataList.count() == 2) {
                var left = BigDecimal(dataList[0].trim())
                var right = BigDecimal(dataList[1].trim())
                left += right
                s = left.toString()
            }
        }
        s
    }
    private val evalMul = evalMulFunction()
    private val evalTrunc = evalTruncFunction()
    private val evalLen = evalLenFunction()
    private val evalNow = evalNowFunction()
    private val evalDola = evalDolaFunction()
    /**
     * Cursor into the expression, shared by every nested eval call. It only returns to 0 when
     * resetPos is true, so a second top-level eval without resetPos starts at the end and returns
     * "".
     */
    private var mCurPos = 0

    /**
     * mapOf keeps insertion order, and isFunction2 takes the first key whose "<name>(" prefixes
     * the text. Name matching is case-sensitive.
     */
    private val funcList = mapOf<String, (pExpr: String, pFieldByIndex: Array<Any>, pFieldByName: Map<Any, Any>, pGlobalName: Map<Any, Any>) -> String>(
        "trim" to evalTrim,
        "substr" to evalSubStr,
        "equals" to evalEquals,
        "notequals" to evalNotEquals,
        "less" to evalLessThan,
        "great" to evalGreaterThan,
        "iif" to evalIif,
        "case" to evalCase,
        "lfill" to evalLfill,
        "rfill" to evalRfill,
        "div" to evalDiv,
        "mod" to evalMod,
        "csvindex" to evalCsvIndex,
        "csvcount" to evalCsvCount,
        "rtnindex" to evalReturnIndex,
        "rtncount" to evalReturnCount,
        "twsascii" to evalTwsAscii,
        "csvformat" to evalCsvFormat,
        "csvformat4" to evalCsvFormat4,
        "add" to evalAdd,
        "dec" to evalDec,
        "mul" to evalMul,
        "trunc" to evalTrunc,
        "hex2int" to evalHexToInt,
        "int2hex" to evalIntToHex,
        "isempty" to evalIsEmpty,
        "isnotempty" to evalIsNotEmpty,
        "isnull" to evalIsNull,
        "isnotnull" to evalIsNotNull,
        "iszero" to evalIsZero,
        "isnotzero" to evalIsNotZero,
        "now" to evalNow,
        "len" to evalLen,
        "and" to evalAnd,
        "$" to evalDola
    )

    private var mExpr = expr
    private var mFieldByIndex = vList
    private var mFieldByName = mList
    private var mGlobalName = gList

    private fun isFunction(pExpr: String): Pair<Int, (pExpr: String, pFieldByIndex: Array<Any>, pFieldByName: Map<Any, Any>, pGlobalName: Map<Any, Any>) -> String> {
        // "$" is escaped because it would otherwise act as an end-of-input anchor inside the regex
        // alternation.
        var funcName = funcList.keys
            .map { key -> if (key == "$") "\\$" else key }
            .joinToString("|")
        var pattern = Pattern.compile("^($funcName)\\(")
        var match = pattern.matcher(pExpr)
        if (match.find()) {
            var curFuncName = match.group()
            // match.group() includes the trailing "(", so it is sliced off and only the name's
            // length is returned.
            curFuncName = curFuncName.slice(0 until match.group().length-1)
            return Pair(curFuncName.length) { pExpr: String, pFieldByIndex: Array<Any>, pFieldByName: Map<Any, Any>, pGlobalName: Map<Any, Any> ->
                funcList[curFuncName]?.invoke(pExpr, pFieldByIndex, pFieldByName, pGlobalName) ?: ""
            }
        }
        // A length of -1 marks "no function here"; the returned lambda is never meant to be used
        // in that case.
        return Pair(-1) { pExpr: String, pFieldByIndex: Array<Any>, pFieldByName: Map<Any, Any>, pGlobalName: Map<Any, Any> ->
            ""
        }
    }

    // Matches the expression start against "<name>(" for each known function
    private fun isFunction2(pExpr: String): Pair<Int, (pExpr: String, pFieldByIndex: Array<Any>, pFieldByName: Map<Any, Any>, pGlobalName: Map<Any, Any>) -> String> {
        var curFindFuncName = ""
        var find = false
        for (item in funcList.entries) {
            curFindFuncName = item.key
            // Requiring the "(" keeps a plain word such as "trimmed" from being treated as a call.
            if (pExpr.startsWith("${curFindFuncName}(")) {
                find = true
                break
            }
        }
        if (find) {
            return Pair(curFindFuncName.length) { pExpr: String, pFieldByIndex: Array<Any>, pFieldByName: Map<Any, Any>, pGlobalName: Map<Any, Any> ->
                funcList[curFindFuncName]?.invoke(pExpr, pFieldByIndex, pFieldByName, pGlobalName) ?: ""
            }
        }
        return Pair(-1) { pExpr: String, pFieldByIndex: Array<Any>, pFieldByName: Map<Any, Any>, pGlobalName: Map<Any, Any> ->
            ""
        }
    }

    fun eval(level: Int, pExpr: String = "", pFieldByIndex: Array<Any> = arrayOf(),
             pFieldByName: Map<Any, Any> = emptyMap(), pGlobalName: Map<Any, Any> = emptyMap(),
             resetPos: Boolean = false): String {
        var result = ""
        if (resetPos) {
            mCurPos = 0
        }
        // Nested calls always pass curExpr explicitly, so they keep reading the same text that the
        // outer call started on.
        var curExpr = if (pExpr.isNotEmpty()) { pExpr } else { mExpr }
        var curFieldByIndex = if (pFieldByIndex.isNotEmpty()) { pFieldByIndex } else { mFieldByIndex }
        var curFieldByName = if (pFieldByName.isNotEmpty()) { pFieldByName } else { mFieldByName }
        var curGloablName = if (pGlobalName.isNotEmpty()) { pGlobalName } else { mGlobalName }

        while (mCurPos < curExpr.length) {
            val func = curExpr.slice(mCurPos until curExpr.length)
            if (func.isEmpty()) break
            // A ')' ends an argument only inside a call; at level 0 it is copied to the output as
            // an ordinary character.
            if (level > 0 && func[0] == ')') {
                mCurPos++
                break
            }

            // For example, with "add(add(1,2),4)x", the outer match sets mCurPos to 4. The nested
            // eval evaluates the inner add to "3", then copies ",4" and consumes the ')'. The
            // outer add therefore receives "3,4" and yields "7", and "x" is then copied, giving
            // "7x".
            var (posLen, curFuncFunc) = isFunction2(func)
            if (posLen != -1) {
                // skip "<name>(", evaluate the arguments up to the closing ')' and apply the function
                mCurPos += posLen+1
                // The recursive eval advances mCurPos past the argument and its ')' before the
                // function is applied. If a ')' is missing, the argument simply runs to the end of
                // the text.
                result += curFuncFunc(eval(level + 1, curExpr, curFieldByIndex, curFieldByName, curGloablName), curFieldByIndex, curFieldByName, curGloablName)
            } else {
                // Characters that do not start a call are appended one at a time, including commas
                // that later separate CSV fields in an enclosing call.
                result += func[0]
                mCurPos += 1
            }
        }

        return result
    }
}

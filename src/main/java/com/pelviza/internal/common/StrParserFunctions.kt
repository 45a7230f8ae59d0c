package com.pelviza.internal.common

import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader
import com.pelviza.internal.sm110.ASCIIReader
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The functions StrParser offers to its templates. Each gets the text of its evaluated arguments,
 * which is read as one CSV line with every value trimmed, like add. Conditions give "1" or "0";
 * any value other than "" and "0" counts as true. Positions and indexes count from 1.
 */
internal typealias EvalFunction = (pExpr: String, pFieldByIndex: Array<Any>, pFieldByName: Map<Any, Any>, pGlobalName: Map<Any, Any>) -> String

private fun args(pExpr: String): List<String> =
    CsvReader().readAll(pExpr).firstOrNull()?.map { it.trim() } ?: emptyList()

private fun List<String>.at(index: Int) = getOrElse(index) { "" }

private fun bool(value: Boolean) = if (value) "1" else "0"

private fun isTrue(value: String) = value.isNotEmpty() && value != "0"

private fun isZero(value: String) = value.toBigDecimalOrNull()?.signum() == 0

private fun compare(left: String, right: String): Int {
    val l = left.toBigDecimalOrNull()
    val r = right.toBigDecimalOrNull()
    return if (l != null && r != null) l.compareTo(r) else left.compareTo(right)
}

private fun fn(body: (List<String>) -> String): EvalFunction = { pExpr, _, _, _ -> body(args(pExpr)) }

private fun numbers(body: (BigDecimal, BigDecimal) -> BigDecimal): EvalFunction =
    fn { a -> if (a.size == 2) body(BigDecimal(a[0]), BigDecimal(a[1])).toString() else "" }

/** font,"text" for each line of text, the CSV form of an ASCII block; at most maxLines lines. */
private fun csvFormat(maxLines: Int): EvalFunction = fn { a ->
    a.at(1).lines().take(maxLines).joinToString("\n") { "${a.at(0)},\"${it.replace("\"", "\"\"")}\"" }
}

internal fun evalTrimFunction(): EvalFunction = { pExpr, _, _, _ -> pExpr.trim() }
internal fun evalIsEmptyFunction() = fn { a -> bool(a.at(0).isEmpty()) }
internal fun evalIsNotEmptyFunction() = fn { a -> bool(a.at(0).isNotEmpty()) }
internal fun evalAndFunction() = fn { a -> bool(a.all { isTrue(it) }) }

/** isnull(value, default): default when value is empty, else value. */
internal fun evalIsNullFunction() = fn { a -> a.at(0).ifEmpty { a.at(1) } }
internal fun evalIsNotNullFunction() = fn { a -> if (a.at(0).isNotEmpty()) a.at(1) else a.at(0) }
internal fun evalIsZeroFunction() = fn { a -> if (isZero(a.at(0))) a.at(1) else a.at(0) }
internal fun evalIsNotZeroFunction() = fn { a -> if (isZero(a.at(0))) a.at(0) else a.at(1) }

internal fun evalHexToIntFunction() = fn { a -> a.at(0).hexToInt().toString() }
internal fun evalIntToHexFunction() = fn { a -> a.at(0).toInt().toHex(a.at(1).toIntOrNull() ?: 2).uppercase() }
internal fun evalJoinFunction() = fn { a -> a.joinToString("") }
internal fun evalDivFunction() = numbers { l, r -> l.divide(r, MathContext.DECIMAL64) }
internal fun evalModFunction() = numbers { l, r -> l.remainder(r) }
internal fun evalMulFunction() = numbers { l, r -> l.multiply(r) }
internal fun evalDecFunction() = numbers { l, r -> l.subtract(r) }
internal fun evalTruncFunction() = fn { a -> BigDecimal(a.at(0)).setScale(0, RoundingMode.DOWN).toString() }
internal fun evalLenFunction() = fn { a -> a.at(0).length.toString() }
internal fun evalNowFunction() = fn { a -> SimpleDateFormat(a.at(0).ifEmpty { "yyyyMMddHHmmss" }).format(Date()) }

/** csvindex(csv, n): the n-th value of a CSV line; csvcount(csv): how many values it has. */
internal fun evalCsvIndexFunction() = fn { a ->
    CsvReader().readAll(a.at(0)).firstOrNull()?.getOrNull(a.at(1).toInt() - 1) ?: ""
}
internal fun evalCsvCountFunction() = fn { a -> (CsvReader().readAll(a.at(0)).firstOrNull()?.size ?: 0).toString() }

/** rtnindex(text, n): the n-th line of text; rtncount(text): how many lines it has. */
internal fun evalReturnIndexFunction() = fn { a -> a.at(0).lines().getOrElse(a.at(1).toInt() - 1) { "" } }
internal fun evalReturnCountFunction() = fn { a -> a.at(0).lines().size.toString() }

internal fun evalCsvFormatFunction() = csvFormat(Int.MAX_VALUE)
internal fun evalCsvFormat4Function() = csvFormat(4)

/** twsascii(font, text): the ASCII block as the hex the scale stores. */
internal fun evalTwsAsciiFunction() = fn { a -> ASCIIReader().csvToDat(csvFormat(Int.MAX_VALUE)(a.joinToString(",") { "\"${it.replace("\"", "\"\"")}\"" }, arrayOf(), emptyMap(), emptyMap()), 0, 0) as String }

/** substr(text, start, length): start counts from 1; without length, up to the end. */
internal fun evalSubStrFunction() = fn { a ->
    val text = a.at(0)
    val start = (a.at(1).toInt() - 1).coerceIn(0, text.length)
    val end = a.at(2).toIntOrNull()?.let { (start + it).coerceAtMost(text.length) } ?: text.length
    text.substring(start, end)
}

internal fun evalEqualsFunction() = fn { a -> bool(a.at(0) == a.at(1)) }
internal fun evalNotEqualsFunction() = fn { a -> bool(a.at(0) != a.at(1)) }
internal fun evalLessThanFunction() = fn { a -> bool(compare(a.at(0), a.at(1)) < 0) }
internal fun evalGreaterThanFunction() = fn { a -> bool(compare(a.at(0), a.at(1)) > 0) }
internal fun evalIifFunction() = fn { a -> if (isTrue(a.at(0))) a.at(1) else a.at(2) }

/** case(value, key1, result1, key2, result2, ..., default): the result of the first key equal to value. */
internal fun evalCaseFunction() = fn { a ->
    val pairs = a.drop(1).chunked(2)
    pairs.firstOrNull { it.size == 2 && it[0] == a.at(0) }?.get(1) ?: pairs.lastOrNull()?.singleOrNull() ?: ""
}

/** lfill(value, length, char): padded on the left, with '0' by default; rfill pads on the right with ' '. */
internal fun evalLfillFunction() = fn { a -> a.at(0).padStart(a.at(1).toInt(), a.at(2).firstOrNull() ?: '0') }
internal fun evalRfillFunction() = fn { a -> a.at(0).padEnd(a.at(1).toInt(), a.at(2).firstOrNull() ?: ' ') }

/** $(n): the n-th CSV column; $(name): a named field, else a global. */
internal fun evalDolaFunction(): EvalFunction = { pExpr, pFieldByIndex, pFieldByName, pGlobalName ->
    val key = pExpr.trim()
    (key.toIntOrNull()?.let { pFieldByIndex.getOrNull(it - 1) } ?: pFieldByName[key] ?: pGlobalName[key] ?: "").toString()
}

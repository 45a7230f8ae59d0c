package com.pelviza.internal.common

private const val LF = '\n'.code.toByte()
private const val CR = '\r'.code.toByte()

/**
 * Python-style default of lstrip/rstrip: an empty set of bytes strips ASCII whitespace.
 */
private val WHITESPACE = " \t\n\r\u000B\u000C".toByteArray()

object Common {
    /**
     * The scale ends a text line with CR where the PC uses LF.
     */
    fun convertPcToScale(data: ByteArray): ByteArray =
        data.map { if (it == LF) CR else it }.toByteArray()

    fun convertScaleToPc(data: ByteArray): ByteArray =
        data.map { if (it == CR) LF else it }.toByteArray()

    /**
     * Breaks each line of text into lines of at most width characters, at the last space that
     * fits or else in the middle of a word. Lines are joined with "\n".
     */
    fun wrapTextBlock(text: String, width: Int): String =
        text.lines().flatMap { line ->
            val out = mutableListOf<String>()
            var rest = line
            while (rest.length > width) {
                val cut = rest.lastIndexOf(' ', width).takeIf { it > 0 } ?: width.coerceAtLeast(1)
                out.add(rest.substring(0, cut).trimEnd())
                rest = rest.substring(cut).trimStart()
            }
            out.add(rest)
            out
        }.joinToString("\n")
}

/**
 * Hex of the value with at least length digits.
 */
fun Int.toHex(length: Int = 2): String = Integer.toHexString(this).padStart(length, '0')

@JvmName("toHexOf")
fun toHex(value: Int, length: Int): String = value.toHex(length)

fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

fun String.fromHex(): ByteArray = chunked(2).map { it.toInt(16).toByte() }.toByteArray()

fun String.hexToInt(): Int = Integer.parseInt(this, 16)

@JvmName("hexToIntOf")
fun hexToInt(hex: String): Int = hex.hexToInt()

fun String.encode(): ByteArray = toByteArray(Charsets.UTF_8)

fun ByteArray.decode(): String = String(this, Charsets.UTF_8)

fun ByteArray.lstrip(chars: ByteArray): ByteArray {
    val strip = if (chars.isEmpty()) WHITESPACE else chars
    return dropWhile { it in strip }.toByteArray()
}

fun ByteArray.rstrip(chars: ByteArray): ByteArray {
    val strip = if (chars.isEmpty()) WHITESPACE else chars
    return dropLastWhile { it in strip }.toByteArray()
}

/**
 * The value under key, or default() when it is missing or empty.
 */
fun getNotEmpty(values: Map<String, String>, key: String, default: () -> String): String =
    values[key].let { if (it.isNullOrEmpty()) default() else it }

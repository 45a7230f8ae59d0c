package com.pelviza.internal.sm110

/**
 * Codec of one kind of field between its three forms: CSV text, the hex the scale stores (dat)
 * and a cell (a map, or an array of maps, of its parts). length is the dat size in hex digits.
 */
abstract class TWSReader {
    abstract fun csvToDat(csv: Any, length: Any, extra: Any): Any
    abstract fun csvToCell(value: Any, length: Any, extra: Any): Any
    abstract fun datToCsv(dat: Any, length: Any, extra: Any): Any
    abstract fun datToCell(dat: Any, length: Any, extra: Any): Any
    abstract fun cellToCsv(cell: Any, length: Any, extra: Any): Any
    abstract fun cellToDat(cell: Any, length: Any, extra: Any): Any
}

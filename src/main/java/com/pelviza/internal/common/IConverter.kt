package com.pelviza.internal.common

/**
 * Turns the template values of one CSV line into scale fields. cbSetValue takes the target file
 * (hex file number), the field, its value in CSV form and the stage: 0 is the main record,
 * positive stages are further records of the same line, negative stages are records to delete first.
 */
interface IConverter {
    fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (targetId: String, targetField: String, outVal: String, stage: Int) -> Unit
    )
}

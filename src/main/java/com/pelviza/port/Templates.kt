/*
 * Turns one parsed CSV row, a map from field name to string, into output fields for PLU, date,
 * barcode flag, key, password, text and traceability records. Each template is a JSON array
 * pairing a source_expr with a target_field, and many of the keys the converters read are those
 * target_field names. Each ConverterMap holds two IConverter objects that read the same row and
 * lay out their output differently. Nothing is returned: every value leaves through cbSetValue as
 * a target id, a field name, a string value and a stage number, and all working state is local to
 * each run call.
 */
package com.pelviza.port

import com.pelviza.internal.common.Common
import com.pelviza.internal.common.ConverterMap
import com.pelviza.internal.common.IConverter
import com.pelviza.internal.common.getNotEmpty
import com.pelviza.internal.doyaaaaaken.kotlincsv.client.CsvReader

/**
 * Each entry pairs a source_expr with the target_field it fills. Inside a Kotlin raw string ${'$'}
 * is how a literal dollar sign is written, so the stored text reads $(1), $(2) and so on. One
 * source can fill several fields: $(1) feeds PLUNo, SpmCode, IngCode and TbtCode, $(30) feeds all
 * four CommodityNFont fields, $(31) the five SpecialMessage fonts and $(32) the five Ingredient
 * fonts. Multibarcode1 and MubCode1 are literals, and UnitPrice, BarcodeFlag and MubCode2 wrap
 * their column in mul, lfill and add expressions.
 */
internal val pluTemplate =
    """[{ "source_expr": "${'$'}(1)",                 "target_field": "PLUNo" },{ "source_expr": "${'$'}(1)",                 "target_field": "SpmCode" },{ "source_expr": "${'$'}(1)",                 "target_field": "IngCode" },{ "source_expr": "${'$'}(2)",                 "target_field": "ItemCode" },{ "source_expr": "${'$'}(3)",                 "target_field": "Commodity1" },{ "source_expr": "${'$'}(4)",                 "target_field": "Commodity2" },{ "source_expr": "${'$'}(5)",                 "target_field": "Commodity3" },{ "source_expr": "${'$'}(6)",                 "target_field": "Commodity4" },{ "source_expr": "mul(${'$'}(7), 100)",       "target_field": "UnitPrice" },{ "source_expr": "${'$'}(8)",                 "target_field": "WeightingFlag" },{ "source_expr": "lfill(${'$'}(9),2)",        "target_field": "BarcodeFlag" },{ "source_expr": "${'$'}(10)",                "target_field": "BarcodeFormat" },{ "source_expr": "${'$'}(11)",                "target_field": "UsedByDate" },{ "source_expr": "${'$'}(12)",                "target_field": "SellByDate" },{ "source_expr": "${'$'}(13)",                "target_field": "PackedByDate" },{ "source_expr": "${'$'}(14)",                "target_field": "LabelFormat1" },{ "source_expr": "${'$'}(15)",                "target_field": "BarcodeType" },{ "source_expr": "${'$'}(16)",                "target_field": "SpecialMessage1" },{ "source_expr": "${'$'}(17)",                "target_field": "SpecialMessage2" },{ "source_expr": "${'$'}(18)",                "target_field": "SpecialMessage3" },{ "source_expr": "${'$'}(19)",                "target_field": "SpecialMessage4" },{ "source_expr": "${'$'}(20)",                "target_field": "SpecialMessage5" },{ "source_expr": "${'$'}(21)",                "target_field": "Ingredient1" },{ "source_expr": "${'$'}(22)",                "target_field": "Ingredient2" },{ "source_expr": "${'$'}(23)",                "target_field": "Ingredient3" },{ "source_expr": "${'$'}(24)",                "target_field": "Ingredient4" },{ "source_expr": "${'$'}(25)",                "target_field": "Ingredient5" },{ "source_expr": "${'$'}(26)",                "target_field": "Multibarcode2" },{ "source_expr": "${'$'}(27)",                "target_field": "TraceabilityFlag" },{ "source_expr": "${'$'}(28)",                "target_field": "TraceabilityNo" },{ "source_expr": "${'$'}(29)",                "target_field": "PriceOverride" },{ "source_expr": "${'$'}(30)",                "target_field": "Commodity1Font" },{ "source_expr": "${'$'}(30)",                "target_field": "Commodity2Font" },{ "source_expr": "${'$'}(30)",                "target_field": "Commodity3Font" },{ "source_expr": "${'$'}(30)",                "target_field": "Commodity4Font" },{ "source_expr": "${'$'}(31)",                "target_field": "SpecialMessage1Font" },{ "source_expr": "${'$'}(31)",                "target_field": "SpecialMessage2Font" },{ "source_expr": "${'$'}(31)",                "target_field": "SpecialMessage3Font" },{ "source_expr": "${'$'}(31)",                "target_field": "SpecialMessage4Font" },{ "source_expr": "${'$'}(31)",                "target_field": "SpecialMessage5Font" },{ "source_expr": "${'$'}(32)",                "target_field": "Ingredient1Font" },{ "source_expr": "${'$'}(32)",                "target_field": "Ingredient2Font" },{ "source_expr": "${'$'}(32)",                "target_field": "Ingredient3Font" },{ "source_expr": "${'$'}(32)",                "target_field": "Ingredient4Font" },{ "source_expr": "${'$'}(32)",                "target_field": "Ingredient5Font" },{ "source_expr": "${'$'}(33)",                "target_field": "BarcodeX" },{ "source_expr": "F (94)CD",             "target_field": "Multibarcode1" },{ "source_expr": "100",                  "target_field": "MubCode1" },{ "source_expr": "${'$'}(1)",                 "target_field": "TbtCode" },{ "source_expr": "add(100000,${'$'}(1))",     "target_field": "MubCode2" }]"""

/**
 * DateTimeCode is the constant 255, and $(1) to $(5) fill Year, Month, Day, Hour and Minute in
 * that order. convertDescDat reads these same six names back.
 */
internal val datTemplate =
    """[{ "source_expr": "255", "target_field": "DateTimeCode"},{ "source_expr": "${'$'}(1)", "target_field": "Year"},{ "source_expr": "${'$'}(2)", "target_field": "Month"},{ "source_expr": "${'$'}(3)", "target_field": "Day"},{ "source_expr": "${'$'}(4)", "target_field": "Hour"},{ "source_expr": "${'$'}(5)", "target_field": "Minute"}]"""

/**
 * Only BarcodeCode comes from the row. Every other field is a constant, so each record built from
 * this template has the same layout: BarcodeType EAN, LastCD 1, Data1 3, Data2 4, ItemCodeLength,
 * Data1Length and Data1Shift 5, and zero for Data2Length, Data2Shift and both India code flags.
 * convertDescFlb reads all of these names back.
 */
internal val flbTemplate =
    """[{ "source_expr": "${'$'}(1)", "target_field": "BarcodeCode"},{ "source_expr": "1",     "target_field": "BarcodeFlagType"},{ "source_expr": "5",     "target_field": "ItemCodeLength"},{ "source_expr": "5",     "target_field": "Data1Length"},{ "source_expr": "0",     "target_field": "Data2Length"},{ "source_expr": "1",     "target_field": "LastCD"},{ "source_expr": "EAN",   "target_field": "BarcodeType"},{ "source_expr": "3",     "target_field": "Data1"},{ "source_expr": "4",     "target_field": "Data2"},{ "source_expr": "5",     "target_field": "Data1Shift"},{ "source_expr": "0",     "target_field": "Data2Shift"},{ "source_expr": "0",     "target_field": "IndiaCode128"},{ "source_expr": "0",     "target_field": "IndiaCode128LastByte"}]"""

/**
 * PluCode and KasCode take columns 1 and 2 as they are, and PageNo alone goes through
 * isnull($(3),0). convertDescKas parses PageNo with toInt, and a value that does not parse leaves
 * its key code at 0, so no key record is emitted.
 */
internal val kasTemplate =
    """[{ "source_expr": "${'$'}(1)", "target_field": "PluCode"},{ "source_expr": "${'$'}(2)", "target_field": "KasCode"},{ "source_expr": "isnull(${'$'}(3),0)", "target_field": "PageNo"}]"""

/**
 * Column 2 fills all four mode password fields, XModePwd, SModePwd, ZModePwd and PModePwd, so one
 * CSV value sets every mode to the same password. Column 1 gives PasswordCode, which
 * convertDescPas sends as Code.
 */
internal val pasTemplate =
    """[{ "source_expr": "${'$'}(1)", "target_field": "PasswordCode"},{ "source_expr": "${'$'}(2)", "target_field": "XModePwd"},{ "source_expr": "${'$'}(2)", "target_field": "SModePwd"},{ "source_expr": "${'$'}(2)", "target_field": "ZModePwd"},{ "source_expr": "${'$'}(2)", "target_field": "PModePwd"}]"""

/**
 * The three columns map one to one onto TextCode, TextFont and Text, which are the keys
 * convertDescTex reads.
 */
internal val texTemplate =
    """[{ "source_expr": "${'$'}(1)", "target_field": "TextCode"},{ "source_expr": "${'$'}(2)", "target_field": "TextFont"},{ "source_expr": "${'$'}(3)", "target_field": "Text"}]"""

/**
 * The two columns become TraceabilityNo and TraceReferenceCode, which convertDescTrg sends as Code
 * and ReferenceCode.
 */
internal val traceTemplate =
    """[{ "source_expr": "${'$'}(1)", "target_field": "TraceabilityNo"},{ "source_expr": "${'$'}(2)", "target_field": "TraceReferenceCode"}]"""

/**
 * Both converters map one barcode flag row. The first packs the check-digit and India-code flags
 * into a single CheckDigit string, and the second sends each flag as its own field. The second
 * reads the map directly, so its ?: defaults apply only when a key is absent; a key that is
 * present with an empty value passes the empty string through.
 */
internal val convertDescFlb = ConverterMap(object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        // Every call in this converter targets stage 0. The first five values are copied across
        // under shorter field names: BarcodeCode becomes Code, ItemCodeLength becomes
        // ItemCodeDigitNum, and so on.
        cbSetValue("",
            "Code",
            getNotEmpty(csvValues, "BarcodeCode") { "" },
            0)
        cbSetValue("",
            "FlagType",
            getNotEmpty(csvValues, "BarcodeFlagType") { "" },
            0)
        cbSetValue("",
            "ItemCodeDigitNum",
            getNotEmpty(csvValues, "ItemCodeLength") { "" },
            0)
        cbSetValue(
            "",
            "ProgramData1DigitNum",
            getNotEmpty(csvValues, "Data1Length") { "" },
            0)
        cbSetValue(
            "",
            "ProgramData2DigitNum",
            getNotEmpty(csvValues, "Data2Length") { "" },
            0)

        // CheckDigit is built by concatenation in a fixed order: barcode type flag, reserved 0,
        // IndiaCode128LastByte, reserved 00, IndiaCode128, LastCD, MidCD. With the flbTemplate
        // constants (BarcodeType EAN, both India flags 0, LastCD 1) and a MidCD of 0, the string
        // is 0 + 0 + 0 + 00 + 0 + 1 + 0 = 0000010. Each flag keeps its position only while every
        // input is one character; a longer or empty value shifts every later flag.
        var outVal = ""
        // barcode type flag
        outVal += if (getNotEmpty(csvValues, "BarcodeType") {""} == "") {1} else {0}.toString()

        // reserved
        outVal += "0"

        outVal += getNotEmpty(csvValues, "IndiaCode128LastByte") {""}

        // reserved
        outVal += "00"

        outVal += getNotEmpty(csvValues, "IndiaCode128") {""}

        outVal += getNotEmpty(csvValues, "LastCD") {""}

        outVal += getNotEmpty(csvValues, "MidCD") {""}

        cbSetValue("",
            "CheckDigit",
            outVal,
            0)

        // The program data values and their shifts are sent after CheckDigit. With flbTemplate
        // they are 3, 4, 5 and 0.
        cbSetValue(
            "",
            "ProgramData1",
            getNotEmpty(csvValues, "Data1") { "" },
            0)
        cbSetValue(
            "",
            "ProgramData2",
            getNotEmpty(csvValues, "Data2") { "" },
            0)
        cbSetValue(
            "",
            "ProgramData1Shift",
            getNotEmpty(csvValues, "Data1Shift") { "" },
            0)
        cbSetValue(
            "",
            "ProgramData2Shift",
            getNotEmpty(csvValues, "Data2Shift") { "" },
            0)
    }

}, object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        // Code falls back to the current CSV line number when BarcodeCode is absent, so a row
        // without that key still gets a code. An empty BarcodeCode is sent as empty.
        cbSetValue("",
            "Code",
            csvValues["BarcodeCode"] ?: curLineNo.toString(), 0)
        // FlagType is the only field here whose missing-key default is empty rather than 0.
        cbSetValue("",
            "FlagType",
            csvValues["BarcodeFlagType"] ?: "", 0)
        // The three digit counts default to 0 only when their keys are missing. flbTemplate
        // supplies 5, 5 and 0 for them.
        cbSetValue("",
            "ItemCodeDigitNumber",
            csvValues["ItemCodeLength"] ?: "0", 0)
        cbSetValue("",
            "ProgramData1DigitNumber",
            csvValues["Data1Length"] ?: "0", 0)
        cbSetValue("",
            "ProgramData2DigitNumber",
            csvValues["Data2Length"] ?: "0", 0)
        cbSetValue("",
            "FlagOfMiddleCheckDigit",
            csvValues["MidCD"] ?: "0", 0)
        cbSetValue("",
            "FlagOfLastCheckDigit",
            csvValues["LastCD"] ?: "0", 0)
        // Sends 1 only when BarcodeType is present with an empty value. A missing key is turned
        // into 0 before the comparison, so it yields 0, just as EAN does.
        cbSetValue("",
            "FlagOfBarcodeType",
            (if ((csvValues["BarcodeType"] ?: "0") == "") { "1" } else { "0" }), 0)
        cbSetValue("",
            "FlagOfIndiaCode128",
            csvValues["IndiaCode128"] ?: "0", 0)
        cbSetValue("",
            "FlagOfIndiaCode128LastByte",
            csvValues["IndiaCode128LastByte"] ?: "0", 0)
        // ProgramData1Type and ProgramData2Type take Data1 and Data2, which flbTemplate fixes at 3
        // and 4. The first converter sends the same values as ProgramData1 and ProgramData2.
        cbSetValue("",
            "ProgramData1Type",
            csvValues["Data1"] ?: "0", 0)
        cbSetValue("",
            "ProgramData2Type",
            csvValues["Data2"] ?: "0", 0)
        cbSetValue("",
            "ProgramData1Shift",
            csvValues["Data1Shift"] ?: "0", 0)
        cbSetValue("",
            "ProgramData2Shift",
            csvValues["Data2Shift"] ?: "0", 0)
    }

})

/**
 * Both converters send PasswordCode as Code and then make four more stage-0 calls of the same
 * shape. The second substitutes 0 when a key is missing.
 */
internal val convertDescPas = ConverterMap(object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        cbSetValue("",
            "Code",
            getNotEmpty(csvValues, "PasswordCode") { "" },
            0)
        cbSetValue("",
            "",
            getNotEmpty(csvValues, "") { "" },
            0)
        cbSetValue("",
            "",
            getNotEmpty(csvValues, "") { "" },
            0)
        cbSetValue("",
            "",
            getNotEmpty(csvValues, "") { "" },
            0)
        cbSetValue("",
            "",
            getNotEmpty(csvValues, "") { "" },
            0)
    }

}, object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        // A missing PasswordCode becomes 0 here, while an empty one stays empty.
        cbSetValue("",
            "Code",
            csvValues["PasswordCode"] ?: "0", 0)
        cbSetValue("",
            "",
            csvValues[""] ?: "0", 0)
        cbSetValue("",
            "",
            csvValues[""] ?: "0", 0)
        cbSetValue("",
            "",
            csvValues[""] ?: "0", 0)
        cbSetValue("",
            "",
            csvValues[""] ?: "0", 0)
    }

})

/**
 * The first converter sends Code, Year through Minute, and then two fixed Dummy fields. The second
 * sends the same date parts, with 0 for any missing key, and no Dummy fields.
 */
internal val convertDescDat = ConverterMap(object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        // With datTemplate, Code receives the constant 255, and the five date parts come from
        // columns 1 to 5.
        cbSetValue("",
            "Code",
            getNotEmpty(csvValues, "DateTimeCode") { "" },
            0)
        cbSetValue("",
            "Year",
            getNotEmpty(csvValues, "Year") { "" },
            0)
        cbSetValue("",
            "Month",
            getNotEmpty(csvValues, "Month") { "" },
            0)
        cbSetValue("",
            "Day",
            getNotEmpty(csvValues, "Day") { "" },
            0)
        cbSetValue("",
            "Hour",
            getNotEmpty(csvValues, "Hour") { "" },
            0)
        cbSetValue("",
            "Minute",
            getNotEmpty(csvValues, "Minute") { "" },
            0)
        // Dummy1 and Dummy2 are sent as 0 whatever the row contains.
        cbSetValue("",
            "Dummy1",
            "0",
            0)
        cbSetValue("",
            "Dummy2",
            "0",
            0)
    }

}, object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        // Each date part defaults to 0 only when its key is missing. An empty value is sent as
        // empty.
        cbSetValue("",
            "Code",
            csvValues["DateTimeCode"] ?: "0", 0)
        cbSetValue("",
            "Year",
            csvValues["Year"] ?: "0", 0)
        cbSetValue("",
            "Month",
            csvValues["Month"] ?: "0", 0)
        cbSetValue("",
            "Month",
            csvValues["Month"] ?: "0", 0)
        cbSetValue("",
            "Day",
            csvValues["Day"] ?: "0", 0)
        cbSetValue("",
            "Hour",
            csvValues["Hour"] ?: "0", 0)
        cbSetValue("",
            "Minute",
            csvValues["Minute"] ?: "0", 0)
    }

})

/**
 * The first converter sends a single record with Code, a constant Label of 0 and a Name built from
 * the font and the text. The second splits the work into a delete record at stage -1 and the text
 * record at stage 1.
 */
internal val convertDescTex = ConverterMap(object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        cbSetValue("",
            "Code",
            getNotEmpty(csvValues, "TextCode") { "" },
            0)
        cbSetValue("",
            "Label",
            "0",
            0)
        // Double quotes inside Text are doubled before formatting, the usual CSV escape, so He
        // said "hi" becomes He said ""hi"". TextFont is passed as the first format argument.
        cbSetValue(
            "", "Name",
            String.format(
                "",
                getNotEmpty(csvValues, "TextFont") { "" },
                getNotEmpty(csvValues, "Text") { "" }.replace("\"", "\"\"")
            ),
            0
        )
    }

}, object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        // Stage -1 receives only Code, LineNo 1 and DeleteFlag 2, and stage 1 then carries the
        // same Code with the content. Both take TextCode, or 0 when it is missing, so the two
        // records share one code.
        cbSetValue("",
            "Code",
            csvValues["TextCode"] ?: "0", -1)
        cbSetValue("",
            "LineNo",
            "1", -1)
        cbSetValue("",
            "DeleteFlag",
            "2", -1)

        cbSetValue("",
            "Code",
            csvValues["TextCode"] ?: "0", 1)
        cbSetValue("",
            "LineNo",
            "1", 1)
        // Data is wrapped in double quotes after the inner quotes are doubled. A Text of 5" cut
        // becomes "5"" cut", a single quoted CSV field.
        cbSetValue(
            "", "Data",
            "\"" + (csvValues["Text"] ?: "").replace("\"", "\"\"") + "\"",
            1
        )
        // Flag takes TextFont and defaults to 0 only when the key is missing.
        cbSetValue("",
            "Flag",
            csvValues["TextFont"] ?: "0", 1)
    }
})

/**
 * Runs its blocks top to bottom with no early return. outVal is reused across the place,
 * multibarcode and text sections, so each block sets it before sending.
 */
internal val convertDescPlu = ConverterMap(object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {

        // stage is fixed at 0, so every PLU-level field goes to stage 0 and stage+1 to stage+3
        // below are simply 1 to 3.
        val stage = 0
        run {
            cbSetValue(
                "",
                "",
                getNotEmpty(csvValues, "") { "" },
                stage
            )
        }

        run {
            // PLU status from weighting flag, price override and price-per-unit flag
            val outVal =
                String.format(
                    "",
                    getNotEmpty(csvValues, "WeightingFlag") { "" },
                    getNotEmpty(csvValues, "PriceOverride") { "" },
                    getNotEmpty(csvValues, "PriceBasedPerUnitFlag") { "" }
                )
            // PLUStatus1 is the only field here that formats three flags together.
            // PriceBasedPerUnitFlag has no entry in pluTemplate, so it comes only from rows that
            // carry that key.
            cbSetValue(
                "",
                "PLUStatus1",
                outVal,
                stage
            )
        }

        // ItemCode is right-padded with zeros to ten characters before formatting, so 12345
        // becomes 1234500000. padEnd never shortens, so a longer code passes through at full
        // length.
        run {
            // EAN/UPC barcode data: item code, barcode type and right-side data

            val outVal = String.format(
                "",
                getNotEmpty(csvValues, "ItemCode") { "" }.padEnd(10, '0'),
                getNotEmpty(csvValues, "BarcodeType") { "" },
                getNotEmpty(csvValues, "BarcodeX") { "" }
            )

            cbSetValue(
                "",
                "",
                outVal,
                stage
            )
        }

            run {
                val outVal = getNotEmpty(csvValues, "") { "" }
                cbSetValue("", "", outVal, stage)
            }

            // The place block runs only when the place value is non-empty. A non-empty PlaceName
            // then adds a Code equal to the place number and a formatted name, whose font comes
            // from PlaceFont and whose quotes are doubled. A name without a number is never sent.
            var outVal = csvValues[""]
            if((outVal != null) && outVal.isNotEmpty()) {
                cbSetValue("",
                    "PlaceNumber",
                    outVal,
                    stage)

                val placeName = csvValues["PlaceName"]
                if((placeName != null) && placeName.isNotEmpty()) {
                    cbSetValue("",
                        "Code",
                        outVal,
                        stage)
                    outVal = String.format("",
                        getNotEmpty(csvValues, "PlaceFont") {""},
                        placeName.replace("\"", "\"\""))
                    cbSetValue("",
                        "PlaceName",
                        outVal,
                        stage)
                }
            }

            // UnitPrice is passed through unchanged; pluTemplate fills it from mul($(7), 100).
            run {
                val outVal = getNotEmpty(csvValues, "UnitPrice") { "" };
                cbSetValue("", "UnitPrice", outVal, stage);
            }

            // These label, date and time fields are copied one for one at stage 0. PackedByDate
            // and PackedByTime are renamed to PackedDate and PackedTime.
            cbSetValue("", "", getNotEmpty(csvValues, "BarcodeFlag") { "" }, stage)
            cbSetValue("", "BarcodeFormat", getNotEmpty(csvValues, "BarcodeFormat") { "" }, stage)
            cbSetValue("", "LabelFormat1", getNotEmpty(csvValues, "LabelFormat1") { "" }, stage)
            cbSetValue("", "LabelFormat2", getNotEmpty(csvValues, "LabelFormat2") { "" }, stage)
            cbSetValue("", "UsedByDate", getNotEmpty(csvValues, "UsedByDate") { "" }, stage)
            cbSetValue("", "SellByDate", getNotEmpty(csvValues, "SellByDate") { "" }, stage)
            cbSetValue("", "SellByTime", getNotEmpty(csvValues, "SellByTime") { "" }, stage)
            cbSetValue("", "PackedDate", getNotEmpty(csvValues, "PackedByDate") { "" }, stage)
            cbSetValue("", "PackedTime", getNotEmpty(csvValues, "PackedByTime") { "" }, stage)
            cbSetValue("", "MGCode", getNotEmpty(csvValues, "") { "" }, stage)

        // All ten discount values are read up front. Discount is sent only when every one of them
        // is present and non-empty, both dates are exactly six characters and both times exactly
        // four; otherwise the row sends no discount data.
        val discStartDate = csvValues["DiscountStartDate"]
        val discStartTime = csvValues["DiscountStartTime"]
        val discEndDate = csvValues["DiscountEndDate"]
        val discEndTime = csvValues["DiscountEndTime"]
        val discFirstLimit = csvValues["DiscountFirstLimit"]
        val discSecondLimit = csvValues["DiscountSecondLimit"]
        val discFirstLimitPrice = csvValues["DiscountWithinFirstLimit"]
        val discSecondLimitPrice = csvValues["DiscountWithinSecondLimit"]
        val discStepType = csvValues["DiscountType"]
        val discMarkdownType = csvValues["DiscountTypeMarkDown"]

            if (discStartDate != null && discStartDate.isNotEmpty() && discStartDate.length == 6 &&
                discStartTime != null && discStartTime.isNotEmpty() && discStartTime.length == 4 &&
                discEndDate != null && discEndDate.isNotEmpty() && discEndDate.length == 6 &&
                discEndTime != null && discEndTime.isNotEmpty() && discEndTime.length == 4 &&
                discFirstLimit != null && discFirstLimit.isNotEmpty() &&
                discSecondLimit != null && discSecondLimit.isNotEmpty() &&
                discFirstLimitPrice != null && discFirstLimitPrice.isNotEmpty() &&
                discSecondLimitPrice != null && discSecondLimitPrice.isNotEmpty() &&
                discStepType != null && discStepType.isNotEmpty() &&
                discMarkdownType != null && discMarkdownType.isNotEmpty()
            ) {
                // Dates are reversed in two-digit groups; all parts are zero-padded to fixed widths
                val startDate = discStartDate.slice(4 until 6) + discStartDate.slice(2 until 4) + discStartDate.slice(0 until 2)
                // For example, a start date of 240315 becomes 15 + 03 + 24 = 150324, and the end
                // date is reversed the same way.
                val endDate = discEndDate.slice(4 until 6) + discEndDate.slice(2 until 4) + discEndDate.slice(0 until 2)
                // Discount is one fixed-width string with these widths: start date 8, start time
                // 4, end date 8, end time 4, first limit 8, first limit price 8, second limit 8,
                // second limit price 8, step type 2 and markdown type 2, 60 characters in all. The
                // date 150324 becomes 00150324. padStart only pads, so a value longer than its
                // width lengthens the string and shifts every later part.
                cbSetValue("",
                    "Discount",
                    startDate.padStart(8, '0') + discStartTime.padStart(4, '0') +
                        endDate.padStart(8, '0') + discEndTime.padStart(4, '0') +
                        discFirstLimit.padStart(8, '0') + discFirstLimitPrice.padStart(8, '0') +
                        discSecondLimit.padStart(8, '0') + discSecondLimitPrice.padStart(8, '0') +
                        discStepType.padStart(2, '0') + discMarkdownType.padStart(2, '0'),
                    stage)
            }

            // MultiBarcode1 is sent only when Multibarcode1 is non-empty. It is formatted from
            // Barcode1Type and the barcode text.
            val multiBarcode1 = csvValues["Multibarcode1"]
            if (!multiBarcode1.isNullOrEmpty()) {
                outVal = String.format("", getNotEmpty(csvValues, "Barcode1Type") {""}, csvValues["Multibarcode1"]);
                cbSetValue("",
                    "MultiBarcode1",
                    outVal,
                    stage)
            }
            // ingCode's default lambda gives the current line number. ingCode is the MultiBarcode2
            // value in both the empty branch and the linked-text branch below.
            val ingCode = getNotEmpty(csvValues, "") { curLineNo.toString() }
            val multiBarcode2 = csvValues["Multibarcode2"];
            // There are three outcomes. An empty Multibarcode2 still sends MultiBarcode2, built
            // from ingCode. A non-empty one with NoLinkTo2DBarcodeText set sends the formatted
            // barcode text itself. Otherwise the barcode is linked by ingCode, and its text goes
            // out as Code plus Data.
            if (!multiBarcode2.isNullOrEmpty()) {
                val noLinkTo2DBarcodeText = csvValues["NoLinkTo2DBarcodeText"]
                if((noLinkTo2DBarcodeText != null) && noLinkTo2DBarcodeText.isNotEmpty()) {
                    outVal = String.format("", csvValues["Multibarcode2"])
                    cbSetValue("",
                        "MultiBarcode2",
                        outVal,
                        stage)
                } else {
                    outVal = String.format("", ingCode)
                    cbSetValue("",
                        "MultiBarcode2",
                        outVal,
                        stage)

                    cbSetValue("",
                        "Code",
                        ingCode,
                        stage)
                    // Multibarcode2 is parsed as CSV text. Each cell of the first row has its
                    // quotes doubled and is formatted, and the cells are joined with newlines into
                    // Data, so a row a,b,c gives three formatted cells separated by two newlines.
                    // A parse exception is swallowed, which leaves Code sent but no Data.
                    try {
                        val csvReader = CsvReader()
                        val csvRows = csvReader.readAll(csvValues["Multibarcode2"] ?: "")
                        // only the first CSV row is used
                        csvRows.firstOrNull()?.let { csvRow ->
                            cbSetValue("",
                                "Data",
                                csvRow.joinToString("\n") {String.format(
                                    "",
                                    it.replace("\"", "\"\""))},
                                stage)
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                outVal = String.format("", ingCode)
                cbSetValue("",
                    "MultiBarcode2",
                    outVal,
                    stage)
            }

        // hasText becomes true if any of Text1 to Text5 is non-empty. In that case all five
        // LinkedTextNNo fields are first sent as 0, so the links for blank texts still get a
        // value. The per-text blocks below then send again for the filled texts.
        run {
            var hasText = false
            var text = csvValues["Text1"];
            hasText = hasText || ((text != null) && text.isNotEmpty())
            text = csvValues["Text2"];
            hasText = hasText || ((text != null) && text.isNotEmpty())
            text = csvValues["Text3"];
            hasText = hasText || ((text != null) && text.isNotEmpty())
            text = csvValues["Text4"];
            hasText = hasText || ((text != null) && text.isNotEmpty())
            text = csvValues["Text5"];
            hasText = hasText || ((text != null) && text.isNotEmpty())
            if (hasText) {
                cbSetValue(
                    "",
                    "LinkedText1No",
                    "0",
                    stage
                )

                cbSetValue(
                    "",
                    "LinkedText2No",
                    "0",
                    stage
                )

                cbSetValue(
                    "",
                    "LinkedText3No",
                    "0",
                    stage
                )

                cbSetValue(
                    "",
                    "LinkedText4No",
                    "0",
                    stage
                )

                cbSetValue(
                    "",
                    "LinkedText5No",
                    "0",
                    stage
                )
            }
        }


            // Each filled TextN sends its LinkedTextNNo at stage 0 and its own Code and Name at
            // stage N. The name's font comes from TextNFont, and its quotes are doubled. Because
            // stage is 0, the literal stages 4 and 5 used for Text4 and Text5 follow the same
            // pattern.
            if((csvValues["Text1"] ?: "").isNotEmpty()) {
                cbSetValue("", "LinkedText1No",
                    getNotEmpty(csvValues, "") { curLineNo.toString() }, stage)
                cbSetValue("", "Code",
                    getNotEmpty(csvValues, "") { curLineNo.toString() }, stage+1)
                cbSetValue("", "Name",
                    String.format("",
                        getNotEmpty(csvValues, "Text1Font") { "" },
                        (csvValues["Text1"] ?: "").replace("\"" , "\"\"")
                    ), stage+1
                )
            }

        if((csvValues["Text2"] ?: "").isNotEmpty()) {
            cbSetValue("", "LinkedText2No",
                getNotEmpty(csvValues, "") { curLineNo.toString() }, stage)
            cbSetValue("", "Code",
                getNotEmpty(csvValues, "") { curLineNo.toString() }, stage+2)
            cbSetValue("", "Name",
                String.format("",
                    getNotEmpty(csvValues, "Text2Font") { "" },
                    (csvValues["Text2"] ?: "").replace("\"" , "\"\"")
                ), stage+2
            )
        }

        if((csvValues["Text3"] ?: "").isNotEmpty()) {
            cbSetValue("", "LinkedText3No",
                getNotEmpty(csvValues, "") { curLineNo.toString() }, stage)
            cbSetValue("", "Code",
                getNotEmpty(csvValues, "") { curLineNo.toString() }, stage+3)
            cbSetValue("", "Name",
                String.format("",
                    getNotEmpty(csvValues, "Text3Font") { "" },
                    (csvValues["Text3"] ?: "").replace("\"" , "\"\"")
                ), stage+3
            )
        }

        if((csvValues["Text4"] ?: "").isNotEmpty()) {
            cbSetValue("", "LinkedText4No",
                getNotEmpty(csvValues, "") { curLineNo.toString() }, stage)
            cbSetValue("", "Code",
                getNotEmpty(csvValues, "") { curLineNo.toString() }, 4)
            cbSetValue("", "Name",
                String.format("",
                    getNotEmpty(csvValues, "Text4Font") { "" },
                    (csvValues["Text4"] ?: "").replace("\"" , "\"\"")
                ), 4
            )
        }

        if((csvValues["Text5"] ?: "").isNotEmpty()) {
            cbSetValue("", "LinkedText5No",
                getNotEmpty(csvValues, "") { curLineNo.toString() }, stage)
            cbSetValue("", "Code",
                getNotEmpty(csvValues, "") { curLineNo.toString() }, 5)
            cbSetValue("", "Name",
                String.format("",
                    getNotEmpty(csvValues, "Text5Font") { "" },
                    (csvValues["Text5"] ?: "").replace("\"" , "\"\"")
                ), 5
            )
        }
        // Traceability and TraceabilityLink come from TraceabilityFlag and TraceabilityNo, which
        // are columns 27 and 28 in pluTemplate.
        cbSetValue("", "Traceability",
            getNotEmpty(csvValues, "TraceabilityFlag") { "" }, stage)

        cbSetValue("", "TraceabilityLink",
            getNotEmpty(csvValues, "TraceabilityNo") { "" }, stage)

        // The commodity text has two sources. Without a single Commodity value, the numbered
        // fields Commodity1 to Commodity4 are used; otherwise the one Commodity text is wrapped.
        // Either way, each line is formatted with a font size, and the lines are joined with
        // newlines into one Commodity field.
        val valCommName = csvValues["Commodity"]
        val allCommodity =
            if(valCommName.isNullOrEmpty()) {
                var lastCommNo = 0
                for(i in 3 downTo 0) {
                    val tempCommName = csvValues["Commodity" + (i+1)]
                    if((tempCommName != null) && tempCommName.isNotEmpty()) {
                        lastCommNo = i+1
                        break
                    }
                }
                val commList = ArrayList<String>()
                (1..lastCommNo).forEach {
                    val defaultFont = 20
                    val curCommodityName = String.format("Commodity%d", it)
                    val curCommodityFontName = curCommodityName + "Font"
                    // A font that is missing (the !! throws) or not an integer falls back to 20,
                    // for that line only.
                    val fontSize = try {
                        csvValues[curCommodityFontName]!!.toInt()
                    } catch (e: Exception) {
                        defaultFont
                    }
                    val curCommodity = getNotEmpty(csvValues, curCommodityName) { "" }.replace("\"", "\"\"")

                    val curCommodityStr = String.format(
                        "",
                        fontSize, curCommodity)
                    commList.add(curCommodityStr)
                }
                commList.joinToString("\n")
            } else {
                val defaultCommodityMaxLength = 23
                val defaultCommodityFont = 20
                val defaultCommodityMaxLine = 4
                // The wrap width, font size and line cap each take a default when their key is
                // missing or does not parse: 23 characters, font 20 and 4 lines.
                val commWrapLength = try {
                    csvValues["CommodityMaxLength"]!!.toInt()
                } catch (e: Exception) {
                    defaultCommodityMaxLength
                }
                val fontSize = try {
                    csvValues["CommodityFont"]!!.toInt()
                } catch (e: Exception) {
                    defaultCommodityFont
                }
                val commLine = try {
                    csvValues["CommodityMaxLine"]!!.toInt()
                } catch (e: Exception) {
                    defaultCommodityMaxLine
                }

                val curCommodity = csvValues["Commodity"] ?: ""
                // The pieces from splitting the wrapped text are capped at commLine. With a cap of
                // 4 and 6 pieces only the first 4 are formatted, and with 2 pieces both are kept.
                val commLines = Common.wrapTextBlock(curCommodity, commWrapLength).split(*charArrayOf())
                val realLine = listOf(commLine, commLines.size).min().let { it ?: 0 }
                commLines.slice(0 until realLine).joinToString("\n") {
                    String.format(
                        "",
                        fontSize, it)
                }
            }
        cbSetValue("", "Commodity",
            allCommodity,
            stage)

        // Special messages are built the same two ways as Commodity. The scan runs from
        // SpecialMessage10 down to SpecialMessage1, and the line cap defaults to 10 when
        // SpecialMessageMaxLine is absent or does not parse.
        val valSMName = csvValues["SpecialMessage"]
        val valSPecialMessage =
            if(valSMName.isNullOrEmpty()) {
                var lastLine = 0
                for(i in 9 downTo 0) {
                    val tempSM = csvValues["SpecialMessage" + (i+1)]
                    if((tempSM != null) && tempSM.isNotEmpty()) {
                        lastLine = i+1
                        break
                    }
                }
                val resList = ArrayList<String>()
                (1..lastLine).forEach {
                    val defaultFont = 20
                    val curSMName = "SpecialMessage" + it
                    val curSMFontName = curSMName + "Font"
                    val fontSize = try {
                        csvValues[curSMFontName]!!.toInt()
                    } catch (e: Exception) {
                        defaultFont
                    }
                    val curSM = getNotEmpty(csvValues, curSMName) { "" }.replace("\"", "\"\"")
                    val curSMStr = String.format(
                        "",
                        fontSize, curSM)
                    resList.add(curSMStr)
                }
                resList.joinToString("\n")
            } else {
                val defaultSMMaxLength = 23
                val defaultSMCommodityFont = 20
                val defaultSMCommodityMaxLine = 10
                val smWrapLength = try {
                    csvValues["SpecialMessageMaxLength"]!!.toInt()
                } catch (e: Exception) {
                    defaultSMMaxLength
                }
                val fontSize = try {
                    csvValues["SpecialMessageFont"]!!.toInt()
                } catch (e: Exception) {
                    defaultSMCommodityFont
                }
                val smLine = try {
                    csvValues["SpecialMessageMaxLine"]!!.toInt()
                } catch (e: Exception) {
                    defaultSMCommodityMaxLine
                }

                val curSpecialMessage = csvValues["SpecialMessage"] ?: ""
                val smLines = Common.wrapTextBlock(curSpecialMessage, smWrapLength).split(*charArrayOf())
                val realLine = listOf(smLine, smLines.size).min().let { it ?: 0 }
                smLines.slice(0 until realLine).joinToString("\n") {
                    String.format(
                        "",
                        fontSize, it)
                }
            }
        cbSetValue(
            "",
            "SpecialMessage",
            valSPecialMessage,
            stage
        )

        // Ingredients repeat that pattern over Ingredient1 to Ingredient10. IngredientMaxLength,
        // IngredientFont and IngredientMaxLine default to 23, 20 and 10.
        val valIngredientName = csvValues["Ingredient"]
        val valIngredient =
            if(valIngredientName.isNullOrEmpty()) {
                var lastLine = 0
                for(i in 9 downTo 0) {
                    val tempIngredient = csvValues["Ingredient" + (i+1)]
                    if((tempIngredient != null) && tempIngredient.isNotEmpty()) {
                        lastLine = i+1
                        break
                    }
                }
                val resList = ArrayList<String>()
                (1..lastLine).forEach {
                    val defaultFont = 20
                    val curIngName = "Ingredient" + it
                    val curIngFontName = curIngName + "Font"
                    val fontSize = try {
                        csvValues[curIngFontName]!!.toInt()
                    } catch (e: Exception) {
                        defaultFont
                    }
                    val curIng = getNotEmpty(csvValues, curIngName) { "" }.replace("\"", "\"\"")
                    val curIngStr = String.format(
                        "",
                        fontSize, curIng)
                    resList.add(curIngStr)
                }
                resList.joinToString("\n")
            } else {
                val defaultIngredientMaxLength = 23
                val defaultSMCommodityFont = 20
                val defaultSMCommodityMaxLine = 10
                val smWrapLength = try {
                    csvValues["IngredientMaxLength"]!!.toInt()
                } catch (e: Exception) {
                    defaultIngredientMaxLength
                }
                val fontSize = try {
                    csvValues["IngredientFont"]!!.toInt()
                } catch (e: Exception) {
                    defaultSMCommodityFont
                }
                val smLine = try {
                    csvValues["IngredientMaxLine"]!!.toInt()
                } catch (e: Exception) {
                    defaultSMCommodityMaxLine
                }

                val curSpecialMessage = csvValues["Ingredient"] ?: ""
                val smLines = Common.wrapTextBlock(curSpecialMessage, smWrapLength).split(*charArrayOf())
                val realLine = listOf(smLine, smLines.size).min().let { it ?: 0 }
                smLines.slice(0 until realLine).joinToString("\n") {
                    String.format(
                        "",
                        fontSize, it)
                }
            }
        cbSetValue(
            "",
            "Ingredient",
            valIngredient,
            stage
        )

        // The image fields go out as a group. If any of ImageNo1 to ImageNo10 is non-empty, all
        // ten are sent: a missing key as 0 and an empty value as an empty string. If all ten are
        // blank, none are sent.
        val image1 = csvValues["ImageNo1"]
        val image2 = csvValues["ImageNo2"]
        val image3 = csvValues["ImageNo3"]
        val image4 = csvValues["ImageNo4"]
        val image5 = csvValues["ImageNo5"]
        val image6 = csvValues["ImageNo6"]
        val image7 = csvValues["ImageNo7"]
        val image8 = csvValues["ImageNo8"]
        val image9 = csvValues["ImageNo9"]
        val image10 = csvValues["ImageNo10"]
        if(          ((image1 != null) && image1.isNotEmpty()) ||
            ((image2 != null) && image2.isNotEmpty()) ||
            ((image3 != null) && image3.isNotEmpty()) ||
            ((image4 != null) && image4.isNotEmpty()) ||
            ((image5 != null) && image5.isNotEmpty()) ||
            ((image6 != null) && image6.isNotEmpty()) ||
            ((image7 != null) && image7.isNotEmpty()) ||
            ((image8 != null) && image8.isNotEmpty()) ||
            ((image9 != null) && image9.isNotEmpty()) ||
            ((image10 != null) && image10.isNotEmpty())) {

            cbSetValue("",
                "Image1",
                image1 ?: "0",
                stage)
            cbSetValue("",
                "Image2",
                image2 ?: "0",
                stage)
            cbSetValue("",
                "Image3",
                image3 ?: "0",
                stage)
            cbSetValue("",
                "Image4",
                image4 ?: "0",
                stage)
            cbSetValue("",
                "Image5",
                image5 ?: "0",
                stage)
            cbSetValue("",
                "Image6",
                image6 ?: "0",
                stage)
            cbSetValue("",
                "Image7",
                image7 ?: "0",
                stage)
            cbSetValue("",
                "Image8",
                image8 ?: "0",
                stage)
            cbSetValue("",
                "Image9",
                image9 ?: "0",
                stage)
            cbSetValue("",
                "Image10",
                image10 ?: "0",
                stage)
        }

        cbSetValue("", "", "0", stage)
    }

}, object : IConverter {
    // Sends most values as separate fields at stage 0. Place, special message, ingredient, text
    // and multibarcode records each get a delete record (Code, LineNo 1, DeleteFlag 2) at a
    // negative stage and their content at positive stages.
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        var outVal =
            getNotEmpty(csvValues, "") { "" };
        cbSetValue("",
            "",
            outVal,
            0)

        outVal =
            getNotEmpty(csvValues, "UnitPrice") { "" };
        cbSetValue("",
            "UnitPrice",
            outVal,
            0)

        outVal =
            getNotEmpty(csvValues, "WeightingFlag") { "" };
        cbSetValue("",
            "WeightingFlag",
            outVal,
            0)

        // BarcodeFlag is sent as BarcodeFlagOfEanData; pluTemplate fills it from lfill($(9),2).
        outVal =
            getNotEmpty(csvValues, "BarcodeFlag") { "" };
        cbSetValue("",
            "BarcodeFlagOfEanData",
            outVal,
            0)

        outVal =
            getNotEmpty(csvValues, "PriceOverride") { "" };
        cbSetValue("",
            "UnitPriceOverrideFlag",
            outVal,
            0)

        // ItemCode is zero-padded on the right to ten characters, as in the first converter.
        // BarcodeX goes out separately as RightSideDataOfEanData instead of being formatted
        // together with it.
        outVal =
            getNotEmpty(csvValues, "ItemCode") { "" }.padEnd(10, '0')
        cbSetValue("",
            "ItemCode",
            outVal,
            0)

        outVal =
            getNotEmpty(csvValues, "BarcodeX") { "" }
        cbSetValue("",
            "RightSideDataOfEanData",
            outVal,
            0)

        outVal =
            getNotEmpty(csvValues, "PriceBasedPerUnitFlag") { "" }
        cbSetValue("",
            "PriceBasedPerUnitFlag",
            outVal,
            0)

        outVal =
            getNotEmpty(csvValues, "") { "" }
        cbSetValue("",
            "",
            outVal,
            0)

        // PlaceNo is sent at stage 0 whenever the place number is non-empty. Only if PlaceName is
        // also non-empty do a delete record with PlaceFlag 0 at -1 and a name record at +1 follow;
        // the +1 record takes its PlaceFlag from PlaceFont.
        val placeNo = csvValues[""]
        if((placeNo != null) && placeNo.isNotEmpty()) {
            cbSetValue("",
                "PlaceNo",
                placeNo,
                0)

            val placeName = csvValues["PlaceName"]
            if((placeName != null) && placeName.isNotEmpty()) {
                cbSetValue("",
                    "Code",
                    placeNo,
                    -1)

                cbSetValue("",
                    "LineNo",
                    "1", -1)
                cbSetValue("",
                    "DeleteFlag",
                    "2", -1)
                cbSetValue("",
                    "PlaceFlag",
                    "0", -1)

                cbSetValue("",
                    "Code",
                    placeNo,
                    +1)
                cbSetValue("",
                    "LineNo",
                    "1", +1)

                outVal = getNotEmpty(csvValues, "PlaceFont") {""}
                cbSetValue("",
                    "PlaceFlag",
                    outVal,
                    +1)

                cbSetValue("",
                    "PlaceName",
                    placeName,
                    +1)

            }
        }

        // Commodity names go out as numbered pairs, CommodityNameN and CommodityFontN, rather than
        // as one joined field. A single Commodity text is wrapped, and every kept line gets the
        // same font. Otherwise each non-empty Commodity1 to Commodity4 is sent under its own
        // number, so a blank Commodity2 leaves a gap instead of an empty line.
        run {
            val notEmptyCommodity1 = csvValues["Commodity"]
            if((notEmptyCommodity1 != null) && notEmptyCommodity1.isNotEmpty()) {
                val commWrapLength = try {
                    csvValues["CommodityMaxLength"]!!.toInt()
                } catch (e: Exception) {
                    // Unlike in the first converter, a parse failure here prints a stack trace
                    // before falling back to 23, 20 or 4. A missing key also lands here, because
                    // !! throws.
                    e.printStackTrace()
                    23
                }
                val fontSize = try {
                    csvValues["CommodityFont"]!!.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    20
                }
                val commLine = try {
                    csvValues["CommodityMaxLine"]!!.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    4
                }
                val curCommodity = csvValues["Commodity"] ?: ""
                val commLines = Common.wrapTextBlock(curCommodity, commWrapLength).split(*charArrayOf())
                val realLine = listOf(commLine, commLines.size).min().let { it ?: 0 }
                // For example, three kept lines with font 18 send CommodityName1 to CommodityName3
                // and CommodityFont1 to CommodityFont3, each font being 18, and any quotes in the
                // names are doubled.
                commLines.slice(0 until realLine).forEachIndexed { index, element ->
                    val curCommName = String.format("CommodityName%d", 1+index)
                    outVal = element.replace("\"", "\"\"")
                    cbSetValue("",
                        curCommName,
                        outVal, 0)

                    val curCommFont = String.format("CommodityFont%d", 1+index)
                    outVal = fontSize.toString()
                    cbSetValue("",
                        curCommFont,
                        outVal, 0)
                }
            } else {
                // Each numbered commodity is checked on its own; its font comes from
                // CommodityNFont through getNotEmpty.
                val commodity1 = csvValues["Commodity1"]
                if((commodity1 != null) && commodity1.isNotEmpty()) {
                    outVal = csvValues["Commodity1"] ?: ""
                    cbSetValue("",
                        "CommodityName1",
                        outVal.replace("\"", "\"\""), 0)
                    outVal = getNotEmpty(csvValues, "Commodity1Font") {""}
                    cbSetValue("",
                        "CommodityFont1",
                        outVal, 0)
                }

                val commodity2 = csvValues["Commodity2"]
                if((commodity2 != null) && commodity2.isNotEmpty()) {
                    outVal = csvValues["Commodity2"] ?: ""
                    cbSetValue("",
                        "CommodityName2",
                        outVal.replace("\"", "\"\""), 0)
                    outVal = getNotEmpty(csvValues, "Commodity2Font") {""}
                    cbSetValue("",
                        "CommodityFont2",
                        outVal, 0)
                }

                val commodity3 = csvValues["Commodity3"]
                if((commodity3 != null) && commodity3.isNotEmpty()) {
                    outVal = csvValues["Commodity3"] ?: ""
                    cbSetValue("",
                        "CommodityName3",
                        outVal.replace("\"", "\"\""), 0)
                    outVal = getNotEmpty(csvValues, "Commodity3Font") {""}
                    cbSetValue("",
                        "CommodityFont3",
                        outVal, 0)
                }

                val commodity4 = csvValues["Commodity4"]
                if((commodity4 != null) && commodity4.isNotEmpty()) {
                    outVal = csvValues["Commodity4"] ?: ""
                    cbSetValue("",
                        "CommodityName4",
                        outVal.replace("\"", "\"\""), 0)
                    outVal = getNotEmpty(csvValues, "Commodity4Font") {""}
                    cbSetValue("",
                        "CommodityFont4",
                        outVal, 0)
                }
            }
        }

        outVal =
            getNotEmpty(csvValues, "BarcodeFormat") { "" };
        cbSetValue("",
            "BarcodeFormat",
            outVal,
            0)

        outVal =
            getNotEmpty(csvValues, "LabelFormat1") { "" };
        cbSetValue("",
            "LabelFormat1",
            outVal,
            0)

        outVal =
            getNotEmpty(csvValues, "LabelFormat2") { "" };
        cbSetValue("",
            "LabelFormat2",
            outVal,
            0)

        // Each date or time is sent only when non-empty, preceded by its flag set to 1. A row
        // without a SellByDate sends neither SellByDateFlag nor SellByDate.
        var expVal = csvValues["UsedByDate"]
        if((expVal != null) && expVal.isNotEmpty()) {
            cbSetValue("",
                "UsedByDateFlag",
                "1", 0)
            outVal = csvValues["UsedByDate"] ?: ""
            cbSetValue("",
                "UsedByDate",
                outVal, 0)
        }

        expVal = csvValues["SellByDate"]
        if((expVal != null) && expVal.isNotEmpty()) {
            cbSetValue("",
                "SellByDateFlag",
                "1", 0)
            outVal = csvValues["SellByDate"] ?: ""
            cbSetValue("",
                "SellByDate",
                outVal, 0)
        }

        expVal = csvValues["PackedByDate"]
        if((expVal != null) && expVal.isNotEmpty()) {
            cbSetValue("",
                "PackedDateFlag",
                "1", 0)
            outVal = csvValues["PackedByDate"] ?: ""
            cbSetValue("",
                "PackedDate",
                outVal, 0)
        }

        expVal = csvValues["PackedByTime"]
        if((expVal != null) && expVal.isNotEmpty()) {
            cbSetValue("",
                "PackedTimeFlag",
                "1", 0)
            outVal = csvValues["PackedByTime"] ?: ""
            cbSetValue("",
                "PackedTime",
                outVal, 0)
        }

        expVal = csvValues["SellByTime"]
        if((expVal != null) && expVal.isNotEmpty()) {
            cbSetValue("",
                "SellByTimeFlag",
                "1", 0)
            outVal = csvValues["SellByTime"] ?: ""
            cbSetValue("",
                "SellByTime",
                outVal, 0)
        }

        outVal =
            getNotEmpty(csvValues, "") { "" };
        cbSetValue("",
            "",
            outVal,
            0)

        // The guard is the same as in the first converter, but here each part goes out as its own
        // StepDiscount field, with no padding.
        val discStartDate = csvValues["DiscountStartDate"]
        val discStartTime = csvValues["DiscountStartTime"]
        val discEndDate = csvValues["DiscountEndDate"]
        val discEndTime = csvValues["DiscountEndTime"]
        val discFirstLimit = csvValues["DiscountFirstLimit"]
        val discSecondLimit = csvValues["DiscountSecondLimit"]
        val discFirstLimitPrice = csvValues["DiscountWithinFirstLimit"]
        val discSecondLimitPrice = csvValues["DiscountWithinSecondLimit"]
        val discStepType = csvValues["DiscountType"]
        val discMarkdownType = csvValues["DiscountTypeMarkDown"]

            if ((discStartDate != null && discStartDate.isNotEmpty() && discStartDate.length == 6) &&
                (discStartTime != null && discStartTime.isNotEmpty() && discStartTime.length == 4) &&
                (discEndDate != null && discEndDate.isNotEmpty() && discEndDate.length == 6) &&
                (discEndTime != null && discEndTime.isNotEmpty() && discEndTime.length == 4) &&
                (discFirstLimit != null && discFirstLimit.isNotEmpty()) &&
                (discSecondLimit != null && discSecondLimit.isNotEmpty()) &&
                (discFirstLimitPrice != null && discFirstLimitPrice.isNotEmpty()) &&
                (discSecondLimitPrice != null && discSecondLimitPrice.isNotEmpty()) &&
                (discStepType != null && discStepType.isNotEmpty()) &&
                (discMarkdownType != null && discMarkdownType.isNotEmpty())
            ) {
                // The slices rejoin the six characters in their original order, so 240315 is sent
                // as 240315 here, whereas the first converter sends the reversed form.
                val startDate = discStartDate.slice(0..1) + discStartDate.slice(2..3) + discStartDate.slice(4..5)
                val endDate = discEndDate.slice(0..1) + discEndDate.slice(2..3) + discEndDate.slice(4..5)

                cbSetValue("",
                    "StepDiscountStartDate",
                    startDate, 0)
                cbSetValue("",
                    "StepDiscountEndDate",
                    endDate, 0)
                cbSetValue("",
                    "StepDiscountStartTime",
                    discStartTime, 0)
                cbSetValue("",
                    "StepDiscountEndTime",
                    discEndTime, 0)
                cbSetValue("",
                    "StepDiscountPoint1",
                    discFirstLimit, 0)
                cbSetValue("",
                    "StepDiscountPoint2",
                    discSecondLimit, 0)
                cbSetValue("",
                    "StepDiscountValue1",
                    discFirstLimitPrice, 0)
                cbSetValue("",
                    "StepDiscountValue2",
                    discSecondLimitPrice, 0)
                cbSetValue("",
                    "StepDiscountType",
                    discStepType, 0)
                cbSetValue("",
                    "TypeOfMarkdown",
                    discMarkdownType, 0)
            }

            // BarcodeTypeOfEanData is 9 when the BarcodeType lookup comes back empty and 0
            // otherwise.
            run {
                val tmpBarType = getNotEmpty(csvValues, "BarcodeType") {""}
                outVal = if(tmpBarType == "")  "9" else "0"
                cbSetValue("",
                    "BarcodeTypeOfEanData",
                    outVal, 0)
            }

        outVal =
            getNotEmpty(csvValues, "TraceabilityFlag") { "" };
        cbSetValue("",
            "TraceabilityFlag",
            outVal,
            0)

        outVal =
            getNotEmpty(csvValues, "TraceabilityNo") { "" };
        cbSetValue("",
            "TraceabilityNo",
            outVal,
            0)

        // curLineNo is passed in the default lambda here and in the lookups below, so the line
        // number feeds these numbers.
        outVal =
            getNotEmpty(csvValues, "") { curLineNo.toString() };
        cbSetValue("",
            "SpecialMessageNo",
            outVal,
            0)

        // The special message delete record at stage -1 is sent on every row, even when no special
        // message follows.
        outVal =
            getNotEmpty(csvValues, "") { curLineNo.toString() };
        cbSetValue("",
            "Code",
            outVal,
            -1)

        cbSetValue("",
            "LineNo",
            "1", -1)
        cbSetValue("",
            "DeleteFlag",
            "2", -1)

        // A single SpecialMessage is wrapped, and its kept lines go to stages 1, 2, 3 and onward
        // with matching LineNo, all with the same Flag. Otherwise SpecialMessage1 to
        // SpecialMessage10 are checked one by one, and each filled one keeps its own number as
        // both stage and LineNo. Messages 1 and 3 therefore give stages 1 and 3, and nothing is
        // sent at 2.
        val valSMName = csvValues["SpecialMessage"]
        if((valSMName != null) && valSMName.isNotEmpty()) {
            // These defaults are 23, 20 and 10, and they apply without a stack trace when a key is
            // missing or not an integer.
            val commWrapLength = try {
                csvValues["SpecialMessageMaxLength"]!!.toInt()
            } catch (e: Exception) {
                23
            }
            val fontSize = try {
                csvValues["SpecialMessageFont"]!!.toInt()
            } catch (e: Exception) {
                20
            }
            val commLine = try {
                csvValues["SpecialMessageMaxLine"]!!.toInt()
            } catch (e: Exception) {
                10
            }
            val curSpecialMessage = csvValues["SpecialMessage"] ?: ""
            val smLines = Common.wrapTextBlock(curSpecialMessage, commWrapLength).split(*charArrayOf())
            val realLine = listOf(commLine, smLines.size).min().let { it ?: 0 }
            smLines.slice(0 until realLine).forEachIndexed { index, element ->
                outVal = getNotEmpty(csvValues, "") { curLineNo.toString() };
                cbSetValue("", "Code", outVal, 1+index);
                cbSetValue("", "LineNo", (1+index).toString(), 1+index);

                cbSetValue("", "Flag", (fontSize).toString(), 1+index);
                cbSetValue("", "Data", element.replace("\"", "\"\""), 1+index);
            }
        } else {

            for (i in 1..10) {
                var smName = String.format("SpecialMessage%d", i);
                var expVal = csvValues[smName]
                if ((expVal != null) && expVal.isNotEmpty()) {
                    outVal = getNotEmpty(csvValues, "") { curLineNo.toString() };
                    cbSetValue("", "Code", outVal, i);
                    cbSetValue("", "LineNo", (i).toString(), i);

                    smName = String.format("SpecialMessage%dFont", i);
                    outVal = getNotEmpty(csvValues, smName) {""}
                    cbSetValue("", "Flag", (outVal).toString(), i);

                    smName = String.format("SpecialMessage%d", i);
                    cbSetValue("",
                        "Data",
                        getNotEmpty(
                            csvValues,
                            smName
                        ) { "" }
                            .replace("\"", "\"\""),
                        i
                    )
                }
            }
        }

        outVal =
            getNotEmpty(csvValues, "") { curLineNo.toString() }
        cbSetValue("",
            "IngredientNo",
            outVal,
            0)

        // The ingredient delete record at stage -1 is likewise sent on every row. It is followed
        // by the same wrapped-or-numbered line scheme as the special messages, keyed by
        // Ingredient, IngredientMaxLength, IngredientFont and IngredientMaxLine.
        outVal =
            getNotEmpty(csvValues, "") { curLineNo.toString() }
        cbSetValue("",
            "Code",
            outVal,
            -1)
        cbSetValue("",
            "LineNo",
            "1", -1)
        cbSetValue("",
            "DeleteFlag",
            "2", -1)

        run {
            // In this block the variable noLinkTo2DBarcodeText holds the Ingredient value.
            val noLinkTo2DBarcodeText = csvValues["Ingredient"]
            if((noLinkTo2DBarcodeText != null) && noLinkTo2DBarcodeText.isNotEmpty()) {
                val commWrapLength = try {
                    csvValues["IngredientMaxLength"]!!.toInt()
                } catch (e: Exception) {
                    23
                }
                val fontSize = try {
                    csvValues["IngredientFont"]!!.toInt()
                } catch (e: Exception) {
                    20
                }
                val commLine = try {
                    csvValues["IngredientMaxLine"]!!.toInt()
                } catch (e: Exception) {
                    10
                }
                val curSpecialMessage = csvValues["Ingredient"] ?: ""
                val smLines = Common.wrapTextBlock(curSpecialMessage, commWrapLength).split(*charArrayOf())
                val realLine = listOf(commLine, smLines.size).min().let { it ?: 0 }
                smLines.slice(0 until realLine).forEachIndexed { index, element ->
                    outVal = getNotEmpty(csvValues, "") { curLineNo.toString() };
                    cbSetValue("", "Code", outVal, 1+index);
                    cbSetValue("", "LineNo", (1+index).toString(), 1+index);

                    cbSetValue("", "Flag", (fontSize).toString(), 1+index);
                    cbSetValue("", "Data", element.replace("\"", "\"\""), 1+index);
                }
            } else {
                for (i in 1..10) {
                    var iname = String.format("Ingredient%d", i);
                    var curText = csvValues[iname]
                    if ((curText != null) && curText.isNotEmpty()) {
                        outVal = getNotEmpty(csvValues, "") { curLineNo.toString() };
                        cbSetValue("", "Code", outVal, i);
                        cbSetValue("", "LineNo", (i).toString(), i);

                        iname = String.format("Ingredient%dFont", i);
                        outVal = getNotEmpty(csvValues, iname) {""}
                        cbSetValue("", "Flag", (outVal).toString(), i);

                        iname = String.format("Ingredient%d", i);
                        cbSetValue("",
                            "Data",
                            getNotEmpty(
                                csvValues,
                                iname
                            ) { "" }
                                .replace("\"", "\"\""),
                            i
                        )
                    }
                }
            }

        }

        // Each text gets a delete record at stage -i and its data at stage i
        for (i in 1..16) {
            // Up to sixteen texts are handled. For each filled TextN, TextNoN goes out at stage 0,
            // with Flag taken from TextNFont and quote-doubled Data. Text2 alone therefore uses
            // stages -2, 0 and 2.
            var tname = String.format("Text%d", i);
            var curText = csvValues[tname]
            if ((curText != null) && curText.isNotEmpty()) {
                cbSetValue("",
                String.format("TextNo%d", i), getNotEmpty(csvValues,
                    String.format("", i)) { curLineNo.toString() }, 0);
                cbSetValue("",
                    "Code",
                    getNotEmpty(
                        csvValues,
                        String.format("", i)
                    ) { curLineNo.toString() },
                    -i,
                )
                cbSetValue("",
                    "LineNo",
                    "1", -i,
                )
                cbSetValue("",
                    "DeleteFlag",
                    "2", -i,
                )
                cbSetValue("",
                    "Code",
                    getNotEmpty(
                        csvValues,
                        String.format("", i)
                    ) { curLineNo.toString() },
                    +i,
                )
                cbSetValue("",
                    "LineNo",
                    "1", +i,
                )

                tname = String.format("Text%dFont", i);
                outVal = getNotEmpty(csvValues, tname) {""}
                cbSetValue("", "Flag", (outVal).toString(), +i);

                tname = String.format("Text%d", i);
                cbSetValue("",
                    "Data",
                    getNotEmpty(
                        csvValues,
                        tname
                    ) { "" }
                        .replace("\"", "\"\""),
                    +i
                )
            }
        }




            // A non-empty Multibarcode1 gets its number at stage 0 and a record at stage +1. That
            // record has MultiBarcodeType 2, a BarcodeType from Barcode1Type and the raw text as
            // Data.
            run {
                var multiBarcode1 = csvValues["Multibarcode1"];
                var hasSub = ((multiBarcode1 != null) && multiBarcode1.isNotEmpty())
                if (hasSub) {
                    outVal = getNotEmpty(csvValues, "") { curLineNo.toString() }
                    cbSetValue(
                        "",
                        "Multibarcode1No",
                        outVal,
                        0
                    )
                    outVal = getNotEmpty(csvValues, "") { curLineNo.toString() }
                    cbSetValue(
                        "",
                        "Code",
                        outVal,
                        +1
                    )

                    cbSetValue(
                        "",
                        "MultiBarcodeType",
                        "2",
                        +1
                    )

                    outVal = getNotEmpty(csvValues, "Barcode1Type") { "" }
                    cbSetValue(
                        "",
                        "BarcodeType",
                        outVal,
                        +1
                    )

                    outVal = getNotEmpty(csvValues, "Multibarcode1") { "" }
                    cbSetValue(
                        "",
                        "Data",
                        outVal,
                        +1
                    )
                }

                // Multibarcode2No is sent at stage 0 even when Multibarcode2 is empty. The
                // variable multiBarcode1 is then reassigned to the Multibarcode2 value for the
                // check.
                val tbtCode = getNotEmpty(csvValues, "") { curLineNo.toString() }
                val mubCode2 = getNotEmpty(csvValues, "") { curLineNo.toString() }
                cbSetValue(
                    "",
                    "Multibarcode2No",
                    mubCode2,
                    0
                )
                multiBarcode1 = csvValues["Multibarcode2"];
                hasSub = multiBarcode1.isNullOrEmpty() == false
                if (hasSub) {
                    cbSetValue(
                        "",
                        "Code",
                        tbtCode,
                        -1
                    )
                    cbSetValue(
                        "",
                        "LineNo",
                        "1", -1)
                    cbSetValue(
                        "",
                        "DeleteFlag",
                        "2", -1)

                    cbSetValue(
                        "",
                        "Code",
                        mubCode2,
                        2
                    )

                    // MultiBarcodeType is 2 when NoLinkTo2DBarcodeText is set and 3 otherwise.
                    // BarcodeType is 5 for this record in both cases.
                    val noLinkTo2DBarcodeText = csvValues["NoLinkTo2DBarcodeText"]
                    cbSetValue(
                        "",
                        "MultiBarcodeType",
                        (if(noLinkTo2DBarcodeText.isNullOrEmpty() == false) "2" else "3"),
                        2
                    )

                    cbSetValue(
                        "",
                        "BarcodeType",
                        "5", 2)

                    if((noLinkTo2DBarcodeText != null) && noLinkTo2DBarcodeText.isNotEmpty()) {
                        cbSetValue(
                            "",
                            "Data",
                            getNotEmpty(csvValues, "Multibarcode2") { "" },
                            2
                        )
                    } else {
                        // In the linked case the record points at tbtCode through
                        // Link2DBarcodeTextNo, and the text lines below are sent under that same
                        // code.
                        cbSetValue(
                            "",
                            "Link2DBarcodeTextNo",
                            tbtCode,
                            2
                        )
                        try {
                            val csvReader = CsvReader()
                            val csvRows = csvReader.readAll(getNotEmpty(csvValues, "Multibarcode2") { "" })
                            // only the first CSV row is used, up to 10 cells
                            csvRows.firstOrNull()?.let { csvRow ->
                                val maxInst = listOf(csvRow.size, 10).min().let { it ?: 0 };
                                // Each cell becomes a line at stage index + 1, with LineNo to
                                // match and TextFlag 99. A first row of 12 cells sends 10 lines,
                                // at stages 1 to 10. A parse error prints a stack trace and sends
                                // no lines.
                                csvRow.slice(0 until maxInst).forEachIndexed { index, element ->
                                    cbSetValue(
                                        "",
                                        "Code",
                                        tbtCode,
                                        1 + index
                                    )
                                    cbSetValue(
                                        "",
                                        "LineNo",
                                        (1+index).toString(), 1+index)
                                    cbSetValue(
                                        "",
                                        "Data",
                                        element,
                                        1+index);
                                    cbSetValue(
                                        "",
                                        "TextFlag",
                                        "99", 1+index);
                                }
                            }
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }


        // All ten ImageNo fields are sent at stage 0 on every row, filled or not. The first
        // converter, by contrast, sends them only when at least one is filled.
        outVal =
            getNotEmpty(csvValues, "ImageNo1") { "" }
        cbSetValue("",
            "ImageNo1",
            outVal,
            0)
        outVal =
            getNotEmpty(csvValues, "ImageNo2") { "" }
        cbSetValue("",
            "ImageNo2",
            outVal,
            0)
        outVal =
            getNotEmpty(csvValues, "ImageNo3") { "" }
        cbSetValue("",
            "ImageNo3",
            outVal,
            0)
        outVal =
            getNotEmpty(csvValues, "ImageNo4") { "" }
        cbSetValue("",
            "ImageNo4",
            outVal,
            0)
        outVal =
            getNotEmpty(csvValues, "ImageNo5") { "" }
        cbSetValue("",
            "ImageNo5",
            outVal,
            0)
        outVal =
            getNotEmpty(csvValues, "ImageNo6") { "" }
        cbSetValue("",
            "ImageNo6",
            outVal,
            0)
        outVal =
            getNotEmpty(csvValues, "ImageNo7") { "" }
        cbSetValue("",
            "ImageNo7",
            outVal,
            0)
        outVal =
            getNotEmpty(csvValues, "ImageNo8") { "" }
        cbSetValue("",
            "ImageNo8",
            outVal,
            0)
        outVal =
            getNotEmpty(csvValues, "ImageNo9") { "" }
        cbSetValue("",
            "ImageNo9",
            outVal,
            0)
        outVal =
            getNotEmpty(csvValues, "ImageNo10") { "" }
        cbSetValue("",
            "ImageNo10",
            outVal,
            0)

    }

})

/**
 * The first converter emits a key record only when the combined key code parses and is positive.
 * The second sends its fields on every row and combines nothing.
 */
internal val convertDescKas = ConverterMap(object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        // key code combines the key number with the page number in the upper byte
        var kvalue = 0
        // For example, a key number of 5 on page 2 gives 5 + 2 * 256 = 517. If either value is
        // blank or not an integer, toInt throws, the exception is ignored and kvalue stays 0, so
        // the check below skips the record. A zero or negative sum is skipped too.
        try {
            kvalue = getNotEmpty(csvValues, "") {"" }.toInt() +
                getNotEmpty(csvValues, "PageNo") { "" }.toInt() * 256
        } catch (ignore: Exception) {
        }
        if (kvalue > 0) {
            cbSetValue("",
                "Code",
                kvalue.toString(), 0)
            cbSetValue("",
                "SwitchNo",
                getNotEmpty(csvValues, "") { "" }, 0)
            cbSetValue("",
                "Status",
                "0", 0)
            // CSize, Name and ReferToFile are fixed values, sent the same for every key.
            cbSetValue("", "CSize", "0", 0)
            cbSetValue("", "Name", "", 0)
            cbSetValue("",
                "ReferToFile",
                "0", 0)
        }
    }

}, object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        // PageNo and the key fields go out unchanged, so a row the first converter skips for a
        // non-numeric page still produces fields here.
        cbSetValue("",
            "PageNo",
            getNotEmpty(csvValues, "PageNo") { "" }, 0)
        cbSetValue("",
            "KeyNo",
            csvValues[""] ?: "", 0)
        cbSetValue("",
            "SwitchNo",
            csvValues[""] ?: "", 0)
        cbSetValue("", "Status", "0", 0)
    }

})

/**
 * Both converters send Code, ReferenceCode, ReferenceType 1 and TraceLink. They then send a
 * barcode group of number, Code and Data only when the value sent as the barcode number is
 * non-empty.
 */
internal val convertDescTrg = ConverterMap(object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        cbSetValue("",
            "Code",
            getNotEmpty(csvValues, "TraceabilityNo") { "" }, 0)
        cbSetValue("",
            "ReferenceCode",
            getNotEmpty(csvValues, "TraceReferenceCode") { "" }, 0)
        cbSetValue("",
            "ReferenceType",
            "1", 0)
        // TraceID, read here, and TraceBarcode, read below, have no entry in traceTemplate.
        cbSetValue("",
            "TraceLink",
            getNotEmpty(csvValues, "TraceID") { "" }, 0)
        if(getNotEmpty(csvValues, "") { "" }.isNotEmpty()) {
            cbSetValue("",
                "BarcodeNo",
                getNotEmpty(
                    csvValues,
                    ""
                ) { "" }, 0)

            cbSetValue(
                "",
                "Code",
                getNotEmpty(
                    csvValues,
                    ""
                ) { "" }, 0)

            cbSetValue(
                "",
                "Data",
                getNotEmpty(
                    csvValues,
                    "TraceBarcode"
                ) { "" }, 0)
        }
    }

}, object : IConverter {
    override fun run(
        curLineNo: Int,
        csvValues: Map<String, String>,
        cbSetValue: (
            targetId: String, targetField: String, outVal: String, stage: Int
        ) -> Unit
    ) {
        // When their keys are missing, Code defaults to 0 and ReferenceCode and TraceLink default
        // to empty. An empty value is passed through as it is.
        cbSetValue("",
            "Code",
            csvValues["TraceabilityNo"] ?: "0", 0)
        cbSetValue("",
            "ReferenceCode",
            csvValues["TraceReferenceCode"] ?: "", 0)
        cbSetValue("",
            "ReferenceType",
            "1", 0)
        cbSetValue("",
            "TraceLink",
            csvValues["TraceID"] ?: "", 0)

        // The barcode group is sent only when this lookup value is present and non-empty. Data
        // comes from TraceBarcode, or is empty when that key is missing.
        val expVal = csvValues[""]
        if ((expVal != null) && expVal.isNotEmpty()) {
            cbSetValue("",
                "TraceBarcodeNo",
                csvValues[""] ?: "0", 0)

            cbSetValue(
                "",
                "Code",
                csvValues[""] ?: "0", 0)

            cbSetValue(
                "",
                "Data",
                csvValues["TraceBarcode"] ?: "", 0)
        }
    }

})

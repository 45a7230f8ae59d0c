package com.zalsano.retail.enums

/**
 * value is the barcode type name written into the label printer's BARCODE command.
 */
enum class BarcodeType(val value: String) {
    CODE128("128");
}

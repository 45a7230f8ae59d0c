package com.zalsano.backend

/** The backend stand-in's answers for goods master data: create goods, categories, brands, units, suppliers, specs, weight codes, cloud barcode library. */
fun goodsRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
)

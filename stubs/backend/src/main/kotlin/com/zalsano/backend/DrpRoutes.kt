package com.zalsano.backend

/** The backend stand-in's answers for purchase, return, transfer, stocktaking, stock query, price adjustment. */
fun drpRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
)

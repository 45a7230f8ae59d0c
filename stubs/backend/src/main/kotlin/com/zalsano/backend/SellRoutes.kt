package com.zalsano.backend

/** The backend stand-in's answers for selling at the till (goods lookups, stock, member query, settlement). */
fun sellRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
)

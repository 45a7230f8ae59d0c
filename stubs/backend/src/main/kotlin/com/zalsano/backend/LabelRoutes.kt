package com.zalsano.backend

/** The backend stand-in's answers for label printing lookups. */
fun labelRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
)

package com.zalsano.backend

/** The backend stand-in's answers for the main shell, settings, about and upgrade. */
fun shellRoutes(state: BackendState): Map<String, (Call) -> Any> = mapOf(
)

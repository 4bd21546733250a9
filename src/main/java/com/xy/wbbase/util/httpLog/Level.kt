/*
 * Four logging detail levels, declared in order from NONE to BODY.
 */
package com.xy.wbbase.util.httpLog

enum class Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}

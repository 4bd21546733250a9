/*
 * Keeps a private base URL string in a companion object, reachable only inside Api.
 */
package com.xy.wbbase.http

internal class Api {
    companion object {
        private val BASE_URL = "http://api.example"
    }
}

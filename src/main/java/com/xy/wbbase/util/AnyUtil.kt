package com.xy.wbbase.util

/**
 * Empty class; the extension functions live in AnyUtilKt.
 */
class AnyUtil{

}

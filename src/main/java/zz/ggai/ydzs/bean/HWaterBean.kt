/*
 * Serializable record of a timestamp (defaulting to creation time) and a nowNum count.
 */
package zz.ggai.ydzs.bean

import java.io.Serializable

data class HWaterBean(
        var currentLong: Long = System.currentTimeMillis(),
        var nowNum: Int = 0
) : Serializable

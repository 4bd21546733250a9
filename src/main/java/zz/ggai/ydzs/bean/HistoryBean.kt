/*
 * Serializable record of a timestamp (defaulting to creation time) and a step count, displayed by
 * HistoryListAdapter.
 */
package zz.ggai.ydzs.bean

import java.io.Serializable

data class HistoryBean(
        var currentLong: Long = System.currentTimeMillis(),
        var stepNum: Int = 0
) : Serializable

package zz.ggai.ydzs.bean

import java.io.Serializable

/**
 *
 * @param mbStep 目标步数
 */
data class UserBean(
        var userName: String = "用户732",
        var refreshTime: Long = System.currentTimeMillis(),
        var mbStep: Int = 5000
) : Serializable

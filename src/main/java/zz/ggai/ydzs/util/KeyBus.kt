/*
 * Holds shared string constants, including the LiveDataBus channel key that SpUtil's todayStep
 * setter posts step counts to.
 */
package zz.ggai.ydzs.util

/**
 *    Description : 静态数据Key
 */
class KeyBus {
    companion object{
        const val REFRESH_STEP: String = "refreshStep"

        //用户协议
        const val YHXY = "http://203.0.113.10/index.html"
        //隐私政策
        const val YSZC = "http://203.0.113.10/index.html"
    }
}

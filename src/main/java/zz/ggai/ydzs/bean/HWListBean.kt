/*
 * WaterAdapter item: isRecieved 0 marks pending, and signTitle defaults to 未开始.
 */
package zz.ggai.ydzs.bean

data class HWListBean(var isRecieved: Int = 0, var signTitle: String = "未开始")

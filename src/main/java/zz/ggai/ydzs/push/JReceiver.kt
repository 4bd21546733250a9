package zz.ggai.ydzs.push

import cn.jpush.android.service.JPushMessageReceiver

/**
 *    Description : 极光推送广播接收器
 */
class JReceiver : JPushMessageReceiver()

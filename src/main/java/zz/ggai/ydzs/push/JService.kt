package zz.ggai.ydzs.push

import cn.jpush.android.service.JCommonService

/**
 *    Description : 极光推送服务
 */
class JService : JCommonService()

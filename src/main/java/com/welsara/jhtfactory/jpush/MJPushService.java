package com.welsara.jhtfactory.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 后台服务设置
 * 创建一个继承 JCommonService 类的服务
 */
public class MJPushService extends JCommonService {
}

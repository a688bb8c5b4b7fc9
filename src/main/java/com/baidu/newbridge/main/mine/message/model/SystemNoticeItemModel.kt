package com.baidu.newbridge.main.mine.message.model

import com.baidu.newbridge.utils.KeepAttr

/**
 * 一条系统通知。status 1 未读、2 已读；msgtype 3 商机订阅（可左滑开关接收）、4 领取类、5 商机推荐；
 * reciveStatus 为领取类的领取状态；isAccept 为商机消息是否继续接收。
 */
class SystemNoticeItemModel : KeepAttr {
    var mk: String? = null
    var msgtype: Int = 0
    var status: Int = 0
    var enable: Boolean? = null
    var title: String? = null
    var content: String? = null
    var area: String? = null
    var addtime: String? = null
    var msgUrl: String? = null
    var reciveStatus: Int = 0
    var keyword: String? = null
    var isAccept: Boolean? = null
}

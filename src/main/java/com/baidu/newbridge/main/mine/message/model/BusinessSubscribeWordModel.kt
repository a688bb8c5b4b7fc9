package com.baidu.newbridge.main.mine.message.model

import com.baidu.newbridge.utils.KeepAttr

/**
 * 一个已订阅的商机关键词
 */
class BusinessSubscribeWordModel : KeepAttr {
    var name: String? = null
}

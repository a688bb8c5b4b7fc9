package com.baidu.newbridge.main.mine.message.model

import com.baidu.newbridge.utils.KeepAttr

/**
 * 一条合作意向：来访用户的性别（0 女）、身份、意向类型与内容、联系方式；shieldCode 1 表示已屏蔽此人；
 * 意向内容的展开状态随条目保存（ExpandStatus）
 */
class CooperationIntentModel : ExpandStatus(), KeepAttr {
    var uid: String? = null
    var title: String? = null
    var addTime: String? = null
    var userGender: Int = 0
    var userIdentity: String? = null
    var intentionType: String? = null
    var intentionContent: String? = null
    var userPhone: String? = null
    var userEmail: String? = null
    var shieldCode: Int = 0
}

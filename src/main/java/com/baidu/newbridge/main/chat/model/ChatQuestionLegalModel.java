package com.baidu.newbridge.main.chat.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 提问合规校验的结果（调用方只看是否返回，不读取字段）
 */
public class ChatQuestionLegalModel implements KeepAttr {
}

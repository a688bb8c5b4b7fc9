package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CloseCommentDynamicParam implements KeepAttr {
}

package com.baidu.newbridge.comment.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class CommentDynamicParam implements KeepAttr {
}

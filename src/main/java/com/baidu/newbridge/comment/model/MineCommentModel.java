package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;

public class MineCommentModel implements KeepAttr {
}

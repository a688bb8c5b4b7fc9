package com.baidu.newbridge.comment.request.param;

public class MineComment {
    public String page;
    public String size;
    public String type;
}

package com.baidu.newbridge;

/**
 * 选好（拍好）的图片交给聊天页发送
 */
public interface PicSendListener {

    void onSendPic(String[] paths);
}

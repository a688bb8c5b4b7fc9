package com.baidu.newbridge.main.chat.event;

/**
 * 点了欢迎语下的推荐问题，content 为问题文本
 */
public class SendRecommendEvent {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}

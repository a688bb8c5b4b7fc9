/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher;

public class ReplyEditorParams {
    public String content;

    public boolean cleanDraft;

    public boolean supportPicture() {
        return false;
    }

    public boolean supportEmoji() {
        return false;
    }

    public String emojiPath;

    public int maxContentLength;

    public int minContentLength;

    public String contentHint;

    public String sendText;

    public int sendTextColor;

    public int sendTextBgColor;

    public boolean supportNoModule() {
        return false;
    }
}

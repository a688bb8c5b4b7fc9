/*
 * Holds one post card's text content and post id as plain strings. Neither is set by default, so
 * both may be null.
 */
package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindCommunityPostCardModel implements KeepAttr {

    private String content;
    private String postId;

    public final String getContent() {
        return content;
    }

    public final String getPostId() {
        return postId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }
}

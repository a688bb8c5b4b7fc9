/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher;

import com.baidu.swan.apps.media.chooser.model.MediaModel;

/**
 * Keeps the reply editor's draft (text and picture) while the app runs.
 */
public class SwanAppReplyEditorManager {
    private static final SwanAppReplyEditorManager INSTANCE = new SwanAppReplyEditorManager();

    private String mContent;
    private MediaModel mImage;
    private boolean mIsDraft;

    public static SwanAppReplyEditorManager get() {
        return INSTANCE;
    }

    public synchronized void saveDraft(String content, MediaModel image, boolean isDraft) {
        mContent = content;
        mImage = image;
        mIsDraft = isDraft;
    }

    public synchronized void clear() {
        mContent = null;
        mImage = null;
        mIsDraft = false;
    }
}

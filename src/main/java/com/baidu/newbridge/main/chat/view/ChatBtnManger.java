package com.baidu.newbridge.main.chat.view;

import com.airbnb.lottie.LottieDrawable;

/**
 * Holds the animated drawable of the AI chat tab button, shared by every tab bar.
 */
public class ChatBtnManger {
    private static final ChatBtnManger INSTANCE = new ChatBtnManger();

    private LottieDrawable lottieDrawable;

    private ChatBtnManger() {
    }

    public static ChatBtnManger getInstance() {
        return INSTANCE;
    }

    public LottieDrawable getLottieDrawable() {
        if (lottieDrawable == null) {
            lottieDrawable = new LottieDrawable();
        }
        return lottieDrawable;
    }
}

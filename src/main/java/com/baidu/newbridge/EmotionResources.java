package com.baidu.newbridge;

import com.baidu.xin.aiqicha.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表情：文字标记（如 [微笑]）与图片，按面板中的顺序。
 */
public final class EmotionResources {

    private static final Map<String, Integer> EMOTIONS = new LinkedHashMap<>();

    static {
        EMOTIONS.put("[微笑]", R.drawable.im_emotion_smile);
        EMOTIONS.put("[大笑]", R.drawable.im_emotion_laugh);
        EMOTIONS.put("[害羞]", R.drawable.im_emotion_shy);
        EMOTIONS.put("[点赞]", R.drawable.im_emotion_like);
        EMOTIONS.put("[握手]", R.drawable.im_emotion_handshake);
        EMOTIONS.put("[鼓掌]", R.drawable.im_emotion_clap);
        EMOTIONS.put("[玫瑰]", R.drawable.im_emotion_rose);
    }

    private EmotionResources() {
    }

    public static Map<String, Integer> getEmotionMap() {
        return EMOTIONS;
    }

    /**
     * @return 图片，不是表情时 -1
     */
    public static int getResId(String flag) {
        Integer id = EMOTIONS.get(flag);
        return id == null ? -1 : id;
    }

    /**
     * @return 图片，不是表情时 0
     */
    public static int getEmotionResId(String emotion) {
        Integer id = EMOTIONS.get(emotion);
        return id == null ? 0 : id;
    }
}

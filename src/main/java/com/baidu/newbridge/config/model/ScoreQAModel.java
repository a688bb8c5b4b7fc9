package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 按分数段（低、中、高）给出的追问。
 */
public class ScoreQAModel implements KeepAttr {
    private ScoreQAItemModel lowScore;
    private ScoreQAItemModel middleScore;
    private ScoreQAItemModel highScore;

    public ScoreQAItemModel getLowScore() {
        return lowScore;
    }

    public ScoreQAItemModel getMiddleScore() {
        return middleScore;
    }

    public ScoreQAItemModel getHighScore() {
        return highScore;
    }
}

package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 五个分数档位的文案，从低到高。
 */
public class ScorePartModel implements KeepAttr {
    private String score0;
    private String score1;
    private String score2;
    private String score3;
    private String score4;

    public String getScore0() {
        return score0;
    }

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public String getScore3() {
        return score3;
    }

    public String getScore4() {
        return score4;
    }
}

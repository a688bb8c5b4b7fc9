/*
 * Groups the scoring settings into a question part and a score part, kept as public fields with
 * plain getters and setters; either part stays null until assigned.
 */
package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 评分设置数据
 */
public class ScoreSettingModel implements KeepAttr {
    public ScoreQAModel questionPart;
    public ScorePartModel scorePart;

    public ScoreQAModel getQuestionPart() {
        return questionPart;
    }

    public ScorePartModel getScorePart() {
        return scorePart;
    }

    public void setQuestionPart(ScoreQAModel questionPart) {
        this.questionPart = questionPart;
    }

    public void setScorePart(ScorePartModel scorePart) {
        this.scorePart = scorePart;
    }
}

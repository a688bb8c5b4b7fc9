package com.baidu.newbridge.nps.model.question;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 分支页的题目：原因、建议、手机号，各自可为空
 */
public class NpsQuestionsModel implements KeepAttr {
    private NpsQuestionItemModel qReason;
    private NpsQuestionItemModel qSuggestion;
    private NpsQuestionItemModel qPhone;

    public NpsQuestionItemModel getqReason() {
        return qReason;
    }

    public NpsQuestionItemModel getqSuggestion() {
        return qSuggestion;
    }

    public NpsQuestionItemModel getqPhone() {
        return qPhone;
    }
}

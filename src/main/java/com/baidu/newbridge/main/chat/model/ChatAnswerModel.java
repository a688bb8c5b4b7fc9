package com.baidu.newbridge.main.chat.model;

import android.text.TextUtils;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 问答对话的一条数据：欢迎语（首次回复）、提问或回答
 */
public class ChatAnswerModel implements KeepAttr {
    private String sessionId;
    private String dialogeId;
    private String oldDialogId;
    private String question;
    private String answer;
    private boolean end;
    private boolean netError;
    private boolean isBreak;
    private int chatType;
    private List<String> recommend;
    /**
     * 是否推荐问题，接口给文本："1" 是
     */
    private String isRecommend;
    private List<ChatRecommendGroupModel> recommendEntities;
    private ChatHelloWordModel helloWord;
    /**
     * 最大会话时间，分钟
     */
    private long timeLimit;
    /**
     * 当前限制的可用次数，null 时不更新
     */
    private Integer nextCanDialoge;
    /**
     * 已点赞 / 已点踩，二者互斥（只在本地记录）
     */
    private boolean zan;
    private boolean cai;

    public boolean checkHelloWordNotEmpty() {
        return helloWord != null && !TextUtils.isEmpty(helloWord.getContent());
    }

    public long getTimeLimitLong() {
        return timeLimit * 60 * 1000;
    }

    public Integer getNextCanDialoge() {
        return nextCanDialoge;
    }

    public ChatHelloWordModel getHelloWord() {
        return helloWord;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDialogeId() {
        return dialogeId;
    }

    public void setDialogeId(String dialogeId) {
        this.dialogeId = dialogeId;
    }

    public String getOldDialogId() {
        return oldDialogId;
    }

    public void setOldDialogId(String oldDialogId) {
        this.oldDialogId = oldDialogId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean getNetError() {
        return netError;
    }

    public void setNetError(boolean netError) {
        this.netError = netError;
    }

    public boolean isBreak() {
        return isBreak;
    }

    public void setBreak(boolean isBreak) {
        this.isBreak = isBreak;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public List<String> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<String> recommend) {
        this.recommend = recommend;
    }

    public String isRecommend() {
        return isRecommend;
    }

    public void setRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public List<ChatRecommendGroupModel> getRecommendEntities() {
        return recommendEntities;
    }

    public void setRecommendEntities(List<ChatRecommendGroupModel> recommendEntities) {
        this.recommendEntities = recommendEntities;
    }

    public boolean getZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public boolean getCai() {
        return cai;
    }

    public void setCai(boolean cai) {
        this.cai = cai;
    }
}

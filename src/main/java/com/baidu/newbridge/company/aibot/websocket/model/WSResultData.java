package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.company.aibot.model.AiBotSugItemModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * AI 助手长连接推送的一条消息：按 type 区分回答、卡片与控制消息
 */
public class WSResultData implements KeepAttr {
    private String dialogeID;
    private String sessionID;
    private String conversationID;
    private int type;
    private int questionType;
    private int popupType;
    private String intention;
    private String question;
    private String answer;
    private String beforeOptionsText;
    private String afterOptionsText;
    private String rcvName;
    private String plainMobile;
    private String secureMobile;
    private String text;
    private String suggestedTags;
    private String jobJumpUrl;
    private int jobCardType;
    private int jobPhoneType;
    private boolean stream;
    private boolean end;
    private boolean notShowAnim;
    private boolean callFinish;
    private boolean typing;
    private boolean satisfaction;
    private boolean hasPhone;
    private boolean sheet2Bot;
    private WSResultHello helloWord;
    private ConsultModel consultData;
    private List<AiBotSugItemModel> resultList;
    private List<String> options;
    private List<CatTabModel> table;
    private ContinueQuestion continueQuestion;
    private List<BusinessJumpModel> jumpLinks;
    private ContactCardModel contactCardContent;
    private MingLuCardModel mingLuCard;
    private WSProcedureCardModel procedureCard;
    private GoodsModel goodsDataCard;
    private WSCaiGouCardModel requirementDetailsCard;
    private List<JobModel> jobList;
    private BusinessModel businessOpportunityData;

    public String getDialogeID() {
        return dialogeID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getPopupType() {
        return popupType;
    }

    public String getIntention() {
        return intention;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getBeforeOptionsText() {
        return beforeOptionsText;
    }

    public String getAfterOptionsText() {
        return afterOptionsText;
    }

    public String getRcvName() {
        return rcvName;
    }

    public String getPlainMobile() {
        return plainMobile;
    }

    public String getSecureMobile() {
        return secureMobile;
    }

    public String getText() {
        return text;
    }

    public String getSuggestedTags() {
        return suggestedTags;
    }

    public String getJobJumpUrl() {
        return jobJumpUrl;
    }

    public int getJobCardType() {
        return jobCardType;
    }

    public int getJobPhoneType() {
        return jobPhoneType;
    }

    public boolean isStream() {
        return stream;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isNotShowAnim() {
        return notShowAnim;
    }

    public void setNotShowAnim(boolean notShowAnim) {
        this.notShowAnim = notShowAnim;
    }

    public boolean isCallFinish() {
        return callFinish;
    }

    public void setCallFinish(boolean callFinish) {
        this.callFinish = callFinish;
    }

    public boolean isTyping() {
        return typing;
    }

    public boolean isSatisfaction() {
        return satisfaction;
    }

    public boolean isHasPhone() {
        return hasPhone;
    }

    public void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    public boolean isSheet2Bot() {
        return sheet2Bot;
    }

    public WSResultHello getHelloWord() {
        return helloWord;
    }

    public ConsultModel getConsultData() {
        return consultData;
    }

    public List<AiBotSugItemModel> getResultList() {
        return resultList;
    }

    public List<String> getOptions() {
        return options;
    }

    public List<CatTabModel> getTable() {
        return table;
    }

    public ContinueQuestion getContinueQuestion() {
        return continueQuestion;
    }

    public List<BusinessJumpModel> getJumpLinks() {
        return jumpLinks;
    }

    public ContactCardModel getContactCardContent() {
        return contactCardContent;
    }

    public void setContactCardContent(ContactCardModel contactCardContent) {
        this.contactCardContent = contactCardContent;
    }

    public MingLuCardModel getMingLuCard() {
        return mingLuCard;
    }

    public WSProcedureCardModel getProcedureCard() {
        return procedureCard;
    }

    public GoodsModel getGoodsDataCard() {
        return goodsDataCard;
    }

    public WSCaiGouCardModel getRequirementDetailsCard() {
        return requirementDetailsCard;
    }

    public List<JobModel> getJobList() {
        return jobList;
    }

    public BusinessModel getBusinessOpportunityData() {
        return businessOpportunityData;
    }

    public static class ContinueQuestion implements KeepAttr {
        private List<String> tagList;

        public List<String> getTagList() {
            return tagList;
        }
    }
}

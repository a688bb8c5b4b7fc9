package com.baidu.newbridge.nps.model.question;

import java.util.List;

/**
 * 一道题：标题 label，可选的原因选项，以及输入框设置
 */
public class NpsQuestionItemModel extends NpsOptionsInputModel {
    public String label;
    public List<NpsOptionsModel> options;
}

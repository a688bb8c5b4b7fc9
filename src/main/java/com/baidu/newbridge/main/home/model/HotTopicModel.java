/*
 * AQCBaseListModel typed to QuestionItemModel items, adding no members of its own.
 */
package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.net.AQCBaseListModel;

public class HotTopicModel extends AQCBaseListModel<QuestionItemModel> {
}

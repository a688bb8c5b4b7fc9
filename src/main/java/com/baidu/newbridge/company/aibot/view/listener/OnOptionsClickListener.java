/*
 * Callbacks for an answer's options: a plain query string and a category tab, which return
 * nothing, and the like, dislike and cancel actions, which each return a boolean.
 */
package com.baidu.newbridge.company.aibot.view.listener;

import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;

public interface OnOptionsClickListener {
    void onItemClick(String query);

    void onCatClick(CatTabModel data);

    /**
     * 点亮“赞”
     */
    boolean onZanClick(String item);

    /**
     * 取消“赞”/“踩”
     */
    boolean onCancelZanCai(String item);

    /**
     * 点亮“踩”
     */
    boolean onCaiClick(String item);

    /**
     * “踩”的提交框提交
     */
    boolean onCaiDialogCommit(String item, String itemText, String otherItem);

}

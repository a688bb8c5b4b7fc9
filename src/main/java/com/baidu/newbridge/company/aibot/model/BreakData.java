/*
 * Collects the distinct WSResultData items of one dialog, together with a break flag and an
 * AiBotLeftView, and reset() clears it all for reuse.
 */
package com.baidu.newbridge.company.aibot.model;

import com.baidu.newbridge.company.aibot.view.AiBotLeftView;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;

import java.util.ArrayList;
import java.util.List;

public class BreakData {

    public boolean isBreak;
    public String dialogId;
    public List<WSResultData> resultDatas;
    public AiBotLeftView aiBotLeftView;

    public BreakData(){
        resultDatas = new ArrayList<>();
    }

    /**
     * Sets dialogId from every item, duplicates included, before the duplicate check, so the last
     * item passed in decides dialogId.
     */
    public void add(WSResultData resultData){
        dialogId = resultData.getDialogeID();
        // Duplicates are judged by List.contains, so by how WSResultData defines equals.
        if(resultDatas.contains(resultData)){
            return;
        }
        resultDatas.add(resultData);
    }

    public void reset(){
        isBreak = false;
        dialogId = null;
        aiBotLeftView = null;
        resultDatas.clear();
    }

}

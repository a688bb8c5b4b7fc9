/*
 * Keeps a most-recent-first list of visited floor entries, capped at MAX_LENGTH and shared through
 * one lazily built instance. The constructor loads the list from the DataManger cache as a
 * FloorHistoryList, and each add, remove, filter or overwrite writes it back through cacheData.
 * Adds, removes and filterData report changes to the single listener set by setListener. When
 * notify is false the change is only flagged in isDataChange, and a later checkChange delivers it.
 * onDestroy drops the instance only for the context that registered last, so the next getInstance
 * reloads from the cache.
 */
package com.baidu.newbridge.main.home.manger.floor;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.home.model.MarketJinGangHistoryModel;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.utils.data.manger.DataManger;

import java.util.ArrayList;
import java.util.List;

public class FloorHisDataManager {

    public List<FloorHistoryModel> historyList;
    public OnFloorDataChangeListener listener;
    /**
     * Set when a change was made with notify false; cleared once the listener path runs with
     * notify true.
     */
    public boolean isDataChange;
    public static final int MAX_LENGTH = 8;
    public static FloorHisDataManager instance;
    /**
     * Holds context.toString() of the context last passed to setListener; onDestroy compares
     * against it.
     */
    public String actKey;

    private FloorHisDataManager() {
        historyList = new ArrayList<>();
        FloorHistoryList list =
                (FloorHistoryList) DataManger.getInstance().get(FloorHistoryList.class);
        if (list != null && !ListUtil.isEmpty(list.getList())) {
            historyList.addAll(list.getList());
        }
    }

    /**
     * 获取请注意使用
     *
     * @return
     */
    public static FloorHisDataManager getInstance() {
        // Built on first use and again after onDestroy sets instance to null, each time reloading
        // the list from the cache.
        if (instance == null) {
            instance = new FloorHisDataManager();
        }
        return instance;
    }

    /**
     * 添加历史数据
     *
     * @param model
     */
    public void addHistoryData(MarketJinGangModel model) {
        addHistoryData(createHistory(model), true);
    }

    /**
     * 添加历史数据
     *
     * @param model
     * @param notify true通知更新，false下次操作记录再更新
     */
    public void addHistoryData(MarketJinGangModel model, boolean notify) {
        addHistoryData(createHistory(model), notify);
    }

    /**
     * 添加历史数据
     *
     * @param model
     * @param notify true通知更新，false下次操作记录再更新
     */
    public void addHistoryData(FloorHistoryModel model, boolean notify) {
        // Entries without an id are ignored, since ids are how an existing entry is found.
        if (model == null || TextUtils.isEmpty(model.getId())) {
            return;
        }
        if (historyList.isEmpty()) {
            addHistory(model, notify);
            return;
        }
        // Moves an existing entry to the front instead of duplicating it: with ids A,B,C and model
        // B, B is removed at index 1 and re-added, giving B,A,C. If no id matches, the last index
        // reaches addHistory once.
        for (int i = 0; i < historyList.size(); i++) {
            FloorHistoryModel history = historyList.get(i);
            if (StringUtil.isEquals(history.getId(), model.getId())) {
                historyList.remove(i);
                addHistory(model, notify);
                break;
            }
            if (i == historyList.size()-1) {
                addHistory(model,notify);
                return;
            }
        }
    }

    private void addHistory(FloorHistoryModel history, boolean notify) {
        // The newest entry goes to index 0; checkSize then trims the oldest from the tail before
        // the list is saved and reported.
        historyList.add(0, history);
        checkSize();
        cacheData();
        callbackListener(notify);
    }

    /**
     * 过滤数据，保留现有历史
     */
    public void filterData() {
        MarketJinGangHistoryModel data =
                (MarketJinGangHistoryModel) DataManger.getInstance().get(MarketJinGangHistoryModel.class);
        if (data == null || ListUtil.isEmpty(data.getList())) {
            return;
        }
        List<FloorHistoryModel> filterDataList = new ArrayList<>();
        // Keeps history entries whose id appears in the cached market list, in history order.
        for (FloorHistoryModel historyModel : historyList) {
            for (MarketJinGangModel jinGangModel : data.getList()) {
                if (StringUtil.isEquals(jinGangModel.getId(), historyModel.getId())) {
                    filterDataList.add(historyModel);
                }
            }
        }
        // Saves and notifies only when the filtered size differs from the current one.
        if (filterDataList.size() != historyList.size()) {
            historyList.clear();
            historyList.addAll(filterDataList);
            cacheData();
            callbackListener(true);
        }
    }

    private FloorHistoryModel createHistory(MarketJinGangModel model) {
        FloorHistoryModel history = new FloorHistoryModel();
        history.setImg(model.getImgUrl());
        history.setUrl(model.getJumpUrl());
        history.setName(model.getTitle());
        history.setId(model.getId());
        return history;
    }

    /**
     * 获取历史记录
     *
     * @return
     */
    public List<FloorHistoryModel> getHistoryList() {
        return historyList;
    }

    /**
     * 覆盖到列表
     *
     * @param list
     */
    public void changeHistoryData(List<FloorHistoryModel> list) {
        if (list != null) {
            // Copies first, so passing the very list returned by getHistoryList is not emptied by
            // clear(). Saves but does not call the listener.
            List<FloorHistoryModel> copy = new ArrayList<>(list);
            historyList.clear();
            historyList.addAll(copy);
            cacheData();
        }
    }

    /**
     * 清除页面
     *
     * @param context
     */
    public void onDestroy(Context context) {
        // Clears state only for the context that last called setListener; another page's onDestroy
        // leaves everything in place.
        if (StringUtil.isEquals(context.toString(), actKey)) {
            listener = null;
            historyList = null;
            instance = null;
            actKey = null;
        }
    }

    /**
     * 检测修改未调用的状态
     */
    public void checkChange() {
        if (isDataChange) {
            callbackListener(true);
        }
    }

    public void setListener(Context context, OnFloorDataChangeListener listener) {
        this.listener = listener;
        actKey = context.toString();
    }

    /**
     * 移除数据
     *
     * @param id
     */
    public void removeHistoryData(String id) {
        removeHistoryData(id, true);
    }

    /**
     * 移除数据
     *
     * @param id
     * @param notify true通知更新，false下次操作记录再更新
     */
    public void removeHistoryData(String id, boolean notify) {
        for (int i = 0; i < historyList.size(); i++) {
            if (StringUtil.isEquals(historyList.get(i).getId(), id)) {
                historyList.remove(i);
                cacheData();
                callbackListener(notify);
                break;
            }
        }
    }

    private void cacheData() {
        FloorHistoryList list = new FloorHistoryList();
        list.setList(historyList);
        DataManger.getInstance().save(list);
    }

    private void checkSize() {
        // Removes the last entry and repeats until at most MAX_LENGTH remain; 9 entries lose index
        // 8 and stop at 8.
        if (historyList.size() > MAX_LENGTH) {
            historyList.remove(historyList.size() - 1);
            checkSize();
        }
    }

    private void callbackListener(boolean notify) {
        if (notify) {
            if (listener != null) {
                // History changes are reported as neither add nor remove, with the fourth flag
                // true.
                listener.onChange(historyList, false, false, true);
            }
            isDataChange = false;
        } else {
            isDataChange = true;
        }
    }

}

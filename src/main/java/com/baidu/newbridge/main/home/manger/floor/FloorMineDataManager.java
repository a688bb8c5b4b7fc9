/*
 * Keeps the user's chosen floor entries, loaded from the FloorMineList cache and synced with the
 * server through HomeRequest. Local edits change dataList at once, send an add or remove request,
 * then post a notification to the main thread. That posted task calls every registered listener
 * and then saves the list. requestList replaces the list with the server's app list, matched
 * against the cached market entries. Listeners are kept per page, keyed by context.toString().
 */
package com.baidu.newbridge.main.home.manger.floor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.main.home.model.AppItemModel;
import com.baidu.newbridge.main.home.model.AppListModel;
import com.baidu.newbridge.main.home.model.MarketJinGangHistoryModel;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.newbridge.main.home.request.HomeRequest;
import com.baidu.newbridge.utils.data.manger.DataManger;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的模块数据管理
 */
public class FloorMineDataManager {

    /**
     * Main-looper handler, so listeners and the cache write run on the UI thread whichever thread
     * made the change.
     */
    public Handler handler;
    public HomeRequest homeRequest;
    public List<FloorHistoryModel> dataList;
    /**
     * Registered listeners keyed by context.toString(); registering twice from one context
     * replaces the earlier listener.
     */
    public Map<String, OnFloorDataChangeListener> listener;
    public static FloorMineDataManager instance;

    private FloorMineDataManager() {
        dataList = new ArrayList<>();
        FloorMineList list =
                (FloorMineList) DataManger.getInstance().get(FloorMineList.class);
        if (list != null && !ListUtil.isEmpty(list.getList())) {
            dataList.addAll(list.getList());
        }
        homeRequest = new HomeRequest(null);
        listener = new HashMap<>();
        handler = new Handler(Looper.getMainLooper());
    }

    public static FloorMineDataManager getInstance() {
        if (instance == null) {
            instance = new FloorMineDataManager();
        }
        return instance;
    }

    /**
     * 添加数据
     *
     * @param model
     * @param position
     */
    public void addMineData(FloorHistoryModel model, int position) {
        addMineData(model, position, false);
    }

    public void addMineData(FloorHistoryModel model, int position, boolean refresh) {
        if (model == null) {
            return;
        }
        // An entry already present is moved: removed, then reinserted at position, with negative
        // values becoming 0, and sent as addAppList(false, id, position). A new entry goes to
        // index 0 with addAppList(true, id, 0).
        if (removeDataById(model.getId())) {
            position = Math.max(0, position);
            homeRequest.addAppList(false, model.getId(), position, null);
            dataList.add(position, model);
        } else {
            homeRequest.addAppList(true, model.getId(), 0, null);
            dataList.add(0, model);
        }
        // refresh is passed on as the listener's fromServer flag.
        callbackListener(true, false, refresh);
    }

    /**
     * 获取数据列表
     *
     * @return
     */
    public List<FloorHistoryModel> getDataList() {
        return dataList;
    }

    /**
     * 移除数据
     *
     * @param model
     */
    public void removeMineData(FloorHistoryModel model) {
        removeMineData(model, true);
    }

    public void removeMineData(FloorHistoryModel model, boolean refresh) {
        if (model == null) {
            return;
        }
        // Sends the remove request even when the id was not in the local list.
        removeDataById(model.getId());
        homeRequest.removeAppList(model.getId(), null);
        callbackListener(false, true, refresh);
    }

    /**
     * 注册监听
     *
     * @param context
     * @param listener
     */
    public void addListener(Context context, OnFloorDataChangeListener listener) {
        this.listener.put(context.toString(), listener);
    }

    /**
     * 移除监听
     *
     * @param context
     */
    public void removeListener(Context context) {
        listener.remove(context.toString());
    }

    /**
     * 获取数据列表
     */
    public void requestList() {
        // Does nothing when the login check fails, so the list stays as loaded from the cache.
        if (AccountUtils.getInstance().isLoginVaild()) {
            homeRequest.getAppList(new NetworkRequestCallBack<AppListModel>() {
                @Override
                public void onSuccess(AppListModel appListModel) {
                    if (appListModel != null && !ListUtil.isEmpty(appListModel.getList())) {
                        MarketJinGangHistoryModel jinGangModel =
                                (MarketJinGangHistoryModel) DataManger.getInstance()
                                        .get(MarketJinGangHistoryModel.class);
                        // Rebuilds in server order, keeping only app ids that match an entry in
                        // the cached market list; with no cached market list the result is empty.
                        // Name, url and image come from the market entry, not the server item.
                        dataList.clear();
                        if (jinGangModel != null && !ListUtil.isEmpty(jinGangModel.getList())) {
                            for (AppItemModel itemModel : appListModel.getList()) {
                                for (MarketJinGangModel gangModel : jinGangModel.getList()) {
                                    if (StringUtil.isEquals(gangModel.getId(), itemModel.getAppID())) {
                                        dataList.add(createModel(gangModel));
                                    }
                                }
                            }
                        }
                        callbackListener(false, false, true);
                    } else {
                        // A null or empty response clears the list, and that empty list is then
                        // saved too.
                        dataList.clear();
                        callbackListener(false, false, true);
                    }
                }
            });
        }
    }

    private void notifyListeners(boolean addAction, boolean removeAction, boolean fromServer) {
        for (Map.Entry<String, OnFloorDataChangeListener> entry : listener.entrySet()) {
            entry.getValue().onChange(dataList, addAction, removeAction, fromServer);
        }
        // Saving happens only here, after the listeners run, so each change that goes through
        // callbackListener is persisted.
        cacheData();
    }

    private void callbackListener(final boolean addAction, final boolean removeAction, final boolean fromServer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyListeners(addAction, removeAction, fromServer);
            }
        });
    }

    /**
     * Removes only the first entry with a matching id and reports whether one was found;
     * addMineData uses the result to choose between moving and inserting.
     */
    private boolean removeDataById(String id) {
        for (int i = 0; dataList.size() > i; i++) {
            FloorHistoryModel historyModel = dataList.get(i);
            if (StringUtil.isEquals(historyModel.getId(), id)) {
                dataList.remove(i);
                return true;
            }
        }
        return false;
    }

    private void cacheData() {
        FloorMineList list = new FloorMineList();
        list.setList(dataList);
        DataManger.getInstance().save(list);
    }

    private FloorHistoryModel createModel(MarketJinGangModel model) {
        FloorHistoryModel floorModel = new FloorHistoryModel();
        floorModel.setName(model.getTitle());
        floorModel.setId(model.getId());
        floorModel.setUrl(model.getJumpUrl());
        floorModel.setImg(model.getImgUrl());
        return floorModel;
    }

}

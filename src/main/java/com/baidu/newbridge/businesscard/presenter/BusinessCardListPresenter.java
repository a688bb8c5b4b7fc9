/*
 * Builds the business card list screen from a RadarListModel holding three lists, each shown as a
 * section keyed by BCardType. start either shows the cached model and then requests fresh data, or
 * requests directly. Responses return through the callback classes, which reach private state
 * through the static accessors at the end. radarTypes and dataList feed the adapter and are
 * cleared in place by resetList; after the first round the adapter is only notified. Search
 * filters the held model into those same structures with highlight spans, and update merges edits
 * made on the shown rows back into the full model and the cache.
 */
package com.baidu.newbridge.businesscard.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.businesscard.adapter.BCardListAdapter;
import com.baidu.newbridge.businesscard.constant.BCardType;
import com.baidu.newbridge.businesscard.db.RadarCacheManger;
import com.baidu.newbridge.businesscard.request.BusinessCardRequest;
import com.baidu.newbridge.businesscard.view.BCardContactUploadManger;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.radar.model.RadarItemModel;
import com.baidu.newbridge.radar.model.RadarListModel;
import com.baidu.newbridge.utils.contact.PermissionSettingManger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名片列表
 */
public class BusinessCardListPresenter {

    /**
     * Section order for the adapter: only non-empty types, added as START, BOSS, FRIEND; null
     * until the first resetList.
     */
    public ArrayList<BCardType> radarTypes;
    /**
     * Rows per section; during a search only matching rows, which mergeList tells apart from
     * hidden rows by their spans.
     */
    public Map<BCardType, ArrayList<RadarItemModel>> dataList;
    public BCardListAdapter adapter;
    public IRadarView radarView;
    public BusinessCardRequest radarRequest;
    /**
     * Full, unfiltered model from the last load or update; startSearch always filters this, never
     * dataList.
     */
    public RadarListModel radarListModel;
    /**
     * Set when an upload starts; checkPermissionOpen acts only while it is true and clears it
     * after restarting the upload.
     */
    public boolean isStart;
    public BridgeRequest bridgeRequest;
    public RadarCacheManger radarCacheManger;


    public BusinessCardListPresenter(IRadarView radarView) {
        this.radarView = radarView;
        // The request object is built once; the cache manager is created lazily by
        // getRadarCacheManger.
        radarRequest = new BusinessCardRequest(radarView.getViewContext());
    }

    /**
     * 添加列表
     */
    private void addList(BCardType type, ArrayList<RadarItemModel> list) {
        // Empty lists are skipped, so no section header appears without rows.
        if (!ListUtil.isEmpty(list)) {
            radarTypes.add(type);
            dataList.put(type, list);
        }
    }

    /**
     * 是否有权限
     */
    private boolean checkSelfPermission() {
        return ContextCompat.checkSelfPermission(radarView.getViewContext(),
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Highlights every non-overlapping match of key. Example: word "13813800", key "138" gives
     * spans 0–3 and 3–6, then indexOf from 6 finds none. key must be non-empty; startSearch
     * returns before any span is built when the word is empty.
     */
    private SpannableString createSpan(String word, String key) {
        int index = word.indexOf(key);
        SpannableString spannableString = new SpannableString(word);
        if (index < 0) {
            return spannableString;
        }
        while (index >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1111")),
                    index, index + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = word.indexOf(key, index + key.length());
        }
        return spannableString;
    }

    public RadarCacheManger getRadarCacheManger() {
        if (radarCacheManger == null) {
            radarCacheManger = new RadarCacheManger(radarView.getViewContext());
        }
        return radarCacheManger;
    }

    /**
     * 首次进入 从缓存读取
     */
    public void start(boolean readCache) {
        // The refresh button is visible only while contact permission is held.
        radarView.showRefreshBtn(checkSelfPermission());
        if (readCache) {
            readCache(true);
        } else {
            requestList();
        }
    }

    public void checkPermissionOpen() {
        // Acts only after an upload was started and the permission settings jump flag is set. If
        // permission is now granted, the flag is cleared and the upload runs again. isStart is
        // cleared after uploadContact sets it, so later calls do nothing until the next upload.
        if (!isStart || !PermissionSettingManger.isIsJump()) {
            return;
        }

        if (checkSelfPermission()) {
            PermissionSettingManger.cleanJump();
            radarView.onHidePermissionView();
            uploadContact();
            isStart = false;
        }
    }

    /**
     * 执行搜索
     */
    public void startSearch(String word) {
        // Clearing the search restores the full list from the cache without a network request
        // (update is false).
        if (TextUtils.isEmpty(word)) {
            readCache(false);
            return;
        }
        // With no model loaded yet, searching changes nothing on screen.
        if (radarListModel != null) {
            resetList();
            searchWord(word, BCardType.START, radarListModel.getStarList());
            searchWord(word, BCardType.BOSS, radarListModel.getList());
            searchWord(word, BCardType.FRIEND, radarListModel.getFriendList());
            // Size 0 means none of the three lists had a match.
            if (dataList.size() == 0) {
                radarView.onSearchEmpty();
            } else {
                setAdapter(true);
                radarView.onSearchSuccess();
                radarView.onHidePermissionView();
            }
        }
    }

    /**
     * 读取缓存数据
     */
    private void readCache(final boolean update) {
        // update decides whether a network request follows the cache read.
        getRadarCacheManger().queryList(model -> runOnReadCache(update, model));
    }

    private void runOnReadCache(boolean update, RadarListModel radarListModel) {
        // The cached model is shown only if at least one of its three lists has rows; an empty
        // cache leaves the screen to the network response.
        if (radarListModel != null &&
                (!ListUtil.isEmpty(radarListModel.getStarList())
                        || !ListUtil.isEmpty(radarListModel.getList())
                        || !ListUtil.isEmpty(radarListModel.getFriendList()))) {
            onLoadDataSuccess(radarListModel, true);
            radarView.showRefreshBtn(checkSelfPermission());
        }
        // The cache gives a first paint, and the response to this request then replaces it.
        if (update) {
            requestList();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // A dialog is used instead of the page loader, so the current list stays visible during
        // the refresh.
        radarView.showLoadDialog();
        radarRequest.requestList(new BusinessCardListPresenter$4(this));
    }

    /**
     * 请求列表
     */
    private void requestList() {
        radarView.showPageLoadingView();
        bridgeRequest = radarRequest.requestList(new BusinessCardListPresenter$1(this));
    }

    private void resetList() {
        if (radarTypes == null) {
            radarTypes = new ArrayList<>();
        } else {
            radarTypes.clear();
        }
        if (dataList == null) {
            dataList = new HashMap<>();
        } else {
            dataList.clear();
        }
    }

    private void runOnLoadDataSuccess() {
        radarView.setPageLoadingViewGone();
    }

    private void runOnShowEmpty() {
        radarView.setPageLoadingViewGone();
    }

    /**
     * 处理数据
     */
    private void onLoadDataSuccess(RadarListModel radarListModel, boolean isExpand) {
        // A null model is treated like an empty one: empty page or permission view.
        if (radarListModel == null) {
            showEmpty(isExpand);
            return;
        }
        // Stored before filtering so that search and update work from the full lists.
        this.radarListModel = radarListModel;
        resetList();
        addList(BCardType.START, radarListModel.getStarList());
        addList(BCardType.BOSS, radarListModel.getList());
        addList(BCardType.FRIEND, radarListModel.getFriendList());
        // false clears search mode on the adapter, because this path shows unfiltered lists.
        setAdapter(false);
        radarView.onLoadSuccess(radarListModel);
        // The view already got onLoadSuccess, but with no non-empty section the empty handling
        // still takes over.
        if (ListUtil.isEmpty(radarTypes)) {
            showEmpty(isExpand);
            return;
        }
        showSuccessOrPermission();
        if (isExpand) {
            // Posted to the list view so the loader is hidden after the current UI work, once the
            // new adapter content is queued.
            radarView.getListView().post(() -> runOnLoadDataSuccess());
        }
    }

    /**
     * 搜索名字
     */
    private void searchWord(String word, BCardType bCardType, List<RadarItemModel> list) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        ArrayList<RadarItemModel> stringList = new ArrayList<>();
        for (RadarItemModel itemModel : list) {
            // Spans from a previous search are cleared first; otherwise old highlights would mark
            // rows as matches, and mergeList would misread them.
            itemModel.setNameSpan(null);
            itemModel.setEntNameSpan(null);
            itemModel.setPhoneSpan(null);
            if (itemModel.getName() != null && itemModel.getName().contains(word)) {
                itemModel.setNameSpan(createSpan(itemModel.getName(), word));
            }
            if (itemModel.getEntName() != null && itemModel.getEntName().contains(word)) {
                itemModel.setEntNameSpan(createSpan(itemModel.getEntName(), word));
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int index = 0;
            List<String> phoneList = new ArrayList<>();
            // Keeps up to two matching phones, joined by a full-width comma, and collects
            // non-matching ones as padding. Example: phones "010", "138x", "139x" with word "138"
            // gives one match, so the span becomes "138x，010" with "138" highlighted.
            for (String phone : itemModel.getAllPhone()) {
                if (phone != null && phone.contains(word)) {
                    if (spannableStringBuilder.length() != 0) {
                        spannableStringBuilder.append("，");
                    }
                    spannableStringBuilder.append(createSpan(phone, word));
                    index++;
                    if (index >= 2) {
                        break;
                    }
                } else if (phone != null) {
                    phoneList.add(phone);
                }
            }
            // With no matching phone, phoneSpan stays null, so the row is kept only on a name or
            // company-name match.
            if (index >= 2) {
                itemModel.setPhoneSpan(spannableStringBuilder);
            } else if (index == 1) {
                if (!ListUtil.isEmpty(phoneList)) {
                    spannableStringBuilder.append("，");
                    spannableStringBuilder.append(phoneList.get(0));
                }
                itemModel.setPhoneSpan(spannableStringBuilder);
            }

            // A row is kept when any of its three spans is set; these same spans mark it as a
            // match for mergeList.
            if (itemModel.getEntNameSpan() != null
                    || itemModel.getNameSpan() != null
                    || itemModel.getPhoneSpan() != null) {
                stringList.add(itemModel);
            }
        }
        if (!ListUtil.isEmpty(stringList)) {
            addList(bCardType, stringList);
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter(boolean isSearch) {
        // The first call creates the adapter, attaches the operation listener and sets it on the
        // list; later calls only switch the search flag and notify.
        if (adapter == null) {
            adapter = new BCardListAdapter(radarView.getViewContext(), radarTypes,
                    dataList, radarView.getListView());
            adapter.setSearch(isSearch);
            adapter.setOnRadarOperateListener(new BusinessCardListPresenter$3(this));
            radarView.getListView().setAdapter(adapter);
        } else {
            adapter.setSearch(isSearch);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 显示空页面
     */
    private void showEmpty(boolean expand) {
        // With permission held the empty page is shown. Without it the permission-fail view is
        // shown, and on the expand path the page loader is hidden after the current UI work.
        if (checkSelfPermission()) {
            radarView.showPageEmptyView();
        } else {
            radarView.onPermissionFail();
            if (expand) {
                radarView.getListView().post(() -> runOnShowEmpty());
            }
        }
    }

    private void showPermissionFail() {
        radarView.onPermissionFail();
    }

    private void showSuccessOrPermission() {
        radarView.setPageLoadingViewGone();
        // The list stays visible in both cases; only the permission view above it is toggled.
        if (!checkSelfPermission()) {
            radarView.onPermissionFail();
        } else {
            radarView.onHidePermissionView();
        }
    }

    /**
     * 同步数据
     */
    public void uploadContact() {
        try {
            // Set before the read starts so checkPermissionOpen can retry after a settings jump.
            // An exception is printed and not rethrown, and the flag stays set.
            isStart = true;
            BCardContactUploadManger manger = new BCardContactUploadManger(radarView.getViewContext());
            manger.setOnReadContactListener(new BusinessCardListPresenter$2(this));
            radarView.showRefreshBtn(true);
            radarView.onUploadContact();
            manger.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the full lists, with the star or delete just made in dataList, back to the cache and
     * keeps them as radarListModel. A type that is null in both is stored as null.
     */
    private void update() {
        // dataList and radarListModel must be non-null; both are set before setAdapter creates the
        // adapter that triggers this.
        RadarListModel model = new RadarListModel();
        model.setStarList(mergeList(dataList.get(BCardType.START), radarListModel.getStarList()));
        model.setList(mergeList(dataList.get(BCardType.BOSS), radarListModel.getList()));
        model.setFriendList(mergeList(dataList.get(BCardType.FRIEND), radarListModel.getFriendList()));
        radarListModel = model;
        getRadarCacheManger().update(model, null);
    }

    /**
     * During a search, shown holds only the matching rows of a type. Rows the search hid (no span)
     * keep their place, matching rows stay only while shown, and rows moved into shown go first.
     */
    private ArrayList<RadarItemModel> mergeList(ArrayList<RadarItemModel> shown, ArrayList<RadarItemModel> all) {
        // When the two are the same list object, shown is returned as is.
        if (all == null || all == shown) {
            return shown;
        }
        ArrayList<RadarItemModel> list = new ArrayList<>();
        if (shown != null) {
            for (RadarItemModel itemModel : shown) {
                if (!all.contains(itemModel)) {
                    list.add(itemModel);
                }
            }
        }
        // Example: all [A, B, C] with A and C matching and B hidden; after A is starred away,
        // shown is [C], so the result is [B, C]. In the star type, all [S1] is hidden and shown is
        // [A], so the result is [A, S1].
        for (RadarItemModel itemModel : all) {
            boolean hidden = itemModel.getNameSpan() == null && itemModel.getEntNameSpan() == null
                    && itemModel.getPhoneSpan() == null;
            if (hidden || (shown != null && shown.contains(itemModel))) {
                list.add(itemModel);
            }
        }
        return list;
    }

    // Accessors used by the callback classes of this presenter.

    public static RadarListModel getRadarListModel(BusinessCardListPresenter presenter) {
        return presenter.radarListModel;
    }

    public static BusinessCardRequest getRadarRequest(BusinessCardListPresenter presenter) {
        return presenter.radarRequest;
    }

    public static IRadarView getRadarView(BusinessCardListPresenter presenter) {
        return presenter.radarView;
    }

    public static void setRadarListModel(BusinessCardListPresenter presenter, RadarListModel radarListModel) {
        presenter.radarListModel = radarListModel;
    }

    public static boolean isContactPermissionGranted(BusinessCardListPresenter presenter) {
        return presenter.checkSelfPermission();
    }

    /**
     * true, from the full request path, adds the posted loader hide; the refresh path passes
     * false.
     */
    public static void handleLoadDataSuccess(BusinessCardListPresenter presenter, RadarListModel model, boolean isExpand) {
        presenter.onLoadDataSuccess(model, isExpand);
    }

    public static void refreshData(BusinessCardListPresenter presenter) {
        presenter.refreshData();
    }

    public static void showEmpty(BusinessCardListPresenter presenter, boolean expand) {
        presenter.showEmpty(expand);
    }

    public static void showPermissionFail(BusinessCardListPresenter presenter) {
        presenter.showPermissionFail();
    }

    /**
     * Runs after the adapter has changed dataList, so the write-back sees the row that was just
     * starred or deleted.
     */
    public static void update(BusinessCardListPresenter presenter) {
        presenter.update();
    }

}

/*
 * Presenter for a paged boss-dynamic list with filter conditions. It keeps the filter values and
 * the page number in fields that the list and count requests read when sent, so setters must run
 * before the request they should affect. startRequest installs a ListAdapter on a PageListView,
 * which calls requestPageData with each page number; that stores the page and sends the list
 * request, whose callback feeds the view and the page listener. requestConditionData fetches
 * filter options, and createDataMap turns them into the view's condition map.
 */
package com.baidu.newbridge.boss.dynamic.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.boss.dynamic.IBossDynamicView;
import com.baidu.newbridge.boss.dynamic.adapter.BossDynamicAdapter;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicConditionModel;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicItemModel;
import com.baidu.newbridge.boss.dynamic.request.BossDynamicRequest;
import com.baidu.newbridge.boss.risk.model.BossFilterChildModel;
import com.baidu.newbridge.boss.risk.model.BossFilterItemModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BossDynamicPresenter {
    /**
     * Built by ListAdapter.createAdapter; it stays null until the list view first asks for an
     * adapter.
     */
    public BridgeBaseAdapter<BossDynamicItemModel> bossDynamicAdapter;
    public String changeDate;
    public String dataType;
    public String intelType;
    public ListAdapter listAdapter;
    public String object;
    /**
     * Page of the latest list request. It is null until requestPageData first runs, and the list
     * callback treats only 1 as the first page.
     */
    public Integer page;
    public String personId;
    /**
     * Created in the constructor from the view's context; setRequest rejects null.
     */
    public BossDynamicRequest request;
    public String riskLevel;
    public IBossDynamicView view;

    /**
     * Links PageListView to this presenter: it builds the row adapter and turns page requests into
     * list requests.
     */
    public final class ListAdapter implements IPageListAdapter<BossDynamicItemModel> {
        public ListAdapter() {
        }

        /**
         * Builds a BossDynamicAdapter from the view's context and the given rows, stores it on the
         * presenter so later code can reach it through getBossDynamicAdapter, and returns that
         * stored instance.
         */
        @Override
        public BridgeBaseAdapter<BossDynamicItemModel> createAdapter(List<BossDynamicItemModel> list) {
            BossDynamicPresenter.this.setBossDynamicAdapter(new BossDynamicAdapter(BossDynamicPresenter.this.getView().getViewContext(), list));
            BridgeBaseAdapter<BossDynamicItemModel> bossDynamicAdapter = BossDynamicPresenter.this.getBossDynamicAdapter();
            Intrinsics.checkNotNull(bossDynamicAdapter);
            return bossDynamicAdapter;
        }

        /**
         * The page is stored first because requestBossDynamicList reads the page field rather than
         * taking a parameter; swapping these calls would send the previous page number.
         */
        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
            BossDynamicPresenter.this.setPage(Integer.valueOf(i));
            BossDynamicPresenter.this.requestBossDynamicList(onPageDataListener);
        }
    }

    /**
     * The request is built from the view's context, so the view must return a non-null context
     * here or the check throws.
     */
    public BossDynamicPresenter(IBossDynamicView iBossDynamicView) {
        Intrinsics.checkNotNullParameter(iBossDynamicView, "view");
        this.view = iBossDynamicView;
        BossDynamicRequest.Companion companion = BossDynamicRequest.Companion;
        Context viewContext = iBossDynamicView.getViewContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "view.viewContext");
        this.request = new BossDynamicRequest(viewContext);
    }

    /**
     * Turns one filter item into a group named after the item, with one option per child carrying
     * the child's name and its code as value. A null child list leaves the group with no options.
     */
    private final ConditionItemModel.ConditionSubItemModel createChildCondition(BossFilterItemModel bossFilterItemModel) {
        ConditionItemModel.ConditionSubItemModel conditionSubItemModel = new ConditionItemModel.ConditionSubItemModel();
        conditionSubItemModel.setName(bossFilterItemModel.getName());
        conditionSubItemModel.setOptions(new ArrayList());
        if (!(bossFilterItemModel.getChild() == null)) {
            for (BossFilterChildModel bossFilterChildModel : bossFilterItemModel.getChild()) {
                ConditionItemModel.ConditionSubItemModel conditionSubItemModel2 = new ConditionItemModel.ConditionSubItemModel();
                conditionSubItemModel2.setName(bossFilterChildModel.getName());
                conditionSubItemModel2.setValue(bossFilterChildModel.getCode());
                conditionSubItemModel.getOptions().add(conditionSubItemModel2);
                // The child matching the item's code carries the item's own options
                if (TextUtils.equals(bossFilterItemModel.getCode(), bossFilterChildModel.getCode())) {
                    // The matching child also becomes the "all" choice that shows its name; if the
                    // item has no options, its fresh list stays empty.
                    conditionSubItemModel2.setAll(true);
                    conditionSubItemModel2.setIsShowName(true);
                    conditionSubItemModel2.setOptions(new ArrayList());
                    if (!ListUtil.isEmpty(bossFilterItemModel.getOptions())) {
                        List<ConditionItemModel.ConditionSubItemModel> options = conditionSubItemModel2.getOptions();
                        List<ConditionItemModel.ConditionSubItemModel> options2 = bossFilterItemModel.getOptions();
                        Intrinsics.checkNotNullExpressionValue(options2, "item.options");
                        options.addAll(options2);
                    }
                }
            }
        }
        return conditionSubItemModel;
    }

    /**
     * Builds one flat option holding the item's value. Date and object options take the item's
     * name as label, other keys its levelName. A value of "all" flags the option as the all
     * choice; for example, value "all" under key "level" gives an all option labelled by
     * levelName.
     */
    private final ConditionItemModel.ConditionSubItemModel createCondition(BossFilterItemModel bossFilterItemModel, String str) {
        ConditionItemModel.ConditionSubItemModel conditionSubItemModel = new ConditionItemModel.ConditionSubItemModel();
        conditionSubItemModel.setValue(bossFilterItemModel.getValue());
        if (!Intrinsics.areEqual("date", str) && !Intrinsics.areEqual("object", str)) {
            conditionSubItemModel.setName(bossFilterItemModel.getLevelName());
        } else {
            conditionSubItemModel.setName(bossFilterItemModel.getName());
        }
        if (Intrinsics.areEqual("all", bossFilterItemModel.getValue())) {
            conditionSubItemModel.setAll(true);
        }
        return conditionSubItemModel;
    }

    /**
     * Builds the condition for one key. A null or empty list adds no values and leaves only an
     * empty options list. Flat keys yield one group with an option per item, so three level items
     * give one value holding three options. Other keys yield an all group with a single all option
     * named str2, then one group per item, so two tag items give three values.
     */
    private final ConditionItemModel createConditionModel(String str, String str2, List<? extends BossFilterItemModel> list) {
        ConditionItemModel conditionItemModel = new ConditionItemModel();
        conditionItemModel.setOptions(new ArrayList());
        if (!ListUtil.isEmpty(list)) {
            // "object", "level" and "date" are flat option lists; other keys get an "all" entry plus grouped children
            if (Intrinsics.areEqual("object", str) || Intrinsics.areEqual("level", str) || Intrinsics.areEqual("date", str)) {
                ConditionItemModel.ConditionSubItemModel conditionSubItemModel = new ConditionItemModel.ConditionSubItemModel();
                if (Intrinsics.areEqual("date", str)) {
                    // Only the date group gets checkBox 0; the object and level groups keep the
                    // model's default.
                    conditionSubItemModel.setCheckBox(0);
                }
                conditionSubItemModel.setOptions(new ArrayList());
                conditionItemModel.getValues().add(conditionSubItemModel);
                Intrinsics.checkNotNull(list);
                for (BossFilterItemModel bossFilterItemModel : list) {
                    // A null element throws here instead of reaching createCondition.
                    Intrinsics.checkNotNull(bossFilterItemModel);
                    ConditionItemModel.ConditionSubItemModel createCondition = createCondition(bossFilterItemModel, str);
                    conditionSubItemModel.getOptions().add(createCondition);
                }
            } else {
                ConditionItemModel.ConditionSubItemModel conditionSubItemModel2 = new ConditionItemModel.ConditionSubItemModel();
                conditionSubItemModel2.setAll(true);
                conditionSubItemModel2.setOptions(new ArrayList());
                ConditionItemModel.ConditionSubItemModel conditionSubItemModel3 = new ConditionItemModel.ConditionSubItemModel();
                conditionSubItemModel3.setAll(true);
                conditionSubItemModel3.setName(str2);
                conditionSubItemModel2.getOptions().add(conditionSubItemModel3);
                conditionItemModel.getValues().add(conditionSubItemModel2);
                Intrinsics.checkNotNull(list);
                for (BossFilterItemModel bossFilterItemModel2 : list) {
                    Intrinsics.checkNotNull(bossFilterItemModel2);
                    ConditionItemModel.ConditionSubItemModel createChildCondition = createChildCondition(bossFilterItemModel2);
                    conditionItemModel.getValues().add(createChildCondition);
                }
            }
        }
        return conditionItemModel;
    }

    /**
     * LinkedHashMap keeps the insertion order object, level, type, date, so code that iterates the
     * map sees the filters in that order. The type entry is built from the tag list and, not being
     * a flat key, gets the grouped layout headed by an all entry.
     */
    final Map<String, ConditionItemModel> createDataMap(BossDynamicConditionModel bossDynamicConditionModel) {
        Map<String, ConditionItemModel> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("object", createConditionModel("object", "全部关联对象", bossDynamicConditionModel.getObject()));
        linkedHashMap.put("level", createConditionModel("level", "全部提示等级", bossDynamicConditionModel.getLevel()));
        linkedHashMap.put("type", createConditionModel("type", "全部动态类别", bossDynamicConditionModel.getTag()));
        linkedHashMap.put("date", createConditionModel("date", "全部时间", bossDynamicConditionModel.getDate()));
        return linkedHashMap;
    }

    public final BridgeBaseAdapter<BossDynamicItemModel> getBossDynamicAdapter() {
        return this.bossDynamicAdapter;
    }

    public final String getChangeDate() {
        return this.changeDate;
    }

    public final String getDataType() {
        return this.dataType;
    }

    public final String getIntelType() {
        return this.intelType;
    }

    public final ListAdapter getListAdapter() {
        return this.listAdapter;
    }

    public final String getObject() {
        return this.object;
    }

    public final Integer getPage() {
        return this.page;
    }

    public final String getPersonId() {
        return this.personId;
    }

    public final BossDynamicRequest getRequest() {
        return this.request;
    }

    public final String getRiskLevel() {
        return this.riskLevel;
    }

    public final IBossDynamicView getView() {
        return this.view;
    }

    /**
     * Sends the same filter fields as the list request, minus the page.
     */
    public final void requestBossDynamicCount(NetworkRequestCallBack<Integer> networkRequestCallBack) {
        Intrinsics.checkNotNullParameter(networkRequestCallBack, "callBack");
        this.request.requestBossDynamicCount(this.personId, this.riskLevel, this.dataType, this.changeDate, this.intelType, this.object, networkRequestCallBack);
    }

    /**
     * Each call makes a new callback bound to this listener; the page sent is whatever the page
     * field holds, normally set just before by requestPageData.
     */
    public final void requestBossDynamicList(OnPageDataListener onPageDataListener) {
        Intrinsics.checkNotNullParameter(onPageDataListener, "listener");
        this.request.requestBossDynamicList(this.personId, this.riskLevel, this.dataType, this.changeDate, this.page, this.intelType, this.object, new BossDynamicPresenter$requestBossDynamicList$1(this, onPageDataListener));
    }

    /**
     * Only intelType is sent, so the condition options depend on that filter alone; the result
     * reaches the view through the condition callback.
     */
    public final void requestConditionData() {
        this.request.requestConditionData(this.intelType, new BossDynamicPresenter$requestConditionData$1(this));
    }

    public final void setBossDynamicAdapter(BridgeBaseAdapter<BossDynamicItemModel> bridgeBaseAdapter) {
        this.bossDynamicAdapter = bridgeBaseAdapter;
    }

    public final void setChangeDate(String str) {
        this.changeDate = str;
    }

    public final void setDataType(String str) {
        this.dataType = str;
    }

    public final void setIntelType(String str) {
        this.intelType = str;
    }

    public final void setListAdapter(ListAdapter listAdapter2) {
        this.listAdapter = listAdapter2;
    }

    public final void setObject(String str) {
        this.object = str;
    }

    public final void setPage(Integer num) {
        this.page = num;
    }

    public final void setPersonId(String str) {
        this.personId = str;
    }

    public final void setRequest(BossDynamicRequest bossDynamicRequest) {
        Intrinsics.checkNotNullParameter(bossDynamicRequest, "<set-?>");
        this.request = bossDynamicRequest;
    }

    public final void setRiskLevel(String str) {
        this.riskLevel = str;
    }

    /**
     * A new ListAdapter replaces the stored one before the list view starts. Filter fields should
     * be set beforehand, since every page request reads them.
     */
    public final void startRequest(PageListView pageListView) {
        Intrinsics.checkNotNullParameter(pageListView, "listView");
        this.listAdapter = new ListAdapter();
        pageListView.setPageListAdapter(this.listAdapter);
        pageListView.start();
    }
}

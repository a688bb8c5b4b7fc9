/*
 * Shows three paged monitor lists (all, company and person), each topped by a count header, and
 * switches between them with a tab bar. init creates the presenter first, then builds each list
 * with its header and container, then sets empty-state text, the tabs and the SVIP state of the
 * headers. Picking a tab makes the matching container visible, hides the others, calls
 * presenter.start with that tag and logs click and show events. The three tag strings link
 * count-header keys, list tags, container tags and tab ids, and the presenter reports counts back
 * through updateNum with the same keys.
 */
package com.baidu.newbridge.monitor.ui.monitor;

import android.view.View;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.common.BaseFragment;
import com.baidu.newbridge.monitor.presenter.IMonitorView;
import com.baidu.newbridge.monitor.presenter.MonitorPresenter;
import com.baidu.newbridge.monitor.view.count.MonitorCountView;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控
 */
public class MonitorListFragment extends BaseFragment implements IMonitorView {

    public PageListView allMonitorList, companyMonitorList, personMonitorList;
    public SelectTabView select;
    public MonitorPresenter presenter;

    /**
     * Count headers keyed by tag, filled by createHead and read by initSVIP and updateNum.
     */
    public Map<String, MonitorCountView> countViews = new HashMap<>();
    /**
     * The three list views, in all, company, person order, used to apply shared empty-state text.
     */
    public List<PageListView> views = new ArrayList<>();
    /**
     * Containers whose visibility selectTag switches, matched by their tag.
     */
    public List<View> viewList = new ArrayList<>();
    /**
     * Each tag is a countViews key, a list and container tag and a tab id, so all uses must stay
     * equal.
     */
    public static final String TAG_ALL = "all";
    public static final String TAG_COMPANY = "company";
    public static final String TAG_PERSON = "person";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monitor_list;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public PageListView getAllListView() {
        return allMonitorList;
    }

    @Override
    public PageListView getCompanyListView() {
        return companyMonitorList;
    }

    @Override
    public PageListView getPersonListView() {
        return personMonitorList;
    }

    @Override
    public void init() {
        // The presenter must exist before initSelect, whose tab listener calls presenter.start.
        presenter = new MonitorPresenter(context, this);
        initAll();
        initCompany();
        initPerson();
        setViewsEmptyMsg();
        initSelect();
        // Runs last because its loops walk countViews; before the init methods fill it, they would
        // find no headers.
        initSVIP();
    }

    private void initAll() {
        allMonitorList = rootView.findViewById(R.id.all);
        allMonitorList.addHeadView(createHead(TAG_ALL));
        allMonitorList.setTag(TAG_ALL);
        views.add(allMonitorList);
        View view = rootView.findViewById(R.id.all_layout);
        view.setTag(TAG_ALL);
        viewList.add(view);
    }

    private void initCompany() {
        companyMonitorList = rootView.findViewById(R.id.company);
        companyMonitorList.addHeadView(createHead(TAG_COMPANY));
        companyMonitorList.setTag(TAG_COMPANY);
        views.add(companyMonitorList);
        View view = rootView.findViewById(R.id.company_layout);
        view.setTag(TAG_COMPANY);
        viewList.add(view);
    }

    private void initPerson() {
        personMonitorList = rootView.findViewById(R.id.person);
        personMonitorList.setTag(TAG_PERSON);
        personMonitorList.addHeadView(createHead(TAG_PERSON));
        views.add(personMonitorList);
        View view = rootView.findViewById(R.id.person_layout);
        view.setTag(TAG_PERSON);
        viewList.add(view);
    }

    /**
     * 初始化SVIP
     */
    private void initSVIP() {
        SVIPManager.getInstance().checkUserState(PayType.MONITOR.getType(), false, new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int svipLevel, boolean isAliWh) {
                for (Map.Entry<String, MonitorCountView> entry : countViews.entrySet()) {
                    // Each header shows the SVIP prompt only when isAliWh is false.
                    entry.getValue().showSVIP(!isAliWh);
                }
            }
        });
        for (Map.Entry<String, MonitorCountView> entry : countViews.entrySet()) {
            // A payment from any one header hides the SVIP prompt on all three headers.
            entry.getValue().setOnPayListener(new IOnPayListener() {
                @Override
                public void onPaySuccess(long productId) {
                    for (Map.Entry<String, MonitorCountView> entry : countViews.entrySet()) {
                        entry.getValue().showSVIP(false);
                    }
                }
            });
        }
    }

    private void setViewsEmptyMsg() {
        for (PageListView view : views) {
            view.setEmpty("暂无符合条件的监控对象", "请重新选择筛选条件或添加新的企业");
            view.setLoadingImg(R.drawable.img_monitor_list_loading);
        }
    }

    /**
     * Registers the header under its tag so updateNum can find it; reusing a tag would replace the
     * earlier entry.
     */
    private MonitorCountView createHead(String tag) {
        MonitorCountView view = new MonitorCountView(context);
        countViews.put(tag, view);
        return view;
    }

    private void initSelect() {
        select = (SelectTabView) rootView.findViewById(R.id.select);
        select.addData(TAG_ALL, "全部");
        select.addData(TAG_COMPANY, "企业");
        select.addData(TAG_PERSON, "人员");
        select.setSize(14, 14, 0, 0, 40);
        select.selectBold(false);
        select.setOnTabSelectListener(tag -> selectTag(tag));
        // Makes the all tab the starting selection.
        select.selectItem(TAG_ALL);
    }

    private void selectTag(String tag) {
        for (View view : viewList) {
            // Example: tag "company" shows company_layout and hides all_layout and person_layout;
            // INVISIBLE keeps their space in the layout.
            if (StringUtil.isEquals(tag, view.getTag().toString())) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }
        presenter.start(tag);
        Map<String, Object> map = new HashMap<>();
        // An unknown tag leaves the map empty, but the click is still logged.
        if (TAG_ALL.equals(tag)) {
            map.put("name", "全部");
        } else if (TAG_COMPANY.equals(tag)) {
            map.put("name", "企业");
        } else if (TAG_PERSON.equals(tag)) {
            map.put("name", "人员");
        }
        UBCTrackUtils.traceClick("monitor", "monitor_list_type_tab", map);
        //展示用户行为 pv
        show();
    }

    public void refresh() {
        // Before init has run there is no presenter, so refresh does nothing.
        if (presenter == null) {
            return;
        }
        presenter.refresh();
    }

    //展示用户行为 pv
    public void show() {
        // select is null until init has run, so no event is logged before then; any tag other than
        // company or person is logged as all.
        if (select != null) {
            String tag = select.getSelectTab();
            if (TAG_COMPANY.equals(tag)) {
                UBCTrackUtils.traceShow("monitor", "monitor_list_company");
            } else if (TAG_PERSON.equals(tag)) {
                UBCTrackUtils.traceShow("monitor", "monitor_list_personnel");
            } else {
                UBCTrackUtils.traceShow("monitor", "monitor_list_all");
            }
        }
    }

    @Override
    public void updateNum(String type, int num) {
        // type must be one of the three tags, since countViews holds no other keys.
        countViews.get(type).setCount(num);
    }
}

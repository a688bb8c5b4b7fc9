/*
 * Header bar for the monitor-add screen, with company and person tabs and a one-key monitor
 * button. A tab click marks that tab selected, with its text selected and its underline visible,
 * and then reports TYPE_COMPANY or TYPE_PERSON to the tab listener. The one-key button reads the
 * list given to setDataList and collects the pids and hids that are not yet monitored. If there
 * are none, it shows a toast. Otherwise it shows a dialog on the hosting activity and hands both
 * id arrays to MonitorManger, whose state callback then calls the OnOneKeyListener.
 */
package com.baidu.newbridge.monitor.view.add;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.monitor.model.MonitorItemModel;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/***
 * 添加监控按钮（公司和人物）
 */
public class MonitorTitleView1 extends BaseView {

    /**
     * These strings are passed to OnTabSelectListener.onSelect, so a listener can tell the two
     * tabs apart by comparing against them.
     */
    public static final String TYPE_COMPANY = "company";
    public static final String TYPE_PERSON = "person";

    public TextView title;
    public View oneKey;
    public TextView company;
    public View companyLine;
    public TextView person;
    public View personLine;
    public OnTabSelectListener onTabSelectListener;

    public OnOneKeyListener onOneKeyListener;
    public List<MonitorItemModel> dataList;

    public MonitorTitleView1(@NonNull Context context) {
        super(context);
    }

    public MonitorTitleView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorTitleView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Collects the hid of every item whose monitor-hid flag is 0 and whose hid is non-empty. For
     * example, items (monitorHid 0, hid "a") and (monitorHid 1, hid "b") give ["a"]. It returns
     * null, not an empty array, when the list is null or empty or no item qualifies.
     */
    private String[] getHIds() {
        if (ListUtil.isEmpty(dataList)) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (MonitorItemModel itemModel : dataList) {
            if (itemModel.getMonitorHid() == 0 && !TextUtils.isEmpty(itemModel.getHid())) {
                ids.add(itemModel.getHid());
            }
        }
        if (ids.isEmpty()) {
            return null;
        }
        return ids.toArray(new String[ids.size()]);
    }

    /**
     * Works like getHIds but on pid and monitorPid. The two checks are independent, so one item
     * can add to both arrays.
     */
    private String[] getIds() {
        if (ListUtil.isEmpty(dataList)) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (MonitorItemModel itemModel : dataList) {
            if (itemModel.getMonitorPid() == 0 && !TextUtils.isEmpty(itemModel.getPid())) {
                ids.add(itemModel.getPid());
            }
        }
        if (ids.isEmpty()) {
            return null;
        }
        return ids.toArray(new String[ids.size()]);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_add_monitor_title1;
    }

    @Override
    public void init(Context context) {
        title = findViewById(R.id.title);
        oneKey = findViewById(R.id.one_key);
        company = findViewById(R.id.company);
        companyLine = findViewById(R.id.company_line);
        person = findViewById(R.id.person);
        personLine = findViewById(R.id.person_line);

        // Clicks land on the whole layouts rather than just the text views, so the underline area
        // is tappable too.
        findViewById(R.id.company_layout).setOnClickListener(this::dispatchCompanyClick);
        findViewById(R.id.person_layout).setOnClickListener(this::dispatchPersonClick);
        oneKey.setOnClickListener(v -> dispatchOneKeyMonitor(context, v));

        // The view starts on the company tab, and the listener is not called for this first
        // selection.
        selectTab(true);
    }

    private void dispatchCompanyClick(View v) {
        selectTab(true);
        if (onTabSelectListener != null) {
            onTabSelectListener.onSelect(TYPE_COMPANY);
        }
    }

    private void dispatchPersonClick(View v) {
        selectTab(false);
        if (onTabSelectListener != null) {
            onTabSelectListener.onSelect(TYPE_PERSON);
        }
    }

    /**
     * Registered with MonitorManger as its state callback. It only forwards to onOneKeyListener
     * when one is set.
     */
    private void dispatchOneKey(boolean monitorState) {
        if (onOneKeyListener != null) {
            onOneKeyListener.onOneKey();
        }
    }

    private void dispatchOneKeyMonitor(Context context, View v) {
        //一键监控
        String[] ids = getIds();
        String[] hIds = getHIds();
        // The method stops only when both arrays are null. If just one is null, it is still passed
        // to MonitorManger as it is.
        if (ids == null && hIds == null) {
            ToastUtil.showToastCenter("已经全部监控");
            return;
        }
        // The cast requires this view to be hosted directly by a BaseFragActivity; any other
        // context throws ClassCastException here.
        BaseFragActivity activity = (BaseFragActivity) getContext();
        activity.showDialog(null);
        MonitorManger manger = new MonitorManger();
        manger.setOnStateSuccessListener(this::dispatchOneKey);
        manger.oneKeyMonitorState(context, ids, hIds, null);
    }

    /**
     * The unselected tab's underline is set INVISIBLE rather than GONE, so it keeps its space and
     * the layout does not shift when tabs switch.
     */
    public void selectTab(boolean isCompany) {
        if (isCompany) {
            company.setSelected(true);
            companyLine.setVisibility(View.VISIBLE);
            person.setSelected(false);
            personLine.setVisibility(View.INVISIBLE);
        } else {
            company.setSelected(false);
            companyLine.setVisibility(View.INVISIBLE);
            person.setSelected(true);
            personLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list is kept as given and only read when the one-key button is tapped. Until this is
     * called, a tap only shows the toast.
     */
    public void setDataList(List<MonitorItemModel> dataList) {
        this.dataList = dataList;
    }

    public void setOnOneKeyListener(OnOneKeyListener onOneKeyListener) {
        this.onOneKeyListener = onOneKeyListener;
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

}

/*
 * Renders one company row in the add-monitor list and lets the user toggle monitoring for the
 * company and for its listed person. setData binds a MonitorItemModel into the views found in init
 * and keeps that model as the state the click handlers read later. Each toggle asks a new
 * MonitorManger to change the state. Only its callback writes the result back through
 * setCompanyMonitor or setPersonMonitor, which update both the toggle view and the model flag.
 * setHot must be called before setData for it to change the row layout.
 */
package com.baidu.newbridge.monitor.view.add;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.model.MonitorItemModel;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.monitor.view.MonitorTextView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.push.R;

public class MonitorCompanyItemView extends BaseView {

    public View content;
    public TextHeadImage logo;
    public TextView name;
    public TextView num;
    public MonitorTextView monitor, personMonitor;
    public TextView desc;
    /**
     * Model bound by the last setData call; every handler and setter reads or writes it, so none
     * of them may run before setData.
     */
    public MonitorItemModel item;
    public TextView tag;
    /**
     * When true, setData shows the tag instead of a rank number and leaves the row background
     * untouched; it is read only inside setData.
     */
    public boolean isHot;

    public MonitorCompanyItemView(@NonNull Context context) {
        super(context);
    }

    public MonitorCompanyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorCompanyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.item_add_monitor_layout;
    }

    @Override
    public void init(Context context) {
        content = findViewById(R.id.content);
        logo = (TextHeadImage) findViewById(com.baidu.xin.aiqicha.R.id.logo);
        name = (TextView) findViewById(com.baidu.swan.arch.R.id.name);
        num = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.num);
        monitor = (MonitorTextView) findViewById(com.baidu.xin.aiqicha.R.id.monitor);
        personMonitor = (MonitorTextView) findViewById(com.baidu.xin.aiqicha.R.id.person_monitor);
        desc = (TextView) findViewById(com.baidu.swan.apps.R.id.desc);
        tag = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.tag);
        // Tapping anywhere on the row opens the company detail for the bound item's pid.
        setOnClickListener(v -> openCompanyDetail(context, v));
        // Each toggle has its own handler: the company toggle works by pid, the person toggle by
        // hid.
        monitor.setOnMonitorClickListener(newState -> onPidMonitorToggle(context, newState));
        personMonitor.setOnMonitorClickListener(newState -> onHidMonitorToggle(context, newState));
    }

    /**
     * item数据设置
     */
    public void setData(MonitorItemModel model, int position) {
        this.item = model;
        this.logo.showHeadImg(model.getEntLogo(), model.getEntLogoWord());
        desc.setText(model.getPersonTitle() + "：" + model.getPersonName());
        // Normalizes the model flags so the toggles and model agree: any nonzero flag is written
        // back as 1, e.g. a monitorPid of 7 becomes 1 and the toggle shows as monitored.
        setCompanyMonitor(model.getMonitorPid() != 0);
        setPersonMonitor(model.getMonitorHid() != 0);
        // The person toggle is shown only when the model has a non-empty hid, the id that toggle
        // sends.
        if (TextUtils.isEmpty(model.getHid())) {
            personMonitor.setVisibility(GONE);
        } else {
            personMonitor.setVisibility(VISIBLE);
        }
        // The entity name is passed through StringUtil.replaceEmTag and then rendered as HTML
        // rather than as plain text.
        name.setText(Html.fromHtml(StringUtil.replaceEmTag(model.getEntName())));
        if (isHot) {
            tag.setVisibility(VISIBLE);
            num.setVisibility(GONE);
        } else {
            tag.setVisibility(GONE);
            num.setVisibility(VISIBLE);
            // The rank is one-based: position 0 shows 1 and position 4 shows 5.
            num.setText(String.valueOf(position + 1));
            // Positions 0 to 2 each get their own background and number color; position 3 and
            // later share the normal ones.
            if (position == 0) {
                content.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_add_monitor_item_0);
                num.setTextColor(Color.parseColor("#FFFF7970"));
            } else if (position == 1) {
                content.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_add_monitor_item_1);
                num.setTextColor(Color.parseColor("#FFFFAE49"));
            } else if (position == 2) {
                content.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_add_monitor_item_2);
                num.setTextColor(Color.parseColor("#FFFFE074"));
            } else {
                content.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_add_monitor_item_normal);
                num.setTextColor(Color.parseColor("#FFC6DAFF"));
            }
        }
    }

    /**
     * 备注：item点击跳转到详情
     *
     */
    private void openCompanyDetail(final Context context, View v) {
        // the detail page's result is ignored
        ModuleHandler.openCompanyDetail(context, item.getPid(), (resultCode, data) -> {
        });
    }

    /**
     * 备注：设置企业监控
     *
     */
    public void setCompanyMonitor(boolean monitor) {
        // Keeps the toggle and the model flag in step; item must already be set, since the flag is
        // written to it.
        if (monitor) {
            this.monitor.setMonitor(true);
            item.setMonitorPid(1);
        } else {
            this.monitor.setMonitor(false);
            item.setMonitorPid(0);
        }
    }

    /**
     * 备注：设置负责人监控
     *
     */
    public void setPersonMonitor(boolean monitor) {
        if (monitor) {
            this.personMonitor.setMonitor(true);
            item.setMonitorHid(1);
        } else {
            this.personMonitor.setMonitor(false);
            item.setMonitorHid(0);
        }
    }

    private void onCompanyMonitorChanged(boolean hasMonitor) {
        setCompanyMonitor(hasMonitor);
    }

    private void onPersonMonitorChanged(boolean hasMonitor) {
        setPersonMonitor(hasMonitor);
    }

    private void onPidMonitorToggle(Context context, boolean newState) {
        MonitorManger monitorManger = new MonitorManger();
        boolean currentlyMonitored = item.getMonitorPid() != 0;
        // The requested state is the inverse of the model flag, not of what the view passed in:
        // with monitorPid 1 it asks for false. The view and flag change only when the callback
        // reports the resulting state.
        monitorManger.changeMonitorState(context, item.getPid(), !currentlyMonitored,
                hasMonitor -> onCompanyMonitorChanged(hasMonitor));
    }

    private void onHidMonitorToggle(Context context, boolean newState) {
        MonitorManger monitorManger = new MonitorManger();
        boolean currentlyMonitored = item.getMonitorHid() != 0;
        // Same pattern for the person: null is passed before the hid, and the inverse of
        // monitorHid is requested.
        monitorManger.changeMonitorState(context, null, item.getHid(), !currentlyMonitored,
                hasMonitor -> onPersonMonitorChanged(hasMonitor));
    }

    /**
     * Takes effect only at the next setData call.
     */
    public void setHot(boolean hot) {
        this.isHot = hot;
    }

}

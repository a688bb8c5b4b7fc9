/*
 * Renders one person row in the add-monitor person list, with a one-based rank, the person's head
 * image and name, and a single monitor toggle. setData binds the model and normalizes its hid flag
 * through setPersonMonitor. It also registers the row click again, so the click opens the boss
 * detail for that model's person id. Tapping the name opens the company detail for the model's pid
 * instead. The toggle requests the inverse of the stored flag from a new MonitorManger, and the
 * view and model change only from its callback.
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

public class MonitorPersonItemView extends BaseView {

    public View content;
    public TextHeadImage logo;
    public TextView name;
    public TextView num;
    public MonitorTextView personMonitor;
    /**
     * Model bound by the last setData; the setter and toggle handler write its hid flag, so they
     * must not run before setData.
     */
    public MonitorItemModel item;

    public MonitorPersonItemView(@NonNull Context context) {
        super(context);
    }

    public MonitorPersonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorPersonItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.item_add_person_monitor_layout;
    }

    @Override
    public void init(Context context) {
        content = findViewById(R.id.content);
        logo = (TextHeadImage) findViewById(com.baidu.xin.aiqicha.R.id.logo);
        name = (TextView) findViewById(com.baidu.swan.arch.R.id.name);
        num = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.num);
        personMonitor = (MonitorTextView) findViewById(com.baidu.xin.aiqicha.R.id.person_monitor);
        // The name has its own listener, so tapping it opens the company page rather than the
        // row's boss page.
        name.setOnClickListener(v -> onPersonCompanyClick(context, v));
        personMonitor.setOnMonitorClickListener(newState -> onPersonMonitorToggle(context, newState));
    }

    /**
     * 设置数据
     */
    public void setData(MonitorItemModel item, int position) {
        this.item = item;
        logo.showHeadImg(item.getPersonLogo(), item.getPersonLogoWord());
        // Normalizes the flag: any nonzero monitorHid is written back as 1 and the toggle shows as
        // monitored.
        setPersonMonitor(item.getMonitorHid() != 0);
        // The toggle is shown only when there is a non-empty hid to send.
        if (TextUtils.isEmpty(item.getHid())) {
            personMonitor.setVisibility(GONE);
        } else {
            personMonitor.setVisibility(VISIBLE);
        }

        // The rank is one-based: position 0 shows 1.
        num.setText(String.valueOf(position + 1));
        name.setText(Html.fromHtml(StringUtil.replaceEmTag(item.getPersonName())));
        // Positions 0 to 2 get their own background and number color; position 3 and later share
        // the normal ones.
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
        // Set here rather than in init so the lambda captures this call's model; each setData
        // replaces the previous listener.
        setOnClickListener(v -> onBossClick(item, v));
    }

    /**
     * 备注：设置负责人监控
     *
     */
    public void setPersonMonitor(boolean monitor) {
        // Updates the toggle and the model flag together; item must be set first.
        if (monitor) {
            this.personMonitor.setMonitor(true);
            item.setMonitorHid(1);
        } else {
            this.personMonitor.setMonitor(false);
            item.setMonitorHid(0);
        }
    }

    private void onBossClick(MonitorItemModel itemModel, View view) {
        ModuleHandler.openBossDetail(getContext(), itemModel.getPersonId());
    }

    private void onPersonMonitorToggle(Context context, boolean newState) {
        MonitorManger monitorManger = new MonitorManger();
        boolean alreadyMonitored = item.getMonitorHid() != 0;
        // Requests the inverse of the model flag, e.g. monitorHid 0 asks for true; null is passed
        // before the hid.
        monitorManger.changeMonitorState(context, null, item.getHid(), !alreadyMonitored,
                hasMonitor -> onPersonMonitorSwitch(hasMonitor));
    }

    private void onPersonMonitorSwitch(boolean hasMonitor) {
        setPersonMonitor(hasMonitor);
    }

    private void onPersonCompanyClick(Context context, View view) {
        // Passes null as the result callback, unlike the company row, which passes an empty one.
        ModuleHandler.openCompanyDetail(context, item.getPid(), null);
    }
}

package com.baidu.newbridge.company.service.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.company.service.view.ComServiceGroupView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

import java.util.List;

/**
 * 企业服务切换弹窗：标题栏下方展开，按分组列出当前页缓存的企业服务，serviceId 为当前所在的服务
 */
public class ComServiceDialog {
    private final Context context;
    private final String serviceId;
    private PopupWindow popupWindow;
    private boolean showLineTop;
    private String page;

    public ComServiceDialog(Context context, String serviceId) {
        this.context = context;
        this.serviceId = serviceId;
    }

    /**
     * 内容顶部显示一条分割线
     */
    public void showLineTop() {
        this.showLineTop = true;
    }

    /**
     * 点击服务时的埋点页面
     */
    public void setPage(String page) {
        this.page = page;
    }

    /**
     * 在 anchor（标题栏）正下方展开
     */
    public void show(View anchor) {
        PopupWindow window = getPopupWindow();
        if (window == null || anchor == null) {
            return;
        }
        window.showAsDropDown(anchor);
    }

    /**
     * 从屏幕顶部 y 像素处展开
     */
    public void show(View parent, int y) {
        PopupWindow window = getPopupWindow();
        if (window == null || parent == null) {
            return;
        }
        window.showAtLocation(parent, Gravity.TOP, 0, y);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 当前页没有缓存的服务时用最近一次缓存的；都没有则不弹
     */
    private PopupWindow getPopupWindow() {
        if (popupWindow != null) {
            return popupWindow;
        }
        CompanyServiceManger manger = CompanyServiceManger.getInstance();
        List<CompanyServiceModel> list = manger.getDataList(context);
        if (ListUtil.isEmpty(list)) {
            list = manger.getDataList();
        }
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (showLineTop) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        for (CompanyServiceModel model : list) {
            ComServiceGroupView groupView = new ComServiceGroupView(context);
            groupView.setData(model, serviceId);
            groupView.setOnItemClickListener((parent, view, position, id) -> onServiceClick(model, position));
            content.addView(groupView);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        // 最多占屏幕高度的一半，弹窗外半透明遮罩，点击收起
        int maxHeight = ScreenUtil.getDisplayHeight(context) / 2;
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getDisplayWidth(context), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = Math.min(scrollView.getMeasuredHeight(), maxHeight);
        popupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    private void onServiceClick(CompanyServiceModel model, int position) {
        if (!TextUtils.isEmpty(page) && model.getChildren() != null && position < model.getChildren().size()) {
            UBCTrackUtils.traceClick(context, page, "service_click", "serviceId",
                    model.getChildren().get(position).getId());
        }
        dismiss();
    }
}

/*
 * A RecyclerView adapter with exactly two pages: page 0 lists recommended companies from
 * getCompHotSearch and page 1 lists recommended persons from getPersonHotSearch. Each bind builds
 * a fresh vertical AddLinearLayout of item views from the model list, passing each model with its
 * index, and places it in the page's FrameLayout. Two pixel heights are precomputed from dp and
 * exposed through getters.
 */
package com.baidu.newbridge.monitor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.monitor.model.MonitorItemModel;
import com.baidu.newbridge.monitor.model.MonitorTuiJianModel;
import com.baidu.newbridge.monitor.view.add.MonitorCompanyItemView;
import com.baidu.newbridge.monitor.view.add.MonitorPersonItemView;
import com.baidu.crm.utils.ListUtil;

import java.util.List;

/**
 * 添加监控的企业推荐列表
 *
 */
public class MonitorPageAdapter extends RecyclerView.Adapter {

    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * dip2px turns 500 and 350 dp into pixels, so the stored values scale with screen density.
     */
    public int height0 = ScreenUtil.dip2px(500.0F);
    public int height1 = ScreenUtil.dip2px(350.0F);
    public Context context;
    public MonitorTuiJianModel data;

    public MonitorPageAdapter(Context context, MonitorTuiJianModel data) {
        this.context = context;
        this.data = data;
    }

    public int getHeight0() {
        return height0;
    }

    public int getHeight1() {
        return height1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each page is a FrameLayout built in code that fills the parent, so no layout inflation
        // is needed.
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        AddLinearLayout listView;
        // Page 0 shows companies; every other position, which with two pages can only be 1, shows
        // persons.
        if (position == 0) {
            listView = createCompanyList(data.getCompHotSearch());
        } else {
            listView = createPersonList(data.getPersonHotSearch());
        }
        // A fresh list is built from data on each bind and replaces the page frame's old one.
        vh.linearLayout.removeAllViews();
        vh.linearLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        // The page count stays at two whatever the data holds; an empty list simply gives an empty
        // page.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the item view itself as a FrameLayout, which each bind clears and refills.
         */
        public FrameLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            linearLayout = (FrameLayout) itemView;
        }
    }

    public void setOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        this.onGlobalLayoutListener = onGlobalLayoutListener;
    }

    /**
     * 添加企业监控列表
     */
    private AddLinearLayout createCompanyList(List<MonitorItemModel> list) {
        // Stacks company item views in list order, each given its model and index; an empty list
        // leaves the stack empty.
        AddLinearLayout companyList = new AddLinearLayout(context);
        companyList.setOrientation(AddLinearLayout.VERTICAL);
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                MonitorItemModel model = list.get(i);
                MonitorCompanyItemView companyItemView = new MonitorCompanyItemView(context);
                companyItemView.setData(model, i);
                // addViewInLayout adds each child without a layout request per item; the whole
                // stack is laid out once it is attached to the page.
                companyList.addViewInLayout(companyItemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        return companyList;
    }

    /**
     * 添加个人监控列表
     */
    private AddLinearLayout createPersonList(List<MonitorItemModel> list) {
        // Mirrors createCompanyList, using person item views.
        AddLinearLayout personList = new AddLinearLayout(context);
        personList.setOrientation(AddLinearLayout.VERTICAL);
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                MonitorItemModel model = list.get(i);
                MonitorPersonItemView personItemView = new MonitorPersonItemView(context);
                personItemView.setData(model, i);
                personList.addViewInLayout(personItemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        return personList;
    }
}

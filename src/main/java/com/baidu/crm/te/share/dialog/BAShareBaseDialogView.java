/*
 * Filters the given share models down to those whose channel supports their share type, hands
 * their item view data to a subclass to build the view, and routes item clicks back to the
 * matching model's channel. createView must run before onItemClick, because clicks are matched
 * against supportList. supportList is only ever appended to, so a second createView call keeps the
 * earlier entries. Listeners and cusData are public fields that the setters also assign.
 */
package com.baidu.crm.te.share.dialog;

import android.content.Context;
import android.view.View;

import com.baidu.crm.te.share.data.BAShareItemViewData;
import com.baidu.crm.te.share.data.BAShareModel;
import com.baidu.crm.te.share.listener.OnBAPriShareListener;
import com.baidu.crm.te.share.listener.OnDismissDialogListener;

import java.util.ArrayList;
import java.util.List;

abstract public class BAShareBaseDialogView {
    public List<BAShareModel> supportList;
    public OnBAPriShareListener onShareListener;
    public OnDismissDialogListener onDismissDialogListener;
    public Object cusData;

    /**
     * 构造函数
     */
    public BAShareBaseDialogView(){
        supportList = new ArrayList<>();
    }

    public abstract View onCreateView(Context context, List<BAShareItemViewData> supportList);

    /**
     * Matches by reference (==), not equals, so only the exact instance handed to onCreateView is
     * found; any other object gives null and the click is ignored.
     */
    private BAShareModel findShareModel(BAShareItemViewData shareItemViewData){
        if(shareItemViewData == null)
            return null;
        for(BAShareModel model : supportList){
            if(model.getShareItemViewData() == shareItemViewData){
                return model;
            }
        }
        return null;
    }

    /**
     * Returns null for an empty list, but createView only calls it once supportList is known to be
     * non-empty, so onCreateView never gets null from there.
     */
    private List<BAShareItemViewData> getItemViewDataList(List<BAShareModel> models){
        if(models == null || models.size() == 0)
            return null;
        List<BAShareItemViewData> itemViewDataList = new ArrayList<>();
        for(BAShareModel model : models)
            itemViewDataList.add(model.getShareItemViewData());
        return itemViewDataList;
    }


    /**
     * 创建弹窗
     * @param context 上下文
     * @param shareModelList 分享数据源
     * @return view
     */
    public View createView(Context context, List<BAShareModel> shareModelList) {
        // A null or empty source list, or one with no supported channel, yields a null view
        // instead of an empty dialog.
        if(shareModelList == null || shareModelList.size() == 0)
            return null;
        for(BAShareModel model : shareModelList){
            // Each model needs a non-null channel and item view data here, or this throws
            // NullPointerException.
            if(model.getShareBaseChannel().checkSupport(context, model.getShareItemViewData().getShareType()))
                supportList.add(model);
        }
        if(supportList.size() == 0)
            return null;
        return onCreateView(context, getItemViewDataList(supportList));
    }

    /**
     * 点击 item 触发的分享事件
     * @param context 上下文
     * @param itemViewData 按钮数据
     */
    public void onItemClick(Context context, BAShareItemViewData itemViewData){
        BAShareModel model = findShareModel(itemViewData);
        if(model == null)
            return;
        // onShareClick fires before the channel's onShare starts, so the listener hears of the
        // click even if the share then fails.
        if(onShareListener != null)
            onShareListener.onShareClick(model.getShareBaseChannel().getChannelType());
        // The listener is passed on even when it is null.
        model.getShareBaseChannel().onShare(context, itemViewData.getShareType(), model.getShareData(), onShareListener);
    }

    /**
     * 用户点击后主动触发
     */
    public void dismissShareDialog() {
        if (onDismissDialogListener != null) {
            onDismissDialogListener.onClickDismiss();
        }
    }

    /**
     * 设置 OnShareListener 回调监听
     * @param onShareListener 回调监听对象
     */
    public void setOnShareListener(OnBAPriShareListener onShareListener){
        this.onShareListener = onShareListener;
    }

    /**
     * 设置 Ondismiss 回调监听
     * @param onDismissDialogListener 事件回调监听
     */
    public void setOnDismissDialogListener(OnDismissDialogListener onDismissDialogListener) {
        this.onDismissDialogListener = onDismissDialogListener;
    }

    public void setCusData(Object cusData) {
        this.cusData = cusData;
    }

    public Object getCusData() {
        return cusData;
    }

}

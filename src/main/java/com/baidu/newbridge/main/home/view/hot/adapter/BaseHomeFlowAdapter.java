/*
 * Base for the per-type delegates of the home feed list. Subclasses supply the layout id, the view
 * holder, the binding, the test for which items they handle, and the click handling.
 * setOperateClick builds the report and share data for an item and attaches an
 * OperateShareClickListener. That listener calls back through dispatchOperateClick into
 * handleOperateClick, which logs tracking events and opens the share dialog.
 */
package com.baidu.newbridge.main.home.view.hot.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.newbridge.OperateShareClickListener;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.activity.model.H5NewReportModel;
import com.baidu.newbridge.activity.model.WebShareInfoModel;
import com.baidu.newbridge.main.dialog.NewsOperateShareDialog;
import com.baidu.newbridge.main.home.model.HomeFlowItemModel;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

public abstract class BaseHomeFlowAdapter {

    /**
     * Fixed by the constructor and true only when it was passed true; it gates the share tracking
     * events.
     */
    public boolean isNewHome = false;

    public BaseHomeFlowAdapter(boolean team) {
        if (team) {
            isNewHome = true;
        }
    }

    public abstract Object createViewHolder(int position, View view, ViewGroup viewGroup, int type);

    public abstract int getViewLayoutId();

    public abstract void adapterView(Object hold, HomeFlowItemModel data, View view, ViewGroup parent, int type);

    public abstract boolean isItemType(HomeFlowItemModel itemModel);

    public abstract boolean onItemClick(Context context, HomeFlowItemModel itemModel);

    /**
     * 设置操作点击
     *
     * @param shareImage 分享图
     */
    public void setOperateClick(View mainView, HomeFlowItemModel data, String url, String content, String shareImage) {
        // With no view there is nothing to attach a listener to, so no models are built.
        if (mainView == null) {
            return;
        }
        H5NewOperateModel newOperateModel = new H5NewOperateModel();
        H5NewReportModel reportModel = new H5NewReportModel();
        reportModel.setDataId(data.getItemId());
        reportModel.setDataLink(NaModuleRouter.getPageFullPath(mainView.getContext()));
        // The item type maps to a report data type string: 4 gives "3", 5 gives "2", and any other
        // type gives "1".
        if (data.getType() == 4) {
            reportModel.setDataType("3");
        } else if (data.getType() == 5) {
            reportModel.setDataType("2");
        } else {
            reportModel.setDataType("1");
        }
        newOperateModel.setReportInfo(reportModel);
        // Share info is added only for a non-empty url; otherwise the model carries only the
        // report info.
        if (!TextUtils.isEmpty(url)) {
            WebShareInfoModel shareInfoModel = new WebShareInfoModel();
            shareInfoModel.shareTitle = data.getTitle();
            shareInfoModel.shareContent = content;
            shareInfoModel.hdImageData = shareImage;
            // Relative urls get the share host prefixed, so "/news/1" becomes that host followed
            // by "/news/1".
            if (url.startsWith("http")) {
                shareInfoModel.webpageUrl = url;
            } else {
                shareInfoModel.webpageUrl = "https://share.example" + url;
            }
            newOperateModel.setShareInfo(shareInfoModel);
        }
        mainView.setOnClickListener(new OperateShareClickListener(this,mainView, newOperateModel));
    }

    private void handleOperateClick(View view, H5NewOperateModel newOperateModel, View v){
        // Click and dialog-show events are logged only for the new home, and before the dialog
        // opens.
        if(isNewHome){
            UBCTrackUtils.traceClick(view.getContext(), "home", "home_selected_item_share");
            UBCTrackUtils.traceShow(view.getContext(), "home", "home_selected_item_share_dialog");
        }
        NewsOperateShareDialog.clickShare(view.getContext(), newOperateModel);
    }

    // Entry point used by OperateShareClickListener
    public static void dispatchOperateClick(BaseHomeFlowAdapter adapter, View view, H5NewOperateModel newOperateModel, View v) {
        adapter.handleOperateClick(view, newOperateModel, v);
    }
}

/*
 * Lists test builds page by page and lets the user download and install them. initActivity sets up
 * the title, the list view and the request object; initData then plugs ListAdapter into the paging
 * list and starts it. The list asks ListAdapter for each page, which forwards to getDownLoadList,
 * and builds the rows with DownApkAdapter. Tapping the title centre opens a tip about installing
 * the package by hand.
 */
package com.baidu.newbridge.debug.apk;

import android.graphics.drawable.Drawable;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.customui.recycle.IPageRecycleAdapter;
import com.baidu.crm.customui.recycle.PageRecycleView;
import com.baidu.crm.customui.recycle.RecycleBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class DownLoadApkActivity extends LoadingBaseActivity {

    public PageRecycleView recycleView;
    public DownLoadApkRequest request;
    public boolean isFirst = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_down_load_apk;
    }

    @Override
    public void initActivity() {
        setTitleText("Android测试包");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_notice);
        int size = ScreenUtil.dip2px(this, 16.0f);
        // The icon is drawn 16dp square and shifted 3 pixels down, so it lines up with the title
        // text.
        drawable.setBounds(0, 3, size, size + 3);
        getTitleCtv().setCompoundDrawables(null, null, drawable, null);
        recycleView = findViewById(R.id.recycle_view);
        request = new DownLoadApkRequest(this);
    }

    @Override
    public void initData() {
        recycleView.setPageListAdapter(new ListAdapter());
        recycleView.start();
    }

    private void getDownLoadList(int page, final OnPageDataListener onPageDataListener) {
        request.request(page, new NetworkRequestCallBack<DownLoadApkModel>() {

            @Override
            public void onSuccess(DownLoadApkModel model) {
                // A null model is reported as failure code -1, so the paging list gets onFail
                // instead of empty data.
                if (model != null) {
                    onPageDataListener.onSuccess(model);
                } else {
                    // This calls the callback's own onFail below, which runs super.onFail and then
                    // notifies the list.
                    onFail(-1, "数据为空");
                }
            }

            @Override
            public void onFail(int code, String errMsg) {
                super.onFail(code, errMsg);
                onPageDataListener.onFail(code, errMsg);
            }
        });
    }

    @Override
    public void onTitleCenterTvClick() {
        super.onTitleCenterTvClick();
        showNoticeDialog();
    }

    private void showNoticeDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("测试包Tips");
        dialog.setMessage("如果下载后安装包不能自动安装需要卸载当前apk然后去SD卡下Android/data/com.baidu.xin.aiqichatest/download文件夹手动安装", true);
        dialog.setPositiveButton("我知道了", null);
        dialog.show();
    }

    public class ListAdapter implements IPageRecycleAdapter<DownLoadApkModel.DownLoadApkItemModel> {

        /**
         * The constructor is private, so only code inside DownLoadApkActivity can create this
         * adapter.
         */
        private ListAdapter() {
        }

        @Override
        public RecycleBaseAdapter<DownLoadApkModel.DownLoadApkItemModel> createAdapter(List<DownLoadApkModel.DownLoadApkItemModel> list) {
            return new DownApkAdapter(DownLoadApkActivity.this, list);
        }

        @Override
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            // The page number is passed straight through to the request.
            getDownLoadList(i, onPageDataListener);
        }
    }
}

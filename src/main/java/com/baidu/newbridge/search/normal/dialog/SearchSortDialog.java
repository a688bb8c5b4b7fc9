/*
 * Shows sort options as a full-width popup list with a dimmed background under an anchor view, and
 * forwards the user's choice to an OnSortSelectListener. The popup and its adapter are built
 * lazily on the first show call. They use the data passed to setData or, if there is none,
 * ConditionItemModel's default sort data, with the first option preselected. Picking a row
 * notifies the listener and dismisses the popup, and selectItem lets callers move the selection
 * without a tap.
 */
package com.baidu.newbridge.search.normal.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 排序弹出框
 */
public class SearchSortDialog {

    private PopupWindow popupWindow;
    private Context context;
    private OnSortSelectListener onSortSelectListener;
    /**
     * Only read when the popup is first built, so setData must be called before the first show to
     * take effect.
     */
    private List<SortModel> dataList;
    private SearchSortAdapter adapter;


    public SearchSortDialog(Context context) {
        this.context = context;
    }

    public void show(View view) {
        if (popupWindow == null) {
            initPop();
        }
        int[] array = new int[2];
        //控件在屏幕上的坐标（左上角）
        view.getLocationOnScreen(array);
        int displayHeight = ScreenUtil.getDisplayHeight(context);
        // The popup fills the screen from the anchor's top down; example: on a 1920-pixel display
        // with the anchor top at 400, the popup is 1520 pixels tall.
        int height = displayHeight - array[1];
        popupWindow.setHeight(height);
        // When the anchor lies below the status bar, the popup is placed at an absolute y 52dp
        // under the anchor's top; otherwise it drops down from the anchor.
        if(array[1]> ScreenUtil.getStatusBarHeight(context)) {
            popupWindow.showAtLocation(view,Gravity.NO_GRAVITY,0,array[1] + ScreenUtil.dip2px(52.0f));
        }
        else{
            popupWindow.showAsDropDown(view , 0 , 0, Gravity.BOTTOM);
        }
    }
    /**
     * 初始化 popwindow
     */
    private void initPop() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_search_sort_view, null);
        init(view);
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ScreenUtil.getDisplayWidth(context));
        popupWindow.setHeight(ScreenUtil.getDisplayHeight(context));
        popupWindow.setContentView(view);
        // Outside touches dismiss the popup, disabled clipping lets it extend past the screen
        // edges, and because it is not focusable, input stays with the window behind it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        // Translucent black backdrop behind the list.
        ColorDrawable color = new ColorDrawable(0x99000000);
        popupWindow.setBackgroundDrawable(color);
    }

    /**
     *滤镜UI设置数据
     */
    public void init(View view) {
        // The dismiss view closes the popup without changing the selection.
        view.findViewById(R.id.dismiss).setOnClickListener(v -> popupWindow.dismiss());
        ListView listView = (ListView) view.findViewById(R.id.listview);
        LinkedHashMap<String, String> sortData = ConditionItemModel.getDefaultAdvanceSortData();
        List<SortModel> dataList = this.dataList;
        if (dataList == null || dataList.size() == 0) {
            dataList = createList(sortData);
        }
        // The first option starts selected.
        dataList.get(0).setSelect(true);
        adapter = new SearchSortAdapter(context, dataList);
        // Each pick notifies the dialog's listener, if one is set, and then closes the popup.
        adapter.setOnSortSelectListener(model -> {
            if (onSortSelectListener != null) {
                onSortSelectListener.onSelect(model);
            }
            popupWindow.dismiss();
        });
        listView.setAdapter(adapter);
    }

    /**
     * 创建排序列表
     *
     */
    private List<SortModel> createList(LinkedHashMap<String, String> sortData) {
        // Map keys become the shown text and map values the ids, in the map's insertion order.
        List<SortModel> sorts = new ArrayList<>();
        for (Map.Entry<String, String> entry : sortData.entrySet()) {
            SortModel model = new SortModel();
            model.setId(entry.getValue());
            model.setText(entry.getKey());
            sorts.add(model);
        }
        return sorts;
    }

    public void setData(LinkedHashMap<String, String> sortData) {
        this.dataList = createList(sortData);
    }

    /**
     *调回调接口
     *
     */
    public void setOnSortSelectListener(OnSortSelectListener onSortSelectListener) {
        this.onSortSelectListener = onSortSelectListener;
    }

    public boolean isShowing() {
        // False until the popup has been built.
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;

    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    /**
     *改变选中位置数据
     */
    public void selectItem(int position) {
        // Does nothing before the popup is built or when position is past the end; otherwise only
        // that row is marked selected and the list is redrawn.
        if (adapter == null) {
            return;
        }
        if (position >= adapter.getData().size()) {
            return;
        }
        for (SortModel model : adapter.getData()) {
            model.setSelect(false);
        }
        SortModel model = adapter.getItem(position);
        model.setSelect(true);
        adapter.notifyDataSetChanged();
    }

}

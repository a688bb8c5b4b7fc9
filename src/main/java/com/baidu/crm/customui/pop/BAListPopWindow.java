/*
 * Wraps a PopupWindow that shows a height-capped list and keeps exactly one item marked as
 * selected. The constructor inflates the content and sizes it, setData builds the adapter once and
 * afterwards only swaps its data, and show creates the popup on its first call. When an item is
 * picked, the outer listener is told, the selection flags are reset, the adapter redraws and the
 * popup closes. setOnDismissListener must be called before the first show, because createPop
 * copies the listener only at creation.
 */
package com.baidu.crm.customui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.listview.MaxHeightListView;
import com.baidu.crm.utils.ScreenUtil;

import java.util.List;

public class BAListPopWindow {

    public ViewGroup layout;
    public MaxHeightListView listView;
    public View content;
    public Context mContext;
    public PopupWindow popupWindow;
    public BAListPopAdapter adapter;
    public PopupWindow.OnDismissListener onDismissListener;

    public BAListPopWindow(Context context) {
        // The content is inflated without a parent, so it has no layout params until setLayoutWH
        // assigns them, and createPop reads their width.
        content = LayoutInflater.from(context).inflate(R.layout.pop_ba_list_layout, null);
        layout = content.findViewById(R.id.pop_layout);
        listView = content.findViewById(R.id.pop_list);
        this.mContext = context;
        // The width is the display width minus ScreenUtil.dip2px(25), and the list height is
        // capped at ScreenUtil.dip2px(195).
        setLayoutWH(ScreenUtil.getDisplayWidth(context)- ScreenUtil.dip2px(25), ScreenUtil.dip2px(195));
    }

    private void createPop(){
        popupWindow = new PopupWindow(mContext);
        popupWindow.setContentView(content);
        this.popupWindow.setOnDismissListener(onDismissListener);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        // This takes the width set by setLayoutWH, while the height is left to the PopupWindow
        // default.
        popupWindow.setWidth(content.getLayoutParams().width);
        popupWindow.setFocusable(true);
        // A fully transparent background, used together with the outside-touchable and focusable
        // settings above.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
    }

    public void dismiss() {
        // isShowing already checks for null, so before the first show this does nothing.
        if (popupWindow != null && isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * This is the latest list passed to setData, and the selection handler clears flags on it.
     */
    private List<BAListPopItemModel> mList;

    public void setData(final List<BAListPopItemModel> list) {
        mList = list;
        // The adapter and its listener are created only once, and later calls just hand the new
        // list to the adapter.
        if(adapter == null){
            adapter = new BAListPopAdapter(mContext, list);
            adapter.setOnBAPopItemSelect(new OnBAPopItemSelect() {

                @Override
                public void onSelect(BAListPopItemModel item) {
                    // The outer listener runs before the flags change, so the item still carries
                    // its previous selection state during the callback.
                    if(onBAPopItemSelect != null){
                        onBAPopItemSelect.onSelect(item);
                    }
                    // Single selection: with A, B, C and B selected, picking C clears all three
                    // and then marks only C.
                    for(BAListPopItemModel popItemModel : mList){
                        popItemModel.setPopSelect(false);
                    }
                    item.setPopSelect(true);
                    adapter.notifyDataSetChanged();
                    // A selection can only come from the shown list, so the popup already exists
                    // at this point.
                    popupWindow.dismiss();
                }

                @Override
                public void onDismiss() {

                }
            });
            listView.setAdapter(adapter);
        }else {
            adapter.setData(list);
        }
    }

    public void setLayoutWH(int w, int h) {
        // The popup height always wraps its content, and h only caps the list; an h of zero or
        // less leaves the existing cap unchanged.
        content.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        if(h > 0){
            listView.setMaxHeight(h);
        }
    }

    public OnBAPopItemSelect onBAPopItemSelect;

    public void setOnBAPopItemSelect(OnBAPopItemSelect onBAPopItemSelect) {
        this.onBAPopItemSelect = onBAPopItemSelect;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
    /**
     * gravity is passed as the anchor gravity argument of showAsDropDown, and x and y are the
     * offsets from the parent.
     */
    public void show(View parent,int gravity,int x,int y){
        if(popupWindow == null){
            createPop();
        }
        popupWindow.showAsDropDown(parent, x, y,  gravity);
    }
}

package com.baidu.swan.menu;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.swan.utils.SwanAppFoldScreenAdaptUtils;
import com.baidu.swan.utils.SwanAppPadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class about menu content data
 */
public class MenuContentAdapter extends RecyclerView.Adapter<MenuContentAdapter.ViewHolder> {
    /**
     * RecyclerView adapter that shows menu items in two rows. Each adapter position is one column
     * holding the item at that index from the first row and from the second row. updateData fills
     * both row lists, may move one item in the first row, computes a single column width from the
     * screen and mode flags, and then refreshes all views. onScreenOrientationChanged only
     * recomputes the width. mItemWidth stays 0 until one of these two has run, so views created
     * before that get width 0.
     */
    public static final int AGENT_MENU_ITEM_NUM = 4;
    /**
     * Divisor used when either row has more than five items or the caller asks for it: a 1080 px
     * width gives 1080 / 5.5 = 196 px per column.
     */
    public static final float ITEM_SIZE_OF_ONE_SCREEN_LINE_MAX_TEN = 5.5f;
    /**
     * Divisor in every other non-agent case: 1080 / 5.0 = 216 px per column.
     */
    public static final float ITEM_SIZE_OF_ONE_SCREEN_LINE_MIN_TEN = 5.0f;
    public static final int ITEM_SIZE_FIVE = 5;
    /**
     * Any value other than ORIENTATION_PORTRAIT is treated as landscape when the width is
     * computed.
     */
    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;

    public Context mContext;

    /**
     * Read in parallel by position, so the two rows may differ in length.
     */
    public List<SwanAppMenuItem> mFirstLineItemList = new ArrayList<>();
    public List<SwanAppMenuItem> mSecondLineItemList = new ArrayList<>();

    public int mItemWidth;

    public boolean mIsAgent;
    public boolean mAdaptLandscapeDeviceEnabled = false;
    /**
     * Only stored here; bound views pick it up on their next bind.
     */
    public float mFontSizeScale = 1.0f;

    public boolean mIsFitPad;

    /**
     * Constructor
     *
     * @param context context
     */
    public MenuContentAdapter(Context context) {
        mContext = context;
    }

    /**
     * True if the caller forces it, or if either row holds more than five items, so the check
     * depends on the lists being filled first.
     */
    private boolean isMaxItemSize(boolean isMaxItemSize) {
        return isMaxItemSize || mFirstLineItemList.size() > ITEM_SIZE_FIVE
                || mSecondLineItemList.size() > ITEM_SIZE_FIVE;
    }

    /**
     * Later steps override earlier ones: screen side, then the landscape-device clamp, then
     * foldable full screen, then pad landscape. Agent mode ignores the row sizes.
     */
    private void updateMenuItemWidth(boolean isMaxItemSize, int orientation) {
        final DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int screenWidth;
        if (orientation == ORIENTATION_PORTRAIT) {
            // Portrait takes the shorter screen side and landscape takes the longer one, so the
            // result does not depend on how the display reports its size.
            screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        } else {
            screenWidth = Math.max(dm.widthPixels, dm.heightPixels);
        }
        float itemSizeOfOneScreenLine;
        if (mIsAgent) {
            itemSizeOfOneScreenLine = AGENT_MENU_ITEM_NUM;
        } else {
            itemSizeOfOneScreenLine = isMaxItemSize(isMaxItemSize)
                    ? ITEM_SIZE_OF_ONE_SCREEN_LINE_MAX_TEN : ITEM_SIZE_OF_ONE_SCREEN_LINE_MIN_TEN;
        }
        if (mAdaptLandscapeDeviceEnabled) {
            // Caps the width at the landscape-device dimension, but a foldable or pad override
            // below replaces this cap.
            int maxWidth = mContext.getResources().getDimensionPixelSize(
                    R.dimen.swanapp_menu_width_in_landscape_device);
            screenWidth = Math.min(maxWidth, screenWidth);
        }
        if (SwanAppFoldScreenAdaptUtils.isFoldableDevice()) {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (SwanAppFoldScreenAdaptUtils.isFoldDeviceFullScreen(activity)) {
                    screenWidth = SwanAppFoldScreenAdaptUtils.genFitWidth((Activity) mContext);
                }
            }
        }
        if (mIsFitPad && SwanAppPadUtils.INSTANCE.isPadDevice()) {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (SwanAppPadUtils.INSTANCE.isPadLandscape(activity)) {
                    screenWidth = SwanAppFoldScreenAdaptUtils.genFitWidth((Activity) mContext);
                }
            }
        }
        // The result is truncated: 1080 / 5.5 = 196.36 becomes 196.
        mItemWidth = (int) ((double) screenWidth / itemSizeOfOneScreenLine);
    }

    /**
     * Return number of item data
     *
     * @return number of item data
     */
    @Override
    public int getItemCount() {
        // The longer row sets the column count; cells missing from the shorter row are hidden in
        // onBindViewHolder.
        return Math.max(mFirstLineItemList.size(), mSecondLineItemList.size());
    }

    /**
     * 通知字号大小变换
     *
     * @param scale 字号大小比例
     */
    public void notifyFontSizeScale(float scale) {
        mFontSizeScale = scale;
    }

    /**
     * 父view屏幕旋转改变目的的方法
     *
     * @param isMaxItemSize    是否按一行最多item个数计算宽度
     * @param screenOrientation 屏幕方向
     */
    public void onScreenOrientationChanged(boolean isMaxItemSize, int screenOrientation) {
        updateMenuItemWidth(isMaxItemSize, screenOrientation);
        // Rebinding is needed so already bound holders take the new width.
        notifyDataSetChanged();
    }

    /**
     * 更新数据源的方法
     *
     * @param itemDatas    数据源
     * @param isMaxItemSize 是否按一行最多item个数计算宽度
     * @param screenOrientation    屏幕方向
     * @param shouldAdaptLandscapeDevice =true 特殊处理需要适配横屏设备的菜单屏幕左右布局大小的问题
     * @param isAgent    =true 经纪人模式，处理下4个子item并排的场景
     * @param isFitPad is fit pad
     */
    public void updateData(List<List<SwanAppMenuItem>> itemDatas, boolean isMaxItemSize,
                           int screenOrientation, boolean shouldAdaptLandscapeDevice, boolean isAgent,
                           boolean isFitPad) {
        // The flags are stored before the null check; with null input both rows end up empty, but
        // the width is not recomputed and no refresh is sent.
        mIsAgent = isAgent;
        mIsFitPad = isFitPad;
        mAdaptLandscapeDeviceEnabled = shouldAdaptLandscapeDevice;

        mFirstLineItemList.clear();
        mSecondLineItemList.clear();
        if (itemDatas == null) {
            return;
        }
        if (itemDatas.size() > 0) {
            List<SwanAppMenuItem> firstItemData = itemDatas.get(0);
            if (firstItemData != null) {
                mFirstLineItemList.addAll(firstItemData);
                // Only the first non-null item with id 54 is handled, and every branch ends in
                // break, so the index shifts from remove and add never cause an item to be skipped
                // or visited twice.
                for (int i = 0; i < mFirstLineItemList.size(); i++) {
                    if (mFirstLineItemList.get(i) == null) {
                        continue;
                    }
                    // id 为 54 的 item 按其 mItemPostion 重新放置
                    if (mFirstLineItemList.get(i).getItemId() == 54) {
                        final SwanAppMenuItem item = mFirstLineItemList.get(i);
                        final int position = item.mItemPostion;
                        // The item is removed before the size check, so the bound uses the shorter
                        // list. Example: 6 items, id 54 at index 5, position 2; it is removed
                        // (size 5) and inserted at index 1.
                        mFirstLineItemList.remove(item);
                        // 位置小于1时不再插入该item
                        if (position < 1) {
                            // Stopping here leaves any later id-54 items where they are.
                            break;
                        }
                        if (position <= mFirstLineItemList.size()) {
                            // 位置从1开始，插入到 position - 1
                            mFirstLineItemList.add(position - 1, item);
                        } else {
                            // 超出列表长度时添加到末尾
                            mFirstLineItemList.add(item);
                        }
                        break;
                    }
                }
            }
        }
        // Only the first two inner lists are used; further rows are ignored.
        if (itemDatas.size() > 1) {
            List<SwanAppMenuItem> secondItemData = itemDatas.get(1);
            if (secondItemData != null) {
                mSecondLineItemList.addAll(secondItemData);
            }
        }
        // The width is computed after filling the rows because isMaxItemSize reads their sizes.
        updateMenuItemWidth(isMaxItemSize, screenOrientation);
        notifyDataSetChanged();
    }

    /**
     * Override function called when view holder bind to data
     *
     * @param holder   Holder finish binding
     * @param position Position in dataSet
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Recycled holders may carry a width from an earlier computation; layout params are only
        // reset when the width differs.
        if (layoutParams != null && layoutParams.width != mItemWidth) {
            layoutParams.width = mItemWidth;
            holder.itemView.setLayoutParams(layoutParams);
        }
        holder.mFirstLineMenuItemView.notifyFontSizeChange(mFontSizeScale);
        holder.mSecondLineMenuItemView.notifyFontSizeChange(mFontSizeScale);
        if (mAdaptLandscapeDeviceEnabled) {
            // The first row view gets true and the second gets false.
            holder.mFirstLineMenuItemView.adjustLandscapeDevice(true);
            holder.mSecondLineMenuItemView.adjustLandscapeDevice(false);
        }
        if (position < mFirstLineItemList.size()) {
            holder.mFirstLineMenuItemView.setVisibility(View.VISIBLE);
            SwanAppMenuItem menuItem = mFirstLineItemList.get(position);
            holder.mFirstLineMenuItemView.updateItemView(menuItem, mItemWidth);
            // The click listener is cleared on every bind, whether or not the cell shows an item.
            holder.mFirstLineMenuItemView.setOnClickListener(null);
        } else {
            // GONE when the whole row is empty, so it takes no space; INVISIBLE when only this
            // column lacks an item, so the column keeps its layout next to the filled cell.
            holder.mFirstLineMenuItemView.setVisibility(mFirstLineItemList.size() == 0
                    ? View.GONE : View.INVISIBLE);
            holder.mFirstLineMenuItemView.setOnClickListener(null);
        }
        if (position < mSecondLineItemList.size()) {
            holder.mSecondLineMenuItemView.setVisibility(View.VISIBLE);
            SwanAppMenuItem menuItem = mSecondLineItemList.get(position);
            holder.mSecondLineMenuItemView.updateItemView(menuItem, mItemWidth);
            holder.mSecondLineMenuItemView.setOnClickListener(null);
        } else {
            holder.mSecondLineMenuItemView.setVisibility(mSecondLineItemList.size() == 0
                    ? View.GONE : View.INVISIBLE);
            holder.mSecondLineMenuItemView.setOnClickListener(null);
        }
    }

    /**
     * Override function called when create view holder
     *
     * @param parent   Parent ViewGroup
     * @param viewType Index help to distinguish different ViewHolder
     * @return View holder | Get show view of each item by ViewHolder.itemView
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives layout params from the parent
        // type; the width is then forced to mItemWidth.
        View itemLayoutView = LayoutInflater.from(mContext)
                .inflate(R.layout.swan_app_menu_item_layout, parent, false);
        ViewGroup.LayoutParams layoutParams = itemLayoutView.getLayoutParams();
        if (layoutParams == null) {
            // Fallback when the inflated root has no params: the computed width with wrap-content
            // height.
            layoutParams = new ViewGroup.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = mItemWidth;
        }
        itemLayoutView.setLayoutParams(layoutParams);
        return new ViewHolder(itemLayoutView);
    }

    /**
     * Support overriding each function of the ViewHolder for display specific item view
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * First menu item view
         */
        public SwanAppMenuItemView mFirstLineMenuItemView;
        /**
         * Second menu item view
         */
        public SwanAppMenuItemView mSecondLineMenuItemView;

        /**
         * Constructor
         *
         * @param itemView root view of menu item layout
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Both item views are looked up once per inflated layout, so binds reuse these
            // references.
            mFirstLineMenuItemView = itemView.findViewById(
                    R.id.first_line_menu_item_view);
            mSecondLineMenuItemView = itemView.findViewById(
                    R.id.second_line_menu_item_view);
        }
    }
}

/*
 * Binds a list of condition sub-items into rows, each with a checkbox, a label and an optional
 * arrow, and turns taps into changes of each item's checked and clicked flags. A checkbox tap goes
 * through checkPvip, which may put a login and membership check in front of onSelect. A row tap
 * goes through moreClick, which only moves the clicked mark unless the item is routed back to
 * checkPvip. Every path that changes flags clears the clicked flag on all items, marks one item,
 * redraws, and reports that item to the listener. The owner sets filterWord, isSearch and the show
 * flags, which are read on each bind and tap.
 */
package com.baidu.newbridge.search.normal.condition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.model.CheckConfig;
import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 多选adapter
 */
public class MultiSelectListAdapter extends BridgeBaseAdapter<ConditionItemModel.ConditionSubItemModel> {

    /**
     * Background colours for clicked and unclicked rows, already resolved from resource ids. The
     * constructor sets the defaults and setBackgroundColor replaces them.
     */
    public int selectColor;
    public int unSelectColor;
    /**
     * A checkbox tap needs a membership check first only when this is true, showPvipTag is true
     * and the item has region codes.
     */
    public boolean isSearch;
    /**
     * Substring to highlight in labels. Whether it is empty is also passed as the boolean argument
     * of setSelect and setClickItem.
     */
    public String filterWord;
    public boolean showPvipTag;
    public boolean showArrowIv;
    /**
     * Receives the item after each selection or click change. It may be null, and then changes are
     * only redrawn.
     */
    public OnMultiSelectClickListener onMultiSelectClickListener;

    public MultiSelectListAdapter(Context context, List<ConditionItemModel.ConditionSubItemModel> list) {
        super(context, list);
        selectColor = context.getResources().getColor(R.color.bridge_title_bar);
        unSelectColor = context.getResources().getColor(R.color.bridge_transparent);
    }

    public void setOnMultiSelectClickListener(OnMultiSelectClickListener onMultiSelectClickListener) {
        this.onMultiSelectClickListener = onMultiSelectClickListener;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public void setFilterWord(String filterWord) {
        this.filterWord = filterWord;
    }

    public void setShowPvipTag(boolean showPvipTag) {
        this.showPvipTag = showPvipTag;
    }

    public void setShowArrowIv(boolean showArrowIv) {
        this.showArrowIv = showArrowIv;
    }

    /**
     * Takes colour resource ids, not colour values, and resolves them at once. Rows already on
     * screen keep their old background until they are bound again.
     */
    public void setBackgroundColor(int selectColorId, int unSelectColorId) {
        selectColor = mContext.getResources().getColor(selectColorId);
        unSelectColor = mContext.getResources().getColor(unSelectColorId);
    }

    @Override
    public int getViewLayoutId(int viewType, int position) {
        return R.layout.item_multi_select_list_layout;
    }

    @Override
    public Object createViewHolder(int type, View convertView, ViewGroup parent, int position) {
        return new ViewHolder(convertView);
    }

    @Override
    public void adapterView(final Object holder, final int position, View convertView, ViewGroup parent, int viewType) {
        ConditionItemModel.ConditionSubItemModel item = (ConditionItemModel.ConditionSubItemModel) getItem(position);
        ViewHolder h = (ViewHolder) holder;
        h.moreIv.setVisibility(View.GONE);
        String text = item.getName();
        // Each occurrence of filterWord is wrapped in a font tag and the label is parsed as HTML.
        // For example, the name "Haidian" with filterWord "Hai" becomes "<font
        // color='#1C5BFF'>Hai</font>dian". Without a match, the plain name is set and no markup is
        // parsed.
        if (!TextUtils.isEmpty(filterWord) && !TextUtils.isEmpty(text) && text.contains(filterWord)) {
            String target = "<font color='#1C5BFF'>" + filterWord + "</font>";
            text = text.replace(filterWord, target);
            h.text.setText(HTMLParserUtils.getHTMLText(text));
        } else {
            h.text.setText(text);
        }
        if (showArrowIv) {
            h.moreIv.setVisibility(View.VISIBLE);
        } else {
            h.moreIv.setVisibility(View.GONE);
        }
        // A checked item shows the full tick when isSelectAll is true and the alternate tick
        // otherwise. The label and arrow switch to the highlight colour and blue arrow.
        if (item.isChecked()) {
            if (item.isSelectAll()) {
                h.check.setImageResource(R.drawable.multi_list_checkbox_check_true);
            } else {
                h.check.setImageResource(R.drawable.multi_list_checkbox_check_true_1);
            }
            h.text.setTextColor(Color.parseColor("#1C5BFF"));
            h.moreIv.setImageResource(R.drawable.icon_arrow_right_blue_new);
        } else {
            h.check.setImageResource(R.drawable.multi_list_checkbox_check_false);
            h.text.setTextColor(Color.parseColor("#000311"));
            h.moreIv.setImageResource(R.drawable.icon_arrow_black_new_company_detail);
        }
        // The background follows the clicked flag, independently of the checked flag.
        if (item.isClick()) {
            h.layout.setBackgroundColor(selectColor);
        } else {
            h.layout.setBackgroundColor(unSelectColor);
        }
        // The item is stored as the tag on each view. The listeners, attached once in ViewHolder,
        // then act on the item currently bound, even after the view is recycled for another
        // position.
        h.check.setTag(item);
        h.text.setTag(item);
        h.layout.setTag(item);
        h.moreIv.setTag(item);
    }

    /**
     * Only when searching, when the item has region codes and when showPvipTag is on does the
     * toggle wait for LoginCheck and then SVIPManager.checkAndPay. In that case onSelect runs in
     * the callback only if isMember is true; otherwise the tap changes nothing here. In every
     * other case onSelect runs at once.
     */
    private void checkPvip(ConditionItemModel.ConditionSubItemModel item) {
        if (isSearch && item.isHasRegionCodes() && showPvipTag) {
            final CheckConfig checkConfig = new CheckConfig();
            checkConfig.setPayType(PayType.COMMUNITY_LEVEL.getType());
            checkConfig.setEnter(26042057);
            checkConfig.setUseCache(true);
            checkConfig.setShowToast(true);
            checkConfig.setCallBack(new ICheckUserStateCallBack() {
                @Override
                public void onSuccess(int payType, boolean isMember) {
                    if (isMember) {
                        onSelect(item);
                    }
                }
            });
            // The lambda ignores isLogin, so checkAndPay runs whenever LoginCheck invokes it.
            LoginCheck.check(isLogin -> SVIPManager.getInstance().checkAndPay(checkConfig));
        } else {
            onSelect(item);
        }
    }

    /**
     * Returns without redrawing or notifying if the list is empty. The new state is the inverse of
     * the tapped item's checked flag, read before any change.
     */
    private void onSelect(ConditionItemModel.ConditionSubItemModel item) {
        if (ListUtil.isEmpty(getData())) {
            return;
        }
        boolean check = !item.isChecked();
        for (ConditionItemModel.ConditionSubItemModel subItem : getData()) {
            subItem.setClick(false);
            // If the tapped item is the "all" entry, every item, including itself, takes the new
            // state. For example, tapping an unchecked "all" entry with three siblings checks all
            // four.
            if (item.isAll()) {
                subItem.setSelect(check, !TextUtils.isEmpty(filterWord));
                subItem.setParentSelect(check);
            }
        }
        // Clicked flags on all items were cleared in the loop above, so only the tapped item is
        // marked now.
        item.setClickItem(!TextUtils.isEmpty(filterWord));
        // A normal item toggles only itself. Its siblings keep their checked state.
        if (!item.isAll()) {
            item.setSelect(check, !TextUtils.isEmpty(filterWord));
            item.setParentSelect(check);
        }
        notifyDataSetChanged();
        if (onMultiSelectClickListener != null) {
            onMultiSelectClickListener.onClick(item);
        }
    }

    /**
     * 全选状态检查
     */
    public void checkSelectAll() {
        // The "all" entry becomes selected only if every other item reports isSelectAll. An empty
        // list, or one holding only the "all" entry, leaves the value true. Only the first "all"
        // entry found is updated.
        boolean isSelectAll = true;
        for (ConditionItemModel.ConditionSubItemModel item : getData()) {
            if (item.isAll()) {
                continue;
            }
            if (!item.isSelectAll()) {
                isSelectAll = false;
                break;
            }
        }
        for (ConditionItemModel.ConditionSubItemModel item : getData()) {
            if (item.isAll()) {
                item.setSelect(isSelectAll, !TextUtils.isEmpty(filterWord));
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Row tap. An item with region codes but an empty options list is handled like a checkbox tap
     * through checkPvip. Any other item only becomes the clicked one; its checked state is left
     * unchanged.
     */
    private void moreClick(ConditionItemModel.ConditionSubItemModel item) {
        if (item == null) {
            return;
        }
        if (item.isHasRegionCodes() && ListUtil.isEmpty(item.getOptions())) {
            checkPvip(item);
            return;
        }
        if (ListUtil.isEmpty(getData())) {
            return;
        }
        for (ConditionItemModel.ConditionSubItemModel subItem : getData()) {
            subItem.setClick(false);
        }
        item.setClickItem(!TextUtils.isEmpty(filterWord));
        notifyDataSetChanged();
        if (onMultiSelectClickListener != null) {
            onMultiSelectClickListener.onClick(item);
        }
    }

    /**
     * Looks up the row views once per inflated view. Its listeners find their item through the
     * view tag that adapterView sets.
     */
    public class ViewHolder {
        public View layout;
        public ImageView check;
        public TextView text;
        public ImageView moreIv;

        public ViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.text);
            check = (ImageView) view.findViewById(R.id.checkbox);
            layout = view.findViewById(R.id.layout);
            moreIv = view.findViewById(R.id.more_iv);
            check.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ConditionItemModel.ConditionSubItemModel item = (ConditionItemModel.ConditionSubItemModel) view.getTag();
                    // The tag is null until adapterView has bound the view.
                    if (item == null) {
                        return;
                    }
                    checkPvip(item);
                }
            });
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConditionItemModel.ConditionSubItemModel model = (ConditionItemModel.ConditionSubItemModel) view.getTag();
                    moreClick(model);
                }
            });
        }
    }

    /**
     * 选择下一页
     */
    public void toSecondPage() {
        // Replays a row tap on the first item whose clicked flag is set. If no item is clicked,
        // nothing happens.
        if (ListUtil.isEmpty(mData)) {
            return;
        }
        for (ConditionItemModel.ConditionSubItemModel item : mData) {
            if (!item.isClick()) {
                continue;
            }
            moreClick(item);
            return;
        }
    }

    /**
     * Marks the first item as clicked and reports it, without changing any checked state. It acts
     * only when the list holds at least two items.
     */
    public void selectedFirst() {
        List<ConditionItemModel.ConditionSubItemModel> list = getData();
        if (ListUtil.isEmpty(list)) {
            return;
        }
        if (list.size() > 1) {
            ConditionItemModel.ConditionSubItemModel item = list.get(0);
            if (item == null) {
                return;
            }
            for (ConditionItemModel.ConditionSubItemModel subItem : list) {
                subItem.setClick(false);
            }
            item.setClickItem(!TextUtils.isEmpty(filterWord));
            notifyDataSetChanged();
            if (onMultiSelectClickListener != null) {
                onMultiSelectClickListener.onClick(item);
            }
        }
    }

    /**
     * Same as selectedFirst for the second item, but it acts only when the list holds at least
     * three items; with exactly two, nothing happens.
     */
    public void selectedSecond() {
        List<ConditionItemModel.ConditionSubItemModel> list = getData();
        if (ListUtil.isEmpty(list)) {
            return;
        }
        if (list.size() > 2) {
            ConditionItemModel.ConditionSubItemModel item = list.get(1);
            if (item == null) {
                return;
            }
            for (ConditionItemModel.ConditionSubItemModel subItem : list) {
                subItem.setClick(false);
            }
            item.setClickItem(!TextUtils.isEmpty(filterWord));
            notifyDataSetChanged();
            if (onMultiSelectClickListener != null) {
                onMultiSelectClickListener.onClick(item);
            }
        }
    }
}

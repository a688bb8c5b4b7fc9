/*
 * Shows history records as date-grouped cards and hands each row to a per-type delegate, chosen by
 * asking each registered BaseHistoryAdapter whether it accepts the model. Every row is built from
 * a shared frame (date header, card body, divider, select mark), and the delegate's own layout is
 * inflated into the card body. In edit mode, row taps toggle selection, and each change is
 * reported through OnHistorySelectChange. With isAnim true, cancelSelect and resetSelect only flag
 * an animation; doAnim must then be called to widen or shrink every select mark and, on a shrink,
 * clear the selections.
 */
package com.baidu.newbridge.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.history.adapter.sub.EntHistoryAdapter;
import com.baidu.newbridge.history.adapter.sub.NewsHistoryAdapter;
import com.baidu.newbridge.history.adapter.sub.PersonHistoryAdapter;
import com.baidu.newbridge.history.adapter.sub.QAHistoryAdapter;
import com.baidu.newbridge.history.model.HistoryItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryAdapter extends BridgeBaseAdapter<HistoryItemModel> {
    /**
     * These are the keys of mViewMap; TYPE_NOT_SUPPORT is what getItemViewType returns when no
     * delegate accepts the model, and it has no delegate of its own.
     */
    public static final int TYPE_NEWS = 0, TYPE_PERSON = 1, TYPE_ENT = 2, TYPE_REPORT = 3, TYPE_QANDA = 4, TYPE_NOT_SUPPORT = 5;
    /**
     * Maps a view type to its delegate; it is filled once in the constructor, so getViewTypeCount
     * returns 5.
     */
    public HashMap<Integer, BaseHistoryAdapter> mViewMap;
    public OnHistorySelectChange onHistorySelectChange;
    public boolean isEdit;
    public boolean isAnim = false, isSelectAll;
    /**
     * Every select mark created by createViewHolder is appended here and kept, so doAnim and
     * cancelSelect act on all rows built so far.
     */
    public List<View> animView = new ArrayList<>();
    public String fragmentTag;

    public HistoryAdapter(Context context, List<HistoryItemModel> data) {
        super(context, data);
        mViewMap = new HashMap<>();
        addTypeView(TYPE_NEWS, new NewsHistoryAdapter());
        addTypeView(TYPE_PERSON, new PersonHistoryAdapter());
        addTypeView(TYPE_ENT, new EntHistoryAdapter());
        // TYPE_REPORT gets a second NewsHistoryAdapter instance, so models that class accepts
        // match both keys.
        addTypeView(TYPE_REPORT, new NewsHistoryAdapter());
        addTypeView(TYPE_QANDA, new QAHistoryAdapter());
    }

    private void addTypeView(int type, BaseHistoryAdapter view) {
        // Giving the delegate this adapter lets its isTab answer against fragmentTag.
        view.setAdapter(this);
        mViewMap.put(type, view);
    }

    // Items sharing a date are drawn as one card; the date header is shown only on the first of them.
    private void setBaseData(BaseHistoryAdapter.ViewHolder holder, int position, HistoryItemModel nowItem) {
        HistoryItemModel nextItem = null, preItem = null;
        if (position > 0) {
            preItem = mData.get(position - 1);
        }
        if (position < getCount() - 1) {
            nextItem = mData.get(position + 1);
        }
        holder.model = nowItem;
        boolean isNow = true;
        // The card closes when the next item has a different date or there is none; e.g. dates A,
        // A, B give position 0 the top shape with a divider, position 1 the bottom shape without
        // one, and position 2 a full card with its own header. Only neighbours are compared, so
        // equal dates must be adjacent in mData to share a card.
        boolean isLast = nextItem == null || !StringUtil.isEquals(nextItem.getNaDateTime(), nowItem.getNaDateTime());
        if (preItem != null && StringUtil.isEquals(preItem.getNaDateTime(), nowItem.getNaDateTime())) {
            isNow = false;
        }
        if (isNow) {
            holder.time.setText(nowItem.getNaDateTime());
            holder.time.setVisibility(View.VISIBLE);
            if (isLast) {
                holder.content.setBackgroundResource(R.drawable.bg_boss_detail_card);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.content.setBackgroundResource(R.drawable.bg_boss_detail_card_top);
                holder.line.setVisibility(View.VISIBLE);
            }
        } else {
            holder.time.setVisibility(View.GONE);
            if (isLast) {
                holder.content.setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.content.setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
                holder.line.setVisibility(View.VISIBLE);
            }
        }
        holder.select.setSelected(nowItem.isSelect());
    }

    @Override
    public int getViewTypeCount() {
        return mViewMap.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates are asked in HashMap iteration order and the first that accepts wins; for
        // models NewsHistoryAdapter accepts, this is whichever of TYPE_NEWS and TYPE_REPORT comes
        // first.
        HistoryItemModel model = (HistoryItemModel) getItem(position);
        int itemType = TYPE_NOT_SUPPORT;
        for (Map.Entry<Integer, BaseHistoryAdapter> entry : mViewMap.entrySet()) {
            if (entry.getValue().isItemType(model)) {
                itemType = entry.getKey();
                break;
            }
        }
        return itemType;
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int viewType) {
        BaseHistoryAdapter viewAdapter = mViewMap.get(viewType);
        // convertView here is the inflated item_history_list frame, whose date, body, divider and
        // select views the holder finds.
        BaseHistoryAdapter.ViewHolder holder = new BaseHistoryAdapter.ViewHolder(convertView);
        // With attachToRoot true, inflate returns holder.content, so the delegate's
        // createViewHolder below receives the card body rather than the frame.
        convertView = LayoutInflater.from(mContext).inflate(viewAdapter.getViewLayoutId(position), holder.content, true);
        holder.content.setOnClickListener(v -> handleContentClick(holder, viewAdapter, v));
        if (isEdit) {
            holder.select.setVisibility(View.VISIBLE);
        }
        // The select mark's layout width is saved in its tag before any animation changes it;
        // doAnim reads it back as the full width.
        holder.select.setTag(holder.select.getLayoutParams().width);
        animView.add(holder.select);
        holder.holder = viewAdapter.createViewHolder(position, convertView, parent, viewType);
        return holder;
    }

    @Override
    public int getViewLayoutId(int position, int type) {
        return R.layout.item_history_list;
    }

    @Override
    public void adapterView(Object object, int position, View convertView, ViewGroup parent, int type) {
        BaseHistoryAdapter viewAdapter = mViewMap.get(type);
        BaseHistoryAdapter.ViewHolder holder = (BaseHistoryAdapter.ViewHolder) object;
        HistoryItemModel nowItem = mData.get(position);
        // The frame is bound first, then the delegate fills its own holder inside the card body.
        setBaseData(holder, position, nowItem);
        viewAdapter.adapterView(holder.holder, nowItem, holder.content, parent, type);
    }

    private void handleContentClick(BaseHistoryAdapter.ViewHolder holder, BaseHistoryAdapter viewAdapter, View view) {
        // In edit mode a tap toggles selection, redraws the list, and reports whether anything and
        // everything is now selected; checkSelectAll also updates isSelectAll. Outside edit mode
        // the delegate handles the tap, and its boolean result is ignored.
        if (isEdit) {
            holder.model.setSelect(!holder.model.isSelect());
            notifyDataSetChanged();
            if (onHistorySelectChange != null) {
                onHistorySelectChange.onChange(checkSelect(), checkSelectAll());
            }
        } else {
            viewAdapter.onItemClick(mContext, holder.model);
        }
    }

    /**
     * Returns false for an empty list.
     */
    public boolean checkSelect() {
        for (HistoryItemModel model : mData) {
            if (model.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also latches isSelectAll to true when every item is selected, including when the list is
     * empty. It sets it back to false when any item is not selected.
     */
    public boolean checkSelectAll() {
        for (HistoryItemModel model : mData) {
            if (!model.isSelect()) {
                return isSelectAll = false;
            }
        }
        return isSelectAll = true;
    }

    /**
     * Also enters edit mode; the listener gets hasSelect false only when the list is empty.
     */
    public void selectAll() {
        for (HistoryItemModel model : mData) {
            model.setSelect(true);
        }
        isEdit = true;
        isSelectAll = true;
        notifyDataSetChanged();
        if (onHistorySelectChange != null) {
            onHistorySelectChange.onChange(checkSelect(), true);
        }
    }

    /**
     * Leaves edit mode at once. Without animation, the selections are cleared and every select
     * mark is hidden now. With animation, both are left for doAnim, which sees isEdit false and
     * shrinks the marks.
     */
    public void cancelSelect(boolean isAnim) {
        isSelectAll = false;
        isEdit = false;
        this.isAnim = isAnim;
        if (!isAnim) {
            for (HistoryItemModel model : mData) {
                model.setSelect(false);
            }
            for (View view : animView) {
                view.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Stays in or enters edit mode with nothing selected, so the listener is always told false,
     * false.
     */
    public void resetSelect(boolean isAnim) {
        for (HistoryItemModel model : mData) {
            model.setSelect(false);
        }
        isEdit = true;
        isSelectAll = false;
        this.isAnim = isAnim;
        notifyDataSetChanged();
        if (onHistorySelectChange != null) {
            onHistorySelectChange.onChange(checkSelect(), false);
        }
    }

    public String getSelectKey() {
        // Joins the keys of selected items with commas in list order, e.g. keys a and b give
        // "a,b"; an empty string means nothing is selected.
        StringBuilder ids = new StringBuilder();
        for (HistoryItemModel model : mData) {
            if (model.isSelect()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(model.getKey());
            }
        }
        return ids.toString();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setOnHistorySelectChange(OnHistorySelectChange onHistorySelectChange) {
        this.onHistorySelectChange = onHistorySelectChange;
    }

    public OnHistorySelectChange getOnHistorySelectChange() {
        return onHistorySelectChange;
    }

    public boolean isAnim() {
        return isAnim;
    }

    public void doAnim(final PageListView view) {
        // Nothing is animated when no row has been built or no animation was requested; the flag
        // is cleared so isAnim reports false.
        if (animView.size() == 0 || !isAnim) {
            isAnim = false;
            return;
        }
        // Captured at the start: isEdit true makes the marks grow from zero to full width, and
        // false makes them shrink to zero.
        boolean islast = isEdit;
        // Full width comes from the first mark's tag, set in createViewHolder; e.g. 60 px at
        // interpolatedTime 0.25 gives 15 px when growing and 45 px when shrinking.
        int all = (int) animView.get(0).getTag();
        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                for (View view : animView) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    if (islast) {
                        params.width = (int) (all * interpolatedTime);
                    } else {
                        params.width = (int) (all * (1 - interpolatedTime));
                    }
                    view.requestLayout();
                }
            }
        };
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Marks are made visible first so the width change can be seen.
                for (View view : animView) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Selections are cleared only after a shrink, so checked marks stay visible while
                // they collapse.
                isAnim = false;
                if (!islast) {
                    for (HistoryItemModel model : mData) {
                        model.setSelect(false);
                    }
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The animation runs on the list view, but its transformation resizes the select marks in
        // every row.
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * Prepares an incoming item. While select-all is on, it arrives selected so the all-selected
     * state holds, and it is given the date header text. Returns true only if some delegate
     * accepts it, and false for null.
     */
    public boolean handleItem(HistoryItemModel item, String date) {
        if (item == null) {
            return false;
        }
        if (isSelectAll) {
            item.setSelect(true);
        }
        item.setNaDateTime(date);
        for (Map.Entry<Integer, BaseHistoryAdapter> entry : mViewMap.entrySet()) {
            if (entry.getValue().isItemType(item)) {
                return true;
            }
        }
        return false;
    }

    public boolean isTab(String tag) {
        // Delegates reach this through BaseHistoryAdapter.isTab.
        return StringUtil.isEquals(fragmentTag, tag);
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }
}

/*
 * Backs a two-level expandable list of industries: groups come from dataList and children from
 * each group's getChildren. The adapter holds the chosen group and child as shared references, and
 * rows compare against them to decide highlighting. A group row is highlighted when it is the
 * chosen group or is expanded. A child row is highlighted when it is the chosen child. Tapping a
 * child title records that child and its group, redraws all rows, then tells the listener. The two
 * setters only notify and do not redraw.
 */
package com.baidu.newbridge.interest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.newbridge.interest.model.InterestIndustryItemModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 行业列表适配器
 *
 */
public class IndustryListAdapter extends BaseExpandableListAdapter {

    public Context context;
    public List<InterestIndustryItemModel> dataList;
    /**
     * Checked with == against list items, so these must be the same instances held in dataList;
     * equal copies would never highlight.
     */
    public InterestIndustryItemModel selectParent, selectChild;
    public OnIndustrySelectListener onIndustrySelectListener;

    public IndustryListAdapter(Context context, List<InterestIndustryItemModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public Object getChild(int np, int nc) {
        // Expects the group to have a child list; getChildrenCount reports 0 when it is null, so
        // the list asks for no children then.
        return dataList.get(np).getChildren().get(nc);
    }

    @Override
    public long getChildId(int np, int nc) {
        // Uses BaseExpandableListAdapter's helper to pack the group and child positions into one
        // id.
        return getCombinedChildId(np, nc);
    }

    @Override
    public View getChildView(int np, int nc, boolean is, View v, ViewGroup vg) {
        ViewHolderChild childHolder;
        // Inflates a new row only when none is given to reuse; a reused row gets its holder back
        // from the tag.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_industry_child, null);
            childHolder = new ViewHolderChild(v);
            v.setTag(childHolder);
        } else {
            childHolder = (ViewHolderChild) v.getTag();
        }
        InterestIndustryItemModel parent = (InterestIndustryItemModel) getGroup(np);
        // Each bind rewrites the holder's parent and child, so the click handler acts on what the
        // reused row shows now.
        childHolder.parent = parent;
        InterestIndustryItemModel child = parent.getChildren().get(nc);
        childHolder.child = child;
        childHolder.title.setSelected(selectChild == child);
        childHolder.title.setText(child.getLabel());
        return v;
    }

    @Override
    public int getChildrenCount(int np) {
        int length = 0;
        // An index outside the list gives 0 children rather than throwing.
        if (np >= 0 && np < dataList.size()) {
            InterestIndustryItemModel itemModel = dataList.get(np);
            if (itemModel.getChildren() != null) {
                length = itemModel.getChildren().size();
            }
        }
        return length;
    }

    @Override
    public Object getGroup(int np) {
        return dataList.get(np);
    }

    @Override
    public int getGroupCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getGroupId(int np) {
        // Ids are just positions, which is why hasStableIds returns false.
        return np;
    }

    @Override
    public View getGroupView(int np, boolean iss, View v, ViewGroup vg) {
        ViewHolderParent holderParent;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_industry_parent, null);
            holderParent = new ViewHolderParent(v);
            v.setTag(holderParent);
        } else {
            holderParent = (ViewHolderParent) v.getTag();
        }
        InterestIndustryItemModel parent = (InterestIndustryItemModel) getGroup(np);
        holderParent.title.setText(parent.getLabel());
        // Expanded groups are emphasized even when not chosen; fake bold sets bold drawing on the
        // text paint itself.
        if (selectParent == parent || iss) {
            holderParent.title.setSelected(true);
            holderParent.title.getPaint().setFakeBoldText(true);
        } else {
            holderParent.title.setSelected(false);
            holderParent.title.getPaint().setFakeBoldText(false);
        }
        // Only expanded groups get the title-bar background and the arrow; others are reset to
        // white, since row views are reused.
        if (iss) {
            holderParent.content.setBackgroundResource(R.color.bridge_title_bar);
            holderParent.arrow.setVisibility(View.VISIBLE);
        } else {
            holderParent.arrow.setVisibility(View.GONE);
            holderParent.content.setBackgroundResource(R.color.white);
        }
        // Separator lines by position. With 3 groups: group 0 has none, group 1 has line1 only,
        // group 2 has both. With one group, position 0 wins, so it has none.
        if (np == 0) {
            holderParent.line1.setVisibility(View.GONE);
            holderParent.line2.setVisibility(View.GONE);
        } else if (np == getGroupCount() - 1) {
            holderParent.line1.setVisibility(View.VISIBLE);
            holderParent.line2.setVisibility(View.VISIBLE);
        } else {
            holderParent.line1.setVisibility(View.VISIBLE);
            holderParent.line2.setVisibility(View.GONE);

        }
        return v;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int np, int nc) {
        return true;
    }

    public InterestIndustryItemModel getSelectChild() {
        return selectChild;
    }

    /**
     * Calls the listener with the current parent too, but does not call notifyDataSetChanged, so
     * rows keep their old highlight until the next refresh.
     */
    public void setSelectChild(InterestIndustryItemModel selectChild) {
        this.selectChild = selectChild;
        if (onIndustrySelectListener != null) {
            onIndustrySelectListener.onSelect(selectParent, selectChild);
        }
    }

    public InterestIndustryItemModel getSelectParent() {
        return selectParent;
    }

    /**
     * Same as setSelectChild: the listener gets both current values, and no redraw is made.
     */
    public void setSelectParent(InterestIndustryItemModel selectParent) {
        this.selectParent = selectParent;
        if (onIndustrySelectListener != null) {
            onIndustrySelectListener.onSelect(selectParent, selectChild);
        }
    }

    public void setOnIndustrySelectListener(OnIndustrySelectListener onIndustrySelectListener) {
        this.onIndustrySelectListener = onIndustrySelectListener;
    }

    /**
     * 一级级别
     */
    public class ViewHolderParent {
        public View content;
        public ImageView arrow;
        public TextView title;
        public View line1, line2;

        public ViewHolderParent(View v) {
            content = v.findViewById(R.id.content);
            arrow = (ImageView) v.findViewById(R.id.arrow);
            title = (TextView) v.findViewById(R.id.title);
            line1 = v.findViewById(R.id.line1);
            line2 = v.findViewById(R.id.line2);
        }
    }

    /**
     * 二级级别
     */
    public class ViewHolderChild {
        public TextView title;
        public InterestIndustryItemModel parent, child;

        public ViewHolderChild(View v) {
            title = (TextView) v.findViewById(R.id.title);
            // Only the title view takes clicks, so taps elsewhere on the row do not go through
            // this handler.
            title.setOnClickListener(this::handleItemClick);
        }

        /**
         * 二级标签点击
         *
         * @param v View
         */
        private void handleItemClick(View v) {
            // Selection is saved before notifyDataSetChanged so the redrawn rows see it; the
            // listener is called last, with the new pair.
            selectChild = child;
            selectParent = parent;
            notifyDataSetChanged();
            if (onIndustrySelectListener != null) {
                onIndustrySelectListener.onSelect(selectParent, selectChild);
            }
        }

    }


}

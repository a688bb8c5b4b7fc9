/*
 * Shows a list of selectable items as popup rows, each with text, a check mark and a divider line.
 * The adapter's public settings (check mode, divider, gravity, click callback) are read at bind
 * time, so changing them affects rows bound afterwards. Each row's holder finds its views once and
 * keeps the model it last showed, so taps report the current item to the callback.
 */
package com.baidu.crm.customui.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.utils.ScreenUtil;

import java.util.List;

public class BAListPopAdapter extends BridgeBaseAdapter<BAListPopItemModel> {
    public boolean isCheckModel = true;
    public boolean showLine = true;

    public int gravity = Gravity.LEFT;

    public OnBAPopItemSelect onBAPopItemSelect;

    public BAListPopAdapter(Context context, List<BAListPopItemModel> list) {
        super(context, list);
    }


    @Override
    public void adapterView(Object viewHolder, int position, View convertView, ViewGroup parent, int itemViewType) {
        ViewHolder pop_helper = (ViewHolder) viewHolder;
        BAListPopItemModel bacrmPopItemModel = (BAListPopItemModel) getItem(position);
        pop_helper.item = bacrmPopItemModel;
        // When check mode is off the check icon's visibility is left untouched, so it keeps
        // whatever the layout or an earlier bind set.
        if (isCheckModel) {
            if (bacrmPopItemModel.isPopSelect()) {
                pop_helper.popCheck.setVisibility(View.VISIBLE);
            } else {
                pop_helper.popCheck.setVisibility(View.GONE);
            }
        }
        // Centered text gets equal 42dp side padding; any other gravity gets 13dp on the left and
        // keeps 42dp on the right.
        if (gravity == Gravity.CENTER) {
            pop_helper.popText.setPadding(ScreenUtil.dip2px(42), ScreenUtil.dip2px(13),
                    ScreenUtil.dip2px(42), ScreenUtil.dip2px(13));
        } else {
            pop_helper.popText.setPadding(ScreenUtil.dip2px(13), ScreenUtil.dip2px(13),
                    ScreenUtil.dip2px(42), ScreenUtil.dip2px(13));
        }
        pop_helper.popText.setGravity(gravity);
        pop_helper.popText.setSelected(bacrmPopItemModel.isPopSelect());
        pop_helper.popText.setText(bacrmPopItemModel.getSelectText());
        // The last row never shows a divider; with three items, position 2 hides it while
        // positions 0 and 1 show it.
        if (!showLine || position == getCount() - 1) {
            pop_helper.line.setVisibility(View.GONE);
        } else {
            pop_helper.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object createViewHolder(int position, View convertView, ViewGroup parent, int itemViewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getViewLayoutId(int position, int itemViewType) {
        return R.layout.item_ba_list_pop;
    }

    public class ViewHolder {
        public TextView popText;
        public ImageView popCheck;
        public View line;

        /**
         * Updated on every bind, so the listener created once in the constructor reports the model
         * the reused row currently displays.
         */
        public BAListPopItemModel item;

        private ViewHolder(View view) {
            popText = (TextView) view.findViewById(R.id.pop_text);
            popCheck = (ImageView) view.findViewById(R.id.pop_check);
            line = view.findViewById(R.id.pop_line);
            // The click only forwards the item; nothing here changes popSelect, and a click with
            // no callback set is ignored.
            view.setOnClickListener(v -> {
                if (onBAPopItemSelect != null) {
                    onBAPopItemSelect.onSelect(item);
                }
            });
        }
    }

    public void setCheckModel(boolean checkModel) {
        isCheckModel = checkModel;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setOnBAPopItemSelect(OnBAPopItemSelect onBAPopItemSelect) {
        this.onBAPopItemSelect = onBAPopItemSelect;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}

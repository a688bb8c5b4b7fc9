/*
 * Builds the default share dialog: the inflated layout's cancel button calls dismissShareDialog,
 * and a horizontal row holds one button per item. Each button is preceded by a spacer and one more
 * spacer closes the row, so n items get n+1 equal gaps; with 3 items the 4 spacers split the
 * leftover width into quarters. Clicking a button passes its data back to onItemClick.
 */
package com.baidu.crm.te.share.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.te.share.R;
import com.baidu.crm.te.share.data.BAShareItemViewData;
import com.baidu.crm.te.share.view.BAShareItemView;

import java.util.List;

public class BAShareUrlDefaultDialogView extends BAShareBaseDialogView{


    private void addEmptyView(Context context, LinearLayout contentView){
        View emptyView = new View(context);
        // Width 0 with weight 1 makes every spacer take an equal share of the space left after the
        // items.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 1);
        layoutParams.weight = 1;
        emptyView.setLayoutParams(layoutParams);
        contentView.addView(emptyView);
    }

    private void addItemView(final Context context, LinearLayout contentView, final BAShareItemViewData data){
        BAShareItemView itemView = new BAShareItemView(context);
        // Items keep their natural size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(context, data);
            }
        });
        itemView.setData(data);
        contentView.addView(itemView);
    }

    @Override
    public View onCreateView(Context context, List<BAShareItemViewData> viewDataList) {

        // With a null parent, the root element's own layout_* attributes are not applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.ba_share_dialog_layout, null);

        rootView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShareDialog();
            }
        });

        //横向布局
        LinearLayout contentView = (LinearLayout) rootView.findViewById(R.id.contentView);

        // viewDataList is never null here when reached through createView, which returns early for
        // an empty support list.
        for(BAShareItemViewData data : viewDataList){
            //添加空布局占位
            addEmptyView(context, contentView);
            //添加按钮布局
            addItemView(context, contentView, data);
        }
        //最后一个 item 也需要空布局占位
        addEmptyView(context, contentView);

        return rootView;
    }
}

/*
 * Shows one risk category in a daily detail list: its name, level tag, total count and its dynamic
 * entries, with entries beyond five folded behind a toggle. A recycling container creates the view
 * and then calls onRecycleDataAdapter, which hands each item to setData. setData keeps the model
 * in riskModel. The toggle flips the model's open flag and reports the new state to the item
 * listener. The content listener is passed to the inner entries view on every bind.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.recycle.IRecycleView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.monitor.model.DailyDetailModel;
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener;
import com.baidu.newbridge.monitor.view.model.DynamicContentData;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class DailyDetailRiskItemView extends BaseView implements IRecycleView<DailyDetailModel.DailyDetailItemRiskModel> {
    public TextView type;
    public DynamicTagView tag;
    public TextView count;
    public DailyDetailRiskDynamicLinearView riskLinear;
    public TextView riskMore;
    /**
     * setData reads this field, so it must be set before the item is bound if it is to reach the
     * inner entries view.
     */
    public OnOpenMoreClickListener onContentOpenMoreClickListener;
    public OnOpenMoreClickListener onItemOpenMoreClickListener;

    public DailyDetailModel.DailyDetailItemRiskModel riskModel;

    public DailyDetailRiskItemView(@NonNull Context context) {
        super(context);
    }

    public DailyDetailRiskItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyDetailRiskItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_daily_detail_risk_info;
    }

    @Override
    public void init(Context context) {
        type = findViewById(R.id.type);
        tag = findViewById(R.id.tag);
        count = findViewById(R.id.count);
        riskLinear = findViewById(R.id.risk_linear);
        riskMore = findViewById(R.id.risk_more);
        //设置字体大小
        tag.setTextSize(10);
        //设置展开更多监听
        riskMore.setOnClickListener(view -> {
            // The open flag is stored on the model, not on the view, so it survives view
            // recycling. This handler does not rebind, so the button text and the number of
            // entries shown change only when setData runs again.
            riskModel.setOpen(!riskModel.isOpen());
            //分发风险点展开点击监听的变化
            if (onItemOpenMoreClickListener != null) {
                if (riskModel.isOpen()) {
                    onItemOpenMoreClickListener.onOpen();
                } else {
                    onItemOpenMoreClickListener.onClose();
                }
            }
        });
    }

    @Override
    public void onRecycleDataAdapter(DailyDetailModel.DailyDetailItemRiskModel item) {
        setData(item);
    }

    private void setData(DailyDetailModel.DailyDetailItemRiskModel item) {
        riskModel = item;
        type.setText(item.getRiskName());
        tag.setData(item.getRiskLevel(), item.getLevelColor());
        // For a riskCnt of 3 this shows "共 3 条".
        count.setText(StringUtil.append("共 ", String.valueOf(item.getRiskCnt()), " 条"));

        // This is reassigned on every bind, so a recycled view always passes on the listener it
        // currently holds.
        riskLinear.setOnOpenMoreClickListener(onContentOpenMoreClickListener);

        List<DynamicContentData> list = item.getDynamicContentDataList();
        // Only lists longer than five get the toggle. With seven entries, the closed state shows
        // entries 0 to 4 with "展开更多", and the open state shows all seven with "收起".
        if (list != null && list.size() > 5) {
            if (item.isOpen()) {
                riskMore.setText("收起");
                riskLinear.bindData(list);
            } else {
                // subList returns a view of the first five entries that is backed by the model's
                // own list, not a copy.
                List<DynamicContentData> tempList = list.subList(0, 5);
                riskLinear.bindData(tempList);
                riskMore.setText("展开更多");
            }
            riskMore.setVisibility(View.VISIBLE);
            riskMore.setSelected(item.isOpen());
        } else {
            // A null list, an empty list or one with up to five entries gets no toggle and is
            // bound as it is, null included.
            riskMore.setVisibility(View.GONE);
            riskLinear.bindData(list);
        }
    }


    public void setOnContentOpenMoreClickListener(OnOpenMoreClickListener onContentOpenMoreClickListener) {
        this.onContentOpenMoreClickListener = onContentOpenMoreClickListener;
    }

    public void setOnItemOpenMoreClickListener(OnOpenMoreClickListener onItemOpenMoreClickListener) {
        this.onItemOpenMoreClickListener = onItemOpenMoreClickListener;
    }

    @Override
    public View onCreateRecycleView(int viewType, Context context) {
        // The view acts as its own recycle item, so it returns itself instead of building another
        // view.
        return this;
    }

}

package com.baidu.newbridge.company.aibot.view.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.newbridge.company.aibot.websocket.model.BusinessInfoModel;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 商机卡片里横向排列的商机：标题、企业名，已解锁显示“查看”，否则显示“解锁”
 */
public class BusinessItemAdapter extends HorizontalItemAdapter<BusinessInfoModel> {

    private OnBusinessClickListener onBusinessClickListener;

    public BusinessItemAdapter(Context context, List<BusinessInfoModel> list) {
        super(context, list);
    }

    public void setOnBusinessClickListener(OnBusinessClickListener onBusinessClickListener) {
        this.onBusinessClickListener = onBusinessClickListener;
    }

    @Override
    public View createView(BusinessInfoModel data, int position) {
        View view = inflateView(R.layout.item_ai_bot_business);
        bind(data, view);
        return view;
    }

    @Override
    public void onUpdateData(BusinessInfoModel data, View view) {
        bind(data, view);
    }

    private void bind(final BusinessInfoModel data, View view) {
        TextView title = view.findViewById(R.id.business_title_tv);
        TextView company = view.findViewById(R.id.business_company_tv);
        TextView btn = view.findViewById(R.id.business_btn);
        title.setText(HTMLParserUtils.getHTMLText(data.getTitle()));
        company.setText(HTMLParserUtils.getHTMLText(data.getCompanyName()));
        btn.setText(data.getUnlockStatus() == 1 ? "查看" : "解锁");
        btn.setOnClickListener(v -> {
            if (onBusinessClickListener != null) {
                onBusinessClickListener.onClickBtn(data);
            }
        });
        view.setOnClickListener(v -> {
            if (onBusinessClickListener != null) {
                onBusinessClickListener.onClickItem(data);
            }
        });
    }
}

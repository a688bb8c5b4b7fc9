package com.baidu.newbridge.company.property.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.company.property.model.ClueSummaryModel;
import com.baidu.xin.aiqicha.R;

/**
 * 财产线索概览：线索总数与涉及总金额，右侧箭头按授权状态显示
 */
public class GaiLanView extends BaseLinearView {

    private TextView numTv;
    private TextView amountTv;
    private View moreIv;

    public GaiLanView(@NonNull Context context) {
        super(context);
    }

    public GaiLanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GaiLanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return R.layout.view_clue_gai_lan;
    }

    @Override
    protected void init(Context context) {
        numTv = findViewById(R.id.gai_lan_num_tv);
        amountTv = findViewById(R.id.gai_lan_amount_tv);
        moreIv = findViewById(R.id.gai_lan_more_iv);
    }

    public void setData(ClueSummaryModel model) {
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        numTv.setText(model.getAllNum() == null ? "-" : String.valueOf(model.getAllNum()));
        amountTv.setText(model.getAllAmount() == null ? "-" : String.valueOf(model.getAllAmount()));
    }

    public void hideMoreIv(boolean hide) {
        moreIv.setVisibility(hide ? GONE : VISIBLE);
    }
}

/*
 * Renders one daily-news entry as a row of logo, name and description. init looks up the three
 * child views in the layout named by getLayoutId, and onRecycleDataAdapter later fills them from
 * one DailyNewsItemModel. The view returns itself from onCreateRecycleView, so each instance
 * serves as exactly one row.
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
import com.baidu.newbridge.monitor.model.DailyItemModel;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

public class DailyCompanyItemView extends BaseView implements IRecycleView<DailyItemModel.DailyNewsItemModel> {
    public TextView desc;
    public TextHeadImage logo;
    public TextView name;

    public DailyCompanyItemView(@NonNull Context context) {
        super(context);
    }

    public DailyCompanyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyCompanyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        logo = findViewById(R.id.logo);
        name = findViewById(R.id.name);
        desc = findViewById(R.id.desc);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_daily_list_company_layout;
    }


    @Override
    public void onRecycleDataAdapter(DailyItemModel.DailyNewsItemModel item) {
        // Both the logo and its logo word go to the head image in a single call.
        logo.showHeadImg(item.getObjLogo(), item.getObjLogoWord());
        name.setText(item.getObjName());
        desc.setText(item.getNewsDesc());
    }

    @Override
    public View onCreateRecycleView(int itemType, Context context) {
        return this;
    }
}

/*
 * Creates one card per person for a horizontal list, showing a head image, the person's name and
 * their position title. The card width comes from the screen width so that three cards share the
 * row. Tapping a card runs a login check first and opens the person's detail page by id from its
 * callback.
 */
package com.baidu.newbridge.search.normal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.model.card.BigCardDirectorsModel;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class GroupPeopleAdapter extends HorizontalItemAdapter<BigCardDirectorsModel> {

    public GroupPeopleAdapter(Context context, List<BigCardDirectorsModel> directorsModels) {
        super(context, directorsModels);
        // Example: on a 1080px-wide screen at density 3, 52dp is 156px, (1080 − 156) / 3 = 308px,
        // and converting that back gives about 103dp per card.
        setWidth(ScreenUtil.px2dip(context, (ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(52.0F)) / 3.0F));
        setLeftMargin(9);
    }

    @Override
    public View createView(final BigCardDirectorsModel data, int position) {
        // Inflated without a parent, so the layout params on the layout's root are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_head_people, null);
        TextHeadImage logoName2 = (TextHeadImage) view.findViewById(R.id.logo2);
        SizeUtils.changeWH(logoName2);
        logoName2.showHeadImg(data.getLogo(), data.getLogoWord());
        TextView nameTextView = (TextView) view.findViewById(R.id.name);
        nameTextView.setText(data.getPersonName());
        TextView descTextView = (TextView) view.findViewById(R.id.desc);
        descTextView.setText(data.getPositionTitle());
        // The callback ignores its success argument and opens the detail page whenever LoginCheck
        // invokes it.
        view.setOnClickListener(v -> LoginCheck.check(success -> ModuleHandler.openBossDetail(context, data.getPersonId())));
        return view;
    }
}

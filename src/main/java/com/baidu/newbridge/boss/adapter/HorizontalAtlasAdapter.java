/*
 * Renders BossAtlasModel items as horizontal cards inside HorizontalItemAdapter, each with a
 * rounded image and a title. Tapping a card opens the model's URL as an H5 page through a
 * ClickConfig built from the model, then logs a click chosen by the model's type. Each createView
 * call also reports the card width back to the base adapter.
 */
package com.baidu.newbridge.boss.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.boss.model.BossAtlasModel;
import com.baidu.newbridge.company.util.ItemSizeUtil;
import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalAtlasAdapter extends HorizontalItemAdapter<BossAtlasModel> {

    /**
     * Null until setBossId is called; it is only read for models of type "boss".
     */
    private String bossId;

    public HorizontalAtlasAdapter(Context context, List<BossAtlasModel> list) {
        super(context, list);
    }


    private void onAtlasClick(BossAtlasModel model, View view) {
        open(model);
    }

    private void open(BossAtlasModel model) {
        // Title comes from the model, back navigation is allowed, login is checked only when the
        // model asks, and setHintTitleBar is given false.
        ClickConfig clickConfig = new ClickConfig();
        clickConfig.setTitle(model.getTitle());
        clickConfig.setCanGoBack(true);
        clickConfig.setCheckLogin(model.isCheckLogin());
        clickConfig.setHintTitleBar(false);
        ClickUtils.openH5AutoB2BUrl(context, model.getUrl(), clickConfig);

        Map<String, String> map = new HashMap<>();
        map.put("type", model.getTitle());
        // Only "group" and "boss" types log a click: "group" logs the plain event, "boss" logs
        // "map_type" with the title as name; "company" and any other type log nothing.
        if ("group".equals(model.getType())) {
            map.put("gid", model.getPersonId());
            UBCTrackUtils.traceClick(context, "group");
        } else if ("company".equals(model.getType())) {
            map.put("pid", model.getPersonId());
        } else if ("boss".equals(model.getType())) {
            map.put("bossId", bossId);
            UBCTrackUtils.traceClick(context, "map_type", "name", model.getTitle());
        }
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    @Override
    public View createView(BossAtlasModel model, int position) {
        View view = inflateView(R.layout.item_boss_atlas2);
        CornerImageView imageView = view.findViewById(R.id.image);
        View rootView = view.findViewById(R.id.rootView);
        imageView.setCorner(ScreenUtil.dip2px(context, 4.0f));
        // A non-empty remote image URL wins; otherwise the model's local resource id is loaded.
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            imageView.setImageURI(model.getImageUrl());
        } else {
            // 设置图片
            imageView.loadResPic(model.getImageRes());
        }
        TextView titleTv = (TextView) view.findViewById(R.id.title);
        titleTv.setText(model.getTitle());
        view.setOnClickListener(v -> onAtlasClick(model, v));
        SizeUtils.changeWH(imageView);
        SizeUtils.changeWH(rootView);
        ItemSizeUtil.setWidth(context, rootView, true);
        // ItemSizeUtil's width is converted from px to dp before setWidth, matching the dp value
        // the risk adapter's constructor passes to the same method.
        setWidth(SmartUtil.px2dp(ItemSizeUtil.getWidth(context, true)));
        return view;
    }
}

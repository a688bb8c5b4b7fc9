/*
 * Shows one hot-topic entry as plain title text and, when tapped, opens the "talk" route's detail
 * page for the entry's nid and then logs a "home_hot_topic" click under "home". init binds the
 * title and icon children, so it must run before setData. The icon is looked up but never changed
 * by setData, so it keeps whatever the layout gives it.
 */
package com.baidu.newbridge.main.home.view.topic;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class HomeNewHotTopicItemView extends BaseView {
    public int index;
    public ImageView icon;
    public TextView title;

    /**
     * Instances built in code skip initAttr, leaving index at 0.
     */
    public HomeNewHotTopicItemView(@NonNull Context context) {
        super(context);
    }

    public HomeNewHotTopicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public HomeNewHotTopicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * Fills index from the HomeTopicItemView styleable with a default of 0; any exception is
     * swallowed, and index then stays at its prior value.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeTopicItemView);
            index = array.getInteger(array.getIndex(0), 0);
            array.recycle();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void init(Context context) {
        title = findViewById(R.id.title);
        icon = findViewById(R.id.icon);
        setClipChildren(false);
    }

    public void setData(QuestionItemModel data) {
        // Null hides the row; otherwise the row is shown and the title set with no prefix.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        title.setText(data.getTitle());
        // The lambda captures this model, and each call replaces the previous listener.
        setOnClickListener(v -> onItemClick(data, v));
    }

    private void onItemClick(QuestionItemModel data, View view) {
        BARouterModel barouterModel = new BARouterModel("talk");
        barouterModel.setPage("detail");
        barouterModel.addParams("nid", data.getNid());
        BARouter.start(getContext(), barouterModel, (int resultCode, Intent intent) -> {
        });
        // The click is logged after the route is started, whatever that route does.
        UBCTrackUtils.traceClick(getContext(),"home", "home_hot_topic");
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_new_hot_topic_item_layout;
    }
}

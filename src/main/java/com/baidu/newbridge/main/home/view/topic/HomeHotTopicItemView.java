/*
 * Shows one hot-topic entry as a title prefixed with "#" plus an optional image taken from the
 * model's label, and opens the "talk" detail page for that entry's nid when tapped. The layout
 * comes from getLayoutId and init looks up the title and icon children, so init must run before
 * setData uses them. The index read from XML attributes is stored here and not used by this class.
 */
package com.baidu.newbridge.main.home.view.topic;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.xin.aiqicha.R;

public class HomeHotTopicItemView extends BaseView {
    public int index;
    public AImageView icon;
    public TextView title;

    /**
     * Instances built in code skip initAttr, so index stays 0.
     */
    public HomeHotTopicItemView(@NonNull Context context) {
        super(context);
    }

    public HomeHotTopicItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public HomeHotTopicItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * Reads the HomeTopicItemView styleable into index with a default of 0; any exception while
     * reading is swallowed so the view still builds, and index then keeps its prior value, 0 for a
     * new instance.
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
        // Lets children draw outside this view's bounds.
        setClipChildren(false);
    }

    public void setData(QuestionItemModel data) {
        // A null model hides the whole row instead of clearing its contents.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        title.setText("#" + data.getTitle());
        // A null or empty label hides the icon; otherwise the label string is loaded as the image
        // URI.
        if (TextUtils.isEmpty(data.getLabel())) {
            icon.setVisibility(GONE);
        } else {
            icon.setVisibility(VISIBLE);
            icon.setImageURI(data.getLabel());
        }
        // Each call replaces the listener, so a tap always routes with the most recently bound
        // model.
        setOnClickListener(v -> onItemClick(data, v));
    }

    private void onItemClick(QuestionItemModel data, View view) {
        BARouterModel barouterModel = new BARouterModel("talk");
        barouterModel.setPage("detail");
        barouterModel.addParams("nid", data.getNid());
        // The result callback is empty, so whatever the opened page returns is ignored.
        BARouter.start(getContext(), barouterModel, (int resultCode, Intent intent) -> {
        });
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_hot_topic_item_layout;
    }
}

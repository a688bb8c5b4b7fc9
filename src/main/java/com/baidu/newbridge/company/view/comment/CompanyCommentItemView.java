/*
 * Shows one discussion entry: a title, a reply line built from the author name and content, an
 * optional related-company link and an optional first image. setData binds a QuestionItemModel and
 * chooses a background by position. A tap on the item opens the discussion detail page through the
 * router, and a tap on the company link opens that company's detail page. setHot decides which
 * tracking events those taps send.
 */
package com.baidu.newbridge.company.view.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class CompanyCommentItemView extends BaseLinearView {

    public static final String TAG = "CompanyCommentItemView";
    public TextView companyNameView;
    public QuestionItemModel data;
    public TextView title;
    public TextView reply;
    public CornerImageView cornerImageView;
    /**
     * These are position codes for the bg argument of setData; any other value leaves the
     * background and divider unchanged.
     */
    public static final int NORMAL = 0;
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public View line;
    /**
     * Read at tap time, so setHot can be called after init; it chooses between the discussion and
     * topic click events.
     */
    public boolean isHot;

    public boolean listStyle;

    public CompanyCommentItemView(@NonNull Context context) {
        super(context);
    }

    public CompanyCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Besides naming the item layout, this also makes the item stack its children vertically.
     */
    @Override
    public int getLayoutId(Context context) {
        setOrientation(VERTICAL);
        return R.layout.view_new_company_comment_item;
    }

    /**
     * INVISIBLE keeps the divider's space in the layout. Nothing in this class makes the divider
     * visible again, so once hidden it stays hidden for later binds.
     */
    public void hindLine() {
        line.setVisibility(INVISIBLE);
    }


    @Override
    public void init(Context context) {
        title = findViewById(R.id.comment_title);
        reply = findViewById(R.id.comment_reply);
        companyNameView = findViewById(R.id.comment_company_tv);
        line = findViewById(R.id.comment_line);
        cornerImageView = findViewById(com.baidu.push.R.id.image);
        cornerImageView.setCorner(ScreenUtil.dip2px(10));
        cornerImageView.setBorder(R.color._4DDCDDE0, ScreenUtil.dip2px(1f));
        // The item click reads data at tap time, so it relies on setData having bound a model. The
        // router opens the talk detail page keyed by that model's nid.
        setOnClickListener(v -> {
            BARouterModel model = new BARouterModel("talk");
            model.addParams("nid", data.getNid());
            model.setPage("detail");
            // 页面返回结果无需处理
            BARouter.start(context, model, (resultCode, intent) -> {
            });
            if (isHot) {
                UBCTrackUtils.traceClick(getContext(), "discussion_item");
            } else {
                UBCTrackUtils.traceClick(getContext(), "topic_item");
            }
        });
        // The link icon is drawn 10dp square to the left of the company name, with 3dp of spacing.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_link_hot_talk);
        drawable.setBounds(0, 0, ScreenUtil.dip2px(10), ScreenUtil.dip2px(10));
        companyNameView.setCompoundDrawablePadding(ScreenUtil.dip2px(3));
        companyNameView.setCompoundDrawables(drawable, null, null, null);
        companyNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a related pid the tap does nothing. Only hot items record the
                // related-company click, with the pid attached.
                if (data != null && !TextUtils.isEmpty(data.getRelationPid())) {
                    ModuleHandler.openCompanyDetail(getContext(), data.getRelationPid());
                    if (isHot) {
                        UBCTrackUtils.traceClick(getContext(), "discussion_related", "pid", data.getRelationPid());
                    }
                }
            }
        });
    }

    /**
     * -1 matches none of the position codes, so the background stays as it was.
     */
    public void setData(QuestionItemModel data) {
        setData(data, -1);
    }


    public void setData(QuestionItemModel model, int bg) {
        // A null model hides the whole item and keeps the previously bound data.
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.data = model;
        title.setText(model.getTitle());
        // Builds the reply line: for uname "A" and content "B" it reads "A：B", with no uname it is
        // just "B", and with neither the reply view is hidden.
        String name = TextUtils.isEmpty(model.getUname()) ? "" : model.getUname();
        if (!TextUtils.isEmpty(name)) {
            name += "：";
        }
        if (!TextUtils.isEmpty(model.getContent())) {
            name += model.getContent();
        }

        if (TextUtils.isEmpty(name)) {
            reply.setVisibility(GONE);
        } else {
            reply.setText(name);
            reply.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(model.getRelationName())) {
            companyNameView.setText(model.getRelationName());
            companyNameView.setVisibility(VISIBLE);
        } else {
            companyNameView.setVisibility(GONE);
        }
        // Only the first entry of the material list is shown, loaded as an image URI.
        if (ListUtil.isEmpty(model.getMaterial())) {
            cornerImageView.setVisibility(GONE);
        } else {
            cornerImageView.setVisibility(VISIBLE);
            cornerImageView.setImageURI(model.getMaterial().get(0));
        }
        // BOTTOM is the only position that also hides the divider.
        if (bg == NORMAL) {
            setBackgroundResource(R.drawable.bg_boss_detail_card_normal);
        } else if (bg == TOP) {
            setBackgroundResource(R.drawable.bg_boss_detail_card_top);
        } else if (bg == BOTTOM) {
            setBackgroundResource(R.drawable.bg_boss_detail_card_bottom);
            hindLine();
        }
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }
}

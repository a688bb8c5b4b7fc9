/*
 * Builds one cell of the quick-entry row entirely in code: a 45dp rounded icon stacked above a
 * single-line title. Nothing is created until the first non-null setData. That call adds the icon
 * and then the title, and each create method stores its view in a field. Later calls find iconView
 * set and only update the image and text in place, so a cell can be reused across refreshes
 * without adding duplicate children.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.view.imageview.CornerImageView;
import com.baidu.xin.aiqicha.R;

public class MarketJinGangItemView extends BaseLinearView {

    /**
     * Both are assigned only by the create methods; a null iconView means the children have not
     * been added yet.
     */
    private CornerImageView iconView;
    private TextView titleView;

    public MarketJinGangItemView(@NonNull Context context) {
        super(context);
    }

    public MarketJinGangItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketJinGangItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        // Returns 0 because the children are built in code by setData rather than inflated from a
        // layout.
        return 0;
    }

    @Override
    protected void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Adds 16dp above and below the content and no side padding.
        setPadding(0, ScreenUtil.dip2px(16), 0, ScreenUtil.dip2px(16));
    }

    public void setData(MarketJinGangModel.MarketJinGangItemModel model) {
        // A null model hides the cell but keeps any existing children for later reuse.
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Adding the icon first puts it above the title in this vertical layout.
        if (iconView == null) {
            addView(createIconView(getContext(), model));
            addView(createTitleView(getContext(), model));
        } else {
            // Later calls only rebind the existing views, so the child count stays at two.
            iconView.setImageURI(model.getVajraPositionIcon());
            titleView.setText(model.getVajraPositionCopyWriting());
        }

    }

    private View createTitleView(Context context, MarketJinGangModel.MarketJinGangItemModel model) {
        titleView = new TextView(context);
        titleView.setText(model.getVajraPositionCopyWriting());
        titleView.setTextSize(13);
        // -2 is WRAP_CONTENT for both width and height.
        titleView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        titleView.setTextColor(getResources().getColor(R.color.text_color_black));
        titleView.setPadding(ScreenUtil.dip2px(7), ScreenUtil.dip2px(6), ScreenUtil.dip2px(7), 0);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Limits the title to one line, with an ellipsis at the end when the text is too long.
        titleView.setLines(1);
        return titleView;
    }

    private View createIconView(Context context, MarketJinGangModel.MarketJinGangItemModel model) {
        iconView = new CornerImageView(context);
        // The icon has 12dp corners and a fixed 45dp square size.
        iconView.setCorner(ScreenUtil.dip2px(context, 12));
        iconView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(45), ScreenUtil.dip2px(45)));
        iconView.setImageURI(model.getVajraPositionIcon());
        return iconView;
    }
}

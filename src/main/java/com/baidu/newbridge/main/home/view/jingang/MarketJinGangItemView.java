/*
 * Single icon-plus-label cell for the marketing grid, laid out vertically and centred, with its
 * children built in code. On its first non-null call, setData creates the 45 dp rounded icon and
 * the one-line label. Later calls only swap the image URI and text, so one cell can be rebound to
 * another item. A null item hides the cell.
 */
package com.baidu.newbridge.main.home.view.jingang;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.newbridge.R;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;

import lib.core.kit.utils.DimenUtils;

/**
 * 营销位
 *
 */
public class MarketJinGangItemView extends BaseLinearView {

    public CornerImageView iconView;
    public TextView textView;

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
    public int getLayoutId(Context context) {
        // No layout id is given; the children are created in code on the first bind.
        return 0;
    }

    @Override
    public void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding of 16 dp at top and bottom spaces the cells vertically; there is no horizontal
        // padding.
        setPadding(0, DimenUtils.dp2px(16f), 0, DimenUtils.dp2px(16f));
    }

    public void setData(MarketJinGangModel.MarketJinGangItemModel model) {
        if (model == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // iconView stays null until the first bind, so it marks whether the children exist. The
        // icon is added before the text, which fixes their order in the vertical column.
        if (iconView == null) {
            addView(createIconView(getContext(), model));
            addView(createTextView(getContext(), model));
        } else {
            iconView.setImageURI(model.getVajraPositionIcon());
            textView.setText(model.getVajraPositionCopyWriting());
        }
    }

    /**
     * Stores the new TextView in the textView field, which later binds reuse. The label is 13 sp
     * on one line, truncated with an ellipsis at the end, with 6 dp of top padding separating it
     * from the icon.
     */
    public final View createTextView(Context context, MarketJinGangModel.MarketJinGangItemModel model) {
        textView = new TextView(context);
        textView.setText(model.getVajraPositionCopyWriting());
        textView.setTextSize(13);
        textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(getResources().getColor(R.color.text_color_333));
        textView.setPadding(DimenUtils.dp2px(7f), DimenUtils.dp2px(6f), DimenUtils.dp2px(7f), 0);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLines(1);
        return textView;
    }

    /**
     * Also assigns iconView, so a second call would point the field at a new view. The icon is a
     * fixed 45 dp square with 12 dp rounded corners.
     */
    @NonNull
    public final View createIconView(Context context, MarketJinGangModel.MarketJinGangItemModel model) {
        iconView = new CornerImageView(context);
        iconView.setCorner(DimenUtils.dp2pxWithContext(context, 12f));
        iconView.setLayoutParams(new LayoutParams(DimenUtils.dp2px(45f), DimenUtils.dp2px(45f)));
        iconView.setImageURI(model.getVajraPositionIcon());
        return iconView;
    }

}

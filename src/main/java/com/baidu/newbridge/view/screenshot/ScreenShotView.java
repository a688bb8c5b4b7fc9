/*
 * Builds a vertical card with a shadow background for a screenshot: a header on top, content in
 * the middle and a footer at the bottom, all created in code.
 */
package com.baidu.newbridge.view.screenshot;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtils;
import com.baidu.xin.aiqicha.R;

public class ScreenShotView extends BaseLinearView {

    public ScreenShotView(@NonNull Context context) {
        super(context);
    }

    public ScreenShotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenShotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        // Returns 0 instead of a layout resource, because init adds every child view itself.
        return 0;
    }

    @Override
    protected void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bg_shadow);
        // Adds 5 dp of padding, converted to pixels, on all four sides to inset the children from
        // the shadow background.
        int padding = ScreenUtils.dp2px(5);
        setPadding(padding, padding, padding, padding);
        /*顶部*/
        addView(new ScreenShotHeadView(context));
        /*内容*/
        createImage(context);
        /*底部*/
        addView(new ScreenShotFooterView(context));
    }

    /**
     * Runs between adding the header and the footer, so any views it adds appear in the middle of
     * the vertical stack.
     */
    private void createImage(Context context) {

    }
}

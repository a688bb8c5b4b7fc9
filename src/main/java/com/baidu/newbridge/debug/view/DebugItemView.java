/*
 * Provides a debug-menu tile that shows an icon and a label taken from the debugItem styleable
 * attributes and sets its content width to a quarter of the display width. setAttrs reads textTv,
 * which init assigns, and runs only after the base constructor has returned.
 */
package com.baidu.newbridge.debug.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class DebugItemView extends BaseLinearView {

    /**
     * Label view, assigned in init.
     */
    public TextView textTv;

    /**
     * Built from code without attributes, so setAttrs does not run and neither icon nor text is
     * set here.
     */
    public DebugItemView(@NonNull Context context) {
        super(context);
    }

    public DebugItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAttrs(context, attrs);
    }

    public DebugItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(context, attrs);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_debug_item;
    }

    private void setAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.debugItem);
        try {
            // Index 0 holds the icon resource and index 1 the text; 0 means no icon was given,
            // which falls back to the default drawable.
            int imageId = typedArray.getResourceId(0, 0);
            ImageView iconImage = (ImageView) findViewById(R.id.image);
            if (imageId == 0) {
                iconImage.setImageResource(R.drawable.icon_doraemon_app_info);
            } else {
                iconImage.setImageResource(imageId);
            }
            String text = typedArray.getString(1);
            textTv.setText(text);
        } catch (Exception e) {
            // Any failure is printed, and the TypedArray is still recycled in finally.
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }

    }

    @Override
    public void init(Context context) {
        setGravity(Gravity.CENTER);
        int width = ScreenUtil.getDisplayWidth(context);
        View contentView = findViewById(R.id.debug_item_content);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // For example, a display 1080 px wide gives content 270 px wide.
        params.width = width / 4;
        textTv = (TextView) findViewById(R.id.text);
    }

    /**
     * The listener goes on the whole tile, not only the icon or text.
     */
    public void setData(OnClickListener listener) {
        setOnClickListener(listener);
    }

}

/*
 * Vertical, horizontally centred button made of an icon above a label, showing the icon and text
 * of one BaseOverlayView. Constructors inflate the item layout into the view itself and then look
 * up both children. setData binds an overlay, and setSelected forwards the selected state to both
 * children so their state-based resources follow the item.
 */
package com.baidu.crm.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.te.scan.R;

public class ScanBtnItemView extends LinearLayout {
    public ImageView imageView;
    public TextView textView;

    public BaseOverlayView overlayView;

    public ScanBtnItemView(@NonNull Context context) {
        super(context);
        initBaseView(context);
    }

    public ScanBtnItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBaseView(context);
    }

    public ScanBtnItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBaseView(context);
    }

    private void initBaseView(Context context) {
        if (getLayoutId(context) != 0) {
            // Attached to this view, so the icon and label become its direct content and can be
            // found in init.
            LayoutInflater.from(context).inflate(getLayoutId(context), this, true);
        }
        init(context);
    }

    /**
     * Overridable but called from the constructor, so an override cannot rely on subclass fields.
     */
    public int getLayoutId(Context context) {
        return R.layout.sapi_item_sacn_overlay_botton_btn;
    }


    public void init(Context context) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);

        imageView = findViewById(R.id.scan_btn_img);
        textView = findViewById(R.id.scan_btn_text);

        setPadding(0, dip2px(18), 0, 0);
    }

    private int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest before truncation; 18dp at density 2.0 gives 36.5, which
        // becomes 36.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setData (BaseOverlayView overlayViewBase) {
        // Stored before the null check, so passing null clears the bound overlay and leaves the
        // icon and text unchanged.
        overlayView = overlayViewBase;
        if (overlayViewBase == null) {
            return;
        }
        imageView.setImageResource(overlayViewBase.getBtnImageSelect());
        textView.setText(overlayViewBase.getBtnText());
    }

    public BaseOverlayView getOverlayView() {
        return overlayView;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Propagating the state lets selectors on the icon and text switch together with the item.
        imageView.setSelected(selected);
        textView.setSelected(selected);

    }
}

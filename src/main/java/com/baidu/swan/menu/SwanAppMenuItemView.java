/*
 * Draws one menu entry (an icon, a title, and either a numeric badge or a dot) and turns touches
 * into click or long-press callbacks on the bound SwanAppMenuItem. updateItemView fills the child
 * views from the item and only then stores it in item, which the touch code reads. When a press
 * starts on an item that has a long-click listener, longPressRunnable is posted with a 3000 ms
 * delay. Moving more than 10 px on either axis, or a cancel, removes it again. performClick also
 * removes it, and skips the click listener when the long press already returned true.
 * isLongPressConsumed is the flag that the runnable and performClick share.
 */
package com.baidu.swan.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.baidu.swan.utils.fontsize.FontSizeImageViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeTextViewExtKt;
import com.baidu.swan.utils.fontsize.FontSizeViewExtKt;

public class SwanAppMenuItemView extends RelativeLayout {
    /**
     * Delay in milliseconds before the long press fires; onTouchEvent posts the same value as a
     * literal.
     */
    public static final int DEFAULT_LONG_PRESS_TIMEOUT = 3000;
    /**
     * Per-axis movement in pixels allowed during a press before the pending long press is dropped;
     * onTouchEvent compares against the literal 10.
     */
    public static final int DEFAULT_MAX_TOUCH = 10;
    /**
     * Null until the first non-null updateItemView call; while null, a down event falls through to
     * the base class.
     */
    public SwanAppMenuItem item;
    public int lastX;
    public int lastY;
    public ImageView mIconView;
    public View mLayout;
    public ImageView mNewDotView;
    public TextView mNewTipView;
    public TextView mTitleView;
    /**
     * Written by longPressRunnable with the listener's result and read by performClick to suppress
     * the normal click; reset on down, on movement beyond the limit, on cancel and after each
     * click.
     */
    public boolean isLongPressConsumed = false;
    /**
     * One instance per view, so removeCallbacks can find and cancel exactly the runnable that was
     * posted.
     */
    public Runnable longPressRunnable = new SwanAppMenuItemView$1(this);

    private String getCountStr(long j) {
        // Counts up to 99 are shown as digits, so 5 gives "5" and 99 gives "99"; 100 and above
        // give "99+".
        if (j <= 99) {
            return String.valueOf(j);
        }
        return "99+";
    }

    private Drawable getIcon(SwanAppMenuItem swanAppMenuItem) {
        return swanAppMenuItem.getIcon(getContext());
    }

    // Places the tip badge so that it overlaps the right edge of the icon.
    private int getNewTipViewLeftMarginWidthPx(int i) {
        Resources resources = getResources();
        // Half of i plus half the icon width, minus the overlap dimension; e.g. i 200, icon 60 and
        // overlap 10 give 100 + 30 - 10 = 120 px, truncated to an int.
        return (int) (((0.5d * i) + (resources.getDimension(R.dimen.aiapp_menu_item_icon_width) * 0.5d)) - resources.getDimension(R.dimen.aiapp_menu_item_new_tips_cross_with_icon));
    }

    public SwanAppMenuItemView(Context context) {
        super(context);
        init();
    }

    public SwanAppMenuItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public SwanAppMenuItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        // 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL (48 | 1), which keeps the content at the
        // top and centred.
        setGravity(49);
        LayoutInflater.from(getContext()).inflate(R.layout.aiapp_menu_item_view_layout, this);
        this.mLayout = findViewById(R.id.aiapp_menu_item_content);
        this.mIconView = (ImageView) findViewById(R.id.aiapp_menu_item_icon);
        this.mTitleView = (TextView) findViewById(R.id.aiapp_menu_item_title);
        this.mNewTipView = (TextView) findViewById(R.id.aiapp_menu_item_new_tips);
        this.mNewDotView = (ImageView) findViewById(R.id.aiapp_menu_item_new_dot);
        // Resource id 0 clears any background.
        setBackgroundResource(0);
    }

    /**
     * Mirrors the pressed state onto the icon and title, so any pressed-state resources on them
     * follow the row while the press is tracked by hand.
     */
    private void setAllPressed(boolean z) {
        this.mIconView.setPressed(z);
        this.mTitleView.setPressed(z);
        setPressed(z);
    }

    private void setItemView(SwanAppMenuItem swanAppMenuItem, int i) {
        // Runs on each bind: content description first, then title and icon, then the badge. A
        // disabled item keeps its icon visible, but the title drops to 30% alpha and the icon
        // takes its disabled state.
        this.mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        this.mTitleView.setAlpha(swanAppMenuItem.isEnable() ? 1.0f : 0.3f);
        this.mIconView.setEnabled(swanAppMenuItem.isEnable());
        this.mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.mIconView.setVisibility(View.VISIBLE);
        updateItemContentDescription(swanAppMenuItem);
        updateItemUI(swanAppMenuItem);
        updateItemNewFlag(swanAppMenuItem, i);
    }

    private void updateItemContentDescription(SwanAppMenuItem swanAppMenuItem) {
        // The same count feeds the badge text; zero or below selects the description that has no
        // number.
        long newTips = swanAppMenuItem.getNewTips();
        // Only ids 45, 47 and 48 set a description. Any other id, 46 included, leaves the previous
        // description in place when this view is bound again.
        switch (swanAppMenuItem.getItemId()) {
            case 45:
                if (newTips <= 0) {
                    setContentDescription(getResources().getString(R.string.swan_app_menu_customer_service));
                    return;
                } else {
                    setContentDescription(getContext().getString(R.string.swanapp_accessibility_customer_service_format, Long.valueOf(newTips)));
                    return;
                }
            case 46:
            default:
                return;
            case 47:
                if (newTips <= 0) {
                    setContentDescription(getResources().getString(R.string.swanapp_accessibility_global_notice_private));
                    return;
                } else {
                    setContentDescription(getContext().getString(R.string.swanapp_accessibility_notice_format, Long.valueOf(newTips)));
                    return;
                }
            case 48:
                if (newTips <= 0) {
                    setContentDescription(getContext().getString(R.string.swanapp_menu_message));
                    return;
                } else {
                    setContentDescription(getContext().getString(R.string.swanapp_accessibility_message_format, Long.valueOf(newTips)));
                    return;
                }
        }
    }

    private void updateItemNewFlag(SwanAppMenuItem swanAppMenuItem, int i) {
        if (swanAppMenuItem == null) {
            return;
        }
        // Type 0 hides both indicators, 1 shows the numeric badge, 2 shows the dot, and any other
        // value hides both.
        switch (swanAppMenuItem.getNewsType()) {
            case 0:
                this.mNewTipView.setVisibility(View.GONE);
                this.mNewDotView.setVisibility(View.GONE);
                return;
            case 1:
                // When i is zero or below, nothing is changed, so both indicators keep whatever
                // visibility they had before.
                if (i <= 0) {
                    return;
                }
                this.mNewDotView.setVisibility(View.GONE);
                // Text goes through getCountStr, so a count of 150 reads "99+".
                this.mNewTipView.setText(getCountStr(swanAppMenuItem.getNewTips()));
                this.mNewTipView.setTextColor(getResources().getColor(R.color.swan_app_menu_item_tip_text));
                Drawable drawable = getResources().getDrawable(R.drawable.swan_app_menu_new_bg);
                this.mNewTipView.setBackground(drawable);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.mNewTipView.getLayoutParams();
                marginLayoutParams.leftMargin = getNewTipViewLeftMarginWidthPx(i);
                // Setting the params again makes the changed margin take effect on the next
                // layout.
                this.mNewTipView.setLayoutParams(marginLayoutParams);
                this.mNewTipView.setVisibility(View.VISIBLE);
                return;
            case 2:
                // Hiding the badge here and the dot in type 1 means the two indicators are never
                // shown together by these branches.
                this.mNewTipView.setVisibility(View.GONE);
                this.mNewDotView.setImageDrawable(getResources().getDrawable(R.drawable.swan_app_menu_new_dot));
                this.mNewDotView.setVisibility(View.VISIBLE);
                return;
            default:
                this.mNewTipView.setVisibility(View.GONE);
                this.mNewDotView.setVisibility(View.GONE);
                return;
        }
    }

    private void updateItemUI(SwanAppMenuItem swanAppMenuItem) {
        if (swanAppMenuItem == null) {
            return;
        }
        // Whole-view alpha is reset to 1 on every bind.
        setAlpha(1.0f);
        this.mTitleView.setText(swanAppMenuItem.getTitle(getContext()));
        int titleColorSelector = swanAppMenuItem.getTitleColorSelector();
        // A selector id of 0 or below leaves the current title colours as they are.
        if (titleColorSelector > 0) {
            this.mTitleView.setTextColor(AppCompatResources.getColorStateList(getContext(), titleColorSelector));
        }
        Drawable icon = getIcon(swanAppMenuItem);
        // A null icon keeps the previous image. The level picks a frame when the drawable is a
        // level-list.
        if (icon != null) {
            this.mIconView.setImageDrawable(icon);
            this.mIconView.setImageLevel(swanAppMenuItem.getImgLevel());
        }
    }

    /**
     * Sizes the icon, title and row height for landscape; z marks the first row. The view's layout
     * params are cast to LinearLayout params, so it has to be attached to a LinearLayout first.
     */
    public void adjustLandscapeDevice(boolean z) {
        Resources resources = getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.swanapp_menu_icon_size_in_landscape_device);
        ViewGroup.LayoutParams layoutParams = this.mIconView.getLayoutParams();
        layoutParams.width = dimensionPixelSize;
        layoutParams.height = dimensionPixelSize;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size is applied as-is.
        this.mTitleView.setTextSize(0, resources.getDimensionPixelSize(R.dimen.swanapp_menu_text_size_in_landscape_device));
        ((LinearLayout.LayoutParams) this.mTitleView.getLayoutParams()).topMargin = resources.getDimensionPixelSize(R.dimen.swanapp_menu_list_title_top_margin_in_landscape_device);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams2.height = resources.getDimensionPixelSize(R.dimen.swanapp_menu_list_height_in_landscape_device);
        if (z) {
            layoutParams2.bottomMargin = 0;
            layoutParams2.topMargin = resources.getDimensionPixelSize(R.dimen.swanapp_menu_first_list_top_margin_in_landscape_device);
            return;
        }
        // For rows other than the first, only the top margin is set; the bottom margin keeps its
        // current value.
        layoutParams2.topMargin = resources.getDimensionPixelSize(R.dimen.swanapp_menu_second_list_top_margin_in_landscape_device);
    }

    public void notifyFontSizeChange(float f) {
        // Scales the base resources by f; e.g. f 1.5 with a 60 px base minimum width gives 90 px.
        this.mLayout.setMinimumWidth((int) (getResources().getDimensionPixelSize(R.dimen.aiapps_menu_item_content_min_width) * f));
        FontSizeTextViewExtKt.setScaledSizeRes(this.mTitleView, R.dimen.aiapp_menu_item_text_size, f);
        FontSizeTextViewExtKt.setScaledSizeRes(this.mNewTipView, R.dimen.aiapp_menu_item__new_tips_text_size, f);
        FontSizeViewExtKt.setScaledBackgroundResource(this.mNewTipView, R.drawable.swan_app_menu_new_bg, f);
        FontSizeImageViewExtKt.setScaledImageDrawableRes(this.mNewDotView, R.drawable.swan_app_menu_new_dot, f);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // MotionEvent action codes: 0 down, 1 up, 2 move, 3 cancel.
        switch (motionEvent.getAction()) {
            case 0:
                // Only track long presses when the item has a long-click listener.
                if (this.item == null || this.item.getItemLongClickListener() == null) {
                    return super.onTouchEvent(motionEvent);
                }
                // Drops a runnable left over from an earlier press before posting a fresh one.
                removeCallbacks(this.longPressRunnable);
                this.isLongPressConsumed = false;
                this.lastX = x;
                this.lastY = y;
                postDelayed(this.longPressRunnable, 3000);
                setAllPressed(true);
                // Returning true without calling super keeps the base class from starting its own
                // press handling, and it keeps the following events coming to this view.
                return true;
            case 1:
                // Up goes to the base class; any click that follows arrives in performClick, which
                // cancels the runnable and checks isLongPressConsumed.
                return super.onTouchEvent(motionEvent);
            case 2:
                // Moving beyond the touch slop cancels the pending long press.
                if (Math.abs(this.lastX - x) <= 10 && Math.abs(this.lastY - y) <= 10) {
                    return true;
                } else {
                    removeCallbacks(this.longPressRunnable);
                    this.isLongPressConsumed = false;
                    return true;
                }
            case 3:
                // Cancel clears the pending long press and the highlight together.
                removeCallbacks(this.longPressRunnable);
                this.isLongPressConsumed = false;
                setAllPressed(false);
                return super.onTouchEvent(motionEvent);
            default:
                // Other actions, such as extra-pointer events, are consumed without any effect.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // The base call runs any plain OnClickListener and sends the accessibility click event
        // before the item listener runs.
        super.performClick();
        removeCallbacks(this.longPressRunnable);
        // A long press that fired and returned true suppresses the item's click listener.
        if (!this.isLongPressConsumed && this.item.getOnItemClickListener() != null) {
            this.item.getOnItemClickListener().onClick(this, this.item);
        }
        // Reset so that the next gesture starts clean.
        this.isLongPressConsumed = false;
        setAllPressed(false);
        return true;
    }

    public void updateItemView(SwanAppMenuItem swanAppMenuItem, int i) {
        // A null item is ignored and the previous binding stays. The views are filled before item
        // is replaced, so the touch code sees the new item only after its views are updated.
        if (swanAppMenuItem == null) {
            return;
        }
        setItemView(swanAppMenuItem, i);
        this.item = swanAppMenuItem;
    }
}

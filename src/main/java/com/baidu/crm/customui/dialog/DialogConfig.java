/*
 * Collects the display options for a custom dialog in one mutable object. Its public fields can be
 * written directly or through the matching setters, and read back through the getters. No method
 * validates or combines values, so each getter returns exactly what was last stored. Fields left
 * untouched keep their defaults: cancelEnable and needPadding are true, isFullScreen is false, the
 * style is the library's action-sheet dialog style, and the strings, view, listener and radius
 * array stay null.
 */
package com.baidu.crm.customui.dialog;

import android.view.View;

import com.baidu.crm.customui.R;

/**
 * 自定义dialog的配置
 */
public class DialogConfig {

    /**
     * Starts true, like needPadding; every other boolean here starts false.
     */
    public boolean cancelEnable = true;
    /**
     * Compile-time style resource from the library's generated R class, used unless setStyleId
     * replaces it.
     */
    public int styleId = R.style.Bridge_ActionSheetDialogStyle;

    /**
     * Stays null until set; nothing here substitutes a default label.
     */
    public String cancelText;
    public View contentView;
    /**
     * Null means no listener has been supplied; this class never invokes it itself.
     */
    public View.OnClickListener cancelListener;

    public String msg;
    /**
     * Starts false, as does showCancel below.
     */
    public boolean showLine;
    public boolean isFullScreen = false;
    public boolean showCancel;
    /**
     * Dialog背景色，透明或默认
     */
    public boolean isTransBg;
    /**
     * Dialog背景颜色资源id
     */
    public int bgRes;
    /**
     * 左上右上左下右下，圆角半径数值
     */
    public int[] radius;
    /**
     * dialog 是否需要内容和边界的padding，业务方可视情况而定
     */
    public boolean needPadding = true;

    /**
     * 设置背景颜色资源
     */
    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    /**
     * 获取背景颜色资源
     */
    public int getBgRes() {
        // Returns 0 when neither setBgRes nor a direct field write has supplied a value.
        return bgRes;
    }

    /**
     * 设置是否显示取消按钮
     *
     * @param showCancel 是否显示取消按钮
     */
    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    /**
     * 获取是否显示取消按钮
     */
    public boolean isShowCancel() {
        return showCancel;
    }

    /**
     * 设置是否是全屏显示
     *
     * @param isFullScreen 是否是全屏显示
     */
    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    /**
     * 获取是否是全屏显示
     */
    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * 设置提示文案
     *
     * @param msg 提示文案
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 获取提示文案
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 设置是否显示横线
     *
     * @param showLine 是否显示横线
     */
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    /**
     * 获取是否显示横线
     */
    public boolean isShowLine() {
        return showLine;
    }

    /**
     * 设置是否可以取消按钮
     *
     * @param cancelEnable 是否可以取消按钮
     */
    public void setCancelEnable(boolean cancelEnable) {
        this.cancelEnable = cancelEnable;
    }

    /**
     * 获取是否可以取消按钮
     */
    public boolean isCancelEnable() {
        return cancelEnable;
    }

    /**
     * 设置样式的id
     *
     * @param styleId 样式的id
     */
    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    /**
     * 获取样式的id
     */
    public int getStyleId() {
        return styleId;
    }

    /**
     * 设置取消按钮的文案
     *
     * @param cancelText 取消按钮的文案
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * 获取取消按钮的文案
     */
    public String getCancelText() {
        return cancelText;
    }

    /**
     * 设置自定义View
     *
     * @param contentView 自定义View
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * 获取自定义View
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 设置取消监听
     *
     * @param cancelListener 取消监听
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 获取取消监听
     */
    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    /**
     * 是否透明背景
     */
    public boolean isTransBg() {
        return isTransBg;
    }

    /**
     * 设置是否透明背景
     */
    public void setTransBg(boolean isTransBg) {
        this.isTransBg = isTransBg;
    }

    /**
     * 获取dialog 圆角半径
     */
    public int[] getRadius() {
        // Returns the stored array itself, not a copy, so edits by the caller change the config;
        // it is null until setRadius runs or the field is assigned.
        return radius;
    }

    /**
     * 设置Dialog圆角半径
     *
     * @param topLeftRadius    左上角
     * @param topRightRadius   右上角
     * @param bottomLeftRadius 左下角
     * @param bottomRightRadius 右下角
     */
    public void setRadius(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // Builds a fresh four-element array in top-left, top-right, bottom-left, bottom-right
        // order and replaces any earlier one; for example, setRadius(8, 8, 0, 0) stores {8, 8, 0,
        // 0}.
        this.radius = new int[]{topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius};
    }

    /**
     * 是否需要padding
     */
    public boolean isNeedPadding() {
        return needPadding;
    }

    /**
     * 设置dialog 内容与外部布局是否需要padding
     */
    public void setNeedPadding(boolean needPadding) {
        // The default is true, so passing false here, or writing the field, is the only way to
        // turn the padding off.
        this.needPadding = needPadding;
    }
}

package com.baidu.newbridge.utils;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.newbridge.activity.BaseFragActivity;

/**
 * 跟随字体缩放调整控件尺寸：按 BaseFragActivity.baseTextScale 放大布局里写死的宽高。
 * Only a positive, fixed size is scaled, so MATCH_PARENT and WRAP_CONTENT stay as they are; a
 * scale of 1 changes nothing.
 */
public class SizeUtils {

    public static void changeWH(View view) {
        changeW(view);
        changeH(view);
    }

    public static void changeW(View view) {
        ViewGroup.LayoutParams params = getParams(view);
        if (params != null && params.width > 0) {
            params.width = (int) (params.width * BaseFragActivity.baseTextScale);
            view.setLayoutParams(params);
        }
    }

    public static void changeH(View view) {
        ViewGroup.LayoutParams params = getParams(view);
        if (params != null && params.height > 0) {
            params.height = (int) (params.height * BaseFragActivity.baseTextScale);
            view.setLayoutParams(params);
        }
    }

    private static ViewGroup.LayoutParams getParams(View view) {
        if (view == null || BaseFragActivity.baseTextScale == 1f) {
            return null;
        }
        return view.getLayoutParams();
    }
}

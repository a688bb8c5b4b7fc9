/*
 * Builds Android dialogs that slide in from the bottom or right edge, and optionally shows them.
 * The many createBottomDialog and showBottomDialog overloads fill in defaults and funnel into a
 * DialogConfig. createBottomDialog(Context, DialogConfig) turns that config into an inflated sheet
 * with a message or custom view, a divider and a cancel button. It then hands that sheet to the
 * window-level overload, which sets bottom gravity and full width and, in full-screen mode, lets
 * the window draw under the system bars. The show variants call show(), print any exception and
 * return the dialog anyway.
 */
package com.baidu.crm.customui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.utils.NavigationUtils;
import com.baidu.crm.utils.ScreenUtil;

public class DialogUtils {


    /**
     * All members are static, so this constructor is never needed to use them.
     */
    public DialogUtils() {}

    /**
     * 底部弹出框（有自定义内容的时候）
     */
    public static Dialog createBottomDialog(Context context, View view){
        // Defaults to no message, no divider and no cancel button with the action-sheet style; the
        // overload at 75 then sets fullScreen to true.
        return createBottomDialog(context, null, view,false, null,false, R.style.Bridge_ActionSheetDialogStyle, null);
    }

    /**
     * 显示底部弹出框(有自定义内容的时候)
     */
    public static Dialog showBottomDialog(Context context, View contentView, boolean showLine, boolean showCntBtn, int styleId) {
        // The chain passes through 166, so full screen is requested here too.
        return showBottomDialog(context, null, contentView, showLine, null, showCntBtn, styleId, null);
    }

    /**
     * 底部弹出框（有自定义内容的时候）
     */
    public static Dialog createBottomDialog(Context context, View contentView, boolean fullScreen) {
        // Unlike most overloads, the caller chooses fullScreen here, and the cancel button stays
        // hidden.
        return createBottomDialog(context, null, contentView, false, null, false,R.style.Bridge_ActionSheetDialogStyle, fullScreen, null);
    }

    /**
     * 底部弹出框（有自定义内容的时候）
     */
    public static Dialog showBottomDialog(Context context, View contentView, String btnText) {
        // The cancel button is shown with btnText; an empty btnText keeps the label from the
        // layout.
        return showBottomDialog(context, null, contentView, false, btnText ,true);
    }

    /**
     * 底部弹出框（有自定义内容的时候）
     */
    public static Dialog showBottomDialog(Context context, View contentView, String btnText, View.OnClickListener cancelListener) {
        // cancelListener runs on the cancel click, before the dialog is dismissed.
        return showBottomDialog(context, null, contentView, false, btnText,true, cancelListener);
    }

    /**
     * 底部弹出框（有自定义内容的时候）
     */
    public static Dialog showBottomDialog(Context context, View contentView, String btnText, boolean showLine) {
        return showBottomDialog(context, null, contentView, showLine, btnText,true);
    }

    /**
     * 底部弹出框
     */
    public static Dialog createBottomDialog(Context context, String text,
                                            View contentView, boolean showLine,
                                            String btnText, boolean showCntBtn, int style, View.OnClickListener cancelListener) {
        // The full screen asked for here can still be turned off at 192 when no navigation-bar
        // height is reported.
        return createBottomDialog(context, text, contentView, showLine, btnText, showCntBtn, style, true, cancelListener);
    }

    /**
     * 底部弹出框
     */
    public static Dialog createBottomDialog(Context context, String text,
                                            View contentView, boolean showLine,
                                            String btnText, boolean showCntBtn, int style, boolean fullScreen, View.OnClickListener cancelListener) {
        // transBg false keeps the background of the layout's content container.
        return createBottomDialog(context, text, contentView, showLine, btnText, showCntBtn, style, fullScreen, false, cancelListener);
    }

    /**
     * 底部弹出框
     */
    public static Dialog createBottomDialog(Context context, String text,
                                     View contentView, boolean showLine,
                                     String btnText, boolean showCntBtn, int style, boolean fullScreen, boolean transBg, View.OnClickListener cancelListener) {
        // Config fields not set below, such as the cancel-enable and need-padding flags, keep
        // their DialogConfig defaults.
        DialogConfig config = new DialogConfig();
        config.setMsg(text);
        config.setContentView(contentView);
        config.setShowLine(showLine);
        config.setShowCancel(showCntBtn);
        config.setStyleId(style);
        config.setCancelText(btnText);

        config.setTransBg(transBg);
        config.setFullScreen(fullScreen);
        config.setCancelListener(cancelListener);

        return createBottomDialog(context, config);
    }

    /**
     * 显示底部弹出框
     */
    public static Dialog showBottomDialog(Context context, DialogConfig config) {
        // A null config returns null before anything is inflated.
        if (null == config) {
            return null;
        }

        Dialog dialog = createBottomDialog(context, config);

        // If show() fails, the trace is printed and the dialog that was never shown is still
        // returned.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * 显示底部弹出框(有自定义内容的时候)
     */
    public static Dialog showBottomDialog(Context context, View contentView) {
        // showLine is true, but because the cancel button is hidden, 235 hides the divider anyway,
        // so no line appears.
        return showBottomDialog(context, null, contentView, true, null, false);
    }

    /**
     * 显示底部弹出框(有自定义内容的时候)
     */
    public static Dialog showBottomDialog(Context context, View contentView, boolean fullScreen) {
        return showBottomDialog(context, null, contentView, true, null, false, R.style.Bridge_ActionSheetDialogStyle, fullScreen, null);
    }

    /**
     * 显示底部弹出框(只有文字内容的时候)
     */
    public static Dialog showBottomDialog(Context context, String text) {
        // This is the text-only form: message, divider and cancel button with the layout's default
        // label.
        return showBottomDialog(context, text, null, true, null, true);
    }

    /**
     * 显示底部弹出框
     */
    public static Dialog showBottomDialog(Context context, String text, View contentView, boolean showLine, String btnText, boolean showCntBtn) {
        return showBottomDialog(context, text, contentView, showLine, btnText ,showCntBtn, R.style.Bridge_ActionSheetDialogStyle, null);
    }


    /**
     * 显示底部弹出框
     */
    public static Dialog showBottomDialog(Context context, String text, View contentView, boolean showLine,String btnText, boolean showCntBtn, View.OnClickListener cancelListener) {
        return showBottomDialog(context, text, contentView, showLine, btnText ,showCntBtn, R.style.Bridge_ActionSheetDialogStyle, cancelListener);
    }

    /**
     * 显示底部弹出框
     */
    public static Dialog showBottomDialog(Context context, String text, View contentView, boolean showLine,String btnText, boolean showCntBtn, int styleId, View.OnClickListener cancelListener) {
        return showBottomDialog(context, text, contentView, showLine, btnText ,showCntBtn, styleId,true, cancelListener);
    }

    /**
     * 显示底部弹出框
     */
    public static Dialog showBottomDialog(Context context, String text, View contentView, boolean showLine,String btnText, boolean showCntBtn,
                                          int styleId,boolean fullScreen, View.OnClickListener cancelListener) {
        Dialog dialog = createBottomDialog(context, text, contentView, showLine, btnText, showCntBtn, styleId, fullScreen, cancelListener);

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Mutates the passed config (fullScreen may be forced false), so reusing a config object
     * carries that change forward.
     */
    public static Dialog createBottomDialog(Context context, DialogConfig config) {
        if (null == config) {
            return null;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.ba_bottom_show_dialog, null);
        // The height is read on every call. For example, a result of 0 on a device without a
        // navigation bar turns full screen off, and no padding is added.
        int height = NavigationUtils.getNavigationBarHeight();
        if (config.isFullScreen() && height <= 0){
            config.setFullScreen(false);
        }

        final View contentView = view.findViewById(R.id.ba_dialog_content);

        // Clearing the container background lets only the custom view paint inside the sheet.
        if (config.isTransBg() && contentView != null) {
            contentView.setBackground(null);
        }

        final TextView msgView = (TextView) view.findViewById(R.id.ba_msg);

        // A custom view and a message are exclusive; when a view is given, the message text is
        // ignored and its TextView is hidden.
        if(config.getContentView() != null) {
            msgView.setVisibility(View.GONE);
            FrameLayout contentLayout = (FrameLayout) view.findViewById(R.id.ba_dialog_view_content);
            // The padding goes on the custom view only when it is the bottom-most element (no
            // cancel button). For example, a bottom padding of 16 plus a height of 48 gives 64px.
            // The value is added to the existing padding, so building twice with the same view
            // stacks it.
            if (config.isFullScreen() && !config.isShowCancel() && config.isNeedPadding() && !NavigationUtils.isFullScreen) {
                config.getContentView().setPadding(config.getContentView().getPaddingLeft(), config.getContentView().getPaddingTop(), config.getContentView().getPaddingRight(), config.getContentView().getPaddingBottom() + height);
            }
            // A view that already has a parent makes addView throw, so a content view cannot be
            // reused while still attached to an earlier dialog.
            contentLayout.addView(config.getContentView());
        } else{
            msgView.setText(config.getMsg());
        }

        if (!config.isShowLine()) {
            view.findViewById(R.id.ba_dialog_line).setVisibility(View.GONE);
        }

        // Uses the possibly downgraded fullScreen flag, so window flags and padding stay
        // consistent.
        final Dialog dialog = createBottomDialog(context, view, config.getStyleId(), config.isFullScreen());

        // Only disables cancelling; this runs after 281, so it overrides the cancellable state
        // that setCanceledOnTouchOutside(true) leaves.
        if (!config.isCancelEnable()) {
            dialog.setCancelable(false);
        }

        final TextView cancelButton = (TextView) view.findViewById(R.id.ba_cancel_btn);
        // With null or empty text, the label from the layout stays.
        if (!TextUtils.isEmpty(config.getCancelText())) {
            cancelButton.setText(config.getCancelText());
        }
        if (config.isShowCancel()) {
            // When the button is the bottom element, it takes the navigation-bar padding instead
            // of the content view.
            if ((config.isFullScreen() && config.isNeedPadding()) &&  !NavigationUtils.isFullScreen) {
                cancelButton.setPadding(cancelButton.getPaddingLeft(), cancelButton.getPaddingTop(), cancelButton.getPaddingRight(), cancelButton.getPaddingBottom() + height);
            }
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
            // Without a cancel button, the divider above it is hidden regardless of showLine.
            view.findViewById(R.id.ba_dialog_line).setVisibility(View.GONE);
        }

        // The listener is read from config at click time, and it runs before dismiss. A dismiss
        // failure is printed rather than thrown.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.getCancelListener() != null) {
                    config.getCancelListener().onClick(v);
                }
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return dialog;
    }

    /**
     * The window overload: the view is pinned to the bottom, spans the full width and wraps its
     * height.
     */
    public static Dialog createBottomDialog(Context context, View contentView, int styleID, boolean fullScreen) {

        Dialog dialog = new Dialog(context, styleID);
        Window window = dialog.getWindow();
        // The content is set before the attributes are read and written back.
        dialog.setContentView(contentView);
        LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.width = LayoutParams.MATCH_PARENT;
        // On Android P and later, the window may extend into short-edge display cutouts.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.setAttributes(lp);
        // A transparent window background lets the layout's own shape and colour show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // In full-screen mode, FLAG_LAYOUT_NO_LIMITS and the layout flags draw the content behind
        // transparent status and navigation bars. That is why the navigation-bar height is added
        // as bottom padding in the config path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && fullScreen) {
            WindowManager.LayoutParams attributes =
                    window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams
                    .FLAG_LAYOUT_NO_LIMITS;
            window.setAttributes(attributes);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // A tap outside cancels the dialog unless the config path later calls
        // setCancelable(false).
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * A side panel pinned to the right at full height, whose width is the display width minus 50dp
     * converted to pixels, so a strip stays visible for an outside tap to dismiss.
     */
    public static Dialog createRightDialog(Context context, View contentView) {
        Dialog dialog = new Dialog(context, R.style.Search_Filter_Dialog_Style);
        dialog.setContentView(contentView);

        LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.RIGHT;
        lp.height = LayoutParams.MATCH_PARENT;
        lp.width = ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(context, 50.0F);

        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

}

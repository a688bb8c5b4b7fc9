/*
 * Builds a notification settings section: a title plus one row per item in a NotificationSetModel,
 * each row with an icon, title, optional description and a switch. Toggling a switch sends the
 * item's type and a "1" or "0" status through SetRequest, and the switch is flipped only after the
 * server reports success. The hosting NotificationSetActivity shows a loading dialog during the
 * request and, when a switch is being turned off, a confirmation dialog first. Rows of type "5"
 * also show controls that open the business settings page.
 */
package com.baidu.newbridge.main.mine.set.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.main.mine.set.NotificationSetActivity;
import com.baidu.newbridge.main.mine.set.model.NotificationSetItemModel;
import com.baidu.newbridge.main.mine.set.model.NotificationSetModel;
import com.baidu.newbridge.main.mine.set.request.SetRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

/**
 * @Description: 通知设置
 */
public class NotificationSetView extends BaseLinearView {
    public TextView titleTv;
    public LinearLayout itemLayout;

    public NotificationSetView(@NonNull Context context) {
        super(context);
    }

    public NotificationSetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationSetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // init reads title_tv and item_layout from this layout.
        return R.layout.view_notification_set;
    }

    @Override
    public void init(Context context) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        itemLayout = (LinearLayout) findViewById(R.id.item_layout);
    }

    /**
     * Returns this so the caller can add the view directly; a null model leaves the view
     * unchanged, and an empty list leaves only the title set.
     */
    public View setData(NotificationSetModel model) {
        if (model != null) {
            titleTv.setText(model.getTitle());
            if (ListUtil.isEmpty(model.getList())) {
                return this;
            }
            for (int i = 0; i < model.getList().size(); i++) {
                NotificationSetItemModel itemModel = model.getList().get(i);
                // Null entries are skipped but still count in the index, so the divider rule below
                // uses positions in the full list.
                if (itemModel == null) {
                    continue;
                }
                // Every row except the one at the last list position draws a bottom divider.
                itemLayout.addView(createItemView(itemModel, i != (model.getList().size() - 1)));
            }
        }
        return this;
    }

    private View createItemView(NotificationSetItemModel itemModel, boolean showLine) {
        // Inflated without a parent, so the item root's layout parameters are not applied until
        // the row is added to itemLayout.
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_notification_set, null);
        CornerImageView iconIv = (CornerImageView) childView.findViewById(R.id.icon_iv);
        iconIv.setCorner(0);
        TextView titleTv = childView.findViewById(R.id.title_tv);
        TextView descTv = childView.findViewById(R.id.desc_tv);
        ImageView arrowRightIv = (ImageView) childView.findViewById(R.id.arrow_right);
        View line = childView.findViewById(R.id.line);
        SwitchButton switchButton = childView.findViewById(R.id.switch_button);
        line.setVisibility(showLine ? View.VISIBLE : View.GONE);
        titleTv.setText(itemModel.getTitle());
        TextView goToSetTv = (TextView) childView.findViewById(R.id.go_to_set);
        ImageView goToSetIv = (ImageView) childView.findViewById(R.id.go_to_set_iv);
        iconIv.setImageURI(itemModel.getIcon());
        // Type "5" rows show the go-to-set text and icon from the start, and both open the same
        // settings page.
        if (StringUtil.isEquals(itemModel.getType(), "5")) {
            goToSetTv.setVisibility(VISIBLE);
            goToSetIv.setVisibility(VISIBLE);
            goToSetTv.setOnClickListener(v -> openSetting(v));
            goToSetIv.setOnClickListener(v -> openSetting(v));
        }
        if (!TextUtils.isEmpty(itemModel.getDesc())) {
            descTv.setVisibility(View.VISIBLE);
            descTv.setText(itemModel.getDesc());
        } else {
            descTv.setVisibility(View.GONE);
        }
        arrowRightIv.setVisibility(GONE);
        switchButton.setVisibility(VISIBLE);
        // The switch state is set here and in onSuccess below, not directly by the click handler.
        switchButton.setOnlyOutControl(true);
        // The initial state is on only when isOpen is exactly 1.
        switchButton.setChecked(itemModel.getIsOpen() == 1);
        switchButton.setOnTouchClickListener(new SwitchButton.OnTouchClickListener() {
            @Override
            public void onClick() {
                // Requires the view to be hosted in NotificationSetActivity; any other context
                // makes this cast throw ClassCastException.
                NotificationSetActivity activity = (NotificationSetActivity) getContext();
                // isChecked still holds the state before the click: a switch that is on is being
                // turned off, which needs confirmation, while a switch that is off is turned on at
                // once.
                if (switchButton.isChecked()) {
                    if (activity != null) {
                        activity.showCloseDialog(view -> confirmClose(activity, itemModel, goToSetTv, goToSetIv, view));
                    }
                } else {
                    saveRequest(activity, "1");
                    // The go-to-set controls reappear immediately, before the request result is
                    // known.
                    if (StringUtil.isEquals(itemModel.getType(), "5")) {
                        goToSetTv.setVisibility(VISIBLE);
                        goToSetIv.setVisibility(VISIBLE);
                    }
                }
            }

            // Runs when the close dialog is confirmed; it hides the type "5" controls right away,
            // even if the save later fails.
            private void confirmClose(NotificationSetActivity activity, NotificationSetItemModel itemModel, TextView goToSetTv, ImageView goToSetIv, View view) {
                saveRequest(activity, "0");
                if (StringUtil.isEquals(itemModel.getType(), "5")) {
                    goToSetTv.setVisibility(GONE);
                    goToSetIv.setVisibility(GONE);
                }
            }

            // isOpen is the requested state, "1" for on and "0" for off, and is sent along with
            // the item's type.
            private void saveRequest(NotificationSetActivity activity, String isOpen) {
                if (activity != null) {
                    // Shows the activity's loading dialog with an empty message until one of the
                    // two callbacks dismisses it.
                    activity.showDialog("");
                }
                new SetRequest(getContext()).saveNoticeStatus(itemModel.getType(), isOpen, new NetworkRequestCallBack<Void>() {
                    @Override
                    public void onSuccess(Void hostIndexModel) {
                        // Flipping rather than setting a fixed value relies on the switch still
                        // holding its state from before the click.
                        switchButton.setChecked(!switchButton.isChecked());
                        if (activity != null) {
                            activity.dismissDialog();
                        }
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        // On failure the switch keeps its old state; after the base callback runs,
                        // only the loading dialog is dismissed.
                        super.onFail(errNo, errMsg);
                        if (activity != null) {
                            activity.dismissDialog();
                        }
                    }
                });
            }
        });
        return childView;
    }

    private void openSetting(View view) {
        // Opens the "setting" page of the business module through SwanPageUtils.
        SwanPageUtils.openBusiness(getContext(), true, "setting",true);
    }

}

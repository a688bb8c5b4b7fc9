/*
 * Wrapping row of person labels, each drawn from its label data. setData hides the row for an
 * empty list; otherwise it sets the item spacing and installs a LabelAutoAdapter. The adapter
 * inflates one item per label and colors its text, background and arrow from the label's colors. A
 * tap parses the label's app link into a module model and picks a route. A personRisk link opens a
 * boss-risk check, and a group link runs a paid-membership check before routing. A person link
 * goes to the listener, and anything else routes the raw link.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.auto.AutoLayoutView;
import com.baidu.crm.customui.auto.BaseAutoAdapter;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.color.ColorUtils;
import com.baidu.newbridge.boss.model.PersonLabelData;
import com.baidu.newbridge.boss.model.PersonLabelModel;
import com.baidu.newbridge.boss.risk.utils.BossRiskCheckManger;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.router.NaModulePath;
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter;
import com.baidu.newbridge.utils.router.model.NaModuleModel;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class BossLabelView extends AutoLayoutView {

    public BossLabelView(@NonNull Context context) {
        super(context);
    }

    public BossLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BossLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<PersonLabelModel> personLabelModels) {
        if (ListUtil.isEmpty(personLabelModels)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Spacing is set before the adapter is attached, so items are laid out with the 6dp gap.
        // dip2px converts the gap to pixels for the screen density.
        getAutoViewConfig().itemHorizontalSpace = ScreenUtil.dip2px(6.0f);
        LabelAutoAdapter autoAdapter = new LabelAutoAdapter(getContext(), personLabelModels);
        setAdapter(autoAdapter);
    }

    /**
     * Consulted only for person links. While it is null, taps on those labels do nothing.
     */
    public BossLabelClickListener labelClickListener;

    public void setLabelClickListener(BossLabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public class LabelAutoAdapter extends BaseAutoAdapter<PersonLabelModel> {

        public LabelAutoAdapter(Context context, List<PersonLabelModel> list) {
            super(context, list);
        }

        @Override
        public View onCreateView(int position, PersonLabelModel item) {
            // Inflated with a null parent, so the layout attributes on the item XML's root are not
            // applied by inflate.
            View view = LayoutInflater.from(BossLabelView.this.getContext()).inflate(R.layout.view_boss_label_item, null);
            return view;
        }

        @Override
        public void onAdapterData(int position, View view, PersonLabelModel item) {
            if (item == null) {
                return;
            }
            final AImageView iconView = view.findViewById(R.id.label_icon);
            PersonLabelData labelData = item.getValue();
            // A label with no value keeps the item layout's default look and text.
            if (labelData != null) {
                // The icon is made visible only when an icon URL is present. Otherwise it keeps
                // the visibility set in the item layout.
                if (!TextUtils.isEmpty(labelData.getIcon())) {
                    iconView.setVisibility(VISIBLE);
                    iconView.setImageURI(labelData.getIcon());
                }
                TextView labelTextView = view.findViewById(R.id.label_text);
                labelTextView.setText(labelData.getText());
                labelTextView.setTextColor(ColorUtils.parseColor(labelData.getFontColor()));
                // mutate gives this item its own drawable state, so setting colors does not change
                // the shared background of other labels using the same resource.
                GradientDrawable mGroupDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_boss_label_item).mutate();
                // Passing the background color as both gradient stops gives a flat fill.
                mGroupDrawable.setColors(new int[]{ColorUtils.parseColor(labelData.getBgColor()),
                        ColorUtils.parseColor(labelData.getBgColor())});
                view.setBackground(mGroupDrawable);

                ImageView labelArrowImg = view.findViewById(R.id.label_arrow);
                Drawable labelDrawable = getResources().getDrawable(R.drawable.icon_boss_label_arrow).mutate();
                // Tints the arrow with the font color. SRC_ATOP keeps the arrow's shape and alpha
                // and replaces its color.
                labelDrawable.setColorFilter(ColorUtils.parseColor(labelData.getFontColor()), PorterDuff.Mode.SRC_ATOP);
                labelArrowImg.setImageDrawable(labelDrawable);

            }
        }

        @Override
        public void onItemClick(int position, PersonLabelModel item) {
            // A label without a value ignores taps.
            if (item.getValue() == null) {
                return;
            }
            final String applink = item.getValue().getApplink();
            // checkParams turns the link into a module model or null. A null result fails every
            // path test below and falls through to routing the raw link.
            NaModuleModel naModuleModel = new WebOpenAppRouter().checkParams(applink);
            if (naModuleModel != null && NaModulePath.isPath(naModuleModel.getNaModule(), "personRisk")) {
                // Passes the personId read from the link's parameters to the boss-risk check,
                // along with the BOSS_RISK pay type.
                new BossRiskCheckManger().openBossRisk(context,
                        (String) naModuleModel.getNaParam().get("personId"), null, 2119, PayType.BOSS_RISK);
            } else if (naModuleModel != null && NaModulePath.isPath(naModuleModel.getNaModule(), "group")) {
                // Group links first run the membership check for the BOSS_GROUP pay type. The link
                // is opened only when the callback reports true; false leaves the tap with no
                // effect.
                SVIPManager.getInstance().checkAndPay(PayType.BOSS_GROUP.getType(), 2121, new ICheckUserStateCallBack() {
                    @Override
                    public void onSuccess(int i, boolean result) {
                        if (result) {
                            new ServiceOpenAppRouter().start(BossLabelView.this.getContext(), applink, null, "", false, 0);
                        }
                    }
                });
            } else if (naModuleModel != null && NaModulePath.isPath(naModuleModel.getNaModule(), "person")) {
                if (labelClickListener != null) {
                    labelClickListener.onBossLabelClickListener(naModuleModel);
                }
            } else {
                // Any other path, or an unparsed link, is handed straight to the app router.
                new ServiceOpenAppRouter().start(BossLabelView.this.getContext(), applink, null, "", false, 0);
            }
        }
    }


}

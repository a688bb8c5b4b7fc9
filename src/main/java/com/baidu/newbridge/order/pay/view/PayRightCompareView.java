/*
 * Draws a rights comparison table for the pay dialog. setData picks the pvip or svip rights list
 * and its description link from the model, depending on the mode flag. It then shows only the
 * header columns named in the header list and rebuilds one row per body entry, with a divider
 * before each row. Each row is a run of equal-width cells: the service name, then one cell per
 * visible column. In those cells "true", "false" or empty values become check or cross icons, and
 * any other value is shown as text. setSvipPro restyles headers, arrows and the highlight line;
 * row icons and text colours read the isSvipPro field when the rows are built.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.order.pay.model.BottomDescRightModel;
import com.baidu.newbridge.order.pay.model.PayDialogModel;
import com.baidu.newbridge.order.pay.model.PayRightsBodyModel;
import com.baidu.newbridge.order.pay.model.PayRightsHeadModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

/**
 * @Description: 权益对比页
 */
public class PayRightCompareView extends BaseView {

    public TextView rightTitle;
    public TextView rightSubTitle;
    public TextView titleUser;
    public TextView titleVip;
    public TextView titleVipPro;
    public ImageView topArrow;
    public ImageView bottomArrow;
    public AddLinearLayout listContent;
    public TextView rightBtn;
    /**
     * Filled by setData from the model for the active mode and read by both click handlers, so
     * both open the same link.
     */
    public String url; //权益说明跳转链接
    /**
     * Chooses which rights list setData reads and which branches createIV and createTV take;
     * written by both setData and setSvipPro.
     */
    public boolean isSvipPro;
    public View vipLine;
    public View vipProLine;

    public PayRightCompareView(@NonNull Context context) {
        super(context);
    }

    public PayRightCompareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PayRightCompareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_pay_dialog_right_compare;
    }

    @Override
    public void init(Context context) {
        rightTitle = findViewById(R.id.right_title);
        rightSubTitle = findViewById(R.id.right_sub_title);
        titleUser = findViewById(R.id.title2);
        titleVip = findViewById(R.id.title3);
        titleVipPro = findViewById(R.id.title4);
        vipLine = findViewById(R.id.vip_line);
        vipProLine = findViewById(R.id.vip_pro_line);
        listContent = findViewById(R.id.list_content);
        topArrow = findViewById(R.id.top_arrow);
        bottomArrow = findViewById(R.id.bottom_arrow);
        rightBtn = findViewById(R.id.right_btn);
        rightSubTitle.setOnClickListener(v -> openSubTitleUrl(v));
        rightBtn.setOnClickListener(v -> openRightBtnUrl(v));
        // Applies the non-pro header styling, so the headers have a defined look before any data
        // arrives.
        setSvipPro(false);
    }


    /**
     * Stores the mode flag but does not restyle the headers, which is setSvipPro's job. The whole
     * view is hidden when there is no bottom data, no list for the chosen mode, or an empty body
     * list.
     */
    public void setData(PayDialogModel dialogModel, boolean isSvipPro) {
        if (dialogModel == null || dialogModel.getBottomDescData() == null) {
            setVisibility(GONE);
            return;
        }
        this.isSvipPro = isSvipPro;
        BottomDescRightModel bottomDescRight;
        if (isSvipPro) {
            bottomDescRight = dialogModel.getBottomDescData().getPvipRightsList();
            url = dialogModel.getPvipRightsDescUrl();
        } else {
            bottomDescRight = dialogModel.getBottomDescData().getSvipRightsList();
            url = dialogModel.getSvipRightsDescUrl();
        }
        // An empty body hides the view even when a title and headers exist.
        if (bottomDescRight == null || ListUtil.isEmpty(bottomDescRight.getListBody())) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        rightTitle.setText(bottomDescRight.getTitle());
        // With an empty header list, the three columns keep whatever visibility they already had.
        // Otherwise only keys that match exactly are shown: a header list of [average, pvip] shows
        // the user and pro columns and hides svip. Unknown keys are ignored, and a duplicate key
        // just sets VISIBLE again.
        if (!ListUtil.isEmpty(bottomDescRight.getListHeader())) {
            titleUser.setVisibility(GONE);
            titleVip.setVisibility(GONE);
            titleVipPro.setVisibility(GONE);
            for (PayRightsHeadModel model : bottomDescRight.getListHeader()) {
                if (StringUtil.isEquals(model.getValue(), "average")) {
                    titleUser.setVisibility(VISIBLE);
                } else if (StringUtil.isEquals(model.getValue(), "svip")) {
                    titleVip.setVisibility(VISIBLE);
                } else if (StringUtil.isEquals(model.getValue(), "pvip")) {
                    titleVipPro.setVisibility(VISIBLE);
                }

            }
        }
        // Clearing first keeps repeated setData calls from appending rows; N body rows yield 2N
        // children, each a 1-px divider followed by its row.
        listContent.removeAllViews();
        for (PayRightsBodyModel model : bottomDescRight.getListBody()) {
            LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            listContent.addViewInLayout(createLine(), lineParam);
            LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            listContent.addViewInLayout(createItem(model), itemParam);
        }
    }

    /**
     * Any false value gives the cross icon, whatever the column. For a check, the pvip column uses
     * the pro icon in pro mode and the plain svip icon otherwise. Other columns use
     * icon_svip_true_1 outside pro mode and icon_svip_true in pro mode. For example, "true" in the
     * svip column in svip mode gives icon_svip_true_1.
     */
    private ImageView createIV(boolean isTrue, boolean isPvip) {
        ImageView imageView = new ImageView(getContext());
        if (isTrue) {
            if (isPvip) {
                if (isSvipPro) {
                    imageView.setImageResource(R.drawable.icon_svip_pro_true);
                } else {
                    imageView.setImageResource(R.drawable.icon_svip_true);
                }
            } else {
                if (!isSvipPro) {
                    imageView.setImageResource(R.drawable.icon_svip_true_1);
                } else {
                    imageView.setImageResource(R.drawable.icon_svip_true);
                }
            }
        } else {
            imageView.setImageResource(R.drawable.icon_svip_false);
        }
        return imageView;
    }

    /**
     * Cells follow a fixed order: service, average, svip, pvip. A column is included only if its
     * header is VISIBLE, so setData's header loop must run before rows are built, or rows and
     * headers fall out of step. Every cell has width 0 and weight 1, so cells share the row
     * equally; icon cells are 12dp tall.
     */
    private LinearLayout createItem(PayRightsBodyModel model) {
        AddLinearLayout addLinearLayout = new AddLinearLayout(getContext());
        addLinearLayout.setGravity(Gravity.CENTER);
        addLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addLinearLayout.setPadding(0, ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(15));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.weight = 1;
        addLinearLayout.addViewInLayout(createTV(model.getService(), false), param);
        // The match is exact and case-sensitive. Empty and "false" both give a cross, "true" gives
        // a check, and anything else, such as "True" or "10/day", is drawn as text.
        if (titleUser.getVisibility() == VISIBLE) {
            if (TextUtils.isEmpty(model.getAverage())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(12));
                layoutParams.weight = 1;
                addLinearLayout.addViewInLayout(createIV(false, false), layoutParams);
            } else if ("true".equals(model.getAverage())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(12));
                layoutParams.weight = 1;
                addLinearLayout.addViewInLayout(createIV(true, false), layoutParams);
            } else if ("false".equals(model.getAverage())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(12));
                layoutParams.weight = 1;
                addLinearLayout.addViewInLayout(createIV(false, false), layoutParams);
            } else {
                LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvParam.weight = 1;
                addLinearLayout.addViewInLayout(createTV(model.getAverage(), false), tvParam);
            }
        }
        if (titleVip.getVisibility() == VISIBLE) {
            if (TextUtils.isEmpty(model.getSvip())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(12));
                layoutParams.weight = 1;
                addLinearLayout.addViewInLayout(createIV(false, false), layoutParams);
            } else if ("true".equals(model.getSvip())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(12));
                layoutParams.weight = 1;
                addLinearLayout.addViewInLayout(createIV(true, false), layoutParams);
            } else if ("false".equals(model.getSvip())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(12));
                layoutParams.weight = 1;
                addLinearLayout.addViewInLayout(createIV(false, false), layoutParams);
            } else {
                LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvParam.weight = 1;
                // Free text in the svip column takes the tier colour only outside pro mode, and
                // pvip text (below) only in pro mode, so only the active tier's text is
                // highlighted.
                addLinearLayout.addViewInLayout(createTV(model.getSvip(), !isSvipPro), tvParam);
            }
        }
        if (titleVipPro.getVisibility() == VISIBLE) {
            if (TextUtils.isEmpty(model.getPvip())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(12));
                layoutParams.weight = 1;
                addLinearLayout.addViewInLayout(createIV(false, true), layoutParams);
            } else if ("true".equals(model.getPvip())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(12));
                layoutParams.weight = 1;
                addLinearLayout.addViewInLayout(createIV(true, true), layoutParams);
            } else if ("false".equals(model.getPvip())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(12));
                layoutParams.weight = 1;
                addLinearLayout.addViewInLayout(createIV(false, true), layoutParams);
            } else {
                LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvParam.weight = 1;
                addLinearLayout.addViewInLayout(createTV(model.getPvip(), isSvipPro), tvParam);
            }
        }
        return addLinearLayout;
    }

    /**
     * The divider height comes from the layout params the caller passes in.
     */
    private View createLine() {
        View view = new View(getContext());
        view.setBackgroundColor(getResources().getColor(R.color._ededf0));
        return view;
    }

    /**
     * Spaces become line breaks, so "10 per day" shows on three lines; null or empty text is set
     * unchanged. The size is 12 in the default scaled unit, with 2dp of extra spacing between
     * lines.
     */
    private TextView createTV(String word, boolean isVip) {
        TextView textView = new TextView(getContext());
        if (!TextUtils.isEmpty(word)) {
            word = word.replaceAll(" ", "\n");
        }
        textView.setText(word);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setLineSpacing(ScreenUtil.dip2px(2), 1);
        // isVip picks the tier colour for the current mode; plain cells and the service name
        // always use the default dark colour.
        if (isVip) {
            if (isSvipPro) {
                textView.setTextColor(getResources().getColor(R.color._171773));
            } else {
                textView.setTextColor(getResources().getColor(R.color._4C2F13));
            }
        } else {
            textView.setTextColor(getResources().getColor(R.color._000311));
        }
        int dip2px = ScreenUtil.dip2px(10);
        textView.setPadding(dip2px, 0, dip2px, 0);
        return textView;
    }

    /**
     * The selected state on arrows, title, subtitle and button lets their selector resources
     * switch look. The active tier's header gets its background, size 13.92 and tier colour; the
     * other header is reset to 12.18 and the default colour. Rows already built are not rebuilt,
     * so their icons and colours keep the mode in force when setData ran.
     */
    public void setSvipPro(boolean svipPro) {
        isSvipPro = svipPro;
        topArrow.setSelected(svipPro);
        bottomArrow.setSelected(svipPro);
        rightTitle.setSelected(svipPro);
        rightSubTitle.setSelected(svipPro);
        rightBtn.setSelected(svipPro);
        if (svipPro) {
            vipLine.setVisibility(GONE);
            vipProLine.setVisibility(VISIBLE);
            titleVipPro.setBackgroundResource(R.drawable.bg_pay_right_head_svip_pro);
            titleVipPro.setTextColor(getResources().getColor(R.color.svip_pro));
            titleVipPro.setTextSize(13.92f);
            titleVip.setBackground(null);
            titleVip.setTextSize(12.18f);
            titleVip.setTextColor(getResources().getColor(R.color._000311));
        } else {
            vipLine.setVisibility(VISIBLE);
            vipProLine.setVisibility(GONE);
            titleVip.setBackgroundResource(R.drawable.bg_pay_right_head_svip);
            titleVip.setTextColor(getResources().getColor(R.color._4C2F13));
            titleVip.setTextSize(13.92f);
            titleVipPro.setBackground(null);
            titleVipPro.setTextSize(12.18f);
            titleVipPro.setTextColor(getResources().getColor(R.color._000311));
        }
    }

    private void openSubTitleUrl(View view) {
        // Passes the subtitle's current text along with the link, and the button below passes its
        // own text, so the two entries differ only in that label.
        ClickUtils.openH5AutoB2BUrl(getContext(), url, rightSubTitle.getText().toString());
    }

    private void openRightBtnUrl(View view) {
        ClickUtils.openH5AutoB2BUrl(getContext(), url, rightBtn.getText().toString());
    }
}

/*
 * Shows the result of a barcode scan lookup as one product card plus its linked company, or, when
 * nothing matches, an empty panel that repeats the scanned text. setData takes the first list
 * entry and stores its company and product models in fields. It then fills the product views and
 * the company views from those fields. The click handlers wired in init read the same fields, so
 * they act on whatever was loaded last. The monitor button's selected flag and the model's
 * isMonitor string are kept in step whether the change comes from MonitorManger or from the result
 * of the opened company page. The scanned code is always read from the BarSearchManger singleton,
 * not from the model.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.newbridge.zxing.overlay.ai.activity.BarSearchResultActivity;
import com.baidu.newbridge.zxing.overlay.ai.manager.BarSearchManger;
import com.baidu.newbridge.zxing.overlay.ai.model.AiSearchCompanyItemModel;
import com.baidu.newbridge.zxing.overlay.ai.model.BarProductModel;
import com.baidu.newbridge.zxing.overlay.ai.model.BarSearchModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.xin.aiqicha.R;

/**
 * 扫一扫识别-精准结果
 */
public class BarResultRelationView extends BaseView {
    /**
     * 容器
     */
    public View layout;
    /***
     *
     * 数据
     */
    public View dataLayout;
    /**
     * 空
     */
    public View emptyLayout;
    public TextView codeData;
    public TextView name;
    /**
     * 数字盘码码
     */
    public TextView code;
    public CornerImageView image;
    /**
     * 零售价
     */
    public TextView price;
    /**
     * 净含量
     */
    public TextView netContent;
    /**
     * 规格
     */
    public TextView description;
    public TextHeadImage headIv;
    /**
     * 公司标题
     */
    public TextView titleTv;
    /**
     * 公司状态I
     */
    public CompanyTagView statusLayout;
    /**
     * 企业法人
     */
    public TextView legalPersonTv;
    /**
     * 成立日期
     */
    public TextView setUpTimeTv;
    /**
     * 注册资本
     */
    public TextView registerMoneyTv;
    public ConstraintLayout rootLayout;
    /**
     * Set to true the first time a company with getIsHkComp() == 1 is shown, and never set back to
     * false in this class.
     */
    public boolean hkCompanyShow = false;

    /**
     * 人名标题
     */
    public TextView peopleTitleTv;
    /**
     * 金额标题
     */
    public TextView moneyTitleTv;
    /**
     * Company and product of entry 0; both are null until setData gets a non-empty list, and a
     * later empty call leaves the previous values in place.
     */
    public AiSearchCompanyItemModel itemModel;
    public BarProductModel productModel;
    public TextView monitor;
    /**
     * Optional callback for the restart button in the empty panel; emptyClick skips it while null.
     */
    public View.OnClickListener emptyClickListener;

    public BarResultRelationView(@NonNull Context context) {
        super(context);
    }

    public BarResultRelationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarResultRelationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        dataLayout = findViewById(R.id.data_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        codeData = findViewById(R.id.code_data);
        name = findViewById(com.baidu.swan.arch.R.id.name);
        image = findViewById(com.baidu.push.R.id.image);
        code = findViewById(R.id.code);
        price = findViewById(R.id.price);
        netContent = findViewById(R.id.netContent);
        description = findViewById(R.id.description);
        headIv = findViewById(R.id.item_company_head);
        titleTv = findViewById(R.id.item_company_title);
        statusLayout = findViewById(R.id.item_company_status);
        legalPersonTv = findViewById(R.id.item_company_legal_person);
        setUpTimeTv = findViewById(R.id.item_company_set_up_time);
        registerMoneyTv = findViewById(R.id.item_company_register_money);
        rootLayout = findViewById(R.id.item_company_root_view);
        peopleTitleTv = findViewById(com.baidu.walletsdk.R.id.text1);
        moneyTitleTv = findViewById(com.baidu.walletsdk.R.id.text3);
        monitor = findViewById(R.id.item_company_monitor);
        layout = findViewById(R.id.layout1);
        headIv.setDefaultAvatar(R.drawable.company_default_logo);
        // Each handler reads itemModel only when tapped, so wiring them here before any data
        // exists is fine; the legal person and layout handlers return early while it is null.
        legalPersonTv.setOnClickListener(v -> openBossDetail(context, v));
        layout.setOnClickListener(v -> jumpToAppUrl(context, v));
        monitor.setOnClickListener(v -> toggleMonitor(context, v));
        findViewById(com.baidu.ufosdk.R.id.restart).setOnClickListener(v -> emptyClick(v));
        code.setOnClickListener(v -> copyCode(v));
    }

    /**
     * A null model or an empty list shows the empty panel; otherwise only entry 0 is shown, so a
     * list of three matches displays just the first.
     */
    public void setData(BarSearchModel data) {
        if (data == null || ListUtil.isEmpty(data.getList())) {
            dataLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            codeData.setText("识别文本为：" + BarSearchManger.getInstance().getCode());
            // Copies the bare code from the singleton rather than this view's text, which also
            // carries the 识别文本为： prefix.
            codeData.setOnClickListener(v -> copyCodeFromSetData(v));
            return;
        }
        dataLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        itemModel = data.getList().get(0).getEntData();
        productModel = data.getList().get(0).getProductData();
        // Product is filled before company; both expect entry 0 to carry product and company data.
        adapterProduct();
        adapterCompany();
    }

    /**
     * Price, net content and spec each show their label and value, or the label plus a grey "-"
     * when the value is empty or already "-", so a missing spec reads 规格：- instead of an empty
     * label.
     */
    private void adapterProduct() {
        name.setText(productModel.getProductName());
        image.setCorner(ScreenUtil.dip2px(7));
        if (TextUtils.isEmpty(productModel.getImageUrl())) {
            image.setImageResource(R.drawable.img_ai_default);
        } else {
            image.setImageURI(productModel.getImageUrl());
        }
        // copyCode later copies whatever this view holds, which is this raw code.
        code.setText(BarSearchManger.getInstance().getCode());
        if (!TextUtils.isEmpty(productModel.getPrice())
                &&
                !StringUtil.isEquals(productModel.getPrice(), "-")) {
            price.setText("建议零售价：¥" + productModel.getPrice());
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("建议零售价：");
            spannableStringBuilder.append(SpanStringUtils.getString("-", "#999999"));
            price.setText(spannableStringBuilder);
        }
        if (!TextUtils.isEmpty(productModel.getNetContent())
                &&
                !StringUtil.isEquals(productModel.getNetContent(), "-")) {
            // The unit code is appended straight after the amount with no separator.
            netContent.setText("净含量：" + productModel.getNetContent() +
                    productModel.getNetContentUomcode());
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("净含量：");
            spannableStringBuilder.append(SpanStringUtils.getString("-", "#999999"));
            netContent.setText(spannableStringBuilder);
        }
        if (!TextUtils.isEmpty(productModel.getAdditionalTradeItemDescription()) &&
                !StringUtil.isEquals(productModel.getAdditionalTradeItemDescription(), "-")) {
            description.setText("规格：" + productModel.getAdditionalTradeItemDescription());
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("规格：");
            spannableStringBuilder.append(SpanStringUtils.getString("-", "#999999"));
            description.setText(spannableStringBuilder);
        }

    }

    private void adapterCompany() {
        // Name and legal person pass through StringUtil em-tag helpers before Html.fromHtml, so
        // markup in the returned strings is rendered rather than shown as text.
        headIv.showHeadImg(itemModel.getEntLogo(), itemModel.getEntLogoWord());
        // The video link is only attached when the host is BarSearchResultActivity, which supplies
        // the CompanyVideoView.
        if (getContext() instanceof BarSearchResultActivity) {
            CompanyVideoView companyVideoView = ((BarSearchResultActivity) getContext()).getCompanyVideoView();
            headIv.setVideoUrl(companyVideoView, itemModel.getVideoPath(), itemModel.getEntName(), null);
        }
        titleTv.setText(Html.fromHtml(StringUtil.replaceEmTag(itemModel.getEntName())));
        legalPersonTv.setText(Html.fromHtml(StringUtil.replaceEmTagByEmpty(itemModel.getLegalPerson())));
        // The theme colour marks the legal person as tappable only when a person id exists, the
        // same id openBossDetail passes on.
        if (TextUtils.isEmpty(itemModel.getPersonId())) {
            legalPersonTv.setTextColor(getContext().getResources().getColor(com.baidu.poly.R.color.black));
        } else {
            legalPersonTv.setTextColor(getContext().getResources()
                    .getColor(com.baidu.crm.splash.R.color.customer_theme_color));
        }
        setUpTimeTv.setText(StringUtil.ifEmpty(itemModel.getStartDate(), "-"));
        registerMoneyTv.setText(StringUtil.ifEmpty(itemModel.getRegCap(), "-"));
        // A value of 1 switches the capital label here and also hides the monitor button in
        // jianKong.
        if (itemModel.getIsHkComp() == 1) {
            moneyTitleTv.setText("法定股本");
            if (!hkCompanyShow) {
                hkCompanyShow = true;
            }
        } else {
            moneyTitleTv.setText("注册资本");
        }
        peopleTitleTv.setText(itemModel.getPersonTitle());
        statusLayout.setMaxLines(2);
        statusLayout.reset();
        statusLayout.setData(itemModel.getNewLabels());
        jianKong(itemModel);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_bar_result_relation;
    }

    /**
     * 监控
     */
    private void jianKong(AiSearchCompanyItemModel data) {
        String isMonitor = data.getIsMonitor();
        if (TextUtils.isEmpty(isMonitor) || data.getIsHkComp() == 1) {
            monitor.setVisibility(View.GONE);
        } else {
            monitor.setVisibility(View.VISIBLE);
            if ("0".equals(isMonitor)) {
                monitor.setSelected(false);
                monitor.setText("+监控");
            } else {
                monitor.setSelected(true);
                monitor.setText("已监控");
            }
        }
    }

    private void openBossDetail(Context context, View view) {
        if (itemModel == null) {
            return;
        }
        ModuleHandler.openBossDetail(context, itemModel.getPersonId());
    }

    private void jumpToAppUrl(Context context, View view) {
        if (itemModel == null) {
            return;
        }
        // When the opened page returns, its INTENT_MONITOR_STATE extra (false if absent) is
        // written to the model and the button, so a monitoring change made there shows here.
        new WebOpenAppRouter().jump(context, itemModel.getAppJumpUrl(), new ResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                boolean state = data.getBooleanExtra("INTENT_MONITOR_STATE", false);
                itemModel.setIsMonitor(state ? "1" : "0");
                monitor.setSelected(state);
                monitor.setText(state ? "已监控" : "+监控");
            }
        });
    }

    /**
     * Uses the same mapping as the jumpToAppUrl callback: the selected flag, the label and the
     * model string "1"/"0" always change together.
     */
    private void updateMonitorState(boolean isMonitor) {
        monitor.setSelected(isMonitor);
        monitor.setText(isMonitor ? "已监控" : "+监控");
        itemModel.setIsMonitor(isMonitor ? "1" : "0");
    }

    private void toggleMonitor(Context context, View view) {
        // Taps are ignored once the button is selected, so this path only turns monitoring on; by
        // the next line !monitor.isSelected() is always true.
        if (monitor.isSelected()) {
            return;
        }
        new MonitorManger().changeMonitorState(context, itemModel.getPid(), !monitor.isSelected(),
                isMonitor -> updateMonitorState(isMonitor));
    }

    private void emptyClick(View view) {
        if (emptyClickListener != null) {
            // The listener receives null rather than the clicked view.
            emptyClickListener.onClick(null);
        }
    }


    public void setEmptyClickListener(View.OnClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    private void copyCode(View view) {
        copyTextToSystem(code.getText().toString());
        ToastUtil.showToastCenter("已复制");
    }

    private void copyCodeFromSetData(View view) {
        copyTextToSystem(BarSearchManger.getInstance().getCode());
        ToastUtil.showToastCenter("已复制");
    }

    private void copyTextToSystem(String content) {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // setPrimaryClip failures are caught and only logged, so the 已复制 toast in the callers
        // still appears.
        try {
            cmb.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

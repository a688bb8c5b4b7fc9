/*
 * Shows the investment path from a person or company to one held company, passed in as a
 * PersonHoldModel under INTENT_DATA. initActivity reads the model, fills the header texts and
 * hands the name and model to BossStockPathView. setTitleBarDrawable and onTitleRightTvClick both
 * branch on isCompany(), so the right title icon always matches its click action. A company gets a
 * service dialog, and a person gets a long screenshot of the view returned by getScreenView.
 */
package com.baidu.newbridge.boss.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.boss.view.BossStockPathView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.service.dialog.ComServiceDialog;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 持股路径
 */
public class BossHoldPathActivity extends LoadingBaseActivity implements IScreenShot {

    public static final String INTENT_DATA = "data";
    public PersonHoldModel holdModel;
    public ComServiceDialog serviceDialog;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_boss_hold_path;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initActivity() {
        setTitleText("投资路径");
        // If the extra is missing or cannot be parsed, the method returns before any view is
        // touched, so the page loading view is never hidden and the title bar icons are never set.
        holdModel = (PersonHoldModel) getObjParam(INTENT_DATA, PersonHoldModel.class);
        if (holdModel == null) {
            return;
        }
        setTitleBarDrawable();
        setPageLoadingViewGone();
        TextView titleTv = findViewById(R.id.title);
        TextView detailTv = findViewById(R.id.detailTv);
        TextView companyName = findViewById(R.id.company_name);
        TextView holderTv = findViewById(R.id.holder);
        TextView proportionTv = findViewById(R.id.holder_percent);
        BossStockPathView bossStockPathView = findViewById(R.id.path_view);
        // Company paths are limited to three lines in the path view. Person paths keep the view's
        // own limit.
        if (holdModel.isCompany()) {
            bossStockPathView.setMaxLines(3);
        }
        // Direct holdings relabel the three header columns. Indirect holdings keep the labels from
        // the layout.
        if (!holdModel.isIndirect()) {
            titleTv.setText("持股企业名称");
            holderTv.setText("持股比例");
            detailTv.setText("持股详情");
        }
        companyName.setText(holdModel.getEntName());
        companyName.setOnClickListener(v -> openEntDetail(v));
        // cutZero trims the proportion string before the percent sign is added.
        proportionTv.setText(NumberUtils.cutZero(holdModel.getProportionstr()) + "%");
        String name = holdModel.getName();
        // With no person name, the legal name starts the path and the start node is drawn in a
        // darker colour. For example, an empty name with legal name "X" produces a path starting
        // at "X" in #1f1f1f.
        if (TextUtils.isEmpty(name)) {
            name = holdModel.getLegalName();
            bossStockPathView.setStartColor("#1f1f1f");
        }
        bossStockPathView.setData(name, holdModel);

    }

    private void openEntDetail(View view) {
        ModuleHandler.openCompanyDetail(context, holdModel.getPid());
        holdModel.isCompany();
    }

    private void setTitleBarDrawable() {
        // The company service icon appears only when CompanyServiceManger has entries. Otherwise a
        // company page shows no right icon.
        if (holdModel.isCompany()) {
            if (!CompanyServiceManger.getInstance().isEmpty()) {
                setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_sercive_list), 22, 20);
            }
        } else {
            // Person pages get a screenshot icon and a logo as a second icon.
            setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
            setTitleRightSecondDrawable(getResources().getDrawable(R.drawable.title_logo), 47, 15);

        }
    }


    @Override
    public void onTitleRightTvClick() {
        if (holdModel.isCompany()) {
            // The dialog is created on the first click and reused for later clicks, so its state
            // persists while the activity lives.
            if (serviceDialog == null) {
                serviceDialog = new ComServiceDialog(BossHoldPathActivity.this, "entIndirectHolds");
            }
            serviceDialog.show(mTitleBar);
        } else {
            // The person's name is passed along with the page title to the long screenshot screen.
            ModuleHandler.openLongScreen(this, "投资路径", holdModel.getName());
        }
    }

    @Override
    public List<View> getScreenView() {
        List<View> list = new ArrayList<>();
        // Only the content container is captured, so the title bar is left out of screenshots.
        list.add(findViewById(R.id.content));
        return list;
    }
}

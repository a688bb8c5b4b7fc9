/*
 * Shows one relation card filled by setData from a CorrelationInfoModel. Type 1 shows a related
 * boss with a brief line, type 2 shows a related company with its legal person and registered
 * capital, and a null model or any other type hides the view. The widgets are looked up once in
 * init, and the whole card's click target is chosen per type, opening either a boss page or a
 * company page through ModuleHandler.
 */
package com.baidu.newbridge.main.home.view.hot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.main.home.model.CorrelationInfoModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

public class FlowRelationView extends BaseView {

    /**
     * Widget references set in init; they are null until the layout has been inflated and init has
     * run.
     */
    public TextHeadImage image;
    public TextView tag;
    public TextView company;
    public TextView person;
    public TextView personSub;
    public TextView text1;
    public TextView register;
    public View companyLayout;

    public FlowRelationView(@NonNull Context context) {
        super(context);
    }

    public FlowRelationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowRelationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_home_flow_relation;
    }

    @Override
    public void init(Context context) {
        image = findViewById(R.id.logo);
        tag = findViewById(R.id.relation_tag);
        company = findViewById(R.id.company);
        personSub = findViewById(R.id.person_sub);
        companyLayout = findViewById(R.id.company_layout);
        person = findViewById(R.id.person);
        register = findViewById(R.id.register);
        text1 = findViewById(com.baidu.walletsdk.R.id.text1);
        image.setCorner(ScreenUtil.dip2px(7.8f));
    }

    /**
     * Card click target for type 1; opens the boss page using the model's person id.
     */
    private void openPersonDetail(CorrelationInfoModel model, View clickView) {
        ModuleHandler.openBossDetail(getContext(), model.getPersonId());

    }

    /**
     * Click target for the legal person name on a type 2 card, used only when a legal person id
     * exists.
     */
    private void openLegalPersonDetail(CorrelationInfoModel model, View clickView) {
        ModuleHandler.openBossDetail(getContext(), model.getLegalPersonId());

    }

    /**
     * Card click target for type 2; opens the company page using the model's pid.
     */
    private void openCompanyDetail(CorrelationInfoModel model, View clickView) {
        ModuleHandler.openCompanyDetail(getContext(), model.getPid());

    }

    /**
     * Each shown branch sets the visibility of companyLayout and personSub and replaces the card
     * click listener, so a reused view does not keep the previous model's layout or target.
     */
    public void setData(CorrelationInfoModel model) {
        if (null == model) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The title line is written before the type check, so it is set even when an unknown
            // type then hides the view.
            text1.setText(model.getPersonTitle() + "：");
            if (model.getType() == 1) {
                tag.setText("关联老板");
                image.showHeadImg(model.getLogo(), model.getLogoWord());
                company.setText(model.getPersonName());
                personSub.setText(model.getPersonBrief());
                companyLayout.setVisibility(View.GONE);
                personSub.setVisibility(View.VISIBLE);
                setOnClickListener(v -> openPersonDetail(model, v));
            } else if (model.getType() == 2) {
                tag.setText("关联企业");
                image.showHeadImg(model.getEntLogo(), model.getLogoWord());
                company.setText(model.getEntName());
                // An empty value or a lone "-" counts as no legal person and falls through to the
                // "-" placeholder.
                if (!TextUtils.isEmpty(model.getLegalPerson()) && !"-".equals(model.getLegalPerson())) {
                    // Without an id, the name is shown unselected with no listener; with an id, it
                    // is selected and opens that person's page.
                    if (TextUtils.isEmpty(model.getLegalPersonId())) {
                        person.setSelected(false);
                        person.setOnClickListener(null);
                        person.setClickable(false);
                    } else {
                        person.setSelected(true);
                        person.setOnClickListener(v -> openLegalPersonDetail(model, v));
                    }
                    // Names longer than five characters are cut to five plus "...", so a
                    // seven-character name shows its first five characters followed by "...".
                    if (model.getLegalPerson().length() > 5) {
                        person.setText(model.getLegalPerson().substring(0, 5) + "...");
                    } else {
                        person.setText(model.getLegalPerson());
                    }

                } else {
                    person.setText("-");
                    person.setSelected(false);
                    person.setOnClickListener(null);
                    person.setClickable(false);
                }
                // An empty capital shows the registered-capital label followed by "-".
                if (TextUtils.isEmpty(model.getRegCapital())) {
                    register.setText("注册资本：-");
                } else {
                    register.setText("注册资本：" + model.getRegCapital());
                }

                companyLayout.setVisibility(View.VISIBLE);
                personSub.setVisibility(View.GONE);
                setOnClickListener(v -> openCompanyDetail(model, v));
            } else {
                // An unknown type hides the card even though the model passed the null check.
                setVisibility(View.GONE);
            }
        }
    }
}

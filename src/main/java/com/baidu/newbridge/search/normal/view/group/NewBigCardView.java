/*
 * Binds one BigCardModel search result onto a card layout of company name, logo and tags, legal
 * person, contact, risk, people, finance and group sections. init looks up the child views,
 * registers the view with EventBus and attaches the fixed click listeners. setData stores the
 * model and its pid, then fills each section in turn. Click handlers, the address listener and
 * eventReceiver read the shared fields pid, bigCardModel and infoModel, which setData and
 * contactInfo set, so a click before the first bind sees null or empty values. Each init's
 * EventBus registration must be undone by a call to onDestroy.
 */
package com.baidu.newbridge.search.normal.view.group;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.clip.ActivityUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.RefreshPhoneInfoEvent;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.company.view.ImageTextView;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.activity.SearchResultActivity;
import com.baidu.newbridge.search.normal.model.card.BigCardBasicModel;
import com.baidu.newbridge.search.normal.model.card.BigCardContactModel;
import com.baidu.newbridge.search.normal.model.card.BigCardFinanceModel;
import com.baidu.newbridge.search.normal.model.card.BigCardGroupModel;
import com.baidu.newbridge.search.normal.model.card.BigCardModel;
import com.baidu.newbridge.search.normal.model.card.BigCardPersonnelModel;
import com.baidu.newbridge.search.normal.model.card.BigCardRiskModel;
import com.baidu.newbridge.search.normal.model.card.BigCardShareHolderModel;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most fields are view references looked up once in init; only bigCardModel, infoModel and pid
 * change per bind, and the private name fields hold layout values captured before any bind.
 */
public class NewBigCardView extends BaseView {

    public TextView name;
    public TextHeadImage image;
    public CompanyTagView tag;
    public TextHeadImage personImage;
    public View groutLayout;
    public View financeLayout;
    public TextView financeTimeTv;
    public TextView financeMoneyTv;
    public GroupItemView group1;
    public GroupItemView group2;
    public PhoneView phoneView;
    public ImageTextView addressItv;
    /**
     * The last model passed to setData, possibly null; the shareholder and personnel clicks skip
     * routing when it is null but still send their tracking event.
     */
    public BigCardModel bigCardModel;
    /**
     * Replaced by a new object on every contactInfo call, updated in place by eventReceiver, and
     * read by the more-phone click and the address click.
     */
    public CompanyInfoModel infoModel;
    /**
     * Copied from the model only on a non-null bind, so setData(null) leaves the previous pid in
     * place for later clicks.
     */
    public String pid;
    public TextView illegal;
    public TextView dateTv;
    public TextView register;
    public ConstraintLayout addressLayout;
    public ConstraintLayout riskLayout;
    public ConstraintLayout peopleLayout;
    public ConstraintLayout shareholderCard;
    public TextView shareholderCountTv;
    public TextHeadImage shareholderLogoIv;
    public TextView shareholderNameTv;
    public TextView shareholderDescTv;
    public ConstraintLayout personnelCard;
    public TextView personnelCountTv;
    public TextHeadImage personnelLogoIv;
    public TextView personnelNameTv;
    public TextView personnelDescTv;
    public TextView group;
    public TextView companyNum;
    public TextView riskTv;
    /**
     * Read from the inflated name view in init so logoInfo can restore the layout's own line
     * limits and gravity after an earlier bind forced two lines.
     */
    private int nameMinLines;
    private int nameMaxLines;
    private int nameGravity;

    public NewBigCardView(@NonNull Context context) {
        super(context);
    }

    public NewBigCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewBigCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With no basic block it returns at once, so the legal person, capital and start date views
     * keep whatever an earlier bind put there, even though the start date comes from the card
     * model itself.
     */
    private void basicInfo(BigCardModel bigCardModel) {
        BigCardBasicModel basic = bigCardModel.getBasic();
        if (basic == null) {
            return;
        }
        personImage.showHeadImg(basic.getPersonLogo(), basic.getPersonLogoWord());
        illegal.setText(basic.getLegalPerson());
        // Only the text color depends on whether a person id exists; the click listener below is
        // attached in both cases and passes the id as it is.
        if (TextUtils.isEmpty(basic.getPersonId())) {
            illegal.setTextColor(Color.parseColor("#000311"));
        } else {
            illegal.setTextColor(Color.parseColor("#1C5BFF"));
        }
        illegal.setOnClickListener(v -> onBossDetailClick(basic, v));
        // An empty capital or start date is shown as a single dash.
        if (TextUtils.isEmpty(basic.getRegCapital())) {
            register.setText("-");
        } else {
            register.setText(basic.getRegCapital());
        }
        if (!TextUtils.isEmpty(bigCardModel.getStartDate())) {
            dateTv.setText(bigCardModel.getStartDate());
        } else {
            dateTv.setText("-");
        }
    }

    /**
     * Builds a fresh infoModel for the phone row, the address row, the more-phone click and the
     * address click, replacing the one from any earlier bind.
     */
    private void contactInfo(BigCardModel bigCardModel) {
        BigCardContactModel contactModel = bigCardModel.getContactInfo();
        // With no contact block, infoModel holds only this company's pid and name, so the phone
        // row has no numbers and the address shows as missing.
        if (contactModel == null) {
            infoModel = new CompanyInfoModel();
            infoModel.setPid(bigCardModel.getPid());
            infoModel.setEntName(bigCardModel.getEntName());
            phoneView.setPhone(infoModel, R.drawable.icon_phone_black, R.drawable.icon_phone_black);
            addressItv.setImageText("暂无地址", null, R.drawable.icon_address_black, R.color._848691);
            return;
        }
        infoModel = new CompanyInfoModel();
        infoModel.setPhoneInfo(contactModel.getPhoneinfo());
        infoModel.setPid(bigCardModel.getPid());
        infoModel.setEmailInfo(contactModel.getEmailinfo());
        infoModel.setEntName(bigCardModel.getEntName());
        infoModel.setOpenStatus(bigCardModel.getOpenStatus());
        infoModel.setIsClaim(bigCardModel.getIsClaim());
        infoModel.setTelephone(contactModel.getTelephone());
        infoModel.setPhonecount(contactModel.getPhonecount());
        // The display address is copied into the geo item so the JSON that the address click sends
        // carries it; when geo info is null the address click does nothing.
        CompanyInfoModel.GeoInfoItem geoInfoItem = contactModel.getGeoInfo();
        if (geoInfoItem != null) {
            geoInfoItem.setAddress(contactModel.getAddr());
        }
        infoModel.setGeoInfo(geoInfoItem);
        // Padding and text color are set only on this path; the no-contact path keeps what an
        // earlier bind set.
        phoneView.setTextLeftPadding(7);
        phoneView.setPhoneTextColor(R.color._000311);
        phoneView.setPhone(infoModel, R.drawable.icon_phone_black, R.drawable.icon_phone_black);
        // A lone dash from the model counts as no address, the same as empty text; both show the
        // placeholder with null as the second argument.
        if (!TextUtils.isEmpty(contactModel.getAddr()) && !StringUtil.isEquals("-", contactModel.getAddr())) {
            addressItv.setImageText(contactModel.getAddr(), contactModel.getAddr(), R.drawable.icon_address_black, R.color._000311);
        } else {
            addressItv.setImageText("暂无地址", null, R.drawable.icon_address_black, R.color._848691);
        }
    }

    /**
     * Only the first finance record is shown; a null first entry leaves the section visible with
     * the texts of the previous bind.
     */
    private void financeInfo(BigCardModel bigCardModel) {
        List<BigCardFinanceModel> finance = bigCardModel.getFinance();
        if (ListUtil.isEmpty(finance)) {
            financeLayout.setVisibility(GONE);
        } else {
            financeLayout.setVisibility(VISIBLE);
            BigCardFinanceModel financeModel = finance.get(0);
            if (financeModel != null) {
                financeTimeTv.setText(financeModel.getFinanceDate());
                financeMoneyTv.setText(financeModel.getFinanceAmount());
            }
        }
    }

    /**
     * Every company-detail route goes through here; onLogoClick passes its captured model's pid,
     * while the name, finance and card paths use the pid field.
     */
    private void goToCompanyDetail(String pid) {
        ModuleHandler.openCompanyDetail(getContext(), pid);
    }

    /**
     * The member count label is the bidcount followed by a fixed suffix, so a bidcount of 12
     * renders as 12 plus that suffix.
     */
    private void groupInfo(BigCardModel bigCardModel) {
        BigCardGroupModel groupModel = bigCardModel.getGroup();
        if (groupModel == null) {
            groutLayout.setVisibility(GONE);
        } else {
            groutLayout.setVisibility(VISIBLE);
            group.setText(groupModel.getGroupname());
            companyNum.setText(groupModel.getBidcount() + "家成员企业");
            // Only the first two members are shown. With exactly one, group2 is hidden. In the
            // else branches, setData makes group1 and group2 visible again.
            if (ListUtil.isEmpty(groupModel.getList())) {
                group1.setVisibility(GONE);
                group2.setVisibility(GONE);
            } else if (groupModel.getList().size() == 1) {
                group1.setData(groupModel.getList().get(0));
                group2.setVisibility(GONE);
            } else {
                group1.setData(groupModel.getList().get(0));
                group2.setData(groupModel.getList().get(1));
            }
            // A new listener per bind captures this groupModel, so a click routes with the gid and
            // name of the current group.
            View.OnClickListener listener = v -> onGroupClick(groupModel, v);
            //分组模块点击事件
            group.setOnClickListener(listener);
            groutLayout.setOnClickListener(listener);
        }
    }

    // Video click does nothing here
    private static void noopAction(View targetView) {
    }

    private void onBossDetailClick(BigCardBasicModel model, View targetView) {
        ModuleHandler.openBossDetail(getContext(), model.getPersonId());
    }

    /**
     * Routes to the group target with the gid and groupName params taken from the captured model.
     */
    private void onGroupClick(BigCardGroupModel model, View targetView) {
        BARouterModel barModel = new BARouterModel("group");
        barModel.addParams("gid", model.getGid());
        barModel.addParams("groupName", model.getGroupname());
        BARouter.start(getContext(), barModel);
    }

    private void onMorePhoneClick(View targetView) {
        //更多号码点击
        phoneView.getMorePhone(infoModel);
    }

    private void onCompanyDetailClick(View targetView) {
        goToCompanyDetail(pid);
    }

    private void onNameClick(View targetView) {
        goToCompanyDetail(pid);
    }

    /**
     * LoginCheck.check callback; it ignores isLogined and reads the pid field when it runs, so a
     * rebind in between opens the newer company.
     */
    private void onCompanyDetailResult(boolean isLogined) {
        goToCompanyDetail(pid);
    }

    /**
     * Whole-card click; when pid is empty, as before the first bind or for a model without pid,
     * nothing happens.
     */
    private void onLoginCheckClick(View targetView) {
        if (!TextUtils.isEmpty(pid)) {
            LoginCheck.check(this::onCompanyDetailResult);
        }
    }

    /**
     * Copies the trimmed name and shows a toast; it returns true even when nothing was copied, so
     * every long press is consumed and no click on the name follows it.
     */
    private boolean onCopyNameLongClick(View targetView) {
        if (name.getText() != null && !TextUtils.isEmpty(name.getText().toString())) {
            ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(), name.getText().toString().trim());
            ToastUtil.showToastShortCenter("复制成功");
        }
        return true;
    }

    /**
     * Uses the pid of the model captured when logoInfo bound the tag's open text, not the pid
     * field.
     */
    private void onLogoClick(BigCardModel model, View targetView) {
        goToCompanyDetail(model.getPid());
    }

    /**
     * Nothing opens when the risk model has no jump URL.
     */
    private void onRiskClick(BigCardRiskModel model, View targetView) {
        if (!TextUtils.isEmpty(model.getJumpUrl())) {
            ClickUtils.openH5AutoB2BUrl(getContext(), model.getJumpUrl(), "企业风险");
        }
    }

    /**
     * The tag's open text is set with its click handler, then its drawables are cleared and the
     * open view is hidden.
     */
    private void logoInfo(BigCardModel model) {
        tag.setOpenText("···", v -> onLogoClick(model, v));
        tag.clearOpenTextDrawables();
        tag.setShowOpenView(false);
        name.setText(model.getEntName());
        // Without labels the name is fixed at two vertically centered lines; with labels the
        // values saved in init are restored, undoing any earlier two-line bind.
        if (ListUtil.isEmpty(model.getNewLabels())) {
            name.setLines(2);
            name.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            name.setMinLines(nameMinLines);
            name.setMaxLines(nameMaxLines);
            name.setGravity(nameGravity);
        }
        image.setCorner(20);
        image.showHeadImg(model.getEntLogo(), model.getEntLogoWord());
        Context context = getContext();
        CompanyVideoView companyVideoView = null;
        // The video view is taken from the host only when it is a SearchResultActivity; in any
        // other context null is passed.
        if (context instanceof SearchResultActivity) {
            companyVideoView = ((SearchResultActivity) context).getCompanyVideoView();
        }
        image.setCompanyDetailVideoUrl(17, companyVideoView, model.getVideopath(), model.getEntName(), NewBigCardView::noopAction);
        // The tag row is limited to one line before setData hands it the labels.
        tag.setMaxLines(1);
        tag.setData(model.getNewLabels());
    }

    /**
     * Each card shows its total and the first list entry; the two cards are toggled separately,
     * and the whole section hides only when both lists are empty.
     */
    private void peopleInfo(BigCardModel model) {
        List<BigCardShareHolderModel> shareholderList = model.getShareholders();
        List<BigCardPersonnelModel> personnelList = model.getPersonnel();

        boolean hasShareholder = !ListUtil.isEmpty(shareholderList);
        boolean hasPersonnel = !ListUtil.isEmpty(personnelList);

        if (!hasShareholder && !hasPersonnel) {
            peopleLayout.setVisibility(GONE);
            return;
        }
        peopleLayout.setVisibility(VISIBLE);

        if (hasShareholder) {
            shareholderCard.setVisibility(VISIBLE);
            shareholderCountTv.setText(String.valueOf(model.getShareholderTotal()));
            BigCardShareHolderModel shareHolder = shareholderList.get(0);
            if (shareHolder != null) {
                shareholderLogoIv.showHeadImg(shareHolder.getLogo(), shareHolder.getName());
                shareholderNameTv.setText(shareHolder.getName());
                // An empty rate gives empty text; otherwise a fixed prefix is put in front, so a
                // rate of 51% shows the prefix followed by 51%.
                shareholderDescTv.setText(TextUtils.isEmpty(shareHolder.getSubRate()) ? "" : "持股" + shareHolder.getSubRate());
            }
        } else {
            shareholderCard.setVisibility(GONE);
        }
        if (hasPersonnel) {
            personnelCard.setVisibility(VISIBLE);
            personnelCountTv.setText(String.valueOf(model.getPersonnelTotal()));
            BigCardPersonnelModel personnel = personnelList.get(0);
            if (personnel != null) {
                personnelLogoIv.showHeadImg(personnel.getLogo(), personnel.getName());
                personnelNameTv.setText(personnel.getName());
                personnelDescTv.setText(!TextUtils.isEmpty(personnel.getTitle()) ? personnel.getTitle() : "");
            }
        } else {
            personnelCard.setVisibility(GONE);
        }
    }

    /**
     * Builds one spanned line from the two totals, each colored number followed by its suffix.
     * With self 5 and union 0 the text is 5, suffix and a trailing space; with self 0 and union 3
     * there is no leading space; with both 0 the text is empty yet the layout stays visible.
     */
    private void riskInfo(BigCardModel model) {
        BigCardRiskModel riskModel = model.getRisk();
        if (riskModel == null) {
            riskLayout.setVisibility(GONE);
            return;
        }
        riskLayout.setVisibility(VISIBLE);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (riskModel.getSelfRiskTotal() > 0) {
            ssb.append(SpanStringUtils.getString(NumberUtils.getMaxNumStr(riskModel.getSelfRiskTotal(), 999), "#FF3333"));
            ssb.append("条自身风险");
        }
        // The space is appended whenever self-risk text exists, even when no union text follows
        // it.
        if (ssb.length() > 0) {
            ssb.append(" ");
        }
        if (riskModel.getUnionRiskTotal() > 0) {
            ssb.append(SpanStringUtils.getString(NumberUtils.getMaxNumStr(riskModel.getUnionRiskTotal(), 999), "#FF3333"));
            ssb.append("条关联风险");
        }
        riskTv.setText(ssb);

        // The listener captures this riskModel, so it opens the jump URL of the current bind.
        riskLayout.setOnClickListener(v -> onRiskClick(riskModel, v));
    }

    /**
     * Runs on the main thread because it updates phoneView. It is ignored until contactInfo has
     * built infoModel, so a refresh that arrives before the first bind is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(RefreshPhoneInfoEvent event) {
        if (event != null && event.phoneInfo != null && infoModel != null) {
            infoModel.setPhoneInfo(event.phoneInfo);
            phoneView.setPhone(infoModel, R.drawable.icon_phone_black, R.drawable.icon_phone_black);
        }
    }


    @Override
    public int getLayoutId(Context context) {
        // init looks up every child view by id in this layout, so the ids it uses must exist
        // there.
        return R.layout.view_search_head_group_new;
    }

    /**
     * Registers with EventBus before any lookup; the name view's min lines, max lines and gravity
     * are saved here while they still hold the layout values.
     */
    @Override
    public void init(Context context) {
        EventBus.getDefault().register(this);
        name = (TextView) findViewById(R.id.company_name);
        nameMinLines = name.getMinLines();
        nameMaxLines = name.getMaxLines();
        nameGravity = name.getGravity();
        //LOGO
        image = (TextHeadImage) findViewById(R.id.logo);
        //标签
        tag = (CompanyTagView) findViewById(R.id.tag);
        illegal = (TextView) findViewById(R.id.legal_person_tv);
        register = (TextView) findViewById(R.id.register_tv);
        //负责人 头像
        personImage = (TextHeadImage) findViewById(R.id.person_image);
        dateTv = (TextView) findViewById(R.id.date_tv);
        SizeUtils.changeWH(personImage);
        //电话
        phoneView = (PhoneView) findViewById(R.id.phone);
        phoneView.setPadding(0, 0, 0, 0);
        phoneView.setNewDetail(true);
        phoneView.setEnter(3802);
        phoneView.setLongPressCopy();
        addressLayout = (ConstraintLayout) findViewById(R.id.address_layout);
        addressItv = (ImageTextView) findViewById(R.id.address_itv);
        addressItv.setSingleLine();
        addressItv.setPadding(0, 0, 0, 0);
        addressItv.setLongPressCopy();
        riskLayout = (ConstraintLayout) findViewById(R.id.risk_cl);
        riskTv = (TextView) findViewById(R.id.self_risk_tv);
        peopleLayout = (ConstraintLayout) findViewById(R.id.people_layout);
        shareholderCard = (ConstraintLayout) findViewById(R.id.shareholder_cl);
        shareholderCountTv = (TextView) findViewById(R.id.shareholder_count_tv);
        shareholderLogoIv = (TextHeadImage) findViewById(R.id.shareholder_logo_iv);
        shareholderNameTv = (TextView) findViewById(R.id.shareholder_name_tv);
        shareholderDescTv = (TextView) findViewById(R.id.shareholder_desc_tv);

        personnelCard = (ConstraintLayout) findViewById(R.id.personnel_cl);
        personnelCountTv = (TextView) findViewById(R.id.personnel_count_tv);
        personnelLogoIv = (TextHeadImage) findViewById(R.id.personnel_logo_iv);
        personnelNameTv = (TextView) findViewById(R.id.personnel_name_tv);
        personnelDescTv = (TextView) findViewById(R.id.personnel_desc_tv);
        // Both people logos get the same size change as the legal person's head image.
        SizeUtils.changeWH(shareholderLogoIv);
        SizeUtils.changeWH(personnelLogoIv);

        financeLayout = findViewById(R.id.finance_layout);
        financeTimeTv = (TextView) findViewById(R.id.finance_time_tv);
        financeMoneyTv = (TextView) findViewById(R.id.finance_money_tv);

        groutLayout = findViewById(R.id.group_layout);
        group = (TextView) findViewById(R.id.group);
        companyNum = (TextView) findViewById(R.id.company_num);
        group1 = (GroupItemView) findViewById(R.id.group1);
        group2 = (GroupItemView) findViewById(R.id.group2);
        // Routes to the companyDetail target, stockInfo page, with pid and company name when a
        // model is bound; the tracking click is sent in either case.
        shareholderCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bigCardModel != null) {
                    BARouterModel model = new BARouterModel("companyDetail");
                    model.setPage("stockInfo");
                    model.addParams("pid", pid);
                    model.addParams("companyName", bigCardModel.getEntName());
                    BARouter.start(context, model);
                }
                UBCTrackUtils.traceClick(getContext(), "shareholder_info_click", "pid", pid);
            }
        });

        // Same as the shareholder card but opens the mainPerson page and tracks its own event
        // name.
        personnelCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bigCardModel != null) {
                    BARouterModel model = new BARouterModel("companyDetail");
                    model.setPage("mainPerson");
                    model.addParams("pid", pid);
                    model.addParams("companyName", bigCardModel.getEntName());
                    BARouter.start(context, model);
                }
                UBCTrackUtils.traceClick(getContext(), "key_personnel_click", "pid", pid);
            }
        });

        // Shared by the address text and its row; it needs infoModel with geo info, sends that
        // item as JSON under location, and adds the login-check flag to the route.
        View.OnClickListener addressClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoModel != null && infoModel.getGeoInfo() != null) {
                    CompanyInfoModel.GeoInfoItem geoInfoItem = infoModel.getGeoInfo();
                    BARouterModel model = new BARouterModel("navigation");
                    model.addParams("location", GsonUtils.toJson(geoInfoItem));
                    model.addParams("BA_INTENT_CHECK_LOGIN", Boolean.TRUE);
                    BARouter.start(getContext(), model);
                }
            }
        };
        addressItv.setTextOnClickListener(addressClickListener);
        addressLayout.setOnClickListener(addressClickListener);

        // The phone row asks phoneView for more numbers with infoModel, which is null until
        // contactInfo has run.
        findViewById(R.id.phone_layout).setOnClickListener(this::onMorePhoneClick);
        financeLayout.setOnClickListener(this::onCompanyDetailClick);
        name.setOnClickListener(this::onNameClick);
        // The click on the card itself goes through the login check before opening the company
        // detail.
        setOnClickListener(this::onLoginCheckClick);
        name.setOnLongClickListener(this::onCopyNameLongClick);

    }

    /**
     * The owner must call this to undo the registration made in init; otherwise EventBus keeps a
     * reference to this view and keeps delivering events to it.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forwards resume to the phone row; the null check covers a call that comes before init has
     * found phoneView.
     */
    public void onResume() {
        if (phoneView != null) {
            phoneView.onResume();
        }
    }

    /**
     * A null model hides the card but keeps pid and infoModel from the previous bind. Sections are
     * filled in a fixed order, and contactInfo is the step that builds the infoModel used later by
     * clicks and eventReceiver.
     */
    public void setData(BigCardModel bigCardModel) {
        this.bigCardModel = bigCardModel;
        if (bigCardModel == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.pid = bigCardModel.getPid();
            logoInfo(bigCardModel);
            basicInfo(bigCardModel);
            contactInfo(bigCardModel);
            riskInfo(bigCardModel);
            peopleInfo(bigCardModel);
            financeInfo(bigCardModel);
            groupInfo(bigCardModel);
        }
    }
}

/*
 * Builds the header of a person detail screen from several network requests. setPersonId stores
 * the id, creates a BossDetailRequest and collects the requests for profile info, property clue
 * summary, risk categories and the risk banner in taskList, which getTaskList exposes. Each
 * success callback fills its own part: the info callback sets name, logo, description, labels and
 * monitor button, then group, partners and relation map, and finally hides sections left empty;
 * the risk callback builds the horizontal risk cards. Most methods first consult the static $ic
 * hook, and when it is set and answers non-null the method body is skipped.
 */
package com.baidu.newbridge.boss.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.listview.OnHeadInfoSuccessListener;
import com.baidu.crm.customui.textview.copy.CopyTextView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.adapter.BossPartnerAdapter;
import com.baidu.newbridge.boss.adapter.HorizontalAtlasAdapter;
import com.baidu.newbridge.boss.adapter.HorizontalBossRiskAdapter;
import com.baidu.newbridge.boss.dialog.ImageDialog;
import com.baidu.newbridge.boss.model.BossAtlasModel;
import com.baidu.newbridge.boss.model.BossInfoModel;
import com.baidu.newbridge.boss.model.BossMapListModel;
import com.baidu.newbridge.boss.model.BossPartnerAbstractModel;
import com.baidu.newbridge.boss.model.BossPartnerModel;
import com.baidu.newbridge.boss.request.BossDetailRequest;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.company.property.model.ClueSummaryModel;
import com.baidu.newbridge.company.property.request.PropertyClueRequest;
import com.baidu.newbridge.company.view.DescTextView;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.utils.SizeUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.horizontal.HRecyclerView;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class BossHeadView extends BaseView {
    /**
     * Static hook checked at the start of most methods; while it is null each method runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BossClueView bossClueView;
    public BossGroupView bossGroupView;
    /**
     * Set by setBossInfo only when the model has a person head, so it stays null until such a
     * response arrives.
     */
    public BossInfoModel bossInfoModel;
    public CompanyTagView bossLabelView;
    public BossTabView bossTabView;
    public DescTextView desc;
    public DetailBottomView detailBottomView;
    public TextView headMonitor;
    public IdentyLabelView identyLabelView;
    public TextHeadImage logo;
    /**
     * Boxed, so it stays null until setMonitorState first runs and getMonitorState can return null
     * before that.
     */
    public Boolean monitorState;
    public CopyTextView name;
    public OnHeadInfoSuccessListener onHeadInfoSuccessListener;
    public LinearLayout otherInfo;
    public LinearLayout partnerInfo;
    public HRecyclerView partnerView;
    /**
     * Set by setPersonId and copied into the request helper, risk items, atlas items, partner
     * adapter, clue view and resume route built afterwards.
     */
    public String personId;
    public String personName;
    public HorizontalView relationView;
    /**
     * Divider looked up as line3; it may be null, so each use in setMapData checks it first.
     */
    public View relationViewViewLine;
    public BossDetailRequest request;
    /**
     * Found only in setPersonId, so it is null before that call; setBossInfo hides it once info
     * arrives.
     */
    public View resume;
    public BossRiskBannerView riskBannerView;
    public HorizontalView riskView;
    /**
     * Filled by setPersonId in the order info, clue summary, risk, risk banner; created in init,
     * which must have run before setPersonId adds to it.
     */
    public List<BridgeRequest> taskList;

    /**
     * The constructors only forward to BaseView; child views are looked up in init.
     */
    public BossHeadView(@NonNull Context context) {
        super(context);
    }

    public BossHeadView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BossHeadView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Fills in the item and appends it; a null item is skipped, so the list holds only the
     * categories the server sent. The item passed in is changed in place. url is stored as the
     * item's url and is a short category key here, not a full address.
     */
    private void addRiskItem(List<RiskModel.RiskItemModel> list, RiskModel.RiskItemModel riskItemModel, String title, String url, int bgResId) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        // Items are appended in call order, so initRiskTask fixes the card order as self, union,
        // history, change; pid takes personId as it is when the callback runs.
        if ((interceptable == null || (invokeCommon = interceptable.invokeCommon(65540, this, new Object[]{list, riskItemModel, title, url, Integer.valueOf(bgResId)})) == null) && riskItemModel != null) {
            riskItemModel.setTitle(title);
            riskItemModel.setUrl(url);
            riskItemModel.setPid(this.personId);
            riskItemModel.setBgResId(bgResId);
            list.add(riskItemModel);
        }
    }

    // Shows the section and its divider only while at least one child is visible.
    private void checkPartnerShow(LinearLayout linearLayout, View view) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Nothing changes unless both views are non-null; a null or INVISIBLE child counts as
        // hidden just like GONE, e.g. three GONE children hide the section and its divider, while
        // the first VISIBLE child ends the scan and shows both.
        if ((interceptable == null || (invokeLL = interceptable.invokeLL(65543, this, linearLayout, view)) == null) && linearLayout != null && view != null) {
            boolean anyChildShown = false;
            int i = 0;
            while (true) {
                if (i >= linearLayout.getChildCount()) {
                    break;
                }
                View childAt = linearLayout.getChildAt(i);
                if (childAt == null || childAt.getVisibility() != View.VISIBLE) {
                    i++;
                } else {
                    anyChildShown = true;
                    break;
                }
            }
            if (anyChildShown) {
                linearLayout.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                return;
            }
            linearLayout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only passes the id to the clue view; its numbers come from the clue summary request queued
     * in initBossInfo.
     */
    private void initBossClue() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65550, this) == null) {
            this.bossClueView.setPersonId(this.personId);
        }
    }

    /**
     * Builds the profile request and the property clue summary request and adds both to taskList
     * in that order.
     */
    private void initBossInfo() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65551, this) == null) {
            BridgeRequest buildBossInfo = this.request.buildBossInfo(new NetworkRequestCallBack<BossInfoModel>() {

                // A failed info request leaves the header as laid out, with nothing filled or
                // hidden.
                @Override
                public void onFail(String str) {
                }

                @Override
                public void onSuccess(BossInfoModel bossInfoModel) {
                    // setBossInfo runs first so bossInfoModel is stored before setBossPartnerData
                    // reads the person name, and the two visibility checks run last, after the
                    // sections before them have set their own visibility.
                    if (bossInfoModel != null) {
                        setBossInfo(bossInfoModel);
                        bossGroupView.setData(bossInfoModel.getGroup(), personId);
                        setBossPartnerData(bossInfoModel.getPartner(), bossInfoModel.getPartnerAbstract());
                        setMapData(bossInfoModel.getMap());
                        checkPartnerShow(partnerInfo, BossHeadView.this.findViewById(R.id.line1));
                        checkPartnerShow(otherInfo, BossHeadView.this.findViewById(R.id.line2));
                    }
                }
            });
            this.taskList.add(buildBossInfo);
            // Only onSuccess is overridden, so a failed or null clue summary leaves the clue view
            // with just the id set in initBossClue.
            BridgeRequest buildClueSummary = new PropertyClueRequest(getContext()).buildClueSummary(this.personId, false, new NetworkRequestCallBack<ClueSummaryModel>() {

                @Override
                public void onSuccess(ClueSummaryModel clueSummaryModel) {
                    if (clueSummaryModel != null) {
                        bossClueView.setData(clueSummaryModel.getAllNum(), clueSummaryModel.getAllAmount());
                    }
                }
            });
            this.taskList.add(buildClueSummary);
        }
    }

    /**
     * Keeps only map entries whose isshow is exactly 1, in their original order, as atlas cards of
     * type boss; e.g. entries with isshow 1, 0, 1 give two cards, the first and the third.
     */
    private void initRelation(List<BossMapListModel> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65552, this, list) == null) {
            List arrayList = new ArrayList();
            for (BossMapListModel bossMapListModel : list) {
                if (bossMapListModel.getIsshow() == 1) {
                    BossAtlasModel bossAtlasModel = new BossAtlasModel();
                    bossAtlasModel.setTitle(bossMapListModel.getTitle());
                    bossAtlasModel.setImageUrl(bossMapListModel.getIcon());
                    bossAtlasModel.setPersonId(this.personId);
                    bossAtlasModel.setType("boss");
                    bossAtlasModel.setUrl(bossMapListModel.getUrl());
                    arrayList.add(bossAtlasModel);
                }
            }
            // The adapter also gets the person id so each card can refer back to this person.
            HorizontalAtlasAdapter horizontalAtlasAdapter = new HorizontalAtlasAdapter(getContext(), arrayList);
            horizontalAtlasAdapter.setBossId(this.personId);
            this.relationView.setAdapter("人员图谱", horizontalAtlasAdapter);
        }
    }

    /**
     * Builds the risk request and adds it to taskList; its callback decides whether the risk strip
     * is shown at all.
     */
    private void initRiskTask() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65553, this) == null) {
            BridgeRequest buildRisk = this.request.buildRisk(new NetworkRequestCallBack<RiskModel>() {

                // Hides the whole risk strip; this override ignores the message, including the one
                // onSuccess passes for a null model.
                @Override
                public void onFail(String str) {
                    riskView.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(RiskModel riskModel) {
                    if (riskModel == null) {
                        onFail("服务异常");
                        return;
                    }
                    List<RiskModel.RiskItemModel> arrayList = new ArrayList<>();
                    // The self category is flagged for the red line before addRiskItem, which
                    // still skips it if it is null.
                    RiskModel.RiskItemModel selfRisk = riskModel.getSelfRisk();
                    if (selfRisk != null) {
                        selfRisk.setShowRedLine(true);
                    }
                    addRiskItem(arrayList, selfRisk, "自身风险", "self", R.drawable.bg_risk_self);
                    addRiskItem(arrayList, riskModel.getUnionRisk(), "关联风险", "union", R.drawable.bg_risk_related);
                    // Checked for null here because the history flag is set outside addRiskItem,
                    // before the item is appended.
                    if (riskModel.getHistoryRisk() != null) {
                        RiskModel.RiskItemModel historyRisk = riskModel.getHistoryRisk();
                        historyRisk.setHistoryRisk(true);
                        addRiskItem(arrayList, historyRisk, "历史风险", "history", R.drawable.bg_risk_history);
                    }
                    // The change category reuses the history background.
                    addRiskItem(arrayList, riskModel.getChangeRisk(), "变更提醒", "change", R.drawable.bg_risk_history);
                    // The strip is shown only when at least one category came back; e.g. only
                    // union and change present gives two cards in that order.
                    if (!ListUtil.isEmpty(arrayList)) {
                        HorizontalBossRiskAdapter horizontalBossRiskAdapter = new HorizontalBossRiskAdapter(BossHeadView.this.getContext(), arrayList);
                        riskView.setAdapter("老板风险", horizontalBossRiskAdapter);
                        riskView.setVisibility(View.VISIBLE);
                        riskView.setTitleHeight(73);
                        SizeUtils.changeWH(riskView.getTitleView());
                        return;
                    }
                    riskView.setVisibility(View.GONE);
                }
            });
            this.taskList.add(buildRisk);
        }
    }

    /**
     * Shows the person's logo in an image dialog; it is only wired when the logo string is
     * non-empty.
     */
    private void showLogoDialog(BossInfoModel.PersonHeadModel personHeadModel, View view) {
        new ImageDialog().show(getContext(), personHeadModel.getLogo());
    }

    /**
     * No-op passed as the callback to setMonitorData in setBossInfo.
     */
    private static void onEmptyAction(boolean z) {
    }

    /**
     * Passes the header button's selected flag, which setMonitorState keeps in step with
     * monitorState, to the bottom view; nothing happens if no bottom view was set.
     */
    private void onMonitorClick(View view) {
        DetailBottomView detailBottomView = this.detailBottomView;
        if (detailBottomView != null) {
            detailBottomView.changeMonitor(this.headMonitor.isSelected());
        }
    }

    /**
     * Opens the resume page with entry code 2127 and then records a click event.
     */
    private void onResumeClick(View view) {
        clickResume(2127);
        UBCTrackUtils.traceClick(getContext(), "boss_resume");
    }

    /**
     * A null model, or one without a person head, is ignored and leaves personName and
     * bossInfoModel unchanged.
     */
    private void setBossInfo(BossInfoModel bossInfoModel) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(65564, this, bossInfoModel) == null) && bossInfoModel != null && bossInfoModel.getPersonHead() != null) {
            this.personName = bossInfoModel.getPersonHead().getPersonName();
            this.bossInfoModel = bossInfoModel;
            // detailBottomView is used here without a null check, so setDetailBottomView must have
            // been called before the info request succeeds; any isMonitor value other than 1
            // counts as not monitored.
            this.detailBottomView.setMonitorData(bossInfoModel.getPersonHead().getIsMonitor() == 1, bossInfoModel.getPersonHead().getHid(), BossHeadView::onEmptyAction);
            final BossInfoModel.PersonHeadModel personHead = bossInfoModel.getPersonHead();
            // The fallback text is the first character of the name, or empty when the name is null
            // or empty; e.g. a name starting with A gives A.
            this.logo.showHeadImg(personHead.getLogo(), TextUtils.isEmpty(personHead.getPersonName()) ? "" : personHead.getPersonName().substring(0, 1));
            this.logo.setImageScaleType(ImageScaleTypes.ScaleType.LOGO);
            if (!TextUtils.isEmpty(personHead.getLogo())) {
                // A click listener is attached only when a logo string exists; with none, no
                // listener is set here.
                this.logo.setOnClickListener(view -> showLogoDialog(personHead, view));
            }
            if (TextUtils.isEmpty(personHead.getDescribe())) {
                this.desc.setVisibility(View.GONE);
            } else {
                this.desc.setVisibility(View.VISIBLE);
                this.desc.setBossInfo(personHead);
            }
            this.name.setText(personHead.getPersonName());
            // The listener hears about the head only after the name text has been set.
            OnHeadInfoSuccessListener onHeadInfoSuccessListener = this.onHeadInfoSuccessListener;
            if (onHeadInfoSuccessListener != null) {
                onHeadInfoSuccessListener.onSuccess(personHead);
            }
            // The 10 dp top margin is written only when the label list is empty; it is not touched
            // otherwise.
            if (ListUtil.isEmpty(bossInfoModel.getLabels())) {
                ((ViewGroup.MarginLayoutParams) this.name.getLayoutParams()).topMargin = ScreenUtil.dip2px(10.0f);
            }
            this.bossLabelView.setData(bossInfoModel.getLabels());
            this.identyLabelView.setPersonId(this.personId);
            this.identyLabelView.setData(bossInfoModel.getPersonHead().getIsIdentify(), bossInfoModel.getPersonHead().getIsSelf(), bossInfoModel.getPersonHead().getUserId());
            // The button is made visible and its text and selection follow the same isMonitor
            // value given to the bottom view above.
            this.headMonitor.setVisibility(View.VISIBLE);
            setMonitorState(bossInfoModel.getPersonHead().getIsMonitor() == 1);
            this.headMonitor.setOnClickListener(this::onMonitorClick);
            this.resume.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list hides only the partner view; the surrounding partnerInfo section is hidden
     * later by checkPartnerShow if none of its children stay visible.
     */
    private void setBossPartnerData(List<BossPartnerModel> list, BossPartnerAbstractModel bossPartnerAbstractModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65565, this, list, bossPartnerAbstractModel) == null) {
            if (ListUtil.isEmpty(list)) {
                this.partnerView.setVisibility(View.GONE);
                return;
            }
            try {
                // Trim to five partners, or three when there are four or five, and let the last one show more.
                if (list.size() > 5) {
                    // subList returns a view of the caller's list, so the flags set on the last
                    // kept partner change that object inside the model's own partner list; e.g. 7
                    // partners keep the first five, 4 keep three, and 1 to 3 are shown unchanged
                    // with no show-more item.
                    list = list.subList(0, 5);
                    setPartnerAbstractModelToBossPartnerModel(list.get(list.size() - 1), bossPartnerAbstractModel);
                } else if (list.size() > 3 && list.size() <= 5) {
                    list = list.subList(0, 3);
                    setPartnerAbstractModelToBossPartnerModel(list.get(list.size() - 1), bossPartnerAbstractModel);
                }
                // The person name is null when no info model or head has been stored.
                BossPartnerAdapter bossPartnerAdapter = new BossPartnerAdapter(list, getContext(), this.personId, (this.bossInfoModel == null || this.bossInfoModel.getPersonHead() == null) ? null : this.bossInfoModel.getPersonHead().getPersonName());
                this.partnerView.setAdapter(bossPartnerAdapter);
                this.partnerView.setVisibility(View.VISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Null and empty lists both hide the relation view and its divider; a non-empty list shows
     * both before initRelation builds the cards, even if no entry passes the isshow filter.
     */
    private void setMapData(List<BossMapListModel> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65566, this, list) == null) {
            if (list != null) {
                if (ListUtil.isEmpty(list)) {
                    this.relationView.setVisibility(View.GONE);
                    View view = this.relationViewViewLine;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                this.relationView.setVisibility(View.VISIBLE);
                View view2 = this.relationViewViewLine;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                initRelation(list);
                return;
            }
            this.relationView.setVisibility(View.GONE);
            View view3 = this.relationViewViewLine;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null partner is skipped; otherwise it becomes the show-more item and carries the abstract,
     * which may itself be null.
     */
    private void setPartnerAbstractModelToBossPartnerModel(BossPartnerModel bossPartnerModel, BossPartnerAbstractModel bossPartnerAbstractModel) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeLL(65567, this, bossPartnerModel, bossPartnerAbstractModel) == null) && bossPartnerModel != null) {
            bossPartnerModel.setPartnerAbstract(bossPartnerAbstractModel);
            bossPartnerModel.setShowMore(true);
        }
    }

    /**
     * Routes to the resume page of the person module with personId and the entry code as a decimal
     * string, e.g. 2127 becomes "2127".
     */
    public void clickResume(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, i) == null) {
            BARouterModel bARouterModel = new BARouterModel("person");
            bARouterModel.setPage("resume");
            bARouterModel.addParams("personId", this.personId);
            bARouterModel.addParams("payEntry", i + "");
            BARouter.start(getContext(), bARouterModel);
        }
    }

    /**
     * Like the other accessors, returns the hook's object value when the hook answers, otherwise
     * the field itself.
     */
    public BossInfoModel getBossInfoModel() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.bossInfoModel : (BossInfoModel) invokeV.objValue;
    }

    public BossTabView getBossTabView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.bossTabView : (BossTabView) invokeV.objValue;
    }

    public TextHeadImage getLogo() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.logo : (TextHeadImage) invokeV.objValue;
    }

    /**
     * Returns null until setMonitorState has run once.
     */
    public Boolean getMonitorState() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? this.monitorState : (Boolean) invokeV.objValue;
    }

    public String getPersonId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? this.personId : (String) invokeV.objValue;
    }

    public String getPersonName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? this.personName : (String) invokeV.objValue;
    }

    public BossRiskBannerView getRiskBannerView() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null) ? this.riskBannerView : (BossRiskBannerView) invokeV.objValue;
    }

    /**
     * Returns the live list, so requests added to it by a caller sit alongside those queued by
     * setPersonId.
     */
    public List<BridgeRequest> getTaskList() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) ? this.taskList : (List) invokeV.objValue;
    }

    /**
     * Creates taskList and looks up the child views from the layout named in getLayoutId; several
     * of them are used right away without null checks, so those ids must exist in that layout.
     */
    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, context) == null) {
            this.taskList = new ArrayList();
            this.logo = (TextHeadImage) findViewById(R.id.logo);
            this.name = (CopyTextView) findViewById(R.id.company_name);
            this.desc = (DescTextView) findViewById(R.id.desc);
            this.partnerView = (HRecyclerView) findViewById(R.id.partner_view);
            this.bossLabelView = (CompanyTagView) findViewById(R.id.label);
            this.partnerInfo = (LinearLayout) findViewById(R.id.partner_info);
            this.otherInfo = (LinearLayout) findViewById(R.id.other_info);
            this.bossTabView = (BossTabView) findViewById(R.id.boss_tab_view);
            this.relationView = (HorizontalView) findViewById(R.id.relation_view);
            this.relationViewViewLine = findViewById(R.id.line3);
            this.riskView = (HorizontalView) findViewById(R.id.risk_view);
            this.bossClueView = (BossClueView) findViewById(R.id.boss_clue_view);
            this.bossGroupView = (BossGroupView) findViewById(R.id.boss_group_view);
            this.riskBannerView = (BossRiskBannerView) findViewById(R.id.risk_banner_view);
            this.identyLabelView = (IdentyLabelView) findViewById(R.id.ren_zheng);
            this.headMonitor = (TextView) findViewById(R.id.head_monitor);
            this.logo.setDefaultAvatar(R.drawable.img_boss_default);
            this.identyLabelView.setIdentifyEnter(2107);
            this.identyLabelView.setType("VIEW_TYPE_BOSS");
            // The partner title height scales with the shared text scale; e.g. a scale of 1.0
            // gives 70 once the cast truncates 70.47.
            this.partnerView.setTitleHeight((int) (BaseFragActivity.baseTextScale * 70.47d));
            this.bossLabelView.setMaxLines(2);
            this.bossLabelView.setCompany(false);
            this.partnerView.setTitleText("合作伙伴");
            this.relationView.setTitleHeight(80);
            this.desc.setLongPressCopy();
            this.riskView.setTitleColor(context.getResources().getColor(R.color.company_risk_text_color2), R.drawable.bg_horizontal_red_title2);
            // The title text size is set only when both the title view and its text view exist.
            if (this.riskView.getTitleView() != null && this.riskView.getTitleView().getTitle() != null) {
                this.riskView.getTitleView().getTitle().setTextSize(12.18f);
            }
        }
    }

    /**
     * Returns the hook's int value when it answers, otherwise the header layout.
     */
    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048579, this, context)) == null) ? R.layout.view_boss_detail_head_new : invokeL.intValue;
    }

    /**
     * Must be set before the info request succeeds, since setBossInfo calls into it without a null
     * check; onMonitorClick tolerates null.
     */
    public void setDetailBottomView(DetailBottomView detailBottomView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, detailBottomView) == null) {
            this.detailBottomView = detailBottomView;
        }
    }

    /**
     * Stores the state and mirrors it on the button: selected with one label when true, unselected
     * with the add label when false; onMonitorClick reads the selected flag back.
     */
    public void setMonitorState(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048588, this, z) == null) {
            this.monitorState = Boolean.valueOf(z);
            if (z) {
                this.headMonitor.setText("已监控");
                this.headMonitor.setSelected(true);
                return;
            }
            this.headMonitor.setText("+ 监控");
            this.headMonitor.setSelected(false);
        }
    }

    public void setOnHeadInfoSuccessListener(OnHeadInfoSuccessListener onHeadInfoSuccessListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048589, this, onHeadInfoSuccessListener) == null) {
            this.onHeadInfoSuccessListener = onHeadInfoSuccessListener;
        }
    }

    /**
     * The request helper must exist before initBossInfo and initRiskTask build from it, so it is
     * created right after the id is stored; each call adds a full new set of requests to taskList.
     */
    public void setPersonId(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048590, this, str) == null) {
            this.personId = str;
            this.request = new BossDetailRequest(getContext(), this.personId);
            this.desc.setId(this.personId);
            initBossInfo();
            initRiskTask();
            initBossClue();
            // The risk banner builds its own request for this id, which goes last into taskList.
            this.taskList.add(this.riskBannerView.buildRequest(this.personId));
            // The resume view is looked up here rather than in init, and its click opens the
            // resume route.
            View findViewById = findViewById(R.id.resume);
            this.resume = findViewById;
            findViewById.setOnClickListener(this::onResumeClick);
        }
    }
}

/*
 * Builds a company summary section from one summary request: shareholders, directors and an atlas
 * of chart entries in horizontal lists, plus project, invest and group blocks in vertical views.
 * init looks up the child views, styles the three horizontal titles and moves guess_layout to
 * index 2 of summary_lin. On success, setData fills each block and hides any block whose data is
 * empty. After the all-data callback, each AutoGoneLinearLayout child of summary_lin rechecks its
 * children, and isMyChildVisible reports whether any direct child is still visible. The static
 * pageTitle can be overwritten by shareholder change fields and is shared by all instances.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.model.BossAtlasModel;
import com.baidu.newbridge.company.adapter.CompanyAtlasAdapter;
import com.baidu.newbridge.company.adapter.CompanyDirectorAdapter;
import com.baidu.newbridge.company.adapter.CompanyShareHolderAdapter;
import com.baidu.newbridge.company.model.CompanySummaryModel;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.company.view.adapter.AutoGoneLinearLayout;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.horizontal.HRecyclerView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class CompanySummaryView extends BaseCompanyView {

    public NewVerticalView group, project, invest;
    public HRecyclerView stock, director, atlas;
    public RiskView riskView;
    public RiskBannerView riskBannerView;
    public GuessSummaryView guess;
    public CompanyGongXuTipTestView1 gongxu1;

    public CompanyGongXuTipTestView1 getGongXuTipTestView1() {
        return gongxu1;
    }

    /**
     * Static, so a value written by setStockData in one instance is read by every instance and
     * outlives it; it is overwritten whenever the shareholder data has change fields.
     */
    public static String pageTitle = "股东信息";

    /**
     * riskView is assigned in init, so this throws NullPointerException if called before init has
     * run.
     */
    public RiskModel getRiskModel() {
        return riskView.getRiskModel();
    }


    public CompanySummaryView(@NonNull Context context) {
        super(context);
    }

    public CompanySummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanySummaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_company_summary_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        stock = findViewById(R.id.stock);
        stock.getTitleView().setTitleColor(getResources().getColor(R.color.customer_theme_color2), R.drawable.bg_horizontal_atlas_title2);
        stock.getTitleView().getTitle().setTextSize(12.18f);
        // Each title height adds 3.6 to a design value, scales it by baseTextScale and truncates
        // to int; at a scale of 1.0 stock gets (int) 69.6 = 69, director (int) 57.42 = 57 and
        // atlas (int) 73.08 = 73.
        stock.setTitleHeight((int) (BaseFragActivity.baseTextScale * (66.00f + 3.6f)));

        director = findViewById(R.id.director);
        director.getTitleView().setTitleColor(getResources().getColor(R.color.customer_theme_color2), R.drawable.bg_horizontal_atlas_title2);
        director.getTitleView().getTitle().setTextSize(12.18f);
        director.setTitleHeight((int) (BaseFragActivity.baseTextScale * (53.82f + 3.6f)));

        atlas = findViewById(R.id.atlas);
        atlas.setTitleHeight((int) (BaseFragActivity.baseTextScale * (69.48f + 3.6f)));
        atlas.getTitleView().setTitleColor(getResources().getColor(R.color.customer_theme_color2), R.drawable.bg_horizontal_atlas_title2);
        atlas.getTitleView().getTitle().setTextSize(12.18f);

        group = findViewById(R.id.group);
        project = findViewById(R.id.product);
        invest = findViewById(R.id.invest);
        riskView = findViewById(R.id.risk_view);
        riskBannerView = findViewById(R.id.risk_banner_view);
        guess = findViewById(R.id.guess);
        gongxu1 = findViewById(R.id.gongxu1);
        addChildCompanyView(riskView);
        addChildCompanyView(riskBannerView);
        addChildCompanyView(guess);
        LinearLayout linearLayout = findViewById(R.id.summary_lin);
        LinearLayout linearLayoutGuess = findViewById(R.id.guess_layout);
        // Removing before adding is required because addView throws if the view still has a
        // parent; index 2 also needs summary_lin to hold at least two other children, otherwise
        // addView throws IndexOutOfBoundsException.
        if (linearLayout != null) {
            linearLayout.removeView(linearLayoutGuess);
            linearLayout.addView(linearLayoutGuess, 2);
        }
        addChildCompanyView(gongxu1);
    }

    /**
     * 所有数据加载完成回调
     */
    @Override
    public void onAllDataLoadSuccess() {
        // Deferred to this callback so the blocks that setData marked GONE are final before each
        // AutoGoneLinearLayout rechecks its children.
        checkViewGone();
    }


    /**
     * 是否还有可见的子模块（summary_lin 的直接子 View）
     */
    public boolean isMyChildVisible() {
        LinearLayout linearLayout = findViewById(R.id.summary_lin);
        if (linearLayout == null) {
            return false;
        }
        // Returns on the first VISIBLE direct child; INVISIBLE and GONE both count as hidden, so
        // an empty summary_lin also yields false.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i).getVisibility() == VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查是否显示
     */
    private void checkViewGone() {
        // Unlike init, there is no null check: summary_lin must exist. Only direct children that
        // are AutoGoneLinearLayout are checked.
        LinearLayout linearLayout = findViewById(R.id.summary_lin);

        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof AutoGoneLinearLayout) {
                AutoGoneLinearLayout autoLinearLayout = (AutoGoneLinearLayout) view;
                autoLinearLayout.checkChildrenVisibility();
            }
        }
    }

    @Override
    public BridgeRequest buildRequest() {
        return request.buildSummaryInfo(new NetworkRequestCallBack<CompanySummaryModel>() {

            @Override
            public void onSuccess(CompanySummaryModel model) {
                // A null model is sent to onFail with code -1 and leaves every block unchanged.
                if (model == null) {
                    onFail(-1, "服务异常");
                    return;
                }
                setData(model);
            }

        });
    }

    /**
     * 设置股东、主要人员、图谱和归并数据
     */
    private void setData(CompanySummaryModel model) {
        // Each setter decides its own block's visibility independently, so one empty section never
        // hides another.
        setStockData(model);
        setDirectorData(model);
        setAtlas(model.getCompRelationData());
        setGroupData(model);
    }

    /**
     * 设置归并项目
     */
    public void setGroupData(CompanySummaryModel model) {
        // These three blocks are only ever set to GONE here and are not set back to VISIBLE,
        // unlike stock, director and atlas; non-empty lists go to the view's matching setter, and
        // group also receives pid.
        if (ListUtil.isEmpty(model.getProjectData())) {
            project.setVisibility(View.GONE);
        } else {
            project.setProjectData(model.getProjectData());
        }
        if (ListUtil.isEmpty(model.getInvestData())) {
            invest.setVisibility(View.GONE);
        } else {
            invest.setInvestData(model.getInvestData());
        }
        if (ListUtil.isEmpty(model.getGroup())) {
            group.setVisibility(View.GONE);
        } else {
            group.setGroupData(model.getGroup(), pid);
        }
    }

    private void setDirectorData(CompanySummaryModel model) {
        // Hidden when either the wrapper or its list is null or empty; otherwise made VISIBLE
        // again, so a later response with data restores a block hidden by an earlier empty one.
        if (model.getDirectorsData() == null || ListUtil.isEmpty(model.getDirectorsData().getList())) {
            director.setVisibility(View.GONE);
            return;
        }
        director.setVisibility(View.VISIBLE);
        int total = model.getDirectorsData().getTotal();
        CompanyDirectorAdapter directorAdapter = new CompanyDirectorAdapter(model.getDirectorsData().getList(), getContext(), pid, companyName, total);
        // The count shown is the server total, not the list size, so with total 12 the title reads
        // 高管12 even if fewer rows are in the list.
        String text = "高管" + total;
        director.setTitleText(text, v -> openDirectorPage(v));
        director.setAdapter(directorAdapter);
    }

    private void openDirectorPage(View view) {
        // companyName is URI-encoded, while pid is appended to the query as is.
        String url = "/m/directors?pack=applets&pid=" + pid + "&entName=" + Uri.encode(companyName);
        ClickUtils.openH5AutoB2BUrl(getContext(), url, "主要人员", true);
        UBCTrackUtils.traceClick(getContext(), "executive_title", "pid", pid);
    }

    private void setStockData(CompanySummaryModel model) {
        if (model.getShareholdersData() == null || ListUtil.isEmpty(model.getShareholdersData().getList())) {
            stock.setVisibility(View.GONE);
            return;
        }
        stock.setVisibility(View.VISIBLE);
        int total = model.getShareholdersData().getTotal();
        CompanyShareHolderAdapter companyShareHolderAdapter = new CompanyShareHolderAdapter(model.getShareholdersData().getList(), getContext(), pid, companyName, total);
        String head = "股东";
        // Change fields may replace both the title head and the static pageTitle; an empty or null
        // head falls back to 股东, so with total 5 the title reads 股东5.
        if (model.getShareholdersData().getChangeFields() != null) {
            head = model.getShareholdersData().getChangeFields().getHead();
            pageTitle = model.getShareholdersData().getChangeFields().getPageTitle();
            if (TextUtils.isEmpty(head)) {
                head = "股东";
            }
        }

        stock.setTitleText(head + total, v -> openStockPage(v));
        stock.setAdapter(companyShareHolderAdapter);
    }

    private void openStockPage(View view) {
        String url = "/m/shareholders?pack=applets&pid=" + pid + "&entName=" + Uri.encode(companyName);
        ClickUtils.openH5AutoB2BUrl(getContext(), url, "股东信息", true);
        UBCTrackUtils.traceClick(getContext(), "shareholder_title", "pid", pid);
    }


    /**
     * 设置图谱
     */
    private void setAtlas(CompanySummaryModel.CompRelationData data) {
        // Null relation data hides the atlas block without building any entries.
        if (data == null) {
            atlas.setVisibility(View.GONE);
            return;
        }
        List<BossAtlasModel> atlasList = new ArrayList<>();
        // Each tag adds its entry only when it equals exactly 1, and entries keep this fixed
        // order; for example, only the stock-structure and glf tags set gives two items in that
        // order.
        if (data.getCompRelationTags() == 1) {
            BossAtlasModel companyRelation = createAtlas("企业图谱", R.drawable.img_qiye_tupu2, "/m/company/relation?pid=" + pid, "");
            atlasList.add(companyRelation);
        }
        if (data.getStockStructureTags() == 1) {
            BossAtlasModel stockStructureChart = createAtlas("股权结构图", R.drawable.icon_stock_structure2, "/m/company/stockstructurechart?pid=" + pid, "");
            atlasList.add(stockStructureChart);
        }
        if (data.getStockChartTags() == 1) {
            BossAtlasModel stockChart = createAtlas("股权穿透图", R.drawable.img_stock_chuantou2, "/m/company/stockchart?pid=" + pid, "");
            atlasList.add(stockChart);
        }
        if (data.getRelationsMapTags() == 1) {
            BossAtlasModel relationMap = createAtlas("企业关系图谱", R.drawable.img_qiye_guanxi2, "/m/company/relationsMap?pid=" + pid, "");
            atlasList.add(relationMap);
        }
        if (data.getGlfTags() == 1) {
            // Only the glf entry adds the encoded company name to its path.
            BossAtlasModel glf = createAtlas("关联方认定图", R.drawable.img_qiye_glf2, "/m/company/glf?pid=" + pid + "&entName=" + Uri.encode(getCompanyName()), "");
            atlasList.add(glf);
        }
        if (data.getFinalBenefitTags() == 1) {
            // Only finalBenefit and doubtControl pass a non-empty typeId; the other five entries
            // pass an empty string.
            BossAtlasModel finalBenefit = createAtlas("企业受益股东", R.drawable.img_zuizong_shouyi2, "/m/company/finalbenefit?pid=" + pid, "finalBenefit");
            atlasList.add(finalBenefit);
        }
        if (data.getDoubtControlTags() == 1) {
            BossAtlasModel doubtControl = createAtlas("疑似实际控制人", R.drawable.img_shiji_kongzhi2, "/m/company/doubtcontroller?pid=" + pid, "doubtControl");
            atlasList.add(doubtControl);
        }
        // If none of the seven tags is 1, the list stays empty and the block is hidden, as for
        // null data.
        if (ListUtil.isEmpty(atlasList)) {
            atlas.setVisibility(View.GONE);
            return;
        }
        atlas.setVisibility(View.VISIBLE);
        atlas.setTitleText("企业图谱");
        CompanyAtlasAdapter atlasAdapter = new CompanyAtlasAdapter(atlasList, getContext());
        atlas.setAdapter(atlasAdapter);
    }

    /**
     * Every entry stores pid as its person id, with type company and login check enabled; its url
     * is the B2B host followed by the relative path, such as the host plus /m/company/glf?pid=....
     */
    private BossAtlasModel createAtlas(String title, int res, String relation, String typeId) {
        BossAtlasModel company = new BossAtlasModel();
        company.setTitle(title);
        company.setImageRes(res);
        company.setPersonId(pid);
        company.setType("company");
        company.setTypeId(typeId);
        company.setCheckLogin(true);
        company.setUrl(BridgeGatewayApi.getB2BHost() + relation);
        return company;
    }
}

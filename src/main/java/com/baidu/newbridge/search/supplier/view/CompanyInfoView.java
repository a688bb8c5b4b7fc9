/*
 * Renders one supplier company card from a SupplierCompanyInfoModel. init binds the child views of
 * the layout and attaches a "view more" footer to the horizontal goods strip. setData then fills
 * in the logo, name, labels, address, capital, dates and main products, plus the first shop's
 * label, stars, service properties and up to ten goods, and wires the click handlers. The type of
 * the hosting Context (SupplierDetailActivity, SupplierListActivity or other) decides whether chat
 * or call is shown, which date field is used and what the chat button does. dataId and index are
 * kept as fields so the listeners and goods adapter can read them, and setIndex must run before
 * setData for the adapter to get the right position.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView;
import com.baidu.newbridge.search.supplier.activity.SupplierListActivity;
import com.baidu.newbridge.search.supplier.activity.detail.SupplierDetailActivity;
import com.baidu.newbridge.search.supplier.dialog.PhoneContactDialog;
import com.baidu.newbridge.search.supplier.dialog.SupplierXunJiaDialog;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyGoodsModel;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyInfoModel;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyProModel;
import com.baidu.newbridge.search.supplier.model.SupplierCompanyShopModel;
import com.baidu.newbridge.search.supplier.view.adapter.CompanyInfoGoodsAdapter;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商 - 公司信息
 */
public class CompanyInfoView extends BaseView {

    /**
     * Horizontal goods strip. Its title is hidden and the footer is added once in init, and
     * setData only swaps the adapter and toggles visibility.
     */
    public HorizontalView goods;
    public TextHeadImage logo;
    public TextView entName;
    public View chat, call;

    public CompanyTagView tag;
    public TextView address, register, time, mainProduct;
    //介绍
    public View imgTag;
    public TextView textTag;
    public StarLayout star;
    public TextView other;
    //底部
    public TextView desc;
    public View descLayout;
    public View layout1, reLayout;
    public TextView recommend;
    /**
     * Pid from the most recent non-null model passed to setData. The footer, tag and layout1
     * handlers read it when clicked, so they always follow the latest data, and it stays null
     * until setData runs with a model.
     */
    public String dataId;
    public View footerView;
    /**
     * Position handed to each new CompanyInfoGoodsAdapter as a string. It is only read inside
     * setData, so a later setIndex call has no effect until the next setData.
     */
    public int index;
    public String queryStr;

    public CompanyInfoView(@NonNull Context context) {
        super(context);
    }

    public CompanyInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.supplier_company_info_layout;
    }

    /**
     * Builds a column-like footer with the stacked text "查看更多" and an arrow icon. Its MATCH_PARENT
     * height lets it fill the strip's height. Clicking it opens the supplier detail for dataId as
     * read at click time.
     */
    private View createFooter() {
        AddLinearLayout addLinearLayout = new AddLinearLayout(getContext());
        addLinearLayout.setGravity(Gravity.CENTER);
        addLinearLayout.setPadding(ScreenUtil.dip2px(15), 0, ScreenUtil.dip2px(15), 0);
        addLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView textView = new TextView(getContext());
        // A newline after each character stacks the label vertically in a narrow column.
        textView.setText("查\n看\n更\n多");
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.text_black));
        textView.setPadding(0, 0, ScreenUtil.dip2px(4), 0);
        // addViewInLayout adds the child without requesting a new layout pass. The footer is not
        // attached to any parent yet at this point.
        addLinearLayout.addViewInLayout(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.icon_company_info_more);
        addLinearLayout.addViewInLayout(imageView, new LinearLayout.LayoutParams(ScreenUtil.dip2px(14), ScreenUtil.dip2px(14)));
        addLinearLayout.setOnClickListener(this::openMoreDetailPage);
        return addLinearLayout;
    }

    /**
     * Each id must exist in supplier_company_info_layout with the cast type, otherwise the later
     * calls on these fields fail.
     */
    @Override
    public void init(Context context) {
        logo = (TextHeadImage) findViewById(R.id.logo);
        entName = (TextView) findViewById(R.id.ent_name);
        chat = findViewById(R.id.chat);
        call = findViewById(R.id.call);

        tag = (CompanyTagView) findViewById(R.id.tag);
        address = (TextView) findViewById(R.id.address);
        register = (TextView) findViewById(R.id.register);
        time = (TextView) findViewById(R.id.time);
        mainProduct = (TextView) findViewById(R.id.main_product);

        imgTag = findViewById(R.id.img_tag);
        textTag = (TextView) findViewById(R.id.text_tag);
        star = (StarLayout) findViewById(R.id.star);
        other = (TextView) findViewById(R.id.other);

        desc = (TextView) findViewById(R.id.desc);
        descLayout = findViewById(R.id.desc_layout);

        goods = (HorizontalView) findViewById(R.id.goods);
        goods.setTitleVisibility(GONE);
        goods.setContentLeftPadding(0);
        footerView = createFooter();
        // Footer visibility is later set by setData from the goods count.
        goods.addFooterView(footerView, 0);

        layout1 = findViewById(R.id.layout1);
        recommend = (TextView) findViewById(R.id.recommend);
        reLayout = findViewById(R.id.re_layout);

        layout1.setOnClickListener(this::openSupplierDetailPage);
        // Labels are limited to one line, and the "更多" open text leads to the company detail page
        // for dataId.
        tag.setMaxLines(1);
        tag.setOpenText("更多", this::openCompanyDetailPage);
    }

    /**
     * Builds a relative online-contact path from pid, isClaim, the encoded name and fromType,
     * which is "searchList" when isSearch is true and "shopDetail" otherwise. A "&q=" parameter is
     * appended only for a non-empty query string.
     */
    private void jumpToChat(SupplierCompanyInfoModel infoModel, boolean isSearch) {
        String type;
        if (!isSearch) {
            type = "shopDetail"; //店铺详情里
        } else {
            type = "searchList"; //搜索结果
        }

        // Uri.encode percent-escapes the name so characters such as & or spaces cannot break the
        // query string.
        String url = "/m/onlinecontact?pid=" + infoModel.getPid() + "&isClaim=" + infoModel.getIsClaim() + "&entName=" + Uri.encode(infoModel.getEntName()) + "&fromType=" + type;
        if (!TextUtils.isEmpty(infoModel.getQueryStr())) {
            url += "&q=" + Uri.encode(infoModel.getQueryStr());
        }
        ClickUtils.openH5AutoB2BUrl(getContext(), url, "建立联系");
    }

    /**
     * 选择查看更多动作，跳转到供应商详情
     * 参数 为 dataId的供应商pid
     */
    private void openMoreDetailPage(View view) {
        // Builds the same supplier/detail route with pid=dataId as openSupplierDetailPage.
        BARouterModel routerModel = new BARouterModel("supplier");
        routerModel.setPage("detail");
        routerModel.addParams("pid", dataId);
        BARouter.start(getContext(), routerModel);
    }

    private void openSupplierDetailPage(View view) {
        BARouterModel routerModel = new BARouterModel("supplier");
        routerModel.setPage("detail");
        routerModel.addParams("pid", dataId);
        BARouter.start(getContext(), routerModel);
    }

    private void openCompanyDetailPage(View view) {
        ModuleHandler.openCompanyDetail(getContext(), dataId);
    }

    /**
     * A null model hides the whole card and returns early, leaving earlier listeners and texts in
     * place. Otherwise each section is filled, and its visibility is set from the model, isSearch
     * and isCompanyHomePage.
     */
    public void setData(final SupplierCompanyInfoModel infoModel, boolean isSearch, boolean isCompanyHomePage) {
        if (infoModel == null) {
            setVisibility(GONE);
            return;
        }
        // Stored first so the footer, tag and layout1 handlers target this model's pid.
        dataId = infoModel.getPid();
        queryStr = infoModel.getQueryStr();
        setVisibility(VISIBLE);
        logo.showHeadImg(infoModel.getEntLogo(), infoModel.getLogoWord());
        entName.setText(HTMLParserUtils.getHTMLText(infoModel.getEntName()));
        // In SupplierDetailActivity the click opens that activity's dialog. In
        // SupplierListActivity it first fetches the comment config. In any other context the click
        // does nothing.
        chat.setOnClickListener(v -> {
            if (getContext() instanceof SupplierDetailActivity) {
                ((SupplierDetailActivity) getContext()).showXunJiaDialog("companygoods_recommendlist_app");
            } else if (getContext() instanceof SupplierListActivity) {
                CommentConfigManger.getInstance().getConfig(new NetworkRequestCallBack<CommentConfigModel>() {
                    //按配置决定是否需要先登录，再跳转在线联系
                    @Override
                    public void onSuccess(CommentConfigModel model) {
                        // Login is required unless the config has an onlineContact entry whose
                        // isNeedLogin is exactly 0. A missing entry therefore also requires login.
                        if (model.getOnlineContact() == null || model.getOnlineContact().getIsNeedLogin() != 0) {
                            LoginCheck.check(hasRefresh -> jumpToChat(infoModel, isSearch));
                        } else {
                            jumpToChat(infoModel, isSearch);
                        }
                    }
                });
            }
        });
        // The call handler captures this model's pid and name, not dataId.
        call.setOnClickListener(v -> showPhoneContactDialog(infoModel.getPid(), infoModel.getEntName()));

        if (isCompanyHomePage) {
            tag.setVisibility(GONE);
        } else {
            tag.setData(infoModel.getLabels());
        }

        //根据字段【hasPhone】及所在页面来决定展示【电话】图标还是【建立联系】
        if (infoModel.isHasPhone() && getContext() instanceof SupplierDetailActivity) {
            call.setVisibility(VISIBLE);
            chat.setVisibility(INVISIBLE);
        } else {
            call.setVisibility(GONE);
            chat.setVisibility(VISIBLE);
        }
        // setTvText shows "-" for null or empty values.
        setTvText(address, infoModel.getLocation());
        setTvText(register, infoModel.getRegCap());
        // The detail page shows the start date, while every other host shows the start years.
        if (getContext() instanceof SupplierDetailActivity) {
            setTvText(time, infoModel.getStartDate());
        } else {
            setTvText(time, infoModel.getStartYears());
        }

        // Products are joined after the "主营：" prefix, with a separator image padded by two spaces
        // on each side. isHasAdd skips the separator before the first item, so ["A","B"] becomes
        // "主营：A  |  B", where the bar is the image.
        if (ListUtil.isEmpty(infoModel.getCompMajor())) {
            mainProduct.setVisibility(GONE);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("主营：");
            boolean isHasAdd = false;
            for (String major : infoModel.getCompMajor()) {
                if (isHasAdd) {
                    builder.append("  ");
                    builder.append(SpanStringUtils.getImg(getContext(), R.drawable.icon_supplier_line, 2, ScreenUtil.dip2px(10)));
                    builder.append("  ");
                }
                builder.append(HTMLParserUtils.getHTMLText(major));
                isHasAdd = true;
            }
            mainProduct.setText(builder);
            mainProduct.setVisibility(VISIBLE);
        }

        // Only the first entry of shopData is used, and without shop data both layout1 and the
        // goods strip are hidden.
        if (!ListUtil.isEmpty(infoModel.getShopData())) {
            SupplierCompanyShopModel shopModel = infoModel.getShopData().get(0);
            if (TextUtils.isEmpty(shopModel.getShopLabel())) {
                imgTag.setVisibility(GONE);
            } else {
                imgTag.setVisibility(VISIBLE);
                textTag.setText(shopModel.getShopLabel());
            }
            if (TextUtils.isEmpty(shopModel.getStars())) {
                star.setVisibility(GONE);
            } else {
                star.setVisibility(VISIBLE);
                // The star string is turned into a float with NumberUtils.parserFloat before being
                // set as the score.
                star.setScore(NumberUtils.parserFloat(shopModel.getStars(), 0));
            }

            if (ListUtil.isEmpty(shopModel.getServiceProperties())) {
                other.setVisibility(GONE);
            } else {
                other.setVisibility(VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (SupplierCompanyProModel proModel : shopModel.getServiceProperties()) {
                    // A non-empty builder means an entry was already added, so each separator goes
                    // only between "name：value" pairs.
                    if (builder.length() > 0) {
                        builder.append("  ");
                        builder.append(SpanStringUtils.getImg(getContext(), R.drawable.icon_supplier_line, ScreenUtil.dip2px(10)));
                        builder.append("  ");
                    }
                    builder.append(proModel.getName());
                    builder.append("：");
                    builder.append(proModel.getValue());
                }
                other.setText(builder);
            }

            // goodsModels stays empty when the shop has no goods, and the goods strip is then
            // hidden below.
            List<SupplierCompanyGoodsModel> goodsModels = new ArrayList<>();
            if (!ListUtil.isEmpty(shopModel.getGoodsList())) {
                for (SupplierCompanyGoodsModel goodsModel : shopModel.getGoodsList()) {
                    // Overwrites the jump url of every goods item in the shop model with the
                    // supplier detail deep link for this pid.
                    goodsModel.setJumpUrl("aiqicha://open.app/supplier/detail?pid=" + infoModel.getPid());
                }
                // The list is capped at ten through subList, which is a view backed by the shop's
                // list. For example, 14 goods show the first 10 with the footer visible, 10 goods
                // also show the footer, and 7 goods hide it.
                if (shopModel.getGoodsList().size() > 10) {
                    goodsModels = shopModel.getGoodsList().subList(0, 10);
                } else {
                    goodsModels = shopModel.getGoodsList();
                }
                if (goodsModels.size() >= 10) {
                    footerView.setVisibility(VISIBLE);
                } else {
                    footerView.setVisibility(GONE);
                }
            }
            // Goods are hidden on the company home page. Otherwise a fresh adapter is built on
            // each call, carrying the current index.
            if (!isCompanyHomePage && !ListUtil.isEmpty(goodsModels)) {
                CompanyInfoGoodsAdapter adapter = new CompanyInfoGoodsAdapter(getContext(), goodsModels);
                adapter.setPosition(String.valueOf(index));
                goods.setAdapter(null, adapter);
                goods.setVisibility(VISIBLE);
            } else {
                goods.setVisibility(GONE);
            }
            layout1.setVisibility(VISIBLE);
        } else {
            layout1.setVisibility(GONE);
            goods.setVisibility(GONE);
        }
        // Search results show the business scope, and other pages show the recommend reason
        // instead.
        if (isSearch) {
            //展示经营范围
            descLayout.setVisibility(VISIBLE);
            reLayout.setVisibility(GONE);
            desc.setText("经营范围：" + HTMLParserUtils.getHTMLText(infoModel.getScope()));
        } else {
            descLayout.setVisibility(GONE);
            reLayout.setVisibility(VISIBLE);
            recommend.setText("推荐理由：" + infoModel.getRecommendReason());
        }
        //跳供应商详情
        setOnClickListener(v -> {
            BARouterModel routerModel = new BARouterModel("supplier");
            routerModel.setPage("detail");
            routerModel.addParams("pid", infoModel.getPid());
            BARouter.start(getContext(), routerModel);
        });

        /**
         * 点击主营，跳转查询出的商家页面
         * */
        mainProduct.setOnClickListener(this::openSwanMerchantPageAction);
    }

    /**
     * 点击主营，按主营内容查询商家页面url并跳转
     */

    private void openSwanMerchantPageAction(View view) {
        // The key is the whole main-product text with its prefix removed, so with several products
        // it also carries the separators and spacing.
        String key = mainProduct.getText().toString().replace("主营：", "");
        // SwanPageUtils.findMerchant maps the key to a page url, which is then opened through the
        // "swan" route.
        String routerUrl = SwanPageUtils.findMerchant(key);
        BARouterModel routerModel = new BARouterModel("swan");
        routerModel.addParams("INTENT_SWAN_URL", routerUrl);
        BARouter.start(getContext(), routerModel);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Keeps empty fields visible as a dash instead of a blank line.
     */
    private void setTvText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("-");
            return;
        }
        textView.setText(text);
    }

    /**
     * The phone dialog's listener opens showXunJiaDialog for the same pid and name. The dialog is
     * shown with pid, entry "reco_phone_shoplist_app" and from "1".
     */
    private void showPhoneContactDialog(final String pid, final String entName) {
        PhoneContactDialog dialog = new PhoneContactDialog(getContext());
        dialog.setShowLiuZiDialogListener(() -> showXunJiaDialog(pid, entName))
                .setEntry("reco_phone_shoplist_app")
                .setFrom("1")
                .show(pid);
    }

    /**
     * The host Context must be a BaseFragActivity because of the cast. The dialog is set to type
     * 1, from "1" and entry "reco_nophone_passive_app" before being shown.
     */
    public void showXunJiaDialog(String pid, String entName) {
        SupplierXunJiaDialog dialog = new SupplierXunJiaDialog((BaseFragActivity) getContext(), entName);
        dialog.setPid(pid);
        dialog.setEntry("reco_nophone_passive_app");
        dialog.setType(1);
        dialog.setFrom("1");
        dialog.show(null);
    }

}

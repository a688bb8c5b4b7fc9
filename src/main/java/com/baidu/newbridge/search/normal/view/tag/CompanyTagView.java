/*
 * Lays out tag chips in rows that wrap, and folds any rows past a line limit behind one shared
 * expand/collapse chip. A tap on a chip opens a dialog, popup, page or paid check. setData builds
 * one chip per bean through createItemTagView and createTextView, then appends the open chip that
 * init built. onMeasure walks the children in order and stores each one's bounds as a Position
 * tag, and onLayout places children only from those tags. setMaxLines sets maxLines and
 * lastMaxLines together; expanding sets maxLines to Integer.MAX_VALUE, and collapsing or reset
 * copies lastMaxLines back. Most members first offer their call to the static $ic hook and skip
 * their own body when it returns a result.
 */
package com.baidu.newbridge.search.normal.view.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.color.ColorUtils;
import com.baidu.newbridge.ImageScaleTypes;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.risk.utils.BossRiskCheckManger;
import com.baidu.newbridge.company.n.head.InvoiceInfoDialogHelper;
import com.baidu.newbridge.main.find.view.TechnologyCompanyDialog;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.model.CheckConfig;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.router.NaModulePath;
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter;
import com.baidu.newbridge.utils.router.model.NaModuleModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.pop.NoticePopupWindow;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyTagView extends BaseView {
    /**
     * Checked at the start of most methods and constructors. When it is non-null and its invoke
     * call returns non-null, that result is returned, or for void methods the body is skipped.
     */
    public static Interceptable $ic;
    public static final String BLUE = "blue";
    public static final String OPERATE = "na_operate";
    public static final String PURPLE = "purple";
    public static final String RED = "red";
    public static final int STATE_CLOSE = 2;
    public static final int STATE_OPEN = 1;
    public transient FieldHolder $fh;
    /**
     * Height of the first child measured, cached once and used for every row's height and line
     * step. setData does not clear it.
     */
    public int childh;
    public int itemPadding;
    /**
     * Row limit last given to setMaxLines; collapsing and reset copy it back into maxLines.
     */
    public int lastMaxLines;
    /**
     * Current row limit used by onMeasure; Integer.MAX_VALUE means expanded, with no folding. It
     * defaults to 0, which still shows the first row, since folding only happens on a wrap.
     */
    public int maxLines;
    public int openBtnWidth;
    /**
     * Single open chip built once in init. Each setData removes all views and appends this same
     * instance again as the last child when showOpenView is set.
     */
    public View openLayout;
    public TextView openTv;
    public int oriWidth;
    public int paddingLeft;
    public int paddingTop;
    public String pid;
    public boolean isCompany = true;
    public boolean companyStyle = false;
    public boolean showOpenView = true;

    /**
     * Layout bounds of a tag child, stored as the child's view tag.
     */
    public class Position {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public int bottom;
        public int left;
        public int right;
        public int top;

        /**
         * Created fresh for each child on every measure pass, so a child never shares bounds with
         * another.
         */
        private Position() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{CompanyTagView.this};
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                }
            }
        }
    }

    /**
     * The three constructors only call super and then run the $ic init hook: invokeUnInit first,
     * then invokeInitBody with this as thisArg when bit 0 of the flag is set.
     */
    public CompanyTagView(@NonNull Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    /**
     * Handles a tap on a tag chip, picking one action by the first rule that matches. Company mode
     * (isCompany) logs the key, text and pid, then tries in order: the bean's own listener, the
     * invoiceHead dialog, the bean link, the group page, the first content item's link, then its
     * url, the technology dialog, and finally a popup of the content list. Person mode parses the
     * applink instead. When nothing matches, the tap does nothing beyond the tracking call.
     */
    private void clickItem(TextView textView, SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65541, this, textView, openingBean) != null) {
            return;
        }
        if (openingBean == null) {
            return;
        }
        // The key checked below was copied into the bean by setData, so chips built any other way
        // have no key to match.
        if (this.isCompany) {
            Map<String, Object> map = new HashMap<>();
            map.put("key", openingBean.getKey());
            map.put("text", openingBean.getText());
            map.put("pid", this.pid);
            UBCTrackUtils.traceClick(getContext(), "introduction_tab", map);
            if (openingBean.getOnClickListener() != null) {
                openingBean.getOnClickListener().onClick(textView);
            } else if (TextUtils.equals(openingBean.getKey(), "invoiceHead")) {
                new InvoiceInfoDialogHelper().showDialog(getContext(), this.pid);
            } else if (!TextUtils.isEmpty(openingBean.getLink())) {
                new WebOpenAppRouter().jump(getContext(), openingBean.getLink());
            } else if (TextUtils.equals(openingBean.getKey(), "group") && !TextUtils.isEmpty(openingBean.getGid())) {
                BARouterModel bARouterModel = new BARouterModel("group");
                bARouterModel.addParams("gid", openingBean.getGid());
                bARouterModel.addParams("groupName", openingBean.getGroupName());
                BARouter.start(getContext(), bARouterModel);
            } else if (!ListUtil.isEmpty(openingBean.getContentList()) && !TextUtils.isEmpty(openingBean.getContentList().get(0).getLink())) {
                new WebOpenAppRouter().jump(getContext(), openingBean.getContentList().get(0).getLink());
            } else if (!ListUtil.isEmpty(openingBean.getContentList()) && !TextUtils.isEmpty(openingBean.getContentList().get(0).getUrl())) {
                ClickUtils.openH5AutoB2BUrl(getContext(), openingBean.getContentList().get(0).getUrl(), openingBean.getText());
            } else if (isTechnologyCompany(openingBean.getKey())) {
                new TechnologyCompanyDialog().show(getContext(), this.pid, openingBean.getKey());
            } else if (!ListUtil.isEmpty(openingBean.getContentList())) {
                // Reached only when no link, url or technology key applies. The bottom padding is
                // forced to 8dp before the popup is shown, anchored at the tapped text view.
                CompanyTagPopView companyTagPopView = new CompanyTagPopView(getContext());
                companyTagPopView.setData(openingBean.getContentList());
                companyTagPopView.setPadding(companyTagPopView.getPaddingLeft(), companyTagPopView.getPaddingTop(), companyTagPopView.getPaddingRight(), ScreenUtil.dip2px(8.0f));
                new NoticePopupWindow().show(textView, companyTagPopView);
            }
        } else {
            UBCTrackUtils.traceClick(getContext(), "person_tag");
            final String applink = openingBean.getApplink();
            // A null result means the applink gives no module model, and it is handed unchanged to
            // ServiceOpenAppRouter.
            NaModuleModel checkParams = new WebOpenAppRouter().checkParams(applink);
            if (checkParams == null) {
                new ServiceOpenAppRouter().start(getContext(), applink, null, "", false, 0);
            } else if (NaModulePath.isPath(checkParams.getNaModule(), "personRisk")) {
                BossRiskCheckManger bossRiskCheckManger = new BossRiskCheckManger();
                bossRiskCheckManger.setUbcType("tag");
                // The personId comes from the parsed parameters map and is cast to String, so a
                // non-String value there would throw ClassCastException.
                bossRiskCheckManger.openBossRisk(getContext(), (String) checkParams.getNaParam().get("personId"), null, 2119, PayType.BOSS_RISK);
            } else if (NaModulePath.isPath(checkParams.getNaModule(), "group")) {
                CheckConfig checkConfig = new CheckConfig();
                checkConfig.setPayType(PayType.BOSS_GROUP.getType());
                checkConfig.setEnter(2121);
                checkConfig.setUbcDialogType("tag");
                // The applink is opened only from this callback and only when success is true, so
                // a failed or declined check leaves the tap with no navigation.
                checkConfig.setCallBack(new ICheckUserStateCallBack() {
                    @Override
                    public void onSuccess(int state, boolean success) {
                        if (success) {
                            new ServiceOpenAppRouter().start(CompanyTagView.this.getContext(), applink, null, "", false, 0);
                        }
                    }
                });
                SVIPManager.getInstance().checkAndPay(checkConfig);
            } else if (!NaModulePath.isPath(checkParams.getNaModule(), "person")) {
                new ServiceOpenAppRouter().start(getContext(), applink, null, "", false, 0);
            }
        }
    }

    /**
     * Wraps one tag in a centred AddLinearLayout: an optional 9dp icon followed by the styled text
     * view. The container gets WRAP_CONTENT FrameLayout params, so onMeasure can measure it at its
     * natural size.
     */
    private View createItemTagView(SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65542, this, openingBean)) != null) {
            return (View) invokeL.objValue;
        }
        AddLinearLayout addLinearLayout = new AddLinearLayout(getContext());
        addLinearLayout.setGravity(Gravity.CENTER);
        int horizontalPadding = this.paddingLeft;
        int verticalPadding = this.paddingTop;
        addLinearLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // Company style replaces the default padding of paddingLeft and paddingTop with fixed
        // 2.61dp by 1.74dp.
        if (this.companyStyle) {
            int dip2px = ScreenUtil.dip2px(2.6100001f);
            int dip2px2 = ScreenUtil.dip2px(1.74f);
            addLinearLayout.setPadding(dip2px, dip2px2, dip2px, dip2px2);
        }
        if (!TextUtils.isEmpty(openingBean.getIcon())) {
            AImageView aImageView = new AImageView(getContext());
            aImageView.setImgScaleType(ImageScaleTypes.ScaleType.TAG_ICON);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(9.0f), ScreenUtil.dip2px(9.0f));
            aImageView.setLayoutParams(layoutParams);
            aImageView.setImageURI(openingBean.getIcon());
            // The icon's gap is 2dp less than the horizontal padding; with the init values that is
            // 5dp minus 2dp, or 3dp.
            layoutParams.rightMargin = this.paddingLeft - ScreenUtil.dip2px(2.0f);
            addLinearLayout.addViewInLayout(aImageView, layoutParams);
        }
        // createTextView also sets the background and click listener on this container, so the
        // container must exist before the text view is made.
        addLinearLayout.addViewInLayout(createTextView(openingBean, addLinearLayout), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return addLinearLayout;
    }

    /**
     * Builds the open chip with the blue style, then sets it to the collapsed label. openTv must
     * be assigned inside createOpenBtn(bean) before setOpenText runs, because setOpenText writes
     * to openTv and openLayout.
     */
    private void createOpenBtn() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
            SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean = new SearchCompanyInfoModel.ResultListBean.OpeningBean();
            openingBean.setStyle(BLUE);
            this.openLayout = createOpenBtn(openingBean);
            setOpenText(true);
            // Replaces the listener that createTextView put on the container, which would
            // otherwise route taps to clickItem with the empty bean.
            this.openLayout.setOnClickListener(view -> onOpenButtonClick(view));
        }
    }

    /**
     * Makes the chip's single-line, ellipsized text view and styles its parent container. The
     * container gets a mutated copy of the tag background, tinted with the bean's colors or a
     * style preset. The text gets a trailing arrow when the chip has somewhere to go. The returned
     * view is not yet added; the caller adds it.
     */
    private TextView createTextView(SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean, AddLinearLayout addLinearLayout) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65545, this, openingBean, addLinearLayout)) != null) {
            return (TextView) invokeLL.objValue;
        }
        TextView textView = new TextView(getContext());
        // The size is given in pixels, after scaling 10dp by the app-wide text scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dip2px(BaseFragActivity.baseTextScale * 10.0f));
        textView.setGravity(Gravity.CENTER);
        // mutate() gives this chip its own drawable state, so setting its color and radius does
        // not change other chips that load the same resource.
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_comnpany_tag_state_new).mutate();
        String fontColor = null;
        // Custom colors apply only when both font and background strings are non-empty. If parsing
        // fails, the exception is caught: a background already set stays, the text keeps its
        // default color, and fontColor stays null, so the arrow below is left untinted.
        if (!TextUtils.isEmpty(openingBean.getFontColor()) && !TextUtils.isEmpty(openingBean.getBgColor())) {
            try {
                gradientDrawable.setColor(Color.parseColor(openingBean.getBgColor()));
                textView.setTextColor(Color.parseColor(openingBean.getFontColor()));
                fontColor = openingBean.getFontColor();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (PURPLE.equals(openingBean.getStyle())) {
            fontColor = "#7656B5";
            gradientDrawable.setColor(Color.parseColor("#177656B5"));
            textView.setTextColor(Color.parseColor("#7656B5"));
        } else if (RED.equals(openingBean.getStyle())) {
            fontColor = "#E42424";
            gradientDrawable.setColor(Color.parseColor("#1FE43B24"));
            textView.setTextColor(Color.parseColor("#E42424"));
        } else if (OPERATE.equals(openingBean.getStyle())) {
            fontColor = "#26AFCF";
            gradientDrawable.setColor(Color.parseColor("#EDF9FB"));
            textView.setTextColor(Color.parseColor("#26AFCF"));
        } else {
            fontColor = "#2972FA";
            gradientDrawable.setColor(Color.parseColor("#ECF6FF"));
            textView.setTextColor(Color.parseColor("#2972FA"));
        }
        // Person chips count as linked through their applink, and company chips through their
        // link.
        String link = openingBean.getLink();
        if (!this.isCompany) {
            link = openingBean.getApplink();
        }
        // The arrow marks a chip that has an action: a link, a listener or a technology key. It is
        // shown only while this view is enabled, which is the same condition for attaching the
        // click listener below.
        if (isEnabled() && (!TextUtils.isEmpty(link) || openingBean.getOnClickListener() != null || isTechnologyCompany(openingBean.getKey()))) {
            Drawable mutate = getResources().getDrawable(R.drawable.icon_group_arrow).mutate();
            if (!TextUtils.isEmpty(fontColor)) {
                try {
                    // The arrow is tinted with the same color string used for the text, so it
                    // matches the label.
                    mutate.setColorFilter(ColorUtils.parseColor(fontColor), PorterDuff.Mode.SRC_IN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mutate.setBounds(0, 0, ScreenUtil.dip2px(8.7f), ScreenUtil.dip2px(8.7f));
            textView.setCompoundDrawables(null, null, mutate, null);
        }
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        if (isEnabled()) {
            // The listener goes on the whole container, not the text view, so padding and icon
            // areas are tappable too.
            addLinearLayout.setOnClickListener(view -> onTextViewClick(textView, openingBean, view));
        }
        gradientDrawable.setCornerRadius(ScreenUtil.dip2px(2.0f));
        addLinearLayout.setBackground(gradientDrawable);
        textView.setText(openingBean.getText());
        // This runs after setBackground, but it changes the same drawable instance, so company
        // chips end up with a 2.61dp radius instead of 2dp.
        if (this.companyStyle) {
            gradientDrawable.setCornerRadius(ScreenUtil.dip2px(2.6100001f));
        }
        return textView;
    }

    /**
     * True only for an exact, case-sensitive match with one of the twelve listed keys. A null key
     * returns false.
     */
    private boolean isTechnologyCompany(String key) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65546, this, key)) != null) {
            return invokeL.booleanValue;
        }
        return "hightech".equals(key) || "techsme".equals(key) || "specsme".equals(key) || "littlegiant".equals(key) || "innovativesme".equals(key) || "techcenter".equals(key) || "keylab".equals(key) || "techgiantent".equals(key) || "techincubator".equals(key) || "techinnovation".equals(key) || "manufacturingchamp".equals(key) || "championproduct".equals(key);
    }

    /**
     * The state number stored under tag_first by setOpenText picks the direction: 1 (collapsed)
     * expands by lifting the row limit, and any other value restores lastMaxLines. Only
     * invalidate() is called here, so the new maxLines is read on the next measure pass.
     */
    private void onOpenButtonClick(View view) {
        if (1 == ((Integer) this.openLayout.getTag(com.baidu.crm.splash.R.id.tag_first)).intValue()) {
            this.maxLines = Integer.MAX_VALUE;
            setOpenText(false);
            UBCTrackUtils.traceClick(getContext(), "company_tag_more");
        } else {
            this.maxLines = this.lastMaxLines;
            setOpenText(true);
        }
        invalidate();
    }

    private void onTextViewClick(TextView textView, SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean, View view) {
        clickItem(textView, openingBean);
    }

    /**
     * Fills the given Position and stores it as the view's tag, which is the only input onLayout
     * uses to place the view. Zero bounds hide a child by giving it an empty rectangle.
     */
    private void setPosition(View view, Position position, int left, int top, int right, int bottom) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(65551, this, new Object[]{view, position, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}) == null) {
            position.left = left;
            position.top = top;
            position.right = right;
            position.bottom = bottom;
            view.setTag(position);
        }
    }

    private void showOpenBtn(int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(65552, this, index) == null) {
            while (index >= 0) {
                getChildAt(index).setVisibility(View.GONE);
                index--;
            }
        }
    }

    /**
     * Removes the open chip's arrow icon. The next setOpenText(boolean), whether from a tap or
     * from reset, puts an arrow back.
     */
    public void clearOpenTextDrawables() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.openTv.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Children added without layout params get 1 by 1 pixel FrameLayout params.
     */
    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (FrameLayout.LayoutParams) invokeV.objValue;
        }
        return new FrameLayout.LayoutParams(1, 1);
    }

    /**
     * Returns 0, so no layout resource id is supplied; every child is built in code by setData.
     */
    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, context)) != null) {
            return invokeL.intValue;
        }
        return 0;
    }

    /**
     * The paddings must be set before createOpenBtn, because createOpenBtn(bean) reads paddingLeft
     * and paddingTop for the open chip's container. With a density of 2, itemPadding is 12px.
     */
    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, context) == null) {
            this.itemPadding = ScreenUtil.dip2px(6.0f);
            this.paddingLeft = ScreenUtil.dip2px(5.0f);
            this.paddingTop = ScreenUtil.dip2px(1.0f);
            createOpenBtn();
        }
    }

    /**
     * Places each child at the bounds that onMeasure stored in its Position tag. Children with any
     * other tag, including the open chip when onMeasure cleared its tag, are not laid out here.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048581, this, new Object[]{Boolean.valueOf(changed), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}) == null) {
            int childCount = getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = getChildAt(index);
                if (childAt.getTag() instanceof Position) {
                    Position position = (Position) childAt.getTag();
                    if (position != null) {
                        childAt.layout(position.left, position.top, position.right, position.bottom);
                    } else {
                        childAt.layout(0, 0, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Flows the children left to right, wrapping to a new row when a chip would pass the width,
     * and stores each chip's bounds in a Position tag. When a wrap would exceed maxLines, that
     * chip is hidden and the open chip takes the freed spot on the last row. Every later child
     * then gets zero bounds. The measured height is the bottom of the last placed row.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeII(1048582, this, widthMeasureSpec, heightMeasureSpec) == null) {
            int childCount = getChildCount();
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            this.oriWidth = size;
            // Measured with 0,0 (UNSPECIFIED specs), so openBtnWidth is the chip's natural width.
            // It is read before the loop because a fold may need it before the open chip's own
            // turn.
            if (this.showOpenView && this.openLayout != null) {
                this.openLayout.measure(0, 0);
                this.openBtnWidth = this.openLayout.getMeasuredWidth();
            }
            int height = 0;
            boolean folded = false;
            int right = 0;
            int lineCount = 1;
            int top = 0;
            for (int index = 0; index < childCount; index++) {
                View childAt = getChildAt(index);
                // Resets every child to VISIBLE, so chips hidden by an earlier fold can show again
                // after expanding.
                childAt.setVisibility(View.VISIBLE);
                // After a fold, each remaining tag gets zero bounds. The open chip keeps the
                // Position it was given at the fold.
                if (folded) {
                    if (childAt != this.openLayout) {
                        setPosition(childAt, new Position(), 0, 0, 0, 0);
                    }
                } else if (childAt == this.openLayout && this.maxLines != Integer.MAX_VALUE) {
                    childAt.setTag(null);
                    this.openLayout.setVisibility(View.GONE);
                } else {
                    childAt.measure(0, 0);
                    int measuredWidth = childAt.getMeasuredWidth();
                    // Every row uses this first child's height, so chips of different heights
                    // would overlap or leave gaps.
                    if (this.childh == 0) {
                        this.childh = childAt.getMeasuredHeight();
                    }
                    Position position = new Position();
                    int left;
                    // right == 0 marks the start of a row; otherwise the next chip sits
                    // itemPadding past the previous chip's right edge.
                    if (right != 0) {
                        left = right + this.itemPadding;
                    } else {
                        left = 0;
                    }
                    int end = left + measuredWidth;
                    // A chip wraps only when it does not fit and is not first on its row. A lone
                    // chip wider than the row stays on its line and is clamped instead, so the
                    // first row is never folded.
                    if (end > size && left != 0) {
                        lineCount++;
                        // The open chip is always allowed to start a new row, so in expanded mode
                        // the collapse chip can wrap below the last tag.
                        if (lineCount <= this.maxLines || childAt == this.openLayout) {
                            right = Math.min(measuredWidth, size);
                            // Its right edge is clamped to the row width, and its params width is
                            // set to the row width, for chips at least as wide as the row.
                            if (measuredWidth >= size && childAt.getLayoutParams() != null) {
                                childAt.getLayoutParams().width = size;
                            }
                            top += this.childh + this.itemPadding;
                            left = 0;
                        } else {
                            // Too many lines: hide this tag and put the open button in its place
                            childAt.setVisibility(View.GONE);
                            setPosition(childAt, new Position(), 0, 0, 0, 0);
                            int openBtnWidth = this.openBtnWidth;
                            // Example with size 300, itemPadding 12, openBtnWidth 60 and maxLines
                            // 1, for chips 100 and 120 wide. The third chip starts at left 244,
                            // and 300 - 244 = 56 is less than 60. So the previous chip, at left
                            // 112, is hidden, and the open chip takes bounds 112 to 172 on row 0.
                            if (size - left >= openBtnWidth) {
                                setPosition(this.openLayout, position, left, top, left + openBtnWidth, top + this.childh);
                            } else if (index > 1) {
                                View previous = getChildAt(index - 1);
                                if (previous.getTag() instanceof Position) {
                                    Position previousPosition = (Position) previous.getTag();
                                    setPosition(previous, new Position(), 0, 0, 0, 0);
                                    previous.setVisibility(View.GONE);
                                    View view = this.openLayout;
                                    int previousLeft = previousPosition.left;
                                    setPosition(view, position, previousLeft, top, previousLeft + this.openBtnWidth, top + this.childh);
                                }
                            }
                            this.openLayout.setVisibility(View.VISIBLE);
                            // folded stays true for the rest of the pass, so right and height stop
                            // changing, and the height stays at the bottom of the last visible
                            // row.
                            folded = true;
                            continue;
                        }
                    } else if (left != 0) {
                        right = end;
                    } else {
                        right = Math.min(measuredWidth, size);
                        if (measuredWidth >= size && childAt.getLayoutParams() != null) {
                            childAt.getLayoutParams().width = size;
                        }
                    }
                    if (folded) {
                        setPosition(childAt, position, 0, 0, 0, 0);
                        right = 0;
                    } else {
                        height = top + this.childh;
                        setPosition(childAt, position, left, top, right, height);
                    }
                }
            }
            // The width is the full given size, whatever the chips use; the height is 0 when there
            // are no children.
            setMeasuredDimension(size, height);
        }
    }

    /**
     * Returns to the collapsed state: the row limit from setMaxLines is restored, and the open
     * chip shows its expand label and down arrow.
     */
    public void reset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            this.maxLines = this.lastMaxLines;
            setOpenText(true);
        }
    }

    public void setComStyle() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            this.companyStyle = true;
        }
    }

    /**
     * Chooses between company handling (link, dialogs, popup) and person handling (applink with
     * risk or pay checks) for taps and arrows. Chips built before this call keep the arrow
     * decision made when they were built.
     */
    public void setCompany(boolean isCompany) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048585, this, isCompany) == null) {
            this.isCompany = isCompany;
        }
    }

    /**
     * Rebuilds the chips from the list, keeping list order and skipping entries whose value is
     * null. An empty or null list hides the whole view.
     */
    public void setData(List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048586, this, list) == null) {
            // Clears the previous measured size before the children are replaced.
            setMeasuredDimension(-1, -1);
            removeAllViews();
            if (ListUtil.isEmpty(list)) {
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            for (SearchCompanyInfoModel.ResultListBean.NewLabelBean newLabelBean : list) {
                SearchCompanyInfoModel.ResultListBean.OpeningBean value = newLabelBean.getValue();
                if (value != null) {
                    // Copies the entry key into the bean, so the key rules in clickItem and
                    // createTextView see it. This changes the caller's bean objects.
                    value.setKey(newLabelBean.getKey());
                    View createItemTagView = createItemTagView(value);
                    // addViewInLayout adds each chip without requesting a layout for each one.
                    // Order matters, because onMeasure flows and folds children by index.
                    addViewInLayout(createItemTagView, getChildCount(), createItemTagView.getLayoutParams());
                }
            }
            // showOpenView must already be set by the time setData runs, since setShowOpenView
            // alone does not add or remove the chip.
            if (this.showOpenView) {
                addViewInLayout(this.openLayout, getChildCount(), this.openLayout.getLayoutParams());
            }
        }
    }

    /**
     * Sets both the current and the remembered limit, which also collapses the view if it had been
     * expanded.
     */
    public void setMaxLines(int maxLines) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048588, this, maxLines) == null) {
            this.maxLines = maxLines;
            this.lastMaxLines = maxLines;
        }
    }

    /**
     * Replacing the listener drops the built-in expand/collapse toggle. The tag_first state and
     * the arrow icon are left as they were.
     */
    public void setOpenText(String text, View.OnClickListener onClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048589, this, text, onClickListener) == null) {
            this.openLayout.setOnClickListener(onClickListener);
            this.openTv.setText(text);
        }
    }

    public void setPid(String pid) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048590, this, pid) == null) {
            this.pid = pid;
        }
    }

    /**
     * Also decides whether onMeasure refreshes openBtnWidth, so it should be set before data is
     * loaded.
     */
    public void setShowOpenView(boolean showOpenView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048591, this, showOpenView) == null) {
            this.showOpenView = showOpenView;
        }
    }

    /**
     * Builds the open chip's container like a tag chip, but with no icon and no company-style
     * padding. The text view is kept in openTv so later label and arrow changes can reach it.
     */
    private View createOpenBtn(SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65543, this, openingBean)) != null) {
            return (View) invokeL.objValue;
        }
        AddLinearLayout addLinearLayout = new AddLinearLayout(getContext());
        addLinearLayout.setGravity(Gravity.CENTER);
        int horizontalPadding = this.paddingLeft;
        int verticalPadding = this.paddingTop;
        addLinearLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        this.openTv = createTextView(openingBean, addLinearLayout);
        addLinearLayout.addViewInLayout(this.openTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return addLinearLayout;
    }

    /**
     * Builds chips from a key-to-bean map in the map's iteration order, copying each key into its
     * bean. Unlike the list form, an empty map leaves visibility unchanged, and a null bean value
     * would throw.
     */
    public void setData(Map<String, SearchCompanyInfoModel.ResultListBean.OpeningBean> map) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, map) == null) {
            setMeasuredDimension(-1, -1);
            removeAllViews();
            if (ListUtil.isEmpty(map)) {
                return;
            }
            for (Map.Entry<String, SearchCompanyInfoModel.ResultListBean.OpeningBean> entry : map.entrySet()) {
                SearchCompanyInfoModel.ResultListBean.OpeningBean value = entry.getValue();
                value.setKey(entry.getKey());
                View createItemTagView = createItemTagView(value);
                addViewInLayout(createItemTagView, getChildCount(), createItemTagView.getLayoutParams());
            }
            if (this.showOpenView) {
                addViewInLayout(this.openLayout, getChildCount(), this.openLayout.getLayoutParams());
            }
        }
    }

    /**
     * collapsed == true shows the expand label with a down arrow and stores state 1 (STATE_OPEN)
     * under tag_first. false shows the collapse label with an up arrow and stores state 2
     * (STATE_CLOSE). onOpenButtonClick reads that tag, so it must be set before the first tap.
     */
    private void setOpenText(boolean collapsed) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65550, this, collapsed) == null) {
            if (collapsed) {
                this.openTv.setText("展开");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_tag_arrow_down_blue);
                drawable.setBounds(0, 0, ScreenUtil.dip2px(8.7f), ScreenUtil.dip2px(8.7f));
                this.openTv.setCompoundDrawables(null, null, drawable, null);
                this.openLayout.setTag(com.baidu.crm.splash.R.id.tag_first, 1);
                return;
            }
            this.openTv.setText("收起");
            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_tag_arrow_up_blue);
            drawable2.setBounds(0, 0, ScreenUtil.dip2px(8.7f), ScreenUtil.dip2px(8.7f));
            this.openTv.setCompoundDrawables(null, null, drawable2, null);
            this.openLayout.setTag(com.baidu.crm.splash.R.id.tag_first, 2);
        }
    }

    public CompanyTagView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
            }
        }
    }

    /**
     * Same pattern as the other constructors, with its own hook id and the style attribute passed
     * along.
     */
    public CompanyTagView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context, attributeSet, defStyleAttr};
            interceptable.invokeUnInit(65538, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65538, initContext);
            }
        }
    }

    private void log(View view, String message, Object value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(65549, this, view, message, value) == null) {
        }
    }
}

/*
 * Renders an AI bot welcome message: an optional hint line, a list of tappable suggestion options,
 * an HTML greeting that is either shown at once or typed out, a product card with up to three
 * price tiers, and a shop section. It also hands the payload's bottom options to a separate
 * listener. The private setData rebuilds the option rows, then fills the greeting.
 * checkShowTuiJian decides whether the options and refresh button appear, and it runs only once
 * the greeting is settled: right away when there is no animation or no content, otherwise from the
 * typer's onFinish. init binds the views that every later method uses, so it must run before any
 * data is set. Clicks are forwarded to listeners that are read at click time and null-checked, so
 * a click with no listener set does nothing.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.view.listener.OnAIBotClickListener;
import com.baidu.newbridge.company.aibot.view.listener.OnAiBotWelcomeItemClickListener;
import com.baidu.newbridge.company.aibot.websocket.model.ProductCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSOptionsV2Model;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultHello;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.newbridge.view.typer.TyperTextView;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * Fulfils IAiBotItemView through setData(WSResultData), which unwraps the hello payload and the
 * animation flag.
 */
public class AiBotWelcomeView extends BaseView implements IAiBotItemView {

    public TyperTextView welcome;
    public OnAiBotWelcomeItemClickListener onItemClickListener;
    public OnTyperTextChangeListener onTyperTextChangeListener;
    public AddLinearLayout layout1;
    public View refreshLayout;
    public OnAIBotClickListener onRefreshClickListener;
    public View.OnClickListener contactBusinessListener;
    public TextView hint;
    public int aiBotImgHeight;
    public ConstraintLayout goodsLayout;
    public CornerImageView goodsImgIv;
    public TextView goodsTitleTv;
    public TextView goodsPrice1Tv, goodsPrice2Tv, goodsPrice3Tv;
    public TextView goodsCount1Tv, goodsCount2Tv, goodsCount3Tv;
    public View.OnClickListener goodsSendClickListener;
    public TextView goodsSendTv;
    /**
     * Receives the payload's bottom options at the end of each private setData call, if it is set
     * by then.
     */
    public ProcedureCardDataListener procedureCardDataListener;
    public AiBotShopView shopView;

    public AiBotWelcomeView(@NonNull Context context) {
        super(context);
    }

    public AiBotWelcomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotWelcomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_welcome_layout;
    }

    @Override
    public void init(Context context) {
        welcome = findViewById(R.id.wel_text);
        // onStart is forwarded directly, but onFinish goes through checkShowTuiJian first. The
        // outer listener's onFinish therefore fires only after the suggestion section's visibility
        // is decided.
        welcome.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
            @Override
            public void onStart() {
                if (onTyperTextChangeListener != null) {
                    onTyperTextChangeListener.onStart();
                }
            }

            @Override
            public void onFinish() {
                checkShowTuiJian();
            }
        });
        layout1 = findViewById(R.id.layout1);
        refreshLayout = findViewById(R.id.fresh_layout);
        refreshLayout.setOnClickListener(v -> {
            if (onRefreshClickListener != null) {
                onRefreshClickListener.onClick(v);
            }
        });
        hint = findViewById(R.id.hint);
        goodsLayout = findViewById(R.id.goods_layout);
        goodsImgIv = findViewById(R.id.goods_img_iv);
        goodsTitleTv = findViewById(R.id.goods_title_tv);
        goodsPrice1Tv = findViewById(R.id.goods_price_1_tv);
        goodsPrice2Tv = findViewById(R.id.goods_price_2_tv);
        goodsPrice3Tv = findViewById(R.id.goods_price_3_tv);
        goodsCount1Tv = findViewById(R.id.goods_count_1_tv);
        goodsCount2Tv = findViewById(R.id.goods_count_2_tv);
        goodsCount3Tv = findViewById(R.id.goods_count_3_tv);
        // Corner radius and border width are given in dp and converted to pixels: an 8dp radius
        // and a 1dp border.
        goodsImgIv.setCorner(ScreenUtil.dip2px(8));
        goodsImgIv.setBorder(R.color._DCDFE6, ScreenUtil.dip2px(1));
        goodsSendTv = findViewById(R.id.goods_send_tv);
        // All optional sections start hidden, and only a later setData can reveal them.
        goodsLayout.setVisibility(GONE);
        refreshLayout.setVisibility(GONE);
        layout1.setVisibility(View.GONE);
        shopView = findViewById(R.id.shop_view);
    }

    /**
     * With no option rows, this hides the hint as well, even if setData just showed it. With rows,
     * it shows the list and the refresh button but leaves the hint as setData set it.
     * requestLayout forces a layout pass so the rows added in setData are measured.
     */
    private void checkShowTuiJian() {
        if (layout1.getChildCount() == 0) {
            layout1.setVisibility(View.GONE);
            hint.setVisibility(GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            layout1.setVisibility(View.VISIBLE);
            layout1.requestLayout();
            refreshLayout.setVisibility(VISIBLE);
        }
        if (onTyperTextChangeListener != null) {
            onTyperTextChangeListener.onFinish();
        }
    }

    /**
     * A null model yields a bare, unstyled TextView with no click handler. setData skips null
     * models before calling this.
     */
    private TextView createItem(final WSOptionsV2Model mode) {
        TextView item = new TextView(getContext());
        if (mode == null) {
            return item;
        }
        item.setTextSize(14f);
        item.setPadding(ScreenUtil.dip2px(13), ScreenUtil.dip2px(12), ScreenUtil.dip2px(13), ScreenUtil.dip2px(12));
        item.setTextColor(Color.parseColor("#FF1E2024"));
        item.setBackgroundResource(R.drawable.bg_ai_bot_welcom_item);
        // setCompoundDrawables uses the drawable's own bounds, so a 14dp square is set explicitly
        // to place the arrow at the end of the row.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_mine_home_arrow).mutate();
        drawable.setBounds(0, 0, ScreenUtil.dip2px(14), ScreenUtil.dip2px(14));
        item.setCompoundDrawables(null, null, drawable, null);
        // The lambda captures this model, so the listener receives the option that was actually
        // tapped.
        item.setOnClickListener(v -> onItemClick(mode, v));
        item.setText(mode.getText());
        return item;
    }

    private void onItemClick(WSOptionsV2Model model, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClickListener(model);
        }
    }

    /**
     * 设置welcome页面的内容数据
     */
    @Override
    public void setData(WSResultData data) {
        this.stopRefresh();
        if (data == null) {
            return;
        }
        setData(data.getHelloWord(), data.isNotShowAnim());
    }

    public void setOnItemClickListener(OnAiBotWelcomeItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTyperTextChangeListener(OnTyperTextChangeListener onTyperTextChangeListener) {
        this.onTyperTextChangeListener = onTyperTextChangeListener;
    }

    public void setOnRefreshClickListener(OnAIBotClickListener onRefreshClickListener) {
        this.onRefreshClickListener = onRefreshClickListener;
    }

    public void setContactBusinessListener(View.OnClickListener contactBusinessListener) {
        this.contactBusinessListener = contactBusinessListener;
    }

    public void stopRefresh() {

    }

    private void onContactBusinessClick(View view) {
        if (contactBusinessListener != null) {
            contactBusinessListener.onClick(view);
        }
    }

    private void onGoodsSendClick(ProductCardModel goodsModel, View view) {
        // The tag is set before the listener check, so the clicked view always carries a purchase
        // message built from the product name. The listener can read it back with getTag.
        view.setTag("我想购买：" + goodsModel.getName());
        if (goodsSendClickListener != null) {
            goodsSendClickListener.onClick(view);
        }
    }

    public void setGoodsSendClickListener(View.OnClickListener goodsSendClickListener) {
        this.goodsSendClickListener = goodsSendClickListener;
    }

    /**
     * The order matters: hint, option rows, greeting (which may trigger the section check), then
     * product card, shop and bottom options. A null payload leaves every section as the previous
     * call left it.
     */
    private void setData(WSResultHello data, boolean isNotShowAnim) {
        if (data == null) {
            return;
        }
        // This visibility can still be overridden by checkShowTuiJian when no option rows exist.
        if (TextUtils.isEmpty(data.getHint())) {
            hint.setVisibility(GONE);
        } else {
            hint.setText(data.getHint());
            hint.setVisibility(VISIBLE);
        }
        // A null options list counts as zero, so layout1 ends up empty and the suggestion section
        // is hidden.
        int count = data.getOptionsV2() == null ? 0 : data.getOptionsV2().size();
        // Clearing first keeps repeated setData calls from stacking options from earlier payloads.
        layout1.removeAllViews();
        for (int i = 0; i < count; i++) {
            WSOptionsV2Model model = data.getOptionsV2().get(i);
            // Null entries are skipped, so the row count can be below the list size. For example,
            // [a, null, b] produces two rows.
            if (model == null) {
                continue;
            }
            TextView itemView = createItem(model);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every row, including the first, gets a 9dp gap above it.
            params.topMargin = ScreenUtil.dip2px(9);
            layout1.addViewInLayout(itemView, params);
        }
        // With no greeting text nothing is typed, so the section check must run now.
        if (TextUtils.isEmpty(data.getContent())) {
            welcome.setVisibility(View.GONE);
            checkShowTuiJian();
        } else {
            welcome.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes links in the HTML-parsed greeting respond to taps.
            welcome.setMovementMethod(LinkMovementMethod.getInstance());
            if (isNotShowAnim) {
                welcome.setText(HTMLParserUtils.getHTMLText(data.getContent()));
                // No typing runs, so the typer's onFinish never fires; the section check runs here.
                checkShowTuiJian();
            } else {
                // The section check is deferred to the typer's onFinish. Until typing ends, the
                // option list and refresh button keep whatever visibility the previous call left.
                welcome.setData(HTMLParserUtils.getHTMLText(data.getContent()));
            }
        }
        // The product card, shop and bottom options are filled at once, without waiting for the
        // typing animation to finish.
        setGoodsData(data.getProductCard());
        // Contact clicks go through onContactBusinessClick, which reads contactBusinessListener at
        // click time, so a listener set after this call still works.
        shopView.setShopData(data.getShopData(), view -> onContactBusinessClick(view));
        if (procedureCardDataListener != null) {
            procedureCardDataListener.setProcedureCardData(data.getBottomOptions());
        }
    }

    /**
     * Restores the defaults: the first price slot shows the negotiable-price text, and the other
     * price slots and all count slots are hidden. This stops a previous product's tiers from
     * lingering. The first price slot's visibility is not changed here.
     */
    private void resetGoodsView() {
        goodsPrice1Tv.setText("价格面议");
        goodsPrice2Tv.setVisibility(GONE);
        goodsPrice3Tv.setVisibility(GONE);
        goodsCount1Tv.setVisibility(GONE);
        goodsCount2Tv.setVisibility(GONE);
        goodsCount3Tv.setVisibility(GONE);
    }

    private void setGoodsData(ProductCardModel goodsModel) {
        resetGoodsView();
        // Without a product the card is hidden, and the send button keeps its previous click
        // handler.
        if (goodsModel == null) {
            goodsLayout.setVisibility(GONE);
            return;
        }
        goodsLayout.setVisibility(VISIBLE);
        goodsImgIv.setImageURI(goodsModel.getHeadImgUrl());
        goodsTitleTv.setText(goodsModel.getName());
        ProductCardModel.PricesModel model = goodsModel.getPrices();
        if (model != null) {
            List<ProductCardModel.PriceModel> priceList = model.getList();
            // set price 价格
            if (!ListUtil.isEmpty(priceList)) {
                // At most three tiers are shown, and entries past index 2 are ignored. A null
                // entry leaves its slot in the reset state. For example, a list of [t1, null]
                // shows tier 1 only.
                ProductCardModel.PriceModel fModel = priceList.get(0);
                if (fModel != null) {
                    goodsPrice1Tv.setText("¥" + fModel.getPrice());
                    // The count text is num followed by unit and a minimum-order suffix. For
                    // example, num 10 and unit "box" give "10box" plus the suffix.
                    goodsCount1Tv.setText(fModel.getNum() + fModel.getUnit() + "起批");
                    goodsPrice1Tv.setVisibility(VISIBLE);
                    goodsCount1Tv.setVisibility(VISIBLE);
                }
                if (priceList.size() > 1) {
                    fModel = priceList.get(1);
                    if (fModel != null) {
                        goodsPrice2Tv.setText("¥" + fModel.getPrice());
                        goodsCount2Tv.setText(fModel.getNum() + fModel.getUnit() + "起批");
                        goodsPrice2Tv.setVisibility(VISIBLE);
                        goodsCount2Tv.setVisibility(VISIBLE);
                    }
                }
                if (priceList.size() > 2) {
                    fModel = priceList.get(2);
                    if (fModel != null) {
                        goodsPrice3Tv.setText("¥" + fModel.getPrice());
                        goodsCount3Tv.setText(fModel.getNum() + fModel.getUnit() + "起批");
                        goodsPrice3Tv.setVisibility(VISIBLE);
                        goodsCount3Tv.setVisibility(VISIBLE);
                    }
                }
            }
        }
        // The handler is replaced on every non-null call, so the send button always refers to the
        // product most recently shown.
        goodsSendTv.setOnClickListener(v -> onGoodsSendClick(goodsModel, v));
    }

    public void setProcedureCardDataListener(ProcedureCardDataListener procedureCardDataListener) {
        this.procedureCardDataListener = procedureCardDataListener;
    }

    /**
     * Receives the payload's bottom options, passed on unchecked, so the list may be null.
     */
    public interface ProcedureCardDataListener {
        // 问答的操作项
        void setProcedureCardData(List<WSOptionsV2Model> list);
    }

}

/*
 * Shows an AI-bot chat item made of a typed header, an optional line with today's count of new
 * opportunities, and a horizontal row of business opportunity cards. setData registers a typer
 * listener on the header and passes each typing event on to an outer listener. The card row is
 * filled right away when the header isn't animating, and otherwise when typing finishes. Clicking
 * a card or "more" either opens a swan page or starts an unlock. An unlock either commits the
 * opportunity id directly or first collects contact details in a bottom dialog, and both routes
 * end in the OnCommitListener. setUnlockData redraws the cards from refreshed data.
 */
package com.baidu.newbridge.company.aibot.view.business;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.newbridge.company.aibot.view.AiBotCommonContactView;
import com.baidu.newbridge.company.aibot.view.AiBotLeftView;
import com.baidu.newbridge.company.aibot.view.IAiBotItemView;
import com.baidu.newbridge.company.aibot.view.business.adapter.BusinessItemAdapter;
import com.baidu.newbridge.company.aibot.view.business.adapter.OnBusinessClickListener;
import com.baidu.newbridge.company.aibot.websocket.model.BusinessInfoModel;
import com.baidu.newbridge.company.aibot.websocket.model.BusinessModel;
import com.baidu.newbridge.company.aibot.websocket.model.ContactCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.view.typer.OnTyperTextChangeListener;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiBotBusinessView extends BaseView implements IAiBotItemView {

    private AiBotLeftView topTv;
    private TextView count;
    private HorizontalView horizontalView;
    private BusinessItemAdapter itemAdapter;
    private OnCommitListener onCommitListener;
    /**
     * Passed to the contact dialog along with the phone number; it stays null unless setPid was
     * called.
     */
    private String pid;
    /**
     * Set from the opportunity data in setData and left unchanged when that data is null.
     */
    private String intentionType;
    private OnTyperTextChangeListener onTyperTextChangeListener;
    private View contentView;
    /**
     * Holds the most recent bottom dialog, so that both the close button and a commit can dismiss
     * it.
     */
    private Dialog dialog;
    private View more;
    private TextView text2;
    /**
     * Latest data passed to showOther with a non-empty list; the adapter's click listener reads
     * it, so clicks use the latest data, not the data from when the listener was created.
     */
    private WSResultData itemData;

    public AiBotBusinessView(@NonNull Context context) {
        super(context);
    }

    public AiBotBusinessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotBusinessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_aibot_business_layout;
    }

    public AiBotLeftView getTopTv() {
        return topTv;
    }

    @Override
    public void init(Context context) {
        topTv = findViewById(R.id.top_text);
        count = findViewById(R.id.count);
        text2 = findViewById(R.id.text2);
        contentView = findViewById(R.id.content_list);
        horizontalView = findViewById(R.id.horizontal_view);
        more = findViewById(R.id.more);
        horizontalView.setTitleVisibility(View.GONE);
        horizontalView.setContentLeftPadding(0);
        // The card list stays hidden until showOther finds at least one item.
        contentView.setVisibility(GONE);
    }

    @Override
    public void setData(WSResultData data) {
        BusinessModel businessOpportunityData = data.getBusinessOpportunityData();
        if (businessOpportunityData != null) {
            intentionType = businessOpportunityData.getIntentionType();
        }
        // A new wrapper is registered on every setData call. onFinish shows the cards before it
        // notifies the outer listener, so the cards are in place when the outer listener runs.
        topTv.setOnTyperTextChangeListener(new OnTyperTextChangeListener() {
            @Override
            public void onChange() {
                if (onTyperTextChangeListener != null) {
                    onTyperTextChangeListener.onChange();
                }
            }

            @Override
            public void onBreak() {
                if (onTyperTextChangeListener != null) {
                    onTyperTextChangeListener.onBreak();
                }
            }

            @Override
            public void onFinish() {
                showOther(data);
                if (onTyperTextChangeListener != null) {
                    onTyperTextChangeListener.onFinish();
                }
            }

            @Override
            public void onStart() {
                if (onTyperTextChangeListener != null) {
                    onTyperTextChangeListener.onStart();
                }
            }
        });
        // The listener is registered before this call, so typing events fired by it reach the
        // wrapper.
        topTv.setData(data);
        // If the header isn't animating, the cards appear now; otherwise the row is hidden until
        // onFinish calls showOther.
        if (!topTv.isShowing()) {
            showOther(data);
        } else {
            horizontalView.setVisibility(GONE);
        }
        BusinessModel businessModel = data.getBusinessOpportunityData();
        // Example: with a count of 12 the line reads "...今日新增商机12条". When the flag is off, both
        // count and text2 are hidden.
        if (businessModel != null && businessModel.isShowTodayAddition()) {
            count.setText("示例商机平台-供需集市，今日新增商机" + businessModel.getNewBusinessOpportunityToday() + "条");
            count.setVisibility(View.VISIBLE);
            text2.setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
        }
    }

    private void showOther(WSResultData data) {
        // Missing data or missing opportunity data changes nothing, so earlier cards stay as they
        // were.
        if (data == null || data.getBusinessOpportunityData() == null) {
            return;
        }
        List<BusinessInfoModel> itemList = data.getBusinessOpportunityData().getDataList();
        if (ListUtil.isEmpty(itemList)) {
            // An empty list hides the content only for type 14; for other types the earlier
            // visibility and cards remain.
            if (data.getType() == 14) {
                contentView.setVisibility(View.GONE);
            }
            return;
        }
        // The adapter and its click listener are created only on the first call with a non-empty
        // list. The listener reads the data of the latest call, and later calls only swap the items.
        itemData = data;
        if (itemAdapter == null) {
            itemAdapter = new BusinessItemAdapter(getContext(), itemList);
            itemAdapter.setOnBusinessClickListener(new OnBusinessClickListener() {
                @Override
                public void onClickBtn(BusinessInfoModel info) {
                    // An unlockStatus of 1 counts as already unlocked and leads to the detail
                    // page; any other status goes to the unlock path, unless the data type is 15.
                    jumpOrUnlock(itemData, info.getUnlockStatus() == 1, String.valueOf(info.getOpportunityId()));
                }

                @Override
                public void onClickItem(BusinessInfoModel info) {
                    jumpOrUnlock(itemData, info.getUnlockStatus() == 1, String.valueOf(info.getOpportunityId()));
                }
            });
            // A null title is passed because init hides the row's title.
            horizontalView.setAdapter(null, itemAdapter);
        } else {
            itemAdapter.notifyDataSetChanged(itemList);
        }
        contentView.setVisibility(View.VISIBLE);
        horizontalView.setVisibility(View.VISIBLE);
        // The "more" listener is rebound on every call, so it always uses
        // the latest data.
        more.setOnClickListener(v -> onMoreClick(data, v));
    }



    private void jumpOrUnlock(WSResultData data, boolean unlock, String opportunityId) {

        // Type 15 data or an unlocked item opens a page. The tag depends on isSheet2Bot of the
        // WSResultData, while the unlock branch below checks isSheet2Bot on the BusinessModel.
        if (data.getType() == 15 || unlock) {
            String tag;
            if (data.isSheet2Bot()) {
                tag = "detailcard_bot_opportunity_locked";
            } else {
                tag = "bot_opportunity_locked";
            }
            // A card click always carries an id and opens that opportunity's detail page through
            // the "swan" route. The "more" button passes null and opens the general business page
            // instead.
            if (!TextUtils.isEmpty(opportunityId)) {
                String URL = SwanPageUtils.getBusinessMarketDetail(opportunityId, tag);
                BARouterModel barModel = new BARouterModel("swan");
                barModel.addParams("INTENT_SWAN_URL", URL);
                BARouter.start(getContext(), barModel);
            } else {
                SwanPageUtils.openBusiness(getContext(), false, tag);
            }
        } else {
            // 可以解锁的
            if (data.getBusinessOpportunityData().isSheet2Bot()) {
                unlock(data);
            } else {
                showConnectDialog(data);
            }
        }

    }

    private void onMoreClick(WSResultData data, View view) {
        // unlock is false and the id is null, so type 15 data opens the business page, and any
        // other type goes to the unlock or contact path.
        jumpOrUnlock(data, false, null);
    }

    /**
     * 展示填写联系方式弹窗
     */
    private void showConnectDialog(WSResultData data) {
        AiBotCommonContactView dialogContactView = new AiBotCommonContactView(getContext());
        dialogContactView.setTitle("完善信息免费获取");
        dialogContactView.setIntentionType("商机卡");
        // Both intentions "servePurchase" and "findServer" choose TYPE_BUSINESS_1; any other
        // value, null included, chooses TYPE_BUSINESS_2.
        if ("servePurchase".equals(data.getIntention()) || "findServer".equals(data.getIntention())) {
            dialogContactView.setType(AiBotCommonContactView.TYPE_BUSINESS_1);
        } else {
            dialogContactView.setType(AiBotCommonContactView.TYPE_BUSINESS_2);
        }
        dialogContactView.setUserSubIntentionType("商机卡自动填充");
        ContactCardModel contactCardModel = data.getContactCardContent();
        // The phone field is prefilled only when the data carries a contact card.
        if (contactCardModel == null) {
            dialogContactView.setData(null, pid);
        } else {
            dialogContactView.setData(contactCardModel.getUserPhone(), pid);
        }
        dialogContactView.setCloseListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialogContactView.setOnCommitListener(map -> {
            commitConnectDialog(data, map);
        });
        // Each call replaces the stored dialog, so close and commit dismiss only the newest one.
        dialog = DialogUtils.showBottomDialog(getContext(), dialogContactView);
    }

    /**
     * 联系方式弹窗提交信息
     */
    private void commitConnectDialog(WSResultData data, Map map) {
        // The opportunity id is added to the dialog's map before it is forwarded. The dialog
        // closes even when no commit listener is set.
        if (data.getBusinessOpportunityData() != null) {
            map.put("id", data.getBusinessOpportunityData().getId());
        }
        if (onCommitListener != null) {
            onCommitListener.onCommit(map);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public void setOnTyperTextChangeListener(OnTyperTextChangeListener onTyperTextChangeListener) {
        this.onTyperTextChangeListener = onTyperTextChangeListener;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Redraws the cards with new data through showOther, which reuses the existing adapter and
     * rebinds "more" to the new data.
     */
    public void setUnlockData(WSResultData data) {
        showOther(data);
    }

    private boolean isServer() {
        return "servePurchase".equals(intentionType);
    }

    /**
     * Reached only through jumpOrUnlock, which has already read the opportunity data, so it is
     * non-null here. Only the id is sent, with no contact fields.
     */
    private void unlock(WSResultData data) {
        BusinessModel businessOpportunityData = data.getBusinessOpportunityData();
        Map<String, Object> map = new HashMap<>();
        map.put("id", businessOpportunityData.getId());
        if (onCommitListener != null) {
            onCommitListener.onCommit(map);
        }
    }
}

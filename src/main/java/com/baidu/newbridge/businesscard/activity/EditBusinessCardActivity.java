/*
 * Android screen for adding a business card, editing one, or checking a scanned one. The page name
 * ("edit", "scanEdit" or any other) picks the title, the save type and what Back does.
 * initActivity reads the card model passed under CARD_INFO and builds the views, and initData
 * fills the editable header. Each save copies the header data into the shared mCardParam, checks
 * it and sends it to the presenter. onSuccess then either switches the screen to a
 * duplicate-resolution mode or posts the parameter on EventBus and closes the screen.
 */
package com.baidu.newbridge.businesscard.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.InputUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.businesscard.adapter.BusinessCardInfoAdapter;
import com.baidu.newbridge.businesscard.model.CardEntInfoModel;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.businesscard.model.RelatedCardEntListModel;
import com.baidu.newbridge.businesscard.presenter.BusinessCardPresenter;
import com.baidu.newbridge.businesscard.presenter.BusinessCardView;
import com.baidu.newbridge.businesscard.request.param.EditBusinessCardParam;
import com.baidu.newbridge.businesscard.request.param.EditBusinessCardType;
import com.baidu.newbridge.businesscard.view.BusinessEditInfoView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditBusinessCardActivity extends LoadingBaseActivity implements BusinessCardView<EditBusinessCardModel> {
    /**
     * Extra key under which the caller passes the EditBusinessCardModel, read back through
     * getObjParam in initActivity.
     */
    public final static String CARD_INFO = "info";
    public ListView listView;
    public BusinessEditInfoView mEditInfoView;
    public TextView mSave;

    public TextView saveNewTv;
    public TextView saveOldTv;
    public View bottomBtn;

    //名片信息
    public EditBusinessCardModel mCardModel;
    /**
     * One parameter object is reused for every save attempt; each attempt overwrites its data and
     * type, and sets the id only for UPDATE saves.
     */
    public EditBusinessCardParam mCardParam = new EditBusinessCardParam();

    public BusinessCardInfoAdapter mAdapter;
    public BusinessCardPresenter mPresenter;

    /**
     * Type of the most recent save request; onSuccess reads it to choose the toast and whether to
     * finish.
     */
    public String operateType;

    /**
     * String form of the card id, taken from the incoming model or from a duplicate response, and
     * sent only with UPDATE saves.
     */
    public String id;


    /**
     * Builds the adapter rows: the card's own enterprise first, only when it has a name, then
     * every related enterprise. Only the first related entry gets a header title, so the group is
     * labelled once. For example, a total of 3 gives "关联 3 家企业" with the 3 in red. The count comes
     * from getTotal, not from the list size, and a null model gives an empty list.
     */
    private List<CardEntInfoModel> getCardList(EditBusinessCardModel cardModel) {
        List<CardEntInfoModel> resultList = new ArrayList<>();
        if (cardModel == null) {
            return resultList;
        }
        CardEntInfoModel cardEnt = cardModel.getCardEntInfo();
        if (cardEnt != null && !TextUtils.isEmpty(cardEnt.getEntName())) {
            cardEnt.setTitle(new SpannableString("名片上的企业"));
            resultList.add(cardEnt);
        }
        RelatedCardEntListModel relatedCardEntList = cardModel.getRelatedCardEntList();
        if (relatedCardEntList != null) {
            int total = relatedCardEntList.getTotal();
            List<CardEntInfoModel> list = relatedCardEntList.getList();
            if (!ListUtil.isEmpty(list)) {
                CardEntInfoModel endInfo = list.get(0);
                if (endInfo != null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("关联 ");
                    builder.append(SpanStringUtils.getString(String.valueOf(total), "#ff2121"));
                    builder.append(" 家企业");
                    endInfo.setTitle(builder);
                }
                resultList.addAll(list);
            }
        }
        return resultList;
    }


    private void initListView() {
        listView = findViewById(R.id.listview);
        mEditInfoView = new BusinessEditInfoView(this);
        listView.addHeaderView(mEditInfoView);
        // A blank 50dp footer adds space below the last enterprise row.
        View footView = new View(this);
        footView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(50)));
        listView.addFooterView(footView);
        List<CardEntInfoModel> resultList = getCardList(mCardModel);
        mAdapter = new BusinessCardInfoAdapter(this, resultList);
        // Puts the shared adapter in its edit presentation.
        mAdapter.setType("edit");
        listView.setAdapter(mAdapter);
    }

    private void initListener() {
        // The main save button; its save type depends on the page and on whether a card model was
        // passed in.
        mSave.setOnClickListener(view -> {
            save();
            UBCTrackUtils.traceClick(context, "save_card");
        });
        // These two buttons appear only in duplicate mode: save as a new card, or update the
        // existing card whose id came back in the response.
        saveNewTv.setOnClickListener(view -> saveBusinessCardIndo(EditBusinessCardType.SAVEAS.getType()));
        saveOldTv.setOnClickListener(view -> saveBusinessCardIndo(EditBusinessCardType.UPDATE.getType()));
    }

    private void initView() {
        mSave = findViewById(R.id.save);
        saveNewTv = findViewById(R.id.save_new_tv);
        saveOldTv = findViewById(R.id.save_old_tv);
        bottomBtn = findViewById(com.baidu.swan.apps.R.id.btn_layout);
        initListView();
        initListener();
        // Scanned-result pages get extra bottom padding on the button bar and a different header
        // title.
        if (StringUtil.isEquals("scanEdit", getBAPageName())) {
            bottomBtn.setPadding(bottomBtn.getPaddingLeft(), ScreenUtil.dip2px(10), bottomBtn.getPaddingRight(), ScreenUtil.dip2px(40));
            mEditInfoView.setTitle("名片信息");
        }
    }


    /**
     * 保存名片新信息
     */
    private void save() {

        // An existing card outside the scan page is updated; a new card or a scan result is added,
        // even when a model was passed in.
        if (mCardModel != null && !StringUtil.isEquals("scanEdit", getBAPageName())) {
            saveBusinessCardIndo(EditBusinessCardType.UPDATE.getType());
        } else {
            saveBusinessCardIndo(EditBusinessCardType.ADD.getType());
        }
    }

    /**
     * 保存名片
     */
    private void saveBusinessCardIndo(String type) {
        // Recorded before validation, so it changes even when validation stops the request.
        operateType = type;
        mCardParam.setData(mEditInfoView.getData());
        mCardParam.setType(type);
        if (EditBusinessCardType.UPDATE.getType().equals(type) && !TextUtils.isEmpty(id)) {
            mCardParam.setId(id);
        }
        // Checks run in order: name, then a non-empty phone list, then each number. The first
        // failure shows a toast and returns without a request, and an empty list and a bad number
        // give the same message.
        if (TextUtils.isEmpty(mCardParam.getName())) {
            ToastUtil.showToastCenter("请录入姓名");
            return;
        }
        if (ListUtil.isEmpty(mCardParam.getPhone())) {
            ToastUtil.showToastCenter("请录入正确手机号");
            return;
        }
        for (String phone : mCardParam.getPhone()) {
            if (!InputUtils.isMobile(phone)) {
                ToastUtil.showToastCenter("请录入正确手机号");
                return;
            }
        }
        // The outcome arrives in onSuccess.
        mPresenter.editBusinessCard(mCardParam);
    }

    private void setTitle() {

        // "edit" and "scanEdit" get their own titles; any other page name is treated as adding a
        // new card.
        if (StringUtil.isEquals("edit", getBAPageName())) {
            setTitleText("编辑名片");
        } else if (StringUtil.isEquals("scanEdit", getBAPageName())) {
            setTitleText("名片扫描结果");
        } else {
            setTitleText("添加名片");
        }
    }

    @Override
    public void initActivity() {
        mPresenter = new BusinessCardPresenter(this);
        // Null when no card is passed in, as on the add page; id then stays null, so UPDATE saves
        // carry no id.
        mCardModel = (EditBusinessCardModel) getObjParam(CARD_INFO, EditBusinessCardModel.class);
        if (mCardModel != null) {
            id = String.valueOf(mCardModel.getId());
        }
        setTitle();
        mPresenter = new BusinessCardPresenter(this);
        initView();
    }

    @Override
    public void initData() {
        // Fills the editable header from the passed model, which may be null for a new card.
        mEditInfoView.setData(mCardModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_business_card;
    }

    @Override
    public void onBackPressed() {
        UBCTrackUtils.traceClick(this, "back");
        // On the edit page, unsaved changes are found by comparing the original model with the
        // header's current data. On the scan page, the save dialog appears only while the main
        // save button is visible, so in duplicate mode Back closes the screen at once.
        if (StringUtil.isEquals("edit", getBAPageName()) && mCardModel != null && !mCardModel.equals(mEditInfoView.getData())) {
            showBackDialog();
            return;
        }
        if (StringUtil.isEquals("scanEdit", getBAPageName()) && mSave.getVisibility() == View.VISIBLE) {
            showScanDialog();
            return;
        } else {
            finish();
        }
    }

    @Override
    public String getUBCPageName() {
        return "add_connections";
    }

    @Override
    public void onSuccess(EditBusinessCardModel data) {
        // a non-zero id in the response means a duplicate card already exists
        if (data != null && data.getId() != 0) {
            // Duplicate found: scroll to the top and keep the returned id so the update button
            // targets that card. The header shows the existing card, with the just-submitted
            // values as comparison data, and the enterprise rows are rebuilt from the response.
            listView.setSelection(0);
            setTitleText("编辑名片");
            id = String.valueOf(data.getId());
            showRepeatView(true);
            mEditInfoView.setData(data);
            mEditInfoView.setRepeatData(EditBusinessCardModel.createModel(mCardParam));
            List<CardEntInfoModel> resultList = getCardList(data);
            mAdapter.clearAndSetData(resultList);
        } else {
            // The saved parameter is posted to EventBus subscribers before any exit. The message
            // then depends on operateType, and a plain add on the scan page shows a dialog instead
            // of a toast.
            EventBus.getDefault().post(mCardParam);
            if (EditBusinessCardType.UPDATE.getType().equals(operateType)) {
                ToastUtil.showToastCenter("已成功更新名片");
                finish();
            } else if (EditBusinessCardType.SAVEAS.getType().equals(operateType)) {
                ToastUtil.showToastCenter("成功保存新名片");
                finish();
            } else {
                if (StringUtil.isEquals("scanEdit", getBAPageName())) {
                    final CustomAlertDialog dialog = new CustomAlertDialog(this);
                    dialog.setTitle("联系人保存成功");
                    // Touching outside cannot dismiss the dialog, so the screen closes only
                    // through the confirm button.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setIcon(R.drawable.icon_save_success);
                    dialog.setMessage("前往“个人中心-商业人脉”查询，并创建个人专属名片！");
                    dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UBCTrackUtils.traceClick(context, "save_success_dialog_confirm");
                            finish();
                        }
                    });
                    dialog.show();
                    UBCTrackUtils.traceShow(context, "save_success_dialog");
                } else {
                    ToastUtil.showToastCenter("保存成功");
                    finish();
                }
            }
        }
    }

    /**
     * Switches the bottom bar and header title between normal mode and duplicate-resolution mode.
     */
    private void showRepeatView(boolean isShow) {
        if (isShow) {
            mSave.setVisibility(View.GONE);
            saveNewTv.setVisibility(View.VISIBLE);
            saveOldTv.setVisibility(View.VISIBLE);
            // A 12dp square warning icon is shown before the duplicate notice in the header title.
            Drawable drawable = getResources().getDrawable(R.drawable.warning_icon).mutate();
            int dis = ScreenUtil.dip2px(12);
            drawable.setBounds(0, 0, dis, dis);
            mEditInfoView.setTitle("系统检查存在相同名片，请完成如下信息确认", drawable, R.color._FFFF7621);
        } else {
            mSave.setVisibility(View.VISIBLE);
            saveNewTv.setVisibility(View.GONE);
            saveOldTv.setVisibility(View.GONE);
            mEditInfoView.setTitle("基本信息");
        }
    }

    private void showBackDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.setTitle(StringUtil.createSpan("提示", 0, 2, com.baidu.crm.splash.R.color.customer_theme_color));
        StringUtil.replaceEmTag("");
        customAlertDialog.setMessage("是否保存已修改内容？");
        // This dialog opens only on the edit page with a passed model, so saving here always sends
        // an update.
        customAlertDialog.setPositiveButton("保存", (dialogInterface, which) -> saveBusinessCardIndo(EditBusinessCardType.UPDATE.getType()));
        customAlertDialog.setNegativeButton(StringUtil.createSpan("取消", 0, 2, R.color.text_color_grey), (dialogInterface, which) -> finish());
        customAlertDialog.show();
    }

    /**
     * Raised by Back on the scan page before any save; cancel discards the scan, while save goes
     * through save(), which chooses ADD for this page.
     */
    private void showScanDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        customAlertDialog.setTitle("是否保存名片");
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setMessage("前往“个人中心-商业人脉”查询，并创建个人专属名片！");
        customAlertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        customAlertDialog.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                save();
            }
        });
        customAlertDialog.show();
    }
}

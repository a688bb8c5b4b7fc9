/*
 * Shows one business card's details. initActivity reads a long id from the "ID" launch parameter.
 * It builds a ListView whose header holds two card views and whose footer is a blank spacer, and
 * initData then asks the presenter to load the card by that id. The presenter's onSuccess callback
 * fills both header views and gives the adapter a row list: the card's own enterprise first, then
 * the related enterprises. While the activity is registered on EventBus, an edit event refreshes
 * only the header views. Apart from the constructor, each named method first offers its call to
 * the static Interceptable and skips its own body when that returns a result.
 */
package com.baidu.newbridge.businesscard.activity;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.businesscard.adapter.BusinessCardInfoAdapter;
import com.baidu.newbridge.businesscard.model.CardEntInfoModel;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.businesscard.model.RelatedCardEntListModel;
import com.baidu.newbridge.businesscard.presenter.BusinessCardPresenter;
import com.baidu.newbridge.businesscard.presenter.BusinessCardView;
import com.baidu.newbridge.businesscard.request.param.EditBusinessCardParam;
import com.baidu.newbridge.businesscard.view.BusinessCardInfoHeadView;
import com.baidu.newbridge.businesscard.view.BusinessCardInfoView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 名片详情
 */
public class BusinessCardInfoActivity extends LoadingBaseActivity implements BusinessCardView<EditBusinessCardModel> {

    /**
     * Shared hook checked at the top of each method; while it is null, every method runs its
     * normal body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BusinessCardPresenter mPresenter;
    /**
     * Card id taken from the "ID" parameter in initActivity and sent to the presenter as a decimal
     * string in initData.
     */
    public long id;
    public ListView mListView;
    public BusinessCardInfoHeadView headTopView;
    public BusinessCardInfoView cardInfoView;
    public BusinessCardInfoAdapter mAdapter;
    /**
     * Holds the same key string that initActivity passes literally to getLongParam.
     */
    public static final String INTENT_ID = "ID";

    /**
     * With a hook present, the constructor reports the uninitialised object through invokeUnInit.
     * Only when bit 1 of the returned context flag is set does it attach this instance and run
     * invokeInitBody.
     */
    public BusinessCardInfoActivity() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        return com.baidu.xin.aiqicha.R.layout.activity_business_card_info;
    }

    @Override
    public String getUBCPageName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "detail_connections";
    }

    /**
     * Called from initActivity. The header layout is inflated without a parent and added as the
     * list header, so both card views sit above the enterprise rows.
     */
    private void initView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65538, this) != null) {
            return;
        }
        this.mListView = (ListView) findViewById(R.id.listView);
        View inflate = LayoutInflater.from(this).inflate(com.baidu.xin.aiqicha.R.layout.headview_business_info, null);
        this.headTopView = (BusinessCardInfoHeadView) inflate.findViewById(com.baidu.xin.aiqicha.R.id.top_view);
        this.cardInfoView = (BusinessCardInfoView) inflate.findViewById(com.baidu.xin.aiqicha.R.id.info_view);
        this.mListView.addHeaderView(inflate);
        View view = new View(this);
        // The blank footer is 50 dp tall, converted to pixels for the current screen density, and
        // spans the list width.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(50.0f));
        view.setLayoutParams(layoutParams);
        this.mListView.addFooterView(view);
        // The adapter starts with an empty list; onSuccess later replaces its contents through
        // clearAndSetData.
        List<CardEntInfoModel> arrayList = new ArrayList<>();
        this.mAdapter = new BusinessCardInfoAdapter(this, arrayList);
        this.mAdapter.setType("detail");
        this.mListView.setAdapter(this.mAdapter);
    }

    @Override
    public void initActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        setTitleText("名片信息");
        // The presenter must exist before initData runs, because initData calls it with the id set
        // a few lines below.
        this.mPresenter = new BusinessCardPresenter(this);
        // Registering here makes onReceive get edit events; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        this.id = getLongParam("ID");
        initView();
    }

    @Override
    public void initData() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        // Concatenating with an empty string turns the long into its decimal text, for example 42
        // becomes "42".
        this.mPresenter.getBusinessCardDetail(this.id + "");
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new model from the edited fields and pushes it only to the two header views; the
     * enterprise rows are left as they are. The string id is converted to a long with
     * NumberUtils.parserLong.
     */
    @Subscribe
    public void onReceive(EditBusinessCardParam editBusinessCardParam) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048581, this, editBusinessCardParam) != null) {
            return;
        }
        EditBusinessCardModel editBusinessCardModel = new EditBusinessCardModel();
        editBusinessCardModel.setLogoUrl(editBusinessCardParam.getLogoUrl());
        editBusinessCardModel.setRemark(editBusinessCardParam.getRemark());
        editBusinessCardModel.setEmail(editBusinessCardParam.getEmail());
        editBusinessCardModel.setEntName(editBusinessCardParam.getEntName());
        editBusinessCardModel.setPosition(editBusinessCardParam.getPosition());
        editBusinessCardModel.setName(editBusinessCardParam.getName());
        editBusinessCardModel.setAddr(editBusinessCardParam.getAddr());
        editBusinessCardModel.setPhone(editBusinessCardParam.getPhone());
        editBusinessCardModel.settPhone(editBusinessCardParam.gettPhone());
        editBusinessCardModel.setId(NumberUtils.parserLong(editBusinessCardParam.getId()));
        this.headTopView.setData(editBusinessCardModel);
        this.cardInfoView.setData(editBusinessCardModel);
    }

    @Override
    public void onSuccess(EditBusinessCardModel editBusinessCardModel) {
        Interceptable interceptable = $ic;
        // A null result returns without touching the views or the adapter.
        if ((interceptable != null && interceptable.invokeL(1048582, this, editBusinessCardModel) != null) || editBusinessCardModel == null) {
            return;
        }
        this.headTopView.setData(editBusinessCardModel);
        this.cardInfoView.setData(editBusinessCardModel);
        List arrayList = new ArrayList();
        CardEntInfoModel cardEntInfo = editBusinessCardModel.getCardEntInfo();
        // The card's own enterprise is listed only when it exists and has a non-empty enterprise
        // name; it is then given the fixed title shown.
        if (cardEntInfo != null && !TextUtils.isEmpty(cardEntInfo.getEntName())) {
            cardEntInfo.setTitle(new SpannableString("名片上的企业"));
            arrayList.add(cardEntInfo);
        }
        RelatedCardEntListModel relatedCardEntList = editBusinessCardModel.getRelatedCardEntList();
        if (relatedCardEntList != null) {
            // The count in the title comes from the model's total, not from the size of the list.
            int total = relatedCardEntList.getTotal();
            List<CardEntInfoModel> list = relatedCardEntList.getList();
            if (!ListUtil.isEmpty(list)) {
                // Only the first related enterprise gets a title, so it acts as the section
                // heading. For example, a total of 3 gives "关联 3 家企业" with the "3" colored
                // #ff2121. The other entries keep whatever title they already had.
                CardEntInfoModel cardEntInfoModel = list.get(0);
                if (cardEntInfoModel != null) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("关联 ");
                    spannableStringBuilder.append(SpanStringUtils.getString(String.valueOf(total), "#ff2121"));
                    spannableStringBuilder.append(" 家企业");
                    cardEntInfoModel.setTitle(spannableStringBuilder);
                }
                // The related entries follow the card's own enterprise, if that was added.
                arrayList.addAll(list);
            }
        }
        // Replaces any rows from an earlier load rather than appending to them.
        this.mAdapter.clearAndSetData(arrayList);
        this.headTopView.post(() -> {
        });
    }
}

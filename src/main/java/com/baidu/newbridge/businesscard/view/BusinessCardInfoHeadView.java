/*
 * Shows a compact, read-only header for a business card. init binds seven child views from the
 * view_business_card_head layout, and setData copies an EditBusinessCardModel's logo, name,
 * position, company, first phone, address and email into them. setData reads fields that only init
 * assigns, so it must be called after init has bound the views. Each overridable method first
 * offers its call to the static Interceptable $ic; a non-null result from it replaces the method's
 * own work.
 */
package com.baidu.newbridge.businesscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

public class BusinessCardInfoHeadView extends BaseLinearView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TextView addressTv;
    public TextView companyTv;
    public TextView emailTv;
    public CornerImageView headIv;
    public TextView nameTv;
    public TextView phoneTv;
    public TextView positionTv;

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // When an interceptor is installed and answers, its intValue is used as the layout id in
        // place of the layout below.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, context)) != null) {
            return invokeL.intValue;
        }
        return R.layout.view_business_card_head;
    }

    public BusinessCardInfoHeadView(@NonNull Context context) {
        super(context);
    }

    public BusinessCardInfoHeadView(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BusinessCardInfoHeadView(@NonNull Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            // The ids must exist in the inflated layout; findViewById returns null for a missing
            // id, and setData would then throw on that field.
            this.headIv = (CornerImageView) findViewById(R.id.head_iv);
            this.nameTv = (TextView) findViewById(R.id.name_tv);
            this.positionTv = (TextView) findViewById(R.id.position_tv);
            this.companyTv = (TextView) findViewById(R.id.company_tv);
            this.phoneTv = (TextView) findViewById(R.id.phone_tv);
            this.addressTv = (TextView) findViewById(R.id.address_tv);
            this.emailTv = (TextView) findViewById(R.id.email_tv);
        }
    }

    public void setData(EditBusinessCardModel editBusinessCardModel) {
        Interceptable interceptable = $ic;
        // A null model is ignored, so the views keep whatever the previous call showed.
        if ((interceptable == null || interceptable.invokeL(1048578, this, editBusinessCardModel) == null) && editBusinessCardModel != null) {
            this.headIv.setImageURI(editBusinessCardModel.getLogoUrl());
            this.nameTv.setText(editBusinessCardModel.getName());
            this.positionTv.setText(editBusinessCardModel.getPosition());
            this.companyTv.setText(editBusinessCardModel.getEntName());
            // Only the first phone is shown: a list ["A", "B"] puts "A" on screen. An empty list
            // clears the text, so an earlier card's number does not linger.
            if (!ListUtil.isEmpty(editBusinessCardModel.getPhone())) {
                this.phoneTv.setText(editBusinessCardModel.getPhone().get(0));
            } else {
                this.phoneTv.setText((CharSequence) null);
            }
            this.addressTv.setText(editBusinessCardModel.getAddr());
            this.emailTv.setText(editBusinessCardModel.getEmail());
        }
    }
}

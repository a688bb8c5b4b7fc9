/*
 * Editable business card form that turns a model into input fields and back. init binds the field
 * views, makes the container focusable and sets five field titles. setData fills every field,
 * including the logo and note. setRepeatData refills only some fields, through each view's own
 * setRepeatData where one is used. getData reads the current contents into a new model, so setData
 * followed by getData round-trips the card through the widgets. setTitle sets the text, optional
 * left icon and colour of the warning line. Each method first offers its call to the static
 * Interceptable $ic, whose non-null result replaces the body.
 */
package com.baidu.newbridge.businesscard.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

public class BusinessEditInfoView extends BaseLinearView {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ChangeTextView mAddressView;
    public ChangeTextView mCompanyView;
    public ChangeTextView mEmailView;
    public EdittextPhoneView mFixPhoneView;
    /**
     * Holds the logo URL: setData writes it and getData reads it back.
     */
    public HeadView mHeadView;
    public ChangeTextView mNameView;
    public NoteView mNoteView;
    public EdittextPhoneView mPhoneView;
    public ChangeTextView mPositionView;
    /**
     * Warning line at the top of the form, set only through the setTitle overloads.
     */
    public TextView mWarningTv;

    public BusinessEditInfoView(@NonNull Context context) {
        super(context);
    }

    public BusinessEditInfoView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BusinessEditInfoView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Builds the result from what the widgets hold now, not from the model last given to setData.
     * Edits made in the fields are therefore included, and the earlier model object is left
     * untouched.
     */
    public EditBusinessCardModel getData() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (EditBusinessCardModel) invokeV.objValue;
        }
        EditBusinessCardModel editBusinessCardModel = new EditBusinessCardModel();
        // Both phone lists come from getPhoneList and the note from getText. The other fields use
        // getData of their ChangeTextView.
        editBusinessCardModel.setLogoUrl(this.mHeadView.getHeadUrl());
        editBusinessCardModel.setName(this.mNameView.getData());
        editBusinessCardModel.setPhone(this.mPhoneView.getPhoneList());
        editBusinessCardModel.setEmail(this.mEmailView.getData());
        editBusinessCardModel.setEntName(this.mCompanyView.getData());
        editBusinessCardModel.setAddr(this.mAddressView.getData());
        editBusinessCardModel.settPhone(this.mFixPhoneView.getPhoneList());
        editBusinessCardModel.setPosition(this.mPositionView.getData());
        editBusinessCardModel.setRemark(this.mNoteView.getText());
        return editBusinessCardModel;
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, context)) != null) {
            return invokeL.intValue;
        }
        return R.layout.layout_business_card_edit_info;
    }

    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, context) == null) {
            // Making the container focusable in touch mode lets it
            // hold focus itself rather than leaving focus only to child fields.
            setOrientation(VERTICAL);
            setFocusable(true);
            setFocusableInTouchMode(true);
            this.mNoteView = (NoteView) findViewById(R.id.note_view);
            this.mHeadView = (HeadView) findViewById(R.id.head_view);
            this.mNameView = (ChangeTextView) findViewById(R.id.name_view);
            this.mPhoneView = (EdittextPhoneView) findViewById(R.id.phone_view);
            this.mEmailView = (ChangeTextView) findViewById(R.id.email_view);
            this.mCompanyView = (ChangeTextView) findViewById(R.id.company_view);
            this.mAddressView = (ChangeTextView) findViewById(R.id.address_view);
            this.mFixPhoneView = (EdittextPhoneView) findViewById(R.id.fix_phone_view);
            this.mPositionView = (ChangeTextView) findViewById(R.id.position_view);
            this.mWarningTv = (TextView) findViewById(R.id.warning_tv);
            // Only the five ChangeTextViews get their titles (name, email, employer, address,
            // position) here; the phone, note and head views are not titled in this method.
            this.mNameView.setTitle("姓名");
            this.mEmailView.setTitle("邮箱");
            this.mCompanyView.setTitle("任职单位");
            this.mAddressView.setTitle("地址");
            this.mPositionView.setTitle("职位");
        }
    }

    public void setData(EditBusinessCardModel editBusinessCardModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, editBusinessCardModel) == null) {
            // A null model leaves the form exactly as it was.
            if (editBusinessCardModel == null) {
                return;
            }
            this.mHeadView.setHeadUrl(editBusinessCardModel.getLogoUrl());
            this.mNameView.setData(editBusinessCardModel.getName());
            this.mPhoneView.setData(editBusinessCardModel.getPhone());
            this.mEmailView.setData(editBusinessCardModel.getEmail());
            this.mCompanyView.setData(editBusinessCardModel.getEntName());
            this.mAddressView.setData(editBusinessCardModel.getAddr());
            this.mFixPhoneView.setData(editBusinessCardModel.gettPhone());
            this.mPositionView.setData(editBusinessCardModel.getPosition());
            this.mNoteView.setEditText(editBusinessCardModel.getRemark());
        }
    }

    /**
     * Partial refill. Name and both phone lists go through plain setData, while email, company,
     * address and position use each view's setRepeatData. The logo and note are not touched, so
     * they keep their current values.
     */
    public void setRepeatData(EditBusinessCardModel editBusinessCardModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, editBusinessCardModel) == null) {
            if (editBusinessCardModel == null) {
                return;
            }
            this.mNameView.setData(editBusinessCardModel.getName());
            this.mEmailView.setRepeatData(editBusinessCardModel.getEmail());
            this.mCompanyView.setRepeatData(editBusinessCardModel.getEntName());
            this.mAddressView.setRepeatData(editBusinessCardModel.getAddr());
            this.mPositionView.setRepeatData(editBusinessCardModel.getPosition());
            // The phone views are not cleared with removeChildView here, unlike the read-only
            // detail view.
            this.mPhoneView.setData(editBusinessCardModel.getPhone());
            this.mFixPhoneView.setData(editBusinessCardModel.gettPhone());
        }
    }

    /**
     * Shorthand for text only: no icon and colour 0, which the full overload maps to the default
     * grey.
     */
    public void setTitle(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, str) == null) {
            setTitle(str, null, 0);
        }
    }

    /**
     * The drawable goes on the left through setCompoundDrawables, which uses the drawable's
     * existing bounds. The caller must therefore set bounds before passing it, or the icon may not
     * be drawn.
     */
    public void setTitle(String str, Drawable drawable, int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(1048582, this, str, drawable, i) == null) {
            this.mWarningTv.setText(str);
            if (drawable == null) {
                // Clearing the icon also resets the padding to 0, so the 5 dp gap from an earlier
                // icon does not remain.
                this.mWarningTv.setCompoundDrawables(null, null, null, null);
                this.mWarningTv.setCompoundDrawablePadding(0);
            } else {
                this.mWarningTv.setCompoundDrawables(drawable, null, null, null);
                // The 5 dp gap between icon and text is converted to pixels for the current screen
                // density.
                this.mWarningTv.setCompoundDrawablePadding(ScreenUtil.dip2px(5.0f));
            }
            // i is a colour resource id, not an ARGB value; 0 selects R.color.text_color_grey. For
            // example, setTitle(s, null, R.color.x) resolves R.color.x through
            // getResources().getColor.
            if (i == 0) {
                this.mWarningTv.setTextColor(getResources().getColor(R.color.text_color_grey));
            } else {
                this.mWarningTv.setTextColor(getResources().getColor(i));
            }
        }
    }
}

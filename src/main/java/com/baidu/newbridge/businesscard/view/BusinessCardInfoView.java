/*
 * Shows a business card's details read-only, with a link that opens the edit page. init binds the
 * field views, locks the note against editing and wires the edit text to openEditPage. setData
 * remembers the model in mCardModel and fills every field; openEditPage later sends that same
 * stored model to the "connections"/"edit" route. If the edit text is tapped before any non-null
 * setData, mCardModel is still null and null is sent as "info". Each overridable method first
 * offers its call to the static Interceptable $ic, whose non-null result replaces the body.
 */
package com.baidu.newbridge.businesscard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.businesscard.model.EditBusinessCardModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.xin.aiqicha.R;

public class BusinessCardInfoView extends BaseLinearView {
    public static Interceptable $ic = null;
    public static final String TAG = "BusinessCardDetailInfoV";
    public transient FieldHolder $fh;
    public ChangeTextView mAddressView;
    public ChangeTextView mCompanyView;
    /**
     * Last non-null model given to setData. It is null until then and is passed as the "info"
     * parameter when the edit page opens.
     */
    public EditBusinessCardModel mCardModel;
    public ChangeTextView mEmailView;
    public TextView mEditPersonTv;
    public EdittextPhoneView mFixPhoneView;
    public ChangeTextView mNameView;
    public NoteView mNoteView;
    public EdittextPhoneView mPhoneView;
    public ChangeTextView mPositionView;

    public BusinessCardInfoView(@NonNull Context context) {
        super(context);
    }

    public BusinessCardInfoView(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BusinessCardInfoView(@NonNull Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Builds a route for module "connections", page "edit", attaches mCardModel under "info" and
     * starts it. Only after that does it record an "edit" click event.
     */
    private void openEditPage(Context context, View view2) {
        BARouterModel bARouterModel = new BARouterModel("connections");
        bARouterModel.setPage("edit");
        bARouterModel.addParams("info", this.mCardModel);
        BARouter.start(context, bARouterModel);
        UBCTrackUtils.traceClick(getContext(), "edit");
    }

    @Override
    public int getLayoutId(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, context)) != null) {
            return invokeL.intValue;
        }
        return R.layout.view_business_card_detail_info;
    }

    @Override
    public void init(final Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, context) == null) {
            this.mNoteView = (NoteView) findViewById(R.id.note_view);
            // The note is shown here for reading only; the editable form is a separate view.
            this.mNoteView.setCanEditable(false);
            this.mNameView = (ChangeTextView) findViewById(R.id.name_view);
            this.mPhoneView = (EdittextPhoneView) findViewById(R.id.phone_view);
            this.mEmailView = (ChangeTextView) findViewById(R.id.email_view);
            this.mCompanyView = (ChangeTextView) findViewById(R.id.company_view);
            this.mAddressView = (ChangeTextView) findViewById(R.id.address_view);
            this.mFixPhoneView = (EdittextPhoneView) findViewById(R.id.fix_phone_view);
            this.mPositionView = (ChangeTextView) findViewById(R.id.position_view);
            this.mEditPersonTv = (TextView) findViewById(R.id.edit_person_tv);
            // The listener captures the Context passed to init, so navigation starts from that
            // context while tracking uses getContext().
            this.mEditPersonTv.setOnClickListener(view -> openEditPage(context, view));
        }
    }

    public void setData(EditBusinessCardModel editBusinessCardModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, editBusinessCardModel) == null) {
            // A null model returns before mCardModel is replaced, so the edit link still carries
            // the previous card.
            if (editBusinessCardModel == null) {
                return;
            }
            // Stored before the views are filled so the edit link always matches the card on
            // screen.
            this.mCardModel = editBusinessCardModel;
            this.mNameView.setData(editBusinessCardModel.getName());
            this.mPositionView.setData(editBusinessCardModel.getPosition());
            this.mCompanyView.setData(editBusinessCardModel.getEntName());
            // Each phone view gets removeChildView before its setData. Keep that pairing when
            // adding calls, since the edit form's setData and setRepeatData do not clear first.
            this.mPhoneView.removeChildView();
            this.mPhoneView.setData(editBusinessCardModel.getPhone());
            this.mFixPhoneView.removeChildView();
            // gettPhone supplies the second phone list, shown in the fixed-phone view, separate
            // from getPhone above.
            this.mFixPhoneView.setData(editBusinessCardModel.gettPhone());
            this.mAddressView.setData(editBusinessCardModel.getAddr());
            this.mEmailView.setData(editBusinessCardModel.getEmail());
            this.mNoteView.setEditText(editBusinessCardModel.getRemark());
        }
    }
}

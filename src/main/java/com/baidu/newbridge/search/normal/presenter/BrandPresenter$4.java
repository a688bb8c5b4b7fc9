/*
 * Callback for the registration estimate requested by BrandPresenter.calculateMarkRegister; it
 * passes the model to the view and, when the header exists, writes the estimated success rate into
 * its rate label.
 */
package com.baidu.newbridge.search.normal.presenter;

import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.search.normal.model.brand.CalculateMarkRegisterModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class BrandPresenter$4 extends NetworkRequestCallBack<CalculateMarkRegisterModel> {
    
    final BrandPresenter brandPresenter;

    public BrandPresenter$4(BrandPresenter brandPresenter) {
        this.brandPresenter = brandPresenter;
    }

    @Override
    public void onSuccess(CalculateMarkRegisterModel calculateMarkRegisterModel) {
        if (calculateMarkRegisterModel != null) {
            BrandPresenter.getBrandViewOf(this.brandPresenter).calculateMarkRegister(calculateMarkRegisterModel);
            // gaiLvTv is set only by createCountView, so without the header the label step is
            // skipped.
            if (BrandPresenter.getGaiLvTvOf(this.brandPresenter) != null) {
                // The rate is a fraction, and unparsable text becomes 0, which shows the below-10%
                // message; 0.356 shows as 35% because the int cast truncates.
                float parserFloat = NumberUtils.parserFloat(calculateMarkRegisterModel.getSuccessRate(), 0.0f);
                if (parserFloat < 0.1f) {
                    BrandPresenter.getGaiLvTvOf(this.brandPresenter).setText("注册同名商标，成功率预估：小于10%");
                } else {
                    BrandPresenter.getGaiLvTvOf(this.brandPresenter).setText("注册同名商标，成功率预估：" + ((int) (parserFloat * 100.0f)) + "%");
                }
            }
        }
    }
}

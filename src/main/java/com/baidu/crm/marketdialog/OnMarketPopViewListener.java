/*
 * Receives the sphere model when the pop view appears and when it is tapped while pulled out.
 */
package com.baidu.crm.marketdialog;

import com.baidu.crm.marketdialog.model.B2bLevitatedSphere;

public interface OnMarketPopViewListener {

    void onShow(B2bLevitatedSphere b2bLevitatedSphere);

    void onClick(B2bLevitatedSphere b2bLevitatedSphere);

}

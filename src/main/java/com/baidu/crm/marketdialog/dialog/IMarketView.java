/*
 * Minimal display contract shared by wrapped platform dialogs and custom market views.
 */
package com.baidu.crm.marketdialog.dialog;

public interface IMarketView {
    void show();
}

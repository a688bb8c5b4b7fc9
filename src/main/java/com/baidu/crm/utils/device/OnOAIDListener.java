/*
 * Callback interface that receives an OAID string through onGet.
 */
package com.baidu.crm.utils.device;

public interface OnOAIDListener {
    void onGet(String oaid);
}

/*
 * Callback for a chosen list item and for popup dismissal.
 */
package com.baidu.crm.customui.pop;

public interface OnBAPopItemSelect {

    void onSelect(BAListPopItemModel model);

    void onDismiss();
}

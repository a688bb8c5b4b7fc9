/*
 * Callbacks for a contact read: the list, a failure, or denied permission.
 */
package com.baidu.newbridge.utils.contact;

import java.util.List;

public interface OnReadContactListener {

    void onSuccess(List<ContactInfo> data);

    void onFailure();

    void onDenied();

}

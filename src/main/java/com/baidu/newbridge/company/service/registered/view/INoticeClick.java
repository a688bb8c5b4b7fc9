/*
 * Callback a view invokes with its current title and content.
 */
package com.baidu.newbridge.company.service.registered.view;

import android.content.Context;

public interface INoticeClick {

    void onClick(Context context, String title, String content);

}

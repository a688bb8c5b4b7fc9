package com.baidu.newbridge;

import com.baidu.crm.customui.listview.page.IPageModel;

/**
 * One page of a paged list, as the page list views read it (IPageModel).
 */
public interface PagedList<T> extends IPageModel<T> {
}

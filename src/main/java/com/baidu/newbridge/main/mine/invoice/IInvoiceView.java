/*
 * Contract for invoice screens. The view supplies a paged list, and its success, filter-display
 * and company-selection hooks default to doing nothing or to "0".
 */
package com.baidu.newbridge.main.mine.invoice;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.main.mine.invoice.model.InvoiceFilterModel;

public interface IInvoiceView extends BaseLoadingView {

    PageListView getPageListView();

    default void onSuccess() {
    }

    default void showFilter(InvoiceFilterModel invoiceFilterModel) {
    }

    /**
     * Views without a company selection report "0".
     */
    default String getSelectCompanyId() {
        return "0";
    }

}

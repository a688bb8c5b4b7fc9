/*
 * Holds one past location and its period, from startDate to endDate.
 */
package com.baidu.newbridge.company.service.view

data class HistoryLocationItem(
        val startDate: String,
        val endDate: String,
        val location: String,
)

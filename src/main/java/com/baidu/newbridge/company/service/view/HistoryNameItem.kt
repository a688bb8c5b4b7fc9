/*
 * Holds one past name and its period, from startDate to endDate.
 */
package com.baidu.newbridge.company.service.view

data class HistoryNameItem(
        val startDate: String,
        val endDate: String,
        val name: String,
)

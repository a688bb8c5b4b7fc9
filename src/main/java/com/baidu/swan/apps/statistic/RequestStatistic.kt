/*
 * Holds the figures for one network request as a read-only value, filled in step by step through
 * the nested Builder and fixed by build(). Because the constructor is private, the Builder is the
 * only way shown here to create an instance, so every field first passes through a Builder setter.
 */
package com.baidu.swan.apps.statistic

import com.baidu.searchbox.http.statistics.NetworkStatRecord
import com.baidu.swan.apps.api.module.network.CloudCacheSwitch

internal data class RequestStatistic private constructor(
    val errCode: Int,
    val url: String,
    val frameType: Int,
    val msg: String?,
    val isFirstPage: String?,
    val curPage: String?,
    val requestType: String,
    val startTime: Long,
    val endTime: Long,
    val statRecord: NetworkStatRecord?,
    val tag: String,
    val cloudCacheState: CloudCacheSwitch.State?,
    val logId: String?
) {
    /**
     * Each setter overwrites one field and returns the same Builder, so calls can be chained in
     * any order. A field that is never set keeps its initial value below: 0 or 0L for numbers, an
     * empty string for text, and null for statRecord and cloudCacheState.
     */
    class Builder {
        private var errCode = 0
        private var url: String = ""
        private var frameType = 0
        private var msg: String? = ""
        private var isFirstPage: String? = ""
        private var curPage: String? = ""
        private var requestType: String = ""
        /**
         * logId is declared here, before the timing fields, but it is the last argument in
         * build(). Any reordering has to follow the constructor, not this field list.
         */
        private var logId: String? = ""
        /**
         * Nothing checks that endTime is not earlier than startTime. Both stay 0L unless they are
         * set.
         */
        private var startTime = 0L
        private var endTime = 0L
        private var statRecord: NetworkStatRecord? = null
        private var tag = ""
        private var cloudCacheState: CloudCacheSwitch.State? = null
        fun errCode(errCode: Int): Builder {
            this.errCode = errCode
            return this
        }

        fun url(url: String): Builder {
            this.url = url
            return this
        }

        fun frameType(frameType: Int): Builder {
            this.frameType = frameType
            return this
        }

        fun msg(msg: String?): Builder {
            this.msg = msg
            return this
        }

        fun isFirstPage(isFirstPage: String?): Builder {
            this.isFirstPage = isFirstPage
            return this
        }

        fun curPage(curPage: String?): Builder {
            this.curPage = curPage
            return this
        }

        fun requestType(requestType: String): Builder {
            this.requestType = requestType
            return this
        }

        fun logId(logId: String?): Builder {
            this.logId = logId
            return this
        }

        fun startTime(startTime: Long): Builder {
            this.startTime = startTime
            return this
        }

        fun endTime(endTime: Long): Builder {
            this.endTime = endTime
            return this
        }

        fun statRecord(statRecord: NetworkStatRecord?): Builder {
            this.statRecord = statRecord
            return this
        }

        fun tag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun cloudCacheState(cloudCacheState: CloudCacheSwitch.State?): Builder {
            this.cloudCacheState = cloudCacheState
            return this
        }

        /**
         * build() passes the arguments by position, so their order must match the constructor
         * exactly. The Builder is not reset, so calling build() again gives a record with the same
         * values plus any changes made since.
         */
        fun build(): RequestStatistic {
            return RequestStatistic(
                errCode, url, frameType, msg, isFirstPage, curPage,
                requestType, startTime, endTime, statRecord, tag, cloudCacheState, logId
            )
        }
    }
}

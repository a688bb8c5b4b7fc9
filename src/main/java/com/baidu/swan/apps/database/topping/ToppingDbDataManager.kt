/*
 * Maintains the user's manually pinned swan apps in the ai_apps_topping table. Reads and deletes
 * go through the topping content URI, and inserts go straight to the database from
 * SwanAppDbControl. The key-based add path runs in a fixed order: it loads the current pinned list
 * sorted by sort_index, then resolves each key from the history table or the existing pinned rows,
 * then checks the distinct total against MAX_TOPPING_COUNT, and finally writes every row in one
 * transaction. Each public method catches its own exceptions and falls back to a default result.
 */
package com.baidu.swan.apps.database.topping

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.baidu.searchbox.common.runtime.AppRuntime
import com.baidu.swan.apps.SwanAppLibConfig
import com.baidu.swan.apps.database.SwanAppDbControl
import com.baidu.swan.apps.database.history.SwanAppHistoryContracts
import com.baidu.swan.apps.database.history.SwanAppHistoryHelper
import com.baidu.swan.apps.toppingdata.SwanToppingItemData

/**
 * 进行手动置顶数据维护操作的管理类
 */
object ToppingDbDataManager {
    const val TAG = "SwanAppToppingDataManager"

    @JvmField
    val DEBUG = SwanAppLibConfig.DEBUG

    /**
     * 置顶总数上限
     */
    const val MAX_TOPPING_COUNT = 9

    /**
     * 置顶数据的排序方式
     */
    const val SORT_ORDER = "sort_index"

    /**
     * 不存在与小程序历史记录表中，不允许置顶
     */
    const val FLAG_NOT_FIND_IN_HISTORY = -1

    /**
     * 已经超过指定置顶上线
     */

    const val FLAG_EXCEED_MAX_COUNT = -2

    /**
     * 在当前的数据库中，未执行置顶操作
     */

    const val FLAG_NO_AFFECT_IN_DB = 0

    /**
     * 将新增置顶数据添加到当前置顶数据库中
     */
    fun addToppingToDatabase(newToppingDataItemList: List<SwanToppingItemData>) {
        // An empty list does nothing at all: no transaction is opened and no change notification
        // is sent.
        if (newToppingDataItemList.isEmpty()) {
            return
        }
        // If the database is unavailable, the method returns silently.
        val database: SQLiteDatabase =
            SwanAppDbControl.getInstance(AppRuntime.getAppContext()).database ?: return
        try {
            // 开始事务
            database.beginTransaction()
            for (data in newToppingDataItemList) {
                // With CONFLICT_REPLACE, a row that clashes with an existing one under the table's
                // constraints replaces it instead of aborting the batch.
                database.insertWithOnConflict(
                    "ai_apps_topping", null,
                    toContentValues(data), SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            // 设置事务完成
            database.setTransactionSuccessful()

            // 通知数据库置顶列表更新了
            val toppingDataUri = SwanAppToppingHelper.buildToppingDataUri()
            // Observers registered on the topping URI are told that the list changed; false means
            // no sync to network is requested.
            AppRuntime.getAppContext().contentResolver.notifyChange(
                toppingDataUri, null, false
            )
        } catch (e: Exception) {
            if (DEBUG) {
                StringBuilder().append("addToppingToDatabase:").append(e)
            }
        } finally {
            // 结束当前事务
            try {
                // endTransaction commits only if setTransactionSuccessful was reached, so an
                // exception in the loop rolls back every insert of this batch.
                database.endTransaction()
            } catch (e: Exception) {
                if (DEBUG) {
                    StringBuilder().append("addToppingToDatabase: ").append(e)
                }
            }
        }
    }

    /**
     * 指定该appKey对应的小程序置顶
     * @param appKeyList
     * @param liveStartTime 直播开始时间
     * @return 添加成功后的个数
     */
    fun addToppingToDatabase(appKeyList: List<String>, liveStartTime: Long): Int {
        // An empty key list returns 0 before any query runs.
        if (appKeyList.isEmpty()) {
            return FLAG_NO_AFFECT_IN_DB
        }
        // 获取当前置顶列表
        val curToppingDataList = getAllToppingFromDatabase()
        // 从历史记录中获取相关小程序的信息
        val metaInfoList = getMetaInfoForAppKeyList(appKeyList, curToppingDataList)
        // 如果任何一个既不存在于置顶列表中也不存在于历史记录中
        if (metaInfoList.size != appKeyList.size) {
            // Every key must resolve. For example, keys [a, b] where b is in neither the history
            // nor the pinned list give a size of 1 against 2, so -1 is returned.
            return FLAG_NOT_FIND_IN_HISTORY
        }
        // Counts distinct keys across current and requested items, so re-pinning an existing key
        // is not counted twice. For example, pinned {a,b,c} plus [c,d] gives 4.
        val finalCount = calculateToppingCount(metaInfoList, curToppingDataList)
        // 该用户如果超出了最大的置顶数量，return
        if (finalCount > MAX_TOPPING_COUNT) {
            // With a limit of 9, eight pinned apps plus two new distinct keys give 10, which is
            // rejected with -2 and nothing is written.
            return FLAG_EXCEED_MAX_COUNT
        }
        // 查找最小的排序值
        var minSortIndex = -1
        // Because the list is sorted ascending, the first item that is not live carries the
        // smallest sort_index among non-live items. Live items are skipped here.
        for (data in curToppingDataList) {
            // 先不管正在直播的
            if (!data.isLiveNow()) {
                minSortIndex = data.getSortIndex()
                break
            }
        }
        // 如果当前没有置顶的数据，则给默认的最大值
        if (minSortIndex < 0) {
            // This applies when nothing is pinned, when every item is live, or when the first
            // non-live index is negative. For example, three pinned live items give 4000, which
            // becomes 3999 after the decrement.
            minSortIndex = (curToppingDataList.size + 1) * 1000
        }
        // 因为已经是最小的了，所以结果要减去一
        minSortIndex -= 1

        // The root source of each item is looked up from the history table before the transaction
        // opens.
        for (data in metaInfoList) {
            data.setRootSource(
                SwanAppHistoryHelper.queryRootSourceByHistoryTable(data.getAppKey())
            )
        }

        // An unavailable database returns 0, the same value as FLAG_NO_AFFECT_IN_DB.
        val db = SwanAppDbControl.getInstance(AppRuntime.getAppContext()).database ?: return 0
        try {
            db.beginTransaction()
            var successCount = 0
            for ((index, data) in metaInfoList.withIndex()) {
                // Indexes count down from minSortIndex in list order. For example, with
                // minSortIndex 499, keys [x, y] get 499 and 498, so the last key sorts first.
                data.setSortIndex(minSortIndex - index)
                // topping_time becomes liveStartTime plus the position, which gives each item in
                // the batch a distinct time.
                val rowId = db.insertWithOnConflict(
                    "ai_apps_topping",
                    null,
                    toContentValues(data, liveStartTime + index),
                    SQLiteDatabase.CONFLICT_REPLACE
                )
                // insertWithOnConflict returns -1 on failure, so only positive row ids are
                // counted.
                if (rowId > 0) {
                    successCount++
                }
            }

            // The batch is all or nothing: if any insert fails, the transaction is not marked
            // successful, endTransaction rolls everything back, and no notification is sent.
            if (successCount == appKeyList.size) {
                // 设置事务完成
                db.setTransactionSuccessful()
                val toppingDataUri = SwanAppToppingHelper.buildToppingDataUri()
                AppRuntime.getAppContext().contentResolver.notifyChange(
                    toppingDataUri, null, false
                )
            }
            // On success the result equals appKeyList.size.
            return if (successCount == appKeyList.size) successCount else FLAG_NO_AFFECT_IN_DB
        } catch (e: Exception) {
            if (DEBUG) {
                StringBuilder().append("addToppingToDatabase:").append(e)
            }
            // Any exception returns 0, and the finally block still ends the transaction, which
            // rolls it back.
            return 0
        } finally {
            // 结束事务
            try {
                db.endTransaction()
            } catch (e: Exception) {
                if (DEBUG) {
                    StringBuilder().append("addToppingToDatabase: ").append(e)
                }
            }
        }
    }

    /**
     * 如果本地置顶表中存在该智能程序，则删除，否则不做删除
     * @param appKeyList
     * @return 删除的个数
     */
    fun deleteToppingFromDatabase(appKeyList: List<String>): Int {
        // An empty list returns 0 without calling the provider.
        if (appKeyList.isEmpty()) {
            return FLAG_NO_AFFECT_IN_DB
        }
        val contentResolver = AppRuntime.getAppContext().contentResolver
        val toppingDataUri = SwanAppToppingHelper.buildToppingDataUri()
        // The selection has one placeholder per key, bound in order to appKeyList. For example,
        // [a, b] gives "(app_id = ?  OR app_id = ? )".
        val selection = buildSqlSelection(appKeyList)
        var deleteCount = 0
        try {
            // The result is the row count reported by the provider; an exception leaves it at 0.
            deleteCount = contentResolver.delete(
                toppingDataUri, selection,
                appKeyList.toTypedArray()
            )
        } catch (e: Exception) {
            if (DEBUG) {
                StringBuilder().append("deleteToppingFromDatabase:").append(e)
            }
        }
        return deleteCount
    }

    /**
     * 清除当前数据库中所有的数据
     */
    fun clearToppingFromDatabase() {
        val toppingDataUri = SwanAppToppingHelper.buildToppingDataUri()
        try {
            // A null selection and null arguments remove every pinned row.
            AppRuntime.getAppContext().contentResolver.delete(toppingDataUri, null, null)
        } catch (e: Exception) {
            if (DEBUG) {
                StringBuilder().append("clearToppingFromDatabase:").append(e)
            }
        }
    }

    /**
     * 判断当前智能小程序是否是置顶的
     */
    fun checkIsToppingFromDatabase(appKey: String?): Boolean {
        // A null or empty key is never pinned and causes no query.
        if (appKey == null || appKey.isEmpty()) {
            return false
        }
        val contentResolver = AppRuntime.getAppContext().contentResolver
        val toppingDataUri = SwanAppToppingHelper.buildToppingDataUri()
        val selection = "app_id = ? "
        try {
            // Any matching app_id row means the app is pinned.
            val cursor = contentResolver.query(
                toppingDataUri,
                null,
                selection,
                arrayOf(appKey),
                null
            )
            var count = 0
            // use closes the cursor. A null cursor leaves count at 0, so the result is false.
            cursor?.use {
                count = it.count
            }
            return count > 0
        } catch (e: Exception) {
            if (DEBUG) {
                StringBuilder().append("checkIsToppingFromDatabase:").append(e)
            }
        }
        return false
    }

    /**
     * Keys go into a set, so duplicates within or across both lists count once.
     */
    private fun calculateToppingCount(
        metaInfoList: List<SwanToppingItemData>,
        curToppingDataList: List<SwanToppingItemData>
    ): Int {
        val containSet: MutableSet<String> = HashSet()
        for (data in metaInfoList) {
            containSet.add(data.getAppKey())
        }
        for (data in curToppingDataList) {
            containSet.add(data.getAppKey())
        }
        return containSet.size
    }

    /**
     * A history entry is preferred, so fresh metadata wins. The existing pinned row is only the
     * fallback for an app missing from history. Returns null if neither list has the key.
     */
    private fun getMetaInfoForAppKey(
        appKey: String?, curToppingDataItemList: List<SwanToppingItemData>,
        metaInfoFromHistoryList: List<SwanToppingItemData>
    ): SwanToppingItemData? {
        // 先判断是否存在历史记录中，如果存在直接返回,
        for (data in metaInfoFromHistoryList) {
            if (TextUtils.equals(data.getAppKey(), appKey)) {
                return data
            }
        }
        // 判断本地的置顶信息中是否存在
        for (data in curToppingDataItemList) {
            if (TextUtils.equals(data.getAppKey(), appKey)) {
                return data
            }
        }
        return null
    }

    /**
     * One history query covers all keys. The result follows appKeyList order, and keys that cannot
     * be resolved are dropped, which the caller detects by comparing sizes.
     */
    private fun getMetaInfoForAppKeyList(
        appKeyList: List<String>,
        curToppingDataItemList: List<SwanToppingItemData>
    ): List<SwanToppingItemData> {
        val metaInfoFromHistoryList = getSwanAppInfoFromHistoryTable(appKeyList)
        val finalMetaInfoList: MutableList<SwanToppingItemData> = ArrayList()
        for (appKey in appKeyList) {
            val curMetaInfo =
                getMetaInfoForAppKey(appKey, curToppingDataItemList, metaInfoFromHistoryList)
            curMetaInfo?.let {
                finalMetaInfoList.add(it)
            }
        }
        return finalMetaInfoList
    }

    /**
     * Callers pass a non-empty list. An empty one would produce "()", which is not a valid
     * condition.
     */
    private fun buildSqlSelection(appKeyList: List<String>): String {
        val selections = StringBuilder()
        selections.append("(")
        for ((index, column) in appKeyList.withIndex()) {
            if (index != 0) {
                selections.append(" OR ")
            }
            selections.append("app_id")
            selections.append(" = ? ")
        }
        selections.append(")")
        return selections.toString()
    }

    /**
     * 获取用户的所有置顶
     */
    fun getAllToppingFromDatabase(): ArrayList<SwanToppingItemData> {
        val swanAppToppingItemList: MutableList<SwanToppingItemData> = ArrayList()
        val contentResolver = AppRuntime.getAppContext().contentResolver
        val toppingUri = SwanAppToppingHelper.buildToppingDataUri()
        try {
            // A null cursor yields an empty list.
            val cursor = contentResolver.query(toppingUri, null, null, null, SORT_ORDER)
                ?: return ArrayList(swanAppToppingItemList)
            cursor.use { cursor1 ->
                if (cursor1.moveToFirst()) {
                    do {
                        swanAppToppingItemList.add(
                            SwanAppToppingHelper.getToppingDataFromDBCursor(
                                cursor1
                            )
                        )
                    } while (cursor1.moveToNext())
                }
            }
        } catch (e: Exception) {
            if (DEBUG) {
                StringBuilder().append("getToppingFromDatabase:").append(e)
            }
        }
        // The caller always receives a new ArrayList, empty if the query failed.
        return ArrayList(swanAppToppingItemList)
    }

    /**
     * A null cursor yields an item with only default values. Otherwise the key, name, icon, frame
     * type and pay flag are read from the current row by column name.
     */
    private fun getHistoryDataFromDBCursor(curCursor: Cursor?): SwanToppingItemData {
        if (curCursor == null) {
            return SwanToppingItemData()
        }
        val curItem = SwanToppingItemData()
        curItem.setAppKey(curCursor.getString(curCursor.getColumnIndex("app_id")))
        curItem.setAppName(curCursor.getString(curCursor.getColumnIndex("app_name")))
        curItem.setIconUrl(curCursor.getString(curCursor.getColumnIndex("app_icon")))
        curItem.setAppFrameType(curCursor.getInt(curCursor.getColumnIndex("frame_type")))
        curItem.setPayProtected(curCursor.getInt(curCursor.getColumnIndex("pay_protected")))
        return curItem
    }

    /**
     * Queries the history-info URI with the same OR selection and returns one item per matching
     * row. If an exception occurs, the rows read before it are still returned.
     */
    private fun getSwanAppInfoFromHistoryTable(appKeyList: List<String>): ArrayList<SwanToppingItemData> {
        val contentResolver = AppRuntime.getAppContext().contentResolver
        val historyUri = SwanAppHistoryContracts.buildHistoryInfoOnlyUri()
        val selection = buildSqlSelection(appKeyList)
        val dataList: ArrayList<SwanToppingItemData> = ArrayList()
        try {
            val cursor =
                contentResolver.query(historyUri, null, selection, appKeyList.toTypedArray(), null)
                    ?: return dataList
            cursor.use { cursor1 ->
                if (cursor1.moveToFirst()) {
                    do {
                        // cursor and cursor1 are the same object, so the row read here advances
                        // with moveToNext.
                        dataList.add(getHistoryDataFromDBCursor(cursor))
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            if (DEBUG) {
                StringBuilder().append("getSwanAppInfoFromHistoryTable:").append(e)
            }
        }

        return dataList
    }

    /**
     * Maps an item onto the topping table columns. When liveTime is null, as in the item-list
     * overload, the item's own topping time is kept.
     */
    private fun toContentValues(data: SwanToppingItemData, liveTime: Long? = null): ContentValues {
        val curValues = ContentValues()
        curValues.put(
            "app_id",
            data.getAppKey()
        )
        curValues.put("app_name", data.getAppName())
        curValues.put("app_icon", data.getIconUrl())
        curValues.put("frame_type", data.getAppFrameType())
        curValues.put(
            "pay_protected",
            data.getPayProtected()
        )

        // 如果指定了直播的开始时间，则用直播时间，否则用原始数据
        val curToppingTime = liveTime ?: data.getToppingTime()
        curValues.put("topping_time", curToppingTime)
        curValues.put("live_start_time", data.getLiveStartTime())
        curValues.put("live_scheme", data.getLiveScheme())
        // sort_index is written exactly as it is set on the item, whether the key-based path
        // assigned it or the caller supplied it.
        curValues.put("sort_index", data.getSortIndex())
        curValues.put("root_source", data.getRootSource())
        return curValues
    }
}

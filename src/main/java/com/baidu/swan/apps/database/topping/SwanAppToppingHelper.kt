/*
 * Keeps a local database table of pinned mini-programs in step with the server. Fetches run on a
 * background executor: FetchToppingRunnable calls fetchToppingDataFromServer, and its callback
 * posts CommentSuccessType, which merges local rootSource values into the server list and then
 * rewrites the table. Login changes arrive through the account listener added by
 * registerLoginStatusChangedListener. They are posted to the same executor, clear the table and
 * fetch again. The object also turns cursor rows into item objects and shows a guide dialog on the
 * UI thread when the current activity is active.
 */
package com.baidu.swan.apps.database.topping

import android.app.Activity
import android.database.Cursor
import android.net.Uri

import com.baidu.searchbox.elasticthread.ExecutorUtilsExt
import com.baidu.swan.apps.SwanAppLibConfig
import com.baidu.swan.apps.account.AccountDataClearManager
import com.baidu.swan.apps.account.SwanAppAccountStatusChangedListener
import com.baidu.swan.apps.api.module.topping.ToppingServerDataManager
import com.baidu.swan.apps.database.favorite.SwanAppFavoriteProviderImpl
import com.baidu.swan.apps.ioc.SwanAppRuntime
import com.baidu.swan.apps.runtime.Swan
import com.baidu.swan.apps.toppingdata.SwanToppingItemData
import com.baidu.swan.apps.util.SwanAppActivityUtils
import com.baidu.swan.apps.util.SwanAppUtils

object SwanAppToppingHelper : SwanAppAccountStatusChangedListener {
    const val TAG = "SwanAppToppingHelper"

    /**
     * @return uri for topping data
     */
    fun buildToppingDataUri(): Uri {
        val favoriteUri = SwanAppFavoriteProviderImpl.CONTENT_URI
        // Adds "topping" as a path segment to the favorites content URI, so topping data goes
        // through that provider's authority.
        return favoriteUri.buildUpon().appendPath("topping").build()
    }

    /**
     * 异步从服务端获取置顶小程序数据保存于数据库中
     */
    fun fetchToppingDataFromServerInIoThread() {
        // The fetch runs off the caller's thread. Every post in this object uses the same third
        // argument.
        ExecutorUtilsExt.postOnElastic(FetchToppingRunnable(this), "SwanAppToppingHelper", 3)
    }

    /**
     * 将 db 数据转换为 SwanToppingItemData 数据对象
     *
     * @param cursor db cursor
     * @return topping item data
     */
    fun getToppingDataFromDBCursor(cursor: Cursor?): SwanToppingItemData {
        // A null cursor gives an empty item instead of throwing.
        if (cursor == null) {
            return SwanToppingItemData()
        }
        val toppingItemData = SwanToppingItemData()

        // Reads only the cursor's current row, so the caller must have moved it to a valid row
        // first.
        toppingItemData.setAppKey(cursor.getString(cursor.getColumnIndex("app_id")))
        toppingItemData.setAppName(cursor.getString(cursor.getColumnIndex("app_name")))
        toppingItemData.setIconUrl(cursor.getString(cursor.getColumnIndex("app_icon")))
        toppingItemData.setAppFrameType(cursor.getInt(cursor.getColumnIndex("frame_type")))
        toppingItemData.setPayProtected(cursor.getInt(cursor.getColumnIndex("pay_protected")))
        toppingItemData.setToppingTime(cursor.getLong(cursor.getColumnIndex("topping_time")))
        // Only these four columns are guarded. If one read throws, the remaining ones stay unset,
        // but the item is still returned.
        try {
            toppingItemData.setLiveStartTime(cursor.getLong(cursor.getColumnIndex("live_start_time")))
            toppingItemData.setLiveScheme(cursor.getString(cursor.getColumnIndex("live_scheme")))
            toppingItemData.setSortIndex(cursor.getInt(cursor.getColumnIndex("sort_index")))
            toppingItemData.setRootSource(cursor.getString(cursor.getColumnIndex("root_source")))
        } catch (e: Exception) {
            if (SwanAppLibConfig.DEBUG) {
                e.printStackTrace()
            }
        }
        return toppingItemData
    }

    /**
     * 从服务端获取置顶小程序数据
     */
    private fun fetchToppingDataFromServer() {
        // No fetch is made while account data is flagged for deletion, so no server list is saved
        // during that time.
        if (AccountDataClearManager.isInAccountInfoDeleteStatus) {
            return
        }
        ToppingServerDataManager.fetchToppingDataFromServer { list: List<SwanToppingItemData>? ->
            list?.let {
                // A null list saves nothing and keeps the current table. Saving is posted back to
                // the executor rather than run inside the callback.
                ExecutorUtilsExt.postOnElastic(CommentSuccessType(it), "SwanAppToppingHelper", 3)
            }
        }
    }

    /**
     * 将本地数据库中的 rootSource 合并到服务端下发的数据中
     * @param serverToppingList 从服务端下发的数据
     */
    internal fun mergeLocalToppingDataToServerInfo(serverToppingList: List<SwanToppingItemData>) {
        val dataFromDatabase = ToppingDbDataManager.allToppingFromDatabase
        if (dataFromDatabase.isEmpty()) {
            return
        }

        // Each server item takes the rootSource of the first database item with the same app key,
        // and that database item is then removed, so each local row is used at most once. Example:
        // with database [A, B] and server [B, A, B], the first B and A get local values, and the
        // second B keeps its own.
        for (serverTopData in serverToppingList) {
            var index = -1
            for ((i, dbData) in dataFromDatabase.withIndex()) {
                if (serverTopData.getAppKey() == dbData.getAppKey() ) {
                    serverTopData.setRootSource(dbData.getRootSource())
                    index = i
                    break
                }
            }

            if (index >= 0) {
                dataFromDatabase.removeAt(index)
            }
        }
    }

    /**
     * 将置顶数据保存至数据库中
     *
     * @param list topping data list
     */
    @JvmStatic
    private fun saveToppingDataToDatabase(list: List<SwanToppingItemData>) {
        // The merge must run before the clear, because the clear removes the rows that supply
        // rootSource.
        mergeLocalToppingDataToServerInfo(list)
        ToppingDbDataManager.clearToppingFromDatabase()
        ToppingDbDataManager.addToppingToDatabase(list)
    }

    override fun onLoginStatusChanged(isLoggedIn: Boolean) {
        // Handling is moved off the thread that delivered the notification.
        ExecutorUtilsExt.postOnElastic(LoginStatusRunnable(isLoggedIn), TAG, 3)
    }

    /**
     * 账户状态变化的处理逻辑，用于登入，登出时执行
     *
     * @param isLoggedIn 是否登录
     */
    private fun handleLoginStatusChanged(isLoggedIn: Boolean) {
        // The login status is updated before the fetch, whose guard reads
        // isInAccountInfoDeleteStatus.
        AccountDataClearManager.updateLoginStatus(isLoggedIn)
        ToppingDbDataManager.clearToppingFromDatabase()
        // This runs directly on the executor thread that is already handling the change.
        fetchToppingDataFromServer()
    }

    /**
     * 注册账户变化监听器
     */
    @JvmStatic
    fun registerLoginStatusChangedListener() {
        SwanAppRuntime.getSwanAppAccountRuntime().addLoginStatusChangedListener(this)
    }

    internal class CommentSuccessType(private val data: List<SwanToppingItemData>) : Runnable {
        override fun run() {
            // This performs the merge and the rewrite on the executor thread, not in the server
            // callback.
            saveToppingDataToDatabase(data)
        }
    }

    /**
     * 内部静态类，将登录状态变化放在子线程中执行
     *
     * @param isLoggedIn 是否登录
     */
    private class LoginStatusRunnable(private val isLoggedIn: Boolean) : Runnable {
        override fun run() {
            handleLoginStatusChanged(isLoggedIn)
        }
    }

    /**
     * The helper passed in is this same object.
     */
    private class FetchToppingRunnable(private val toppingHelper: SwanAppToppingHelper) : Runnable {
        override fun run() {
            toppingHelper.fetchToppingDataFromServer()
        }
    }

    /**
     * [showToppingGuideDialogIfNeeded]中在UI线程中显示对话框
     */
    private class ShowToppingGuideRunnable(private val activity: Activity?) : Runnable {
        override fun run() {
            showToppingGuideDialog(activity)
        }
    }

    private fun showToppingGuideDialog(activity: Activity?) {
        SwanAppRuntime.getSwanAppGuide().showToppingGuideIfNeeded(activity)
    }

    fun showToppingGuideDialogIfNeeded() {
        val activity = Swan.get().activity
        // The dialog is only shown for an active activity, and that activity instance is passed to
        // the UI-thread runnable.
        if (SwanAppActivityUtils.isActivityActive(activity)) {
            SwanAppUtils.runOnUiThread(ShowToppingGuideRunnable(activity))
        }
    }
}

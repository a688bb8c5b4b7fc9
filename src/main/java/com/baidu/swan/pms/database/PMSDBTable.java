/*
 * Holds the table and column name strings for the PMS SQLite database as constants in nested
 * interfaces. Columns shared by several package tables live in PkgCommon and FileInfo, and each
 * table interface extends what it needs and adds its own TABLE_NAME and extra columns. The outer
 * class has no state; its constructor only defers to the interceptor. Since these strings name
 * stored columns, changing one breaks access to data already written under the old name.
 */
package com.baidu.swan.pms.database;

import android.provider.BaseColumns;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * PMS 数据库表名
 */
public class PMSDBTable {
    // Titan hotfix interceptor; when set it may take over the constructor
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Runs the interceptor's init body and returns early only when the interceptor is set and flag
     * bit 1 comes back in its init context.
     */
    public PMSDBTable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * PkgMain, PkgTemplate, Framework, Extension, PkgSub, SoLib and PluginInfo extend this, so
     * each of those tables carries these eight columns.
     */
    public interface PkgCommon {

        String SIZE = "size";

        String BUNDLE_ID = "bundle_id";

        /**
         * Unlike its neighbours, the stored column name is camelCase, and it must be kept exactly
         * as written.
         */
        String DOWNLOAD_URL = "downloadUrl";

        String MD5 = "md5";

        String SIGN = "sign";

        String VERSION_CODE = "version_code";

        String VERSION_NAME = "version_name";

        String CATEGORY = "category";

    }

    /**
     * Only SoLib extends this; it adds file-tracking columns on top of the package columns.
     */
    public interface FileInfo {

        /**
         * Holds the same string as BaseColumns._ID, so in SoLib both ID and _ID name one column.
         */
        String ID = "_id";

        String CREATE_TIME = "create_time";

        String UPDATE_TIME = "update_time";

        String STATE = "state";

        String CURRENT_SIZE = "current_size";

        String FILE_PATH = "file_path";
    }

    public interface PkgMain extends PkgCommon {

        String TABLE_NAME = "pkg_main";

        /**
         * PkgTemplate declares its own PKG_TYPE with the same string rather than sharing this one.
         */
        String PKG_TYPE = "pkg_type";
    }

    public interface PkgTemplate extends PkgCommon {

        String TABLE_NAME = "pkg_template";

        String PKG_TYPE = "pkg_type";
    }

    public interface Framework extends PkgCommon {
        String TABLE_NAME = "framework";
    }

    public interface Extension extends PkgCommon {
        String TABLE_NAME = "extension";
    }

    /**
     * A sub package row is tied to its app through app_id and told apart by sub_pkg_name, with
     * independent as an extra flag column.
     */
    public interface PkgSub extends PkgCommon {
        String TABLE_NAME = "pkg_sub";

        String INDEPENDENT = "independent";

        String APP_ID = "app_id";

        String SUB_PKG_NAME = "sub_pkg_name";
    }

    /**
     * Does not extend PkgCommon; VERSION_CODE and VERSION_NAME are declared again with the same
     * strings.
     */
    public interface AppInfo {
        String TABLE_NAME = "swan_app";

        String _ID = "_id";

        String CREATOR = "creator";

        String APP_KEY = "app_key";

        String APP_ID = "app_id";

        String ICON_URL = "icon_url";

        String VERSION_NAME = "version_name";

        String TEMPLATE_ID = "template_id";

        String TEMPLATE_VERSION_CODE = "template_vercode";

        String VERSION_CODE = "version_code";

        String BEAR_INFO = "bear_info";

        String TEMPLATE_STATUS = "template_status";

        String APP_CATEGORY = "app_category";

        String APP_NAME = "app_name";

        String PENDING_ERR_CODE = "pending_err_code";

        String SERVICE_CATEGORY = "service_category";

        String FIRST_PUBLISH_TIME = "first_publish_time";

        String LATEST_PUBLISH_TIME = "latest_publish_time";

        String DESCRIPTION = "description";

        String DOMAINS = "domains";

        String CREATE_TIME = "create_time";

        String LAUNCH_COUNT = "launch_count";

        String RANK = "rank";

        /**
         * The stored column is "pkg_size", not the "size" used by the package tables.
         */
        String SIZE = "pkg_size";

        String APP_STATUS = "app_status";

        /**
         * Constant and column names differ here, as they also do for ADVERT_DOMAIN ("advert") and
         * BRANDS ("brand").
         */
        String AGENT_ANALYTICS = "analytics";

        String TYPE = "type";

        String MAX_AGE = "max_age";

        String LINGJING_TYPE = "lingjing_type";

        String SERVER_EXT = "server_ext";

        String INSTALL_SRC = "install_src";

        String RESUME_DATE = "resume_date";

        String LAST_LAUNCH_TIME = "last_launch_time";

        String APP_SIGN = "app_sign";

        String ACCREDIT_LIST = "accredit_list";

        String PRIVATE_EXTENSION = "private_extension";

        String QUICK_APP_KEY = "quick_app_key";

        String ADVERT_DOMAIN = "advert";

        String DIGITAL_FIGURE = "digital_figure";

        String WEB_PERMIT = "web_permit";

        String WEB_VIEW_DOMAINS = "webview_domains";

        String PA_NUMBER = "pa_number";

        String GLOBAL_NOTICE = "global_notice";

        String CS_PROTOCOL_VERSION = "cs_protocol_version";

        String CUSTOMER_SERVICE = "customer_service";

        String PROFILE_PAGE_TAG = "profile_page_tag";

        String WEB_URL = "web_url";

        String WEB_ACTION = "web_action";

        String USER_PRIVACY = "user_privacy";

        String PAY_PROTECTED = "pay_protected";

        String GLOBAL_PRIVATE = "global_private";

        String SUBJECT_INFO = "subject_info";

        String ORIENTATION = "orientation";

        String STATUS_DESC = "status_desc";

        String STATUS_DETAIL = "status_detail";

        // 注意，userActionApis为JSONArray类型数据，JSONArray.toString()得到字符串，
        // 再使用的时候，实例化为JSONArray然后可以直接使用
        String USER_ACTION_APIS = "user_action_apis";

        String QUALIFICATION_BAIDU = "qualification_baidu";

        String PAGE_SHARE_CFG = "page_share_cfg";

        String BRANDS = "brand";

        // 探码主体归属结构体
        String SUBJECT_CODE = "subject_code";
    }

    /**
     * Repeats most PkgCommon strings instead of extending it, lacks category, and adds app_id.
     */
    public interface MiniPkg {

        String TABLE_NAME = "swan_mini_pkg";

        String APP_ID = "app_id";

        String BUNDLE_ID = "bundle_id";

        String DOWNLOAD_URL = "downloadUrl";

        String MD5 = "md5";

        String SIGN = "sign";

        String VERSION_CODE = "version_code";

        String VERSION_NAME = "version_name";

        String SIZE = "size";
    }

    /**
     * Combines package, file and BaseColumns names, so SIZE ("size") and CURRENT_SIZE
     * ("current_size") are separate columns.
     */
    public interface SoLib extends PkgCommon, FileInfo, BaseColumns {

        String TABLE_NAME = "so_lib";

        String LIB_NAME = "lib_name";

        String ABI = "abi";

        /**
         * The same "max_age" string is used by AppInfo and PluginInfo.
         */
        String MAX_AGE = "max_age";
    }

    public interface PluginInfo extends PkgCommon {

        String TABLE_NAME = "swan_plugin";

        /**
         * APP_KEY and APP_NAME use the same strings as the AppInfo columns.
         */
        String APP_KEY = "app_key";

        String APP_NAME = "app_name";

        String MAX_AGE = "max_age";

        String DOMAINS = "domains";

        String TOKEN = "token";
    }
}

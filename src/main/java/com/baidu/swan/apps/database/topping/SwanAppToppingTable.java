/*
 * Defines the SQLite schema for a table of pinned apps: column name constants, a builder for the
 * create statement and an upgrade step that adds newer columns to an older table.
 * createToppingTable runs the "CREATE TABLE IF NOT EXISTS" text from getCreateSql, so calling it
 * on a database that already has the table changes nothing. updateToppingTableAddLiveInfo alters
 * an existing table in place. Both methods swallow every exception and print it only when DEBUG is
 * set, so a failed statement leaves the table as it was and the caller is never told.
 */
package com.baidu.swan.apps.database.topping;

import android.database.sqlite.SQLiteDatabase;

import com.baidu.swan.apps.SwanAppLibConfig;

/**
 * 小程序置顶表结构
 */
public class SwanAppToppingTable {
    /**
     * Controls only whether caught SQL exceptions are printed; it never changes what SQL runs.
     */
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;

    /**
     * Holds the table and column names that both the create statement and the ALTER statements are
     * built from, so a rename here reaches both.
     */
    public interface Table {
        String TABLE_NAME = "ai_apps_topping";

        interface COLUMNS {

            /**
             * 自增主键
             */
            String _ID = "_id";

            /**
             * App的ID
             */
            String APP_ID = "app_id";

            /**
             * App的图标
             */
            String APP_ICON = "app_icon";

            /**
             * App的名字
             */
            String APP_NAME = "app_name";

            /**
             * App的frame_type
             */
            String APP_FRAME_TYPE = "frame_type";

            /**
             * App的免密支付状态
             */
            String PAY_PROTECTED = "pay_protected";

            /**
             * 置顶时间
             */
            String TOPPING_TIME = "topping_time";

            /**
             * (直播号扩展)预约直播时间
             */
            String LIVE_START_TIME = "live_start_time";

            /**
             * (直播号扩展)直播的scheme
             */
            String LIVE_SCHEME = "live_scheme";

            /**
             * 置顶顺序，置顶的先后顺序，（置顶时间）
             */
            String SORT_INDEX = "sort_index";

            /**
             * rootsource
             */
            String ROOT_SOURCE = "root_source";

        }
    }

    public static void createToppingTable(SQLiteDatabase db) {
        try {
            db.execSQL(getCreateSql());
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 升级表结构，增加直播相关字段、排序字段及rootsource字段
     */
    public static void updateToppingTableAddLiveInfo(SQLiteDatabase db) {
        // The three statements share one try, so the first failure, such as a column that already
        // exists, skips the ALTER statements after it in this block.
        try {
            db.execSQL("ALTER TABLE " + Table.TABLE_NAME + " ADD " + Table.COLUMNS.LIVE_START_TIME
                    + " INTEGER DEFAULT 0;");

            db.execSQL("ALTER TABLE " + Table.TABLE_NAME + " ADD " + Table.COLUMNS.LIVE_SCHEME
                    + " TEXT;");

            db.execSQL("ALTER TABLE " + Table.TABLE_NAME + " ADD " + Table.COLUMNS.SORT_INDEX
                    + " INTEGER DEFAULT 0;");

        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        // root_source came later than the three above, so it is added on its own and a table
        // that already has them still gets it.
        try {
            db.execSQL("ALTER TABLE " + Table.TABLE_NAME + " ADD " + Table.COLUMNS.ROOT_SOURCE
                    + " TEXT;");
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Produces the full current schema, including the four columns the upgrade adds, so a table
     * created from it needs no upgrade; running the upgrade on it anyway only hits caught
     * duplicate-column errors.
     */
    public static String getCreateSql() {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(Table.TABLE_NAME);
        builder.append(" (");
        builder.append(Table.COLUMNS._ID);
        builder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");

        builder.append(Table.COLUMNS.APP_ID);
        // The UNIQUE constraint allows at most one row per app id, so a second insert for the same
        // app fails or conflicts according to how the insert is issued.
        builder.append(" TEXT NOT NULL UNIQUE,");

        builder.append(Table.COLUMNS.APP_ICON);
        builder.append(" TEXT,");

        builder.append(Table.COLUMNS.APP_NAME);
        builder.append(" TEXT,");

        builder.append(Table.COLUMNS.APP_FRAME_TYPE);
        builder.append(" INTEGER,");

        builder.append(Table.COLUMNS.PAY_PROTECTED);
        builder.append(" INTEGER,");

        builder.append(Table.COLUMNS.TOPPING_TIME);
        builder.append(" INTEGER DEFAULT 0,");

        // 直播号预约时间
        builder.append(Table.COLUMNS.LIVE_START_TIME);
        builder.append(" INTEGER DEFAULT 0,");

        // 直播Scheme
        builder.append(Table.COLUMNS.LIVE_SCHEME);
        builder.append(" TEXT,");

        // 置顶的排序顺序
        builder.append(Table.COLUMNS.SORT_INDEX);
        builder.append(" INTEGER DEFAULT 0,");

        builder.append(Table.COLUMNS.ROOT_SOURCE);
        // As the last column it has no trailing comma because ");" follows directly; a column
        // appended after it needs a comma added here.
        builder.append(" TEXT");

        builder.append(");");
        return builder.toString();
    }
}

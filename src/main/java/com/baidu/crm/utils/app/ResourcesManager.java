/*
 * Gives static access to the app's resources, assets and display metrics, plus a few window
 * settings. init must run first: it stores the application context, Resources, package name and
 * AssetManager in static fields that most other methods read. SYS_RES and DISPLAY_METRICS come
 * from the system Resources in the static block, so they work before init. Lookups by name resolve
 * an id with getIdentifier, in the app package or in the "android" package for the Sys variants,
 * then fetch the value by that id. Asset helpers open a stream through openAssetFile and close it
 * once they are done.
 */
package com.baidu.crm.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.baidu.crm.utils.file.IoUtils;
import com.baidu.crm.utils.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;

public class ResourcesManager {

	/**
	 * Package under which getSysIdentifier looks up framework resources.
	 */
	public static final String SYS_PACKAGE_NAME = "android";
	public static final String TAG = "ResourcesManager";

	public static Context sAppContext;
	public static AssetManager sAssetManager;
	public static String sPackageName;
	public static Resources sRes;

	public static Resources SYS_RES;
	public static DisplayMetrics DISPLAY_METRICS;

	static {
		// Runs at class load, independent of init; DISPLAY_METRICS is the scale dipToPixel uses.
		SYS_RES = Resources.getSystem();
		DISPLAY_METRICS = SYS_RES.getDisplayMetrics();
	}

	public ResourcesManager() {
	}

	public static void init(Context context) {
		init(context, false);
	}

	/**
	 * sAppContext is reduced to the application context, while sRes, the package name and the
	 * assets come from the passed context itself. isDebug only sets LogUtil's build type label.
	 */
	public static void init(Context context, boolean isDebug) {
		sAppContext = context.getApplicationContext();
		sRes = context.getResources();
		sPackageName = context.getPackageName();
		sAssetManager = context.getAssets();

		// init buildType
		if (isDebug) {
			LogUtil.sBuildType = "debug";
		} else {
			LogUtil.sBuildType = "release";
		}
	}

	public static boolean copyAssetFile(String assetName, String destPath) {
		return copyAssetFile(assetName, new File(destPath));
	}

	/**
	 * Returns false when the asset can't be opened or the copy throws IOException. The finally
	 * block closes the stream whether the copy succeeds or fails.
	 */
	public static boolean copyAssetFile(String assetName, File destFile) {
		InputStream is = openAssetFile(assetName);

		if (is != null) {
			try {
				IoUtils.copyStream(is, destFile);
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			} finally {
				IoUtils.closeQuietly(is);
			}
		} else {
			return false;
		}

		return true;
	}

	public static Typeface createFromAsset(String assetPath) {
		return Typeface.createFromAsset(sAssetManager, assetPath);
	}

	/**
	 * Multiplies by the display density; for example, with density 2.0, 16 dip gives 32.0 px.
	 */
	public static float dipToPixel(int dip) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				DISPLAY_METRICS);
	}

	/**
	 * Assumes the content view is a FrameLayout; otherwise the cast throws ClassCastException.
	 */
	public static void disableContentForeground(Activity activity) {
		FrameLayout content = (FrameLayout) activity
				.findViewById(android.R.id.content);
		content.setForeground(null);
	}

	// looks up the view id by its resource name, then finds the view
	public static View findViewByIdName(View rootView, String idName) {
		int viewId = getViewId(idName);
		return rootView.findViewById(viewId);
	}

	/**
	 * Like the other id helpers, this returns 0 when no resource with that name and type exists in
	 * the app package. Getters that pass that 0 on to Resources then throw NotFoundException.
	 */
	public static int getAnimId(String globalName) {
		return sRes.getIdentifier(globalName, "anim", sPackageName);
	}

	public static Context getAppContext() {
		return sAppContext;
	}

	/**
	 * Returns null for an empty path. If the asset can't be opened or decoded, decodeStream also
	 * yields null.
	 */
	public static Bitmap getAssetBitmap(String assetPath) {
		if (TextUtils.isEmpty(assetPath)) {
			return null;
		}

		InputStream is = openAssetFile(assetPath);
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		IoUtils.closeQuietly(is);

		return bitmap;
	}

	/**
	 * 获取assets中文件大小
	 *
	 * @param assetPath String
	 * @return long
	 */
	public static long getAssetFileSize(String assetPath) {
		// The size comes from available() on a freshly opened stream. It stays -1 when the open or
		// that call fails.
		InputStream is = openAssetFile(assetPath);
		long size = -1;

		if (is != null) {
			try {
				size = is.available();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IoUtils.closeQuietly(is);
			}
		}

		return size;
	}

	public static int getColor(int id) {
		return sRes.getColor(id);
	}

	/**
	 * Resolves the name to an id first, then reads the color, so an unknown name fails in getColor
	 * rather than returning a default.
	 */
	public static int getColor(String globalName) {
		int colorId = getColorId(globalName);
		return sRes.getColor(colorId);
	}

	public static int getColorId(String globalName) {
		return sRes.getIdentifier(globalName, "color", sPackageName);
	}

	public static int getDimenId(String globalName) {
		return sRes.getIdentifier(globalName, "dimen", sPackageName);
	}

	public static int getDimensionPixelSize(String globalName) {
		int id = getDimenId(globalName);
		return sRes.getDimensionPixelSize(id);
	}

	public static Drawable getDrawable(String globalName) {
		int id = getDrawableId(globalName);
		return sRes.getDrawable(id);
	}

	public static int getDrawableId(String globalName) {
		return sRes.getIdentifier(globalName, "drawable", sPackageName);
	}

	public static int getLayoutId(String globalName) {
		return sRes.getIdentifier(globalName, "layout", sPackageName);
	}

	public static String getPackageName() {
		return sPackageName;
	}

	public static Resources getResources() {
		return sRes;
	}

	/**
	 * Reads the framework's status_bar_height dimen through SYS_RES, so it works before init.
	 */
	public static int getStatusBarHeight() {
		int sbhId = getSysIdentifier("status_bar_height", "dimen");
		return SYS_RES.getDimensionPixelSize(sbhId);
	}

	public static String getString(int id) {
		return sRes.getString(id);
	}

	public static String getString(int id, Object... args) {
		return sRes.getString(id, args);
	}

	public static String getString(String globalName) {
		int id = getStringId(globalName);
		return sRes.getString(id);
	}

	public static String getString(String globalName, Object... args) {
		int id = getStringId(globalName);
		return sRes.getString(id, args);
	}

	public static String[] getStringArray(int id) {
		return sRes.getStringArray(id);
	}

	public static int getStringId(String globalName) {
		return sRes.getIdentifier(globalName, "string", sPackageName);
	}

	public static int getStyleId(String globalName) {
		return sRes.getIdentifier(globalName, "style", sPackageName);
	}

	public static int getSysColorId(String globalName) {
		return getSysIdentifier(globalName, "color");
	}

	public static Drawable getSysDrawable(String globalName) {
		int id = getSysDrawableId(globalName);
		return SYS_RES.getDrawable(id);
	}

	public static int getSysDrawableId(String globalName) {
		return getSysIdentifier(globalName, "drawable");
	}

	public static int getSysIdentifier(String globalName, String type) {
		return SYS_RES.getIdentifier(globalName, type, SYS_PACKAGE_NAME);
	}

	public static int getSysLayoutId(String globalName) {
		return getSysIdentifier(globalName, "layout");
	}

	public static CharSequence getText(int id) {
		return sRes.getText(id);
	}

	/**
	 * Unlike its neighbours this overload is an instance method, so it needs a ResourcesManager
	 * object, though it still reads the static sRes.
	 */
	public CharSequence getText(String globalName) {
		int id = getStringId(globalName);
		return getText(id);
	}

	public static int getViewId(String globalName) {
		return sRes.getIdentifier(globalName, "id", sPackageName);
	}

	/**
	 * Inflates with the application context, not an Activity, so the view does not pick up an
	 * Activity's theme.
	 */
	public static View inflateView(String globalName) {
		int id = getLayoutId(globalName);
		return View.inflate(sAppContext, id, null);
	}

	/**
	 * With a non-null parent, View.inflate attaches the new view to it and returns the parent
	 * rather than the new view.
	 */
	public static View inflateView(String globalName, ViewGroup parent) {
		int id = getLayoutId(globalName);
		return View.inflate(sAppContext, id, parent);
	}

	/**
	 * Looks up isHardwareAccelerated on Canvas by reflection and invokes it on the given canvas.
	 * Any exception during the lookup or the call leaves the result false, and so does an SDK
	 * below Honeycomb.
	 */
	public static boolean isHardwareAccelerated(Canvas canvas) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return false;
		}

		// equal to canvas.isHardwareAccelerated()
		boolean isAccelerated = false;

		try {
			Method isAcceMethod = Canvas.class
					.getDeclaredMethod("isHardwareAccelerated");
			isAccelerated = (Boolean) isAcceMethod.invoke(canvas);
		} catch (Exception e) {
		}

		return isAccelerated;
	}

	/**
	 * Returns null instead of throwing when the asset can't be opened. copyAssetFile,
	 * getAssetFileSize and readAssetFile check for that null, and the caller owns closing a
	 * returned stream.
	 */
	public static InputStream openAssetFile(String assetPath) {
		InputStream is = null;

		try {
			is = sAssetManager.open(assetPath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return is;
	}

	/**
	 * Returns null for an empty path, a missing asset or a read failure.
	 */
	public static String readAssetFile(String assetPath) {
		if (TextUtils.isEmpty(assetPath)) {
			return null;
		}

		String content = null;
		InputStream is = openAssetFile(assetPath);

		if (is != null) {
			try {
				content = IoUtils.loadContent(is);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IoUtils.closeQuietly(is);
			}
		}

		return content;
	}

	/**
	 * openRawResource throws Resources.NotFoundException for an unknown id. Only an IOException
	 * while reading is caught, and it yields null.
	 */
	public static String readRawFile(int id) {
		new StringBuilder().append("Fetching raw file with id: ").append(id);

		String result = null;
		InputStream is = sRes.openRawResource(id);

		try {
			result = IoUtils.loadContent(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(is);
		}

		return result;
	}

	/**
	 * Does nothing below Lollipop. The window must draw system bar backgrounds and must not have a
	 * translucent status bar for the color to show, so the flags are set before the color.
	 */
	public static void setStatusBarColor(Activity activity, int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();

			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			window.setStatusBarColor(color);
		}
	}

	/**
	 * Sets both the process default Locale and sRes's configuration, so later string lookups
	 * resolve against that language. lang is a language code such as "en".
	 */
	public static void updateLocale(String lang) {
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);

		Configuration newConfig = new Configuration();
		newConfig.locale = locale;
		sRes.updateConfiguration(newConfig, sRes.getDisplayMetrics());
	}
}

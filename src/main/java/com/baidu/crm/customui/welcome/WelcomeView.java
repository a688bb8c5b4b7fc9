/*
 * Welcome screen that shows the bitmaps under the asset folder "welcome" in a pager, but only when
 * that folder's file list differs from the one last saved in preferences. start() loads and
 * compares the images, then either hides the view or adds a non-looping WelcomeViewpager with
 * fixed indicator settings. A click on the final page is passed to the OnWelcomeLastClickListener,
 * which must be set before the user taps.
 */
package com.baidu.crm.customui.welcome;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.R;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.crm.customui.viewpager.IndicatorConfig;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WelcomeView extends BaseLinearView {
	// 图片存放位置
	public static final String PIC_PATH = "welcome";
	// 记录图片信息
	public static final String WELCOME = "welcome_pic";
	public OnWelcomeLastClickListener listener;

	public WelcomeView(@NonNull Context context) {
		super(context);
	}

	public WelcomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public WelcomeView(@NonNull Context context, @Nullable AttributeSet attrs,
					   int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutId(Context context) {
		return 0;
	}

	@Override
	public void init(Context context) {
	}

	// 获取图片
	private List<Bitmap> getImages() {
		List<Bitmap> list = new ArrayList<>();
		AssetManager assets = getContext().getResources().getAssets();
		try {
			// Listing a missing folder does not throw here; the loop below simply runs zero times.
			String[] names = assets.list(PIC_PATH);
			if (null == names) {
				return null;
			}
			// 按名字排序
			TreeMap<String, String> map = new TreeMap<>();
			for (String name : names) {
				map.put(name, name);
			}
			// 比较历史数据
			String append = StringUtil.append(map);
			String string = PreferencesUtil.getString(WELCOME, "");
			// A matching key means these images were already shown, so null is returned and start
			// hides the view.
			if (StringUtil.isEquals(string, append)) {
				return null;
			}
			// The key is stored before any decoding, so a decode failure below still marks this
			// set as seen.
			PreferencesUtil.putString(WELCOME, append);

			for (Map.Entry<String, String> entry : map.entrySet()) {
				try (InputStream in = assets.open(PIC_PATH + File.separator + entry.getValue())) {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					list.add(bitmap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// 添加viewpager
	private WelcomeViewpager addLoopViewPager() {
		WelcomeViewpager loopViewPager = new WelcomeViewpager(getContext());
		loopViewPager.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		));
		// Looping is turned off so the last page is a real end point for the last-page click.
		loopViewPager.setAutoLoop(false);
		loopViewPager.setLoopEnable(false);
		loopViewPager.setIndicatorConfig(getConfig());
		// Every page click goes through here, but only the last page's click reaches the listener.
		loopViewPager.setOnPageClickListener((data, position) -> notifyLastPageClick(loopViewPager, data, position));
		addView(loopViewPager);
		return loopViewPager;
	}

	// 指示器配置
	private IndicatorConfig getConfig() {
		IndicatorConfig indicatorConfig = new IndicatorConfig();
		indicatorConfig.setMarginSpace(15);
		indicatorConfig.setWidth(8);
		indicatorConfig.setHeight(8);
		indicatorConfig.setMarginBottom(40);
		indicatorConfig.setSelectBgRes(R.drawable.welcome_indicator_bg);
		return indicatorConfig;
	}

	public void setOnWelcomeLastClickListener(OnWelcomeLastClickListener listener) {
		this.listener = listener;
	}

	// 启动引导页，没有新图片时隐藏
	public boolean start() {
		List<Bitmap> images = getImages();
		// No new images means the screen stays hidden, and false tells the caller to skip the
		// welcome step.
		if (ListUtil.isEmpty(images)) {
			setVisibility(GONE);
			return false;
		}
		WelcomeViewpager loopViewPager = addLoopViewPager();
		loopViewPager.setViewAndData(images, new WelcomePageAdapter());
		setVisibility(VISIBLE);
		return true;
	}

	// 点击最后一页时回调
	private void notifyLastPageClick(WelcomeViewpager pager, Bitmap data, int position) {
		// For example, with 3 images only position 2 fires the listener.
		if (position == pager.getItemCount() - 1 && null != listener) {
			listener.onClick();
		}
	}
}

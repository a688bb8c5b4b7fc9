/*
 * Supplies the loading page. onInitView finds the GIF view and a full-screen image, then starts
 * the loading GIF. setLoadingImg later swaps to a static image by hiding the GIF. onShowLoading
 * does nothing, so nothing changes each time loading is shown.
 */
package com.baidu.newbridge.view.loading;

import android.view.View;

import com.baidu.crm.customui.imageview.GifImageView;
import com.baidu.crm.customui.imageview.ResizableImageView;
import com.baidu.crm.customui.loading.inter.IPageLoadingView;
import com.baidu.xin.aiqicha.R;

import java.util.Map;

/*
*类描述: loading页
* */
public final class AQCPageLoadingView extends IPageLoadingView {
	public static final Companion Companion = new Companion();

	public GifImageView lottie;
	public ResizableImageView imageView;
	@Override
	public int getLayoutId(Map<String, Object> data) {
		return R.layout.view_page_loading_layout;
	}

	@Override
	public void onInitView(View loadingView, Map<String, Object> data) {
		View findViewById = loadingView.findViewById(R.id.gif_image);
		lottie = (GifImageView) findViewById;

		View findViewById2 = loadingView.findViewById(R.id.full_screen_img);
		imageView = (ResizableImageView) findViewById2;

		lottie.loadGif(R.drawable.img_page_loading_aqc);
	}

	@Override
	public void onShowLoading(Map<String, Object> data) {

	}

	@Override
	public void setLoadingImg(View loadingView, int imgResId) {
		imageView.setImageResource(imgResId);
		// The values 0 and 8 are View.VISIBLE and View.GONE, so the static image takes the place
		// of the GIF.
		imageView.setVisibility(0);
		lottie.setVisibility(8);
	}


	public static final class Companion {
		private Companion() {
		}
	}
}

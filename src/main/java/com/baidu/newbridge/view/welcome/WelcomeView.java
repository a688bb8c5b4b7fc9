/*
 * Shows the welcome pages once for each set of asset images. It lists the files in the welcome
 * asset folder and builds a key from their sorted names. Only when that key differs from the one
 * saved in preferences does it decode the files into bitmaps and hand them to a non-looping pager.
 * The caller invokes start, which either adds the pager and shows this view, or hides this view
 * and returns false. A tap on the final page is forwarded to the listener set through
 * setOnWelcomeLastClickListener.
 */
package com.baidu.newbridge.view.welcome;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.utils.tools.ImageFormatChecker;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.tools.PreferenceUtils;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.view.viewpager.IndicatorConfig;
import com.baidu.xin.aiqicha.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WelcomeView extends BaseLinearView {

    /**
     * Asset subfolder that holds the welcome images, also used as the path prefix when each file
     * is opened.
     */
    private static final String PIC_PATH = "welcome";
    /**
     * Preferences key that stores the file-name key of the image set last shown.
     */
    private static final String WELCOME = "welcome_pic";
    private OnWelcomeLastClickListener listener;

    public WelcomeView(@NonNull Context context) {
        super(context);
    }

    public WelcomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId(Context context) {
        return 0;
    }

    @Override
    protected void init(Context context) {

    }

    public void setOnWelcomeLastClickListener(OnWelcomeLastClickListener listener) {
        this.listener = listener;
    }

    private WelcomeViewpager addLoopViewPager() {
        WelcomeViewpager loopViewPager = new WelcomeViewpager(getContext());
        loopViewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // With auto play and looping both off, the pages run once from first to last, so the last
        // position is a real end.
        loopViewPager.setAutoLoop(false);
        loopViewPager.setLoopEnable(false);
        loopViewPager.setIndicatorConfig(getConfig());
        loopViewPager.setOnPageClickListener((bitmap, position) -> {
            // Only the final page reacts to taps; with 3 images, only position 2 reaches the
            // listener.
            if (position == (loopViewPager.getItemCount() - 1)) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        addView(loopViewPager);
        return loopViewPager;
    }

    private IndicatorConfig getConfig() {
        IndicatorConfig config = new IndicatorConfig();
        config.setMarginSpace(15);
        config.setWidth(8);
        config.setHeight(8);
        config.setMarginBottom(40);
        config.setSelectBgRes(R.drawable.welcome_indicator_bg);
        return config;
    }

    /**
     * 展示启动图，如果不需要展示会设置this隐藏
     */
    public boolean start() {
        List<Bitmap> imagePaths = getImages();
        // A null or empty list means there is nothing new to show, so the view hides itself.
        if (ListUtil.isEmpty(imagePaths)) {
            setVisibility(GONE);
            return false;
        }
        WelcomeViewpager loopViewPager = addLoopViewPager();
        loopViewPager.setViewAndData(imagePaths, new WelcomePageAdapter());
        setVisibility(VISIBLE);
        return true;
    }

    private List<Bitmap> getImages() {
        List<Bitmap> bitmaps = new ArrayList<>();
        AssetManager assetManager = getContext().getResources().getAssets();
        String[] filenames;
        try {
            filenames = assetManager.list(PIC_PATH);
            // A null listing is treated like an already-seen set: start hides the view.
            if (filenames == null) {
                return null;
            }
            // The TreeMap sorts by name, so pages appear in name order and the key does not depend
            // on the order of the asset listing.
            TreeMap<String, String> fileTreeMap = new TreeMap<>();
            for (String filename : filenames) {
                fileTreeMap.put(filename, filename);
            }
            String fileKey = ImageFormatChecker.mapToString(fileTreeMap);
            // The same names as last time mean this set was already shown; returning null makes
            // start hide the view.
            if (ImageFormatChecker.isEqual(PreferenceUtils.getString(WELCOME, ""), fileKey)) {
                return null;
            }
            // The key is saved before any image is decoded, so a later decode failure still marks
            // this set as shown.
            PreferenceUtils.putString(WELCOME, fileKey);
            for (Map.Entry<String, String> test :
                    fileTreeMap.entrySet()) {
                try (InputStream in = assetManager
                        .open(PIC_PATH + File.separator + test.getValue())) {
                    // The decoder's result is added as is, one entry per listed file.
                    bitmaps.add(BitmapFactory.decodeStream(in));
                }
            }
        } catch (Exception e) {
            // A failure while listing or decoding stops the loop, but the bitmaps decoded so far
            // are still returned.
            e.printStackTrace();
        }
        return bitmaps;
    }

}

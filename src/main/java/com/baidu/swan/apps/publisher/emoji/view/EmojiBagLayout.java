/*
 * Shows a list of emoji keys as swipeable pages of 7-column, 3-row grids, with a page indicator
 * underneath. setEmotionList splits the keys into pages of 20 and builds one GridView per page.
 * Each grid's EmotionGridViewAdapter fills cell 21 with the delete icon and loads the emoji
 * images. EmotionPagerAdapter hands the prebuilt grids to the ViewPager. onSizeChanged later
 * spreads the leftover height across padding and row spacing.
 */
package com.baidu.swan.apps.publisher.emoji.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.publisher.emoji.EmojiClickManager;
import com.baidu.swan.apps.publisher.emoji.EmojiInfoManager;
import com.baidu.swan.apps.publisher.emoji.EmojiItem;
import com.baidu.swan.apps.util.SwanAppFrescoImageUtils;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.apps.util.SwanAppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示多页表情袋的容器
 */
public class EmojiBagLayout extends LinearLayout {

    public static final String TAG = "BDEmotionBagLayout";

    /**
     * Added as child 0, so onSizeChanged reads its height through getChildAt(0); the order of
     * addView calls in init matters.
     */
    public ViewPager mViewPager;
    public CircleIndicator mIndicator;
    /**
     * One grid per page; setEmotionList replaces it, and onSizeChanged and the pager adapter read
     * it.
     */
    public List<GridView> mPageList = new ArrayList<>();
    /**
     * Last list passed to setEmotionList, stored even when null or empty.
     */
    public List<String> mEmojiList;

    public static final int COLOR_EMOTION_BAG = 0xFFFFFFFF;
    public static final int COLUMNS = 7;
    public static final int ROWS = 3;

    public EmojiBagLayout(Context context) {
        this(context, null);
    }

    public EmojiBagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiBagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Stacks the pager and indicator vertically. The pager gets zero height with weight 1, so it
     * takes whatever the fixed-height indicator leaves.
     */
    private void init(Context context) {
        setBackgroundColor(COLOR_EMOTION_BAG);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context);
        mIndicator = new CircleIndicator(context);
        LinearLayout.LayoutParams pageLp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        pageLp.weight = 1;
        mViewPager.setLayoutParams(pageLp);

        int indicatorHeight = getResources()
                .getDimensionPixelSize(R.dimen.aiapps_emoji_indicator_height);

        LinearLayout.LayoutParams indicatorLp =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight);
        indicatorLp.weight = 0;
        mIndicator.setLayoutParams(indicatorLp);
        // 取消viewpager滑动阴影
        mViewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(mViewPager);
        addView(mIndicator);
    }

    /**
     * 获取某个页面应该展示的表情list（每页最后一格留给删除图标）
     * @param page 当前展示的页面
     * @return 表情list
     */
    private List<String> getEmotionListForPage(int page) {
        // Each page holds COLUMNS * ROWS - 1 = 20 emojis, because the 21st cell is the delete
        // icon. Example: with 45 emojis, page 2 starts at 40 and end is min(60, 45) = 45, so it
        // holds indices 40 to 44.
        int size = mEmojiList.size();
        int start = page * (COLUMNS * ROWS - 1);
        int end = Math.min(start + (COLUMNS * ROWS - 1), size);
        List<String> list = new ArrayList<>();
        for (; start < end; start++) {
            list.add(mEmojiList.get(start));
        }
        return list;
    }

    /**
     * 设置可以展示的表情list
     * @param list 表情list
     */
    public void setEmotionList(List<String> list) {
        mEmojiList = list;
        // A null or empty list returns without touching the pager, so earlier pages and the
        // adapter stay on screen.
        if (mEmojiList != null && mEmojiList.size() > 0) {

            int size = mEmojiList.size();
            // Ceiling of size / 20, for example 45 emojis gives 45 / 20 = 2 plus one for the
            // remainder of 5, so 3 pages, and exactly 40 gives 2.
            int pageCount = size % (COLUMNS * ROWS - 1) ==
                    0 ? size / (COLUMNS * ROWS - 1) : size / (COLUMNS * ROWS - 1) + 1;

            mPageList = new ArrayList<>();

            for (int i = 0; i < pageCount; i++) {
                GridView gridView = new NoScrollGridView(getContext());
                gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                gridView.setNumColumns(COLUMNS);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                gridView.setVerticalScrollBarEnabled(false);
                // 滑动到底部没有阴影
                gridView.setOverScrollMode(OVER_SCROLL_NEVER);

                // Every grid gets its listeners from the same manager, which is fetched with the
                // application context.
                EmojiClickManager clickManager = EmojiClickManager.getInstance(getContext()
                        .getApplicationContext());
                gridView.setOnItemClickListener(clickManager.getOnItemClickListener());
                gridView.setOnItemLongClickListener(clickManager.getOnItemLongClickListener());
                gridView.setOnTouchListener(clickManager.getOnTouchListener());
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

                mPageList.add(gridView);
            }
            // Adapters have to be on the grids before the pager is attached, because the pager may
            // create pages right away.
            prepareContentForAllGridView();
            EmotionPagerAdapter adapter = new EmotionPagerAdapter(mPageList);
            mViewPager.setAdapter(adapter);
            // Runs after setAdapter, so the indicator is bound to a pager that already has its
            // page count.
            mIndicator.setViewPager(mViewPager);
        }
    }

    /**
     * 根据列表list填充每页的GridView
     */
    private void prepareContentForAllGridView() {
        for (int i = 0, size = mPageList.size(); i < size; i++) {
            GridView gridView = mPageList.get(i);
            List<String> emotionList = getEmotionListForPage(i);
            EmotionGridViewAdapter gridViewAdapter = new EmotionGridViewAdapter(getContext(),
                    emotionList);
            gridView.setAdapter(gridViewAdapter);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Resources resources = getResources();
        // Leftover height of the pager after three fixed-height rows. Example: a 400 px pager with
        // 100 px rows leaves 100.
        int pageHeight = getChildAt(0).getMeasuredHeight() -
                resources.getDimensionPixelSize(R.dimen.aiapps_emoji_row_height) * ROWS;
        // Top and bottom padding is a quarter of the leftover plus 8 dp. Rows then split what
        // remains over the two gaps between three rows. Example: leftover 100 and 8 dp = 16 px
        // gives padding 25 + 16 = 41 and spacing (100 - 82) / 2 = 9.
        int topAndBottomPadding = (pageHeight / (ROWS + 1)) +
                SwanAppUIUtils.dp2px(8);
        int verticalSpace = (pageHeight - topAndBottomPadding * 2) / (ROWS - 1);

        // 添加完数据后计算四周的paddingg和行之间的paddingg
        for (int i = 0, size = mPageList.size(); i < size; i++) {
            GridView gridView = mPageList.get(i);
            int sidePadding = resources.getDimensionPixelSize(R.dimen.aiapps_emoji_left_right_padding);
            gridView.setPadding(sidePadding, topAndBottomPadding,
                    sidePadding, topAndBottomPadding);
            gridView.setVerticalSpacing(verticalSpace);
            gridView.setHorizontalSpacing(resources.getDimensionPixelSize(R.dimen.aiapps_emoji_grid_space));
            // Grids without an adapter are skipped; this can only happen before setEmotionList has
            // filled any page.
            EmotionGridViewAdapter adapter = (EmotionGridViewAdapter) gridView.getAdapter();
            if (adapter != null && mViewPager != null) {
                // Posted so the refresh runs after the current size-change pass, letting the grids
                // redraw with the new padding and spacing.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * 表情选择页面viewpager的适配器
     */
    public class EmotionPagerAdapter extends PagerAdapter {

        /**
         * Uses the same list object that was passed in, so the page count follows that list.
         */
        public List<GridView> mList;

        public EmotionPagerAdapter(List<GridView> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are not inflated here: the prebuilt grid is added to the container and
            // returned as the page key.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the view itself, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the grid from the pager but keeps it in mList, so it can be added again when
            // the user swipes back.
            if (object instanceof View && container != null) {
                container.removeView((View) object);
            }
        }

    }

    /**
     * 表情选择GridView的适配器
     */
    public class EmotionGridViewAdapter extends BaseAdapter {

        public LayoutInflater mInflater;
        public List<String> mList;
        public Context mContext;

        public EmotionGridViewAdapter(Context context, List<String> list) {
            mList = list;
            mInflater = LayoutInflater.from(context);
            mContext = context;
        }

        @Override
        public int getCount() {
            // Always 21 cells, however many emojis the page has, so the delete icon stays in the
            // last cell and the unused cells stay blank.
            return ROWS * COLUMNS;
        }

        @Override
        public String getItem(int position) {
            // Positions past the page's emojis return null; this always includes the delete cell
            // at 20, since a page holds at most 20 emojis.
            if (position < mList.size()) {
                return mList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView emotionImg;
            if (convertView == null) {
                LinearLayout item = (LinearLayout)mInflater.inflate(R.layout.swanapp_emotion_grid_item,
                        parent, false);

                ViewGroup.LayoutParams layoutParams =
                        item.getLayoutParams();
                // Row height comes from the same dimension onSizeChanged subtracts three times, so
                // the padding maths matches the real rows.
                layoutParams.height = getResources()
                        .getDimensionPixelSize(R.dimen.aiapps_emoji_row_height);
                item.setLayoutParams(layoutParams);
                convertView = item;
            }
            emotionImg = (ImageView) convertView.findViewById(R.id.img_item);

            // Position 20 is checked before the emoji range, so the delete icon wins even on a
            // page with fewer emojis.
            if (position == getCount() - 1) { // 最后一个位置，显示删除图标
                emotionImg.setImageResource(R.drawable.swanapp_publisher_delete);
            } else if (position < mList.size()) {
                // 填充表情Item
                setEmojiItemView(emotionImg, position);
            }
            return convertView;
        }

        /**
         * 设置item的设置信息
         *
         * @param view     item的容器View
         * @param position item的position
         */
        private void setEmojiItemView(ImageView view, int position) {
            String icon = mList.get(position);
            // Keys the emoji manager does not know leave the cell's image unchanged.
            final EmojiItem emojiItem = EmojiInfoManager.getInstance().getEmojiItem(icon);

            if (emojiItem != null) {
                Bitmap emotionImg = emojiItem.getImg();
                String emotionUrl = emojiItem.getUrl();
                // A bitmap already cached on the item is used directly; otherwise the image is
                // downloaded from its URL, and an item with neither stays blank.
                if (emotionImg != null) {
                    view.setImageBitmap(emotionImg);
                } else if (!TextUtils.isEmpty(emotionUrl)) {
                    SwanAppFrescoImageUtils.loadImageByFresco(emotionUrl, new SwanAppFrescoImageUtils.DownloadSwanAppIconListener() {
                        @Override
                        public void getIcon(String path, final Bitmap bitmap) {
                            if (bitmap != null) {
                                // The callback may arrive off the main thread, so both the item
                                // cache and the ImageView are updated on the UI thread. Storing
                                // the bitmap on the item lets later binds skip the download.
                                SwanAppUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        emojiItem.setImg(bitmap);
                                        view.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }
                    });

                }
            }
        }
    }
}

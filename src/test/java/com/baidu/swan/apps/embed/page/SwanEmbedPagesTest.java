package com.baidu.swan.apps.embed.page;

import static com.baidu.newbridge.module.RoutesOpenTest.settle;
import static com.baidu.newbridge.module.RoutesOpenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.core.fragment.SwanAppAuthorityLogFragment;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.apps.core.fragment.SwanAppNativePlayVideoFragment;
import com.baidu.swan.apps.embed.view.SwanAppEmbedView;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.setting.oauth.record.AuthRecordModel;
import com.baidu.swan.apps.setting.oauth.record.SwanAppAuthRecordManager;
import com.baidu.swan.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The engine's embedded pages opened as its page manager opens them: a page type pushed on the
 * embed view of a loaded mini-program.
 */
@RunWith(RobolectricTestRunner.class)
public class SwanEmbedPagesTest {

    private static SwanAppBaseFragment push(String type, String params) throws Exception {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwanAppEmbedView embedView = new SwanAppEmbedView(activity);
        activity.setContentView(embedView);
        embedView.loadApp(new Bundle(), activity);
        SwanAppPageParam pageParam = new SwanAppPageParam();
        pageParam.mParams = params;
        SwanEmbedPageManager manager = new SwanEmbedPageManager();
        assertTrue(manager.createTransaction("navigateTo").pushFragment(type, pageParam).commitNow());
        settle(2);
        return manager.getTopFragment();
    }

    @Test
    public void authorityLogListsTheRecordsPageByPage() throws Exception {
        for (int i = 0; i <= SwanAppAuthRecordManager.PAGE_SIZE; i++) {
            SwanAppAuthRecordManager.record("mapp_location_" + i);
        }
        SwanAppBaseFragment page = push("authority_log", null);
        assertTrue(page instanceof SwanAppAuthorityLogFragment);
        View view = page.getPageContainer().getView();
        ListView list = view.findViewById(R.id.authority_log_list);
        TextView footer = view.findViewById(R.id.log_footer_text);
        // newest first, one page, then the footer that loads the next
        assertEquals("mapp_location_" + SwanAppAuthRecordManager.PAGE_SIZE, ((AuthRecordModel) list.getItemAtPosition(0)).name);
        assertEquals(SwanAppAuthRecordManager.PAGE_SIZE, list.getCount() - list.getFooterViewsCount());
        assertEquals("查看更多", footer.getText().toString());
        ((View) footer.getParent()).performClick();
        settle(2);
        assertTrue(list.getCount() - list.getFooterViewsCount() > SwanAppAuthRecordManager.PAGE_SIZE);
        assertEquals("以上为全部权限使用记录", footer.getText().toString());
    }

    @Test
    public void playVideoOpensThePlayerAndCloses() throws Exception {
        SwanAppBaseFragment page = push("play_video",
                "{\"title\":\"星河数据宣传片\",\"src\":\"https://video.example/xinghe.mp4\"}");
        assertTrue(page instanceof SwanAppNativePlayVideoFragment);
        View view = page.getPageContainer().getView();
        List<String> shown = texts(view);
        assertTrue(shown.toString(), shown.contains("星河数据宣传片"));
        view.findViewById(R.id.ai_apps_close_page).performClick();
        assertTrue(page.mActivity.isFinishing());
    }
}

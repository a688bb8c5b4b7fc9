/*
 * Hosts the panels that take the soft keyboard's place under the chat input, each registered under
 * an integer index. A panel is built and attached as a child only the first time it is shown;
 * after that it is toggled by visibility. initControl has to run before a panel is shown, back is
 * intercepted or this view is made visible, because those paths use the KeyboardManager it creates
 * and the chat list it stores. currentViewIndex tracks the panel on screen, with -1 meaning none,
 * and is reset whenever this view itself is hidden.
 */
package com.baidu.newbridge.company.im.detail.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.CustomView;
import com.baidu.newbridge.KeyboardListener;
import com.baidu.newbridge.KeyboardManager;
import com.baidu.newbridge.KeyboardViewHolder;
import com.baidu.newbridge.company.im.detail.activity.ChatActivity;
import com.baidu.newbridge.company.im.detail.view.ChatListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 主要用来管理切换底部输入区域的类
 */
public class KeyboardLayoutView extends FrameLayout {

    /**
     * 键盘管理器
     */
    public KeyboardManager keyboardManager;

    /**
     * 当前展示的 UI 下标
     */
    public int currentViewIndex = -1;

    /**
     * key-View，记录所有的与键盘同级的对应页面的 View
     */
    public HashMap<Integer, KeyboardViewHolder> keyboardViews = new HashMap<>();

    // 聊天列表
    public ChatListView chatListView;

    public KeyboardLayoutView(@NonNull Context context) {
        super(context);
    }

    public KeyboardLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 隐藏某一个 View
     * @param index 下标
     */
    public final void hideKeyboardView(int index){
        // Unregistered indexes and holders without a panel are ignored; the panel stays attached
        // and only its visibility changes.
        KeyboardViewHolder viewHolder = keyboardViews.get(index);
        if (viewHolder != null && viewHolder.getKeyboardView() != null) {
            viewHolder.getKeyboardView().getView().setVisibility(GONE);
        }
    }

    /**
     * 添加键盘的页面 View
     * @param index 下标
     * @param keyboardView 页面 View
     */
    public void addKeyboardView(int index,CustomView keyboardView) {
        // Registering an index again replaces its holder in the map, while a panel already
        // attached under that index stays a child of this layout.
        KeyboardViewHolder viewHolder = new KeyboardViewHolder(keyboardView);
        keyboardViews.put(index, viewHolder);
    }

    /**
     * 展示某一个 View
     * @param index 下标
     */
    public final void showKeyboardView(int index) {
        // 将某一个 View 展示
        KeyboardViewHolder viewHolder = keyboardViews.get(index);
        if (viewHolder != null && viewHolder.getKeyboardView() != null) {
            // On the first show only, initView builds the panel's view before it is attached. The
            // added flag keeps the same view from being added twice, which Android rejects for a
            // view that already has a parent.
            if (!viewHolder.isAdded()) {
                viewHolder.getKeyboardView().initView(getContext());
                viewHolder.setAdded(true);
                addView(viewHolder.getKeyboardView().getView());
            }
            viewHolder.getKeyboardView().getView().setVisibility(VISIBLE);
            // The manager gets the panel's custom height when it is positive and 0 otherwise: a
            // custom height of 300 gives 300, while 0 or -1 gives 0.
            int height = 0;
            if (viewHolder.getKeyboardView().getCustomHeight() > 0) {
                height = viewHolder.getKeyboardView().getCustomHeight();
            }
            requestLayout();
            keyboardManager.updatePanelHeight(height);
        }
    }

    /**
     * 关闭所有类型
     */
    public void closeInputSoftAndView() {
        if (keyboardManager != null) {
            keyboardManager.showSoftInput(false);
            keyboardManager.hidePanel();
        }
    }

    /**
     * 获得当前控件展示的位置类型
     */
    public int getCurrentView() {
        return currentViewIndex;
    }

    /**
     * 根据某一个下标类型来获得对应的 view
     * @param index 下标
     */
    public CustomView getView(int index) {
        // Returns the registered panel even if it was never shown and so never built; returns null
        // for an unknown index.
        KeyboardViewHolder viewHolder = keyboardViews.get(index);
        if (viewHolder != null) {
            return viewHolder.getKeyboardView();
        }
        return null;
    }

    /**
     * 初始化控制类
     * @param activity 上下文环境
     * @param listView 聊天列表
     * @param editLayout 编辑布局
     * @param editText 编辑文字
     * @param rootLayout 最外层的 view
     */
    public void initControl(ChatActivity activity, ChatListView listView, View editLayout, EditText editText, View rootLayout, KeyboardListener keyboardListener) {
        this.chatListView = listView;
        // The manager holds this view as its panel along with the list, input layout, text field
        // and listener; show, hide and back-press handling all go through it.
        this.keyboardManager = KeyboardManager.with(activity, rootLayout)
                .bindPanelView(this)
                .bindListView(chatListView)
                .bindEditLayout(editLayout)
                .bindEditText(editText)
                .setKeyboardListener(keyboardListener)
                .build();
    }

    /**
     * 是否拦截返回键
     */
    public boolean isInterceptBackPress() {
        return keyboardManager.interceptBackPress();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any state other than VISIBLE clears the index and hides every registered panel, so the
        // next showOrHide treats its index as new and shows that panel instead of switching to the
        // soft input.
        if (visibility != VISIBLE) {
            currentViewIndex = -1;
            if (keyboardViews.size() > 0) {
                for (Map.Entry<Integer, KeyboardViewHolder> entry : keyboardViews.entrySet()) {
                    hideKeyboardView(entry.getKey());
                }
            }
        } else {
            // 滑到底部
            chatListView.setIsScrollBottom(true);
        }
    }

    /**
     * 点击底部功能按钮
     * @param index 下标
     */
    public void showOrHide(int index){
        // A second tap on the shown panel's button switches to the soft input and keeps
        // currentViewIndex; the index returns to -1 only when this view is hidden through
        // setVisibility.
        if (currentViewIndex == index) {
            // 再次点击当前控件
            keyboardManager.switchToSoftInput();
            return;
        }
        // 展示当前点击的控件，隐藏上一个控件
        if (currentViewIndex != -1){
            hideKeyboardView(currentViewIndex);
        }
        currentViewIndex = index;
        showKeyboardView(index);
    }
}

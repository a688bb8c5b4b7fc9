package com.baidu.newbridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.baidu.crm.utils.toast.ToastUtil;

/**
 * 消息长按菜单：复制（有文字时）、转发、回复。
 */
public final class PopMenuHelper {

    private PopMenuHelper() {
    }

    public static PopupMenu showPopMenu(View anchor, final String content, boolean showCopy, boolean showMore,
                                        final PopOperationListener listener) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        if (showCopy && content != null) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "转发");
        menu.getMenu().add(0, 3, 2, "回复");
        if (showMore) {
            menu.getMenu().add(0, 4, 3, "更多");
        }
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) anchor.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("chat", content));
                ToastUtil.showToast("已复制");
            } else if (item.getItemId() == 2) {
                listener.onMsgAction(null);
            } else if (item.getItemId() == 3) {
                listener.onReplay(null);
            } else {
                listener.onItemAction(anchor, null);
            }
            return true;
        });
        menu.show();
        return menu;
    }
}

/*
 * Static menu helpers that ignore every argument: isMenuVisible and isMenuEnabled always return
 * false, and updateMenuItems and addMenuItem do nothing, so callers see a menu that stays hidden
 * and disabled and never changes.
 */
package com.baidu.newbridge;

import com.baidu.swan.menu.ISwanAppMenuExtension;
import com.baidu.swan.menu.SwanAppMenuItem;

import java.util.List;

    public final class SwanAppMenuHelper2 {
        public static boolean isMenuVisible(ISwanAppMenuExtension componentProvider) {
            // 默认实现：不可见
            return false;
        }

        public static boolean isMenuEnabled(ISwanAppMenuExtension componentProvider) {
            // 默认实现：不可用
            return false;
        }

        public static void updateMenuItems(ISwanAppMenuExtension componentProvider, int index, List items) {
            // 默认实现：不做处理
        }

        public static void addMenuItem(ISwanAppMenuExtension componentProvider, SwanAppMenuItem item) {
            // 默认实现：不做处理
        }
    }

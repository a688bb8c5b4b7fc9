/*
 * Stand-in for the mini-program (swan) engine's empty page transaction: changes nothing.
 */
package com.baidu.swan.apps.embed.page;

import com.baidu.swan.apps.model.SwanAppPageParam;

public class EmptyTransactBuilder implements ISwanPageManager.TransactionBuilder {
    @Override
    public ISwanPageManager.TransactionBuilder setCustomAnimations(int enter, int exit) {
        return this;
    }

    @Override
    public ISwanPageManager.TransactionBuilder pushFragment(String type, SwanAppPageParam pageParam) {
        return this;
    }

    @Override
    public void commit() {
    }
}

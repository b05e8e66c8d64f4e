/*
 * onCreate calls initFeatures and then runInit. runInit calls initViews, initData, setupListeners
 * and loadData in that order and passes the saved state only to initData.
 */
package com.zentator.magicemu.base;

import android.os.Bundle;

public abstract class BaseInitActivity extends BaseFragmentActivity {

    /**
     * 初始化各个控件
     */
    protected abstract void initViews();

    /**
     * 初始化Activity数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 设置监听
     */
    protected abstract void setupListeners();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 初始化Activity配置
     */
    protected abstract void initFeatures();

    /**
     * 渲染数据
     */
    private void runInit(Bundle savedInstanceState) {
        initViews();
        initData(savedInstanceState);
        setupListeners();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFeatures comes before runInit, so its settings are in place when initViews runs.
        initFeatures();
        runInit(savedInstanceState);
    }

}

/*
 * Inflates the layout named by getLayoutId without attaching it and stores it as the root view. It
 * then runs the subclass hooks in a fixed order: initViews, initData, setupListeners, loadData.
 */
package com.zentator.magicemu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends BaseContentFragment {

    /**
     * 布局的ID
     */
    protected abstract int getLayoutId();

    /**
     * 设置监听
     */
    protected abstract void setupListeners();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 填充各控件的数据
     */
    protected abstract void initViews(View parent);

    /**
     * 处理业务逻辑，状态恢复等操作
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);

        // Views are bound first so that the later hooks can use them.
        initViews(view);

        initData(savedInstanceState);

        setupListeners();

        loadData();

        return view;
    }

}

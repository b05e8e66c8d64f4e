/*
 * Base for fragments built from one layout: onCreateView inflates getLayoutId into the inherited
 * view field and then runs the subclass hooks in a fixed order. By default it reports that nothing
 * can scroll and handles no keys, and subclasses override this.
 */
package com.zentator.magicemu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseKeyFragment extends BaseContentFragment {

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
        // Inflated with attachToRoot false, because the container adds the view itself.
        view = inflater.inflate(getLayoutId(), container, false);

        // Views are found first so that every later hook can use them.
        initViews(view);


        // Unlike BaseFragment, loading starts before initData and before listeners are attached,
        // so loadData cannot rely on either.
        loadData();

        initData(savedInstanceState);

        setupListeners();

        return view;
    }

    // This Fragment haven't sub scrollable view, so we can't scroll.
    @Override
    public boolean canScroll(int currentPosition, boolean scrollUp) {
        return false;
    }

    /**
     * Returns false by default, meaning the key is not handled and the caller goes on processing
     * it.
     */
    public boolean onKeyDown(int keyCode, boolean isDown) {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
    }

}

/*
 * Base fragment that builds its root view from createRootView or, when that returns null, from
 * getLayoutId, then calls initView. It runs lazyLoad once the view exists and the fragment is
 * resumed. Both flags are cleared after a load, so lazyLoad runs again only after a new view is
 * created and then resumed.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLazyFragment extends Fragment {

    private boolean isViewCreated = false; // Fragment View 加载完成
    private boolean isVisibleToUser = false;// Fragment 对用户可见

    protected View rootView;//根布局
    
    /**
     * Rounds to the nearest pixel: at density 1.5, 10dp gives 15 + 0.5 = 15.5, which is cast to
     * 15.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 尝试加载数据
     */
    private void tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            lazyLoad();
            //数据加载完毕,恢复标记,防止重复加载
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is true only while this method runs, so onCreateView alone never starts a
        // load; since the view is created before resume, the first load normally happens here.
        isVisibleToUser = true;
        tryLoadData();
        isVisibleToUser = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createRootView();
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // initView runs before the created flag is set, so subclasses can prepare their views
        // before lazyLoad can fire.
        initView();

        isViewCreated = true;
        tryLoadData();
        return rootView;
    }

    protected View createRootView() {
        return null;
    }

    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 懒加载
     */
    protected abstract void lazyLoad();
}

/*
 * Splash screen that starts an InitThread at once and spins the logo a full turn around its y axis
 * over 2000 ms. The animation's listener receives this activity and a Handler, and launchRunnable
 * holds a SplashJumpTask for this activity.
 */
package com.zentator.magicemu.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zentator.magicemu.R;
import com.zentator.magicemu.base.BaseFragmentActivity;

public class SplashActivity extends BaseFragmentActivity
{

    private View logoView;
    Runnable launchRunnable = new SplashJumpTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        logoView = findViewById(R.id.iv_logo);
        // The Handler is created in onCreate, so it posts to the main thread's looper.
        Handler mHandler = new Handler();

        InitThread thread = new InitThread(this);
        thread.start();

        SplashAnimationListener listener = new SplashAnimationListener(this, mHandler);

        // 定义旋转动画效果，绕y轴旋转360度
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                logoView, "rotationY", 0f, 360f);
        // 为旋转动画效果添加监听
        animator.addListener(listener);
        // 设置动画效果持续时间
        animator.setDuration(2000);
        // 开始动画效果
        animator.start();
    }
}

package com.zentator.magicemu;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.bmob.v3.BmobUser;

import com.c.a.a.a.a.c;
import com.c.a.a.a.b.b;
import com.c.a.b.a.g;
import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.h;
import com.c.a.b.j;
import com.c.a.c.f;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.BaseEntity;
import com.zentator.magicemu.user.AuthManager;
import com.zentator.magicemu.util.DeviceUtils;
import com.zentator.magicemu.util.ActivityStack;
import com.zentator.magicemu.view.ColorBorderDrawable;

import java.io.File;

/*
 * 代表了应用本身，存放一些在整个应用生命周期有效的引用
 */
public class MyApplication extends Application{
	
	public d_2 createImageOptions(int bgResId) {
        return new f_2()
                .a(bgResId)
                .b(bgResId)
                .c(bgResId)
                .a(true)
                .b(true)
                .c(true)
                .a(g.EXACTLY)
                .a(Bitmap.Config.RGB_565)
                .a();
    }
	
    public d_2 createBorderedImageOptions(int bgResId) {
        return new f_2()
                .a(new ColorBorderDrawable(Color.GRAY, 2.0f))
                .a(bgResId)
                .b(bgResId)
                .c(bgResId)
                .a(true)
                .b(true)
                .c(true)
                .a(g.EXACTLY)
                .a(Bitmap.Config.RGB_565)
                .a();
    }

	public static MyApplication getInstance(){
		return instance;
	}
	
	@Override
	public void onCreate() {
	    super.onCreate();
	    className = getClass().getSimpleName();
	    instance = this;
	    initImageLoader();
	}
	
	public void initImageLoader(){
		File cacheDir = f.a(getApplicationContext());
		h config = new j(getApplicationContext())
		        .a(new com.c.a.a.b.a.b(5 * 1024 * 1024)) //5 Mb
		        .a(10 * 1024 * 1024)
		        .a(new c(cacheDir))
		        .a(new b())
		        .a();
		// Initialize the image loader with configuration.
		com.c.a.b.g.a().a(config);
	}
	
	public Activity getTopActivity(){
		return ActivityStack.getInstance().getTopActivity();
	}
	
	public void trackActivity(Activity activity){
		ActivityStack.getInstance().addActivity(activity);
	}
	
	//a authentication manaually
	public void startLoginCheck(){
		String userKey = DeviceUtils.getDeviceUuid(this);
		AuthManager authHelper = new AuthManager(this);
		retryCount = 0;
		authHelper.setSignupCallback(new LoginStepListener(this, authHelper, userKey));
		//login user and check vip
		authHelper.setLoginCallback(new VipCheckListener(this, authHelper, userKey));
		authHelper.login(userKey, userKey.substring(userKey.length()-8));
	}

	public AppUser fetchCurrentUser(){
    	return BmobUser.getCurrentUser(instance, AppUser.class);
    }
	
	//reload the cached user from Bmob when requested
	public AppUser refreshCurrentUser(boolean reload){
		if(reload){
			currentUser = BmobUser.getCurrentUser(this, AppUser.class);
		}
		return currentUser;
	}
	
	public AppUser getCurrentUser(){
		return currentUser;
	}
	
	public void setCurrentUser(AppUser user){
		this.currentUser = user;
	}
	
	public void setBaseEntity(BaseEntity entity){
		this.baseEntity = entity;
	}
	
	public AppUser getAppUser(){
		return appUser;
	} 
	
	public void setAppUser(AppUser user){
		this.appUser = user;
	} 
	
	private BaseEntity baseEntity = null;
	private AppUser appUser = null;
	int retryCount;
	AppUser currentUser = null;
	public static String className;
	static MyApplication instance = null;
}

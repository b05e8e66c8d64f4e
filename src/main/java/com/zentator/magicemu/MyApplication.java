/*
 * Application subclass that exposes itself through a static instance, sets up the image loader at
 * startup, builds image display options and drives device-based login. startLoginCheck wires one
 * AuthManager to VipCheckListener and LoginStepListener, so a failed login triggers one signup and
 * a re-login. Those listeners share retryCount and currentUser with this class.
 */
package com.zentator.magicemu;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.bmob.v3.BmobUser;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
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
	
	/**
	 * Uses one placeholder for loading, empty URI and failure, caches in memory and on disk, and
	 * decodes as RGB_565, which takes two bytes per pixel instead of four.
	 */
	public DisplayImageOptions createImageOptions(int bgResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(bgResId)
                .showImageForEmptyUri(bgResId)
                .showImageOnFail(bgResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
	
    /**
     * Same options as createImageOptions plus a gray border of width 2.0f drawn by
     * ColorBorderDrawable.
     */
    public DisplayImageOptions createBorderedImageOptions(int bgResId) {
        return new DisplayImageOptions.Builder()
                .displayer(new ColorBorderDrawable(Color.GRAY, 2.0f))
                .showImageOnLoading(bgResId)
                .showImageForEmptyUri(bgResId)
                .showImageOnFail(bgResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

	/**
	 * Null until onCreate has run.
	 */
	public static MyApplication getInstance(){
		return instance;
	}
	
	@Override
	public void onCreate() {
	    super.onCreate();
	    className = getClass().getSimpleName();
	    // Set before initImageLoader so anything reached during startup can already use
	    // getInstance.
	    instance = this;
	    initImageLoader();
	}
	
	public void initImageLoader(){
		// The memory cache is an LRU capped at 5 MB, and disk files in the app cache directory are
		// named by hash code. This must run before any ImageLoader display call.
		File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
		        .memoryCache(new LruMemoryCache(5 * 1024 * 1024)) //5 Mb
		        .diskCacheSize(10 * 1024 * 1024)
		        .diskCache(new UnlimitedDiskCache(cacheDir))
		        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
		        .build();
		// Initialize the image loader with configuration.
		ImageLoader.getInstance().init(config);
	}
	
	public Activity getTopActivity(){
		return ActivityStack.getInstance().getTopActivity();
	}
	
	public void trackActivity(Activity activity){
		ActivityStack.getInstance().addActivity(activity);
	}
	
	//a authentication manaually
	public void startLoginCheck(){
		// The password is the last 8 characters of the device UUID, so the UUID must be at least 8
		// characters long.
		String userKey = DeviceUtils.getDeviceUuid(this);
		AuthManager authHelper = new AuthManager(this);
		// Reset so each check allows exactly one signup attempt in VipCheckListener.
		retryCount = 0;
		authHelper.setSignupCallback(new LoginStepListener(this, authHelper, userKey));
		//login user and check vip
		authHelper.setLoginCallback(new VipCheckListener(this, authHelper, userKey));
		// A login failure makes VipCheckListener sign up; a successful signup makes
		// LoginStepListener log in again; a second failure shows the cannot-login message.
		authHelper.login(userKey, userKey.substring(userKey.length()-8));
	}

	public AppUser fetchCurrentUser(){
    	// Reads the Bmob session on every call without touching the cached currentUser.
    	return BmobUser.getCurrentUser(instance, AppUser.class);
    }
	
	//reload the cached user from Bmob when requested
	public AppUser refreshCurrentUser(boolean reload){
		// With reload false the cached currentUser is returned, which VipCheckListener sets on
		// login and clears on failure or non-vip.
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
	/**
	 * Counts login failures in the current startLoginCheck run; written by VipCheckListener.
	 */
	int retryCount;
	AppUser currentUser = null;
	public static String className;
	static MyApplication instance = null;
}

/*
 * Shows the about screen. It wires the view references and listeners and loads a banner ad through
 * the AppConnect instance. It then sets the version text, asks AppConnect to check for updates and
 * displays a blog address taken from its config. It can also save the bundled QR code image to the
 * public pictures directory and ask the media scanner to index it, so media apps can find the
 * file.
 */
package com.alnofen.fbaapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.alnofen.util.BitmapUtil;
import com.zentator.magicemu.util.ActivityStack;

import java.io.File;

public class AboutAct extends Activity {
	TextView versionText;
	ImageView qrImageView;
	LinearLayout blogLayout;
	TextView versionLabel;
	TextView versionView;
	TextView updateView;
	TextView blogUrlView;
	Button shareButton;

	String blogUrl;

	void showVersionInfo() {
		versionText.setText("v1.76:驱动核心更新到029742");
		AppConnect.getInstance(this).checkUpdate(this);
		// The config value wins when present; the literal is only the fallback default.
		blogUrl = AppConnect.getInstance(this).getConfig("blogUrl",
				"https://tieba.baidu.com/f?kw=fba4droid");
		blogUrlView.setText(blogUrl);
	}

	void saveQrCode() {
		Bitmap qrBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.qrcode);
		String qrFilename = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES).getAbsolutePath()
				+ "/fba_qrcode.png";
		BitmapUtil.saveBitmap(qrBitmap, qrFilename);
		// The bitmap is recycled right after saving, so it must not be drawn afterwards.
		qrBitmap.recycle();
		scanMediaFile(qrFilename);
	}

	void scanMediaFile(String filename) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			MediaScannerConnection.scanFile(this, new String[] { filename },
					new String[] { MimeTypeMap.getSingleton()
							.getMimeTypeFromExtension("png") },
					new MediaScanListener(this));
			broadcastMediaScan(filename,this);
		} else {
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + filename)));
		}
	}
	
	void broadcastMediaScan(String path,Context context) {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		context.sendBroadcast(mediaScanIntent);
	}

	void initViews() {
		versionView = (TextView) findViewById(R.id.tv_version);
		versionText = (TextView) findViewById(R.id.tv_version);
		blogLayout = (LinearLayout) findViewById(R.id.blog);
		qrImageView = (ImageView) findViewById(R.id.alipay_qrcode);
		versionLabel = (TextView) findViewById(R.id.tv_version);
		// The blog row and the share button each get their own listener object bound to this
		// activity.
		blogLayout.setOnClickListener(new BlogClickListener(this));
		updateView = (TextView) findViewById(R.id.about_update);
		blogUrlView = (TextView) findViewById(R.id.blog_url);
		shareButton = (Button) findViewById(R.id.btn_share);
		shareButton.setOnClickListener(new AboutFeedbackListener(this));
		loadBannerAd();
	}

	void loadBannerAd() {
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.apptrack_banner_ad);
		AppConnect.getInstance(this).showBannerAd(this, adLayout);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		// initViews must run first, because showVersionInfo writes into versionText and
		// blogUrlView, which initViews assigns.
		initViews();
		showVersionInfo();
	}
}

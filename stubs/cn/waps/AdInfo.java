// Stand-in for the waps ad and app-offer service (cn.waps): one offered ad (none are ever offered).
package cn.waps;

import android.graphics.Bitmap;

/** An ad of the offer list. */
public class AdInfo {
	private String adId;
	private String adName;
	private String adText;
	private String action;
	private Bitmap adIcon;
	private int adPoints;
	private String[] imageUrls = new String[0];

	public String getAdId() {
		return adId;
	}

	public String getAdName() {
		return adName;
	}

	public String getAdText() {
		return adText;
	}

	public String getAction() {
		return action;
	}

	public Bitmap getAdIcon() {
		return adIcon;
	}

	public int getAdPoints() {
		return adPoints;
	}

	public String[] getImageUrls() {
		return imageUrls;
	}
}

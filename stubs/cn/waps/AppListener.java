// Stand-in for the waps ad and app-offer service (cn.waps): the pop-up ad listener.
package cn.waps;

/** Told when a pop-up ad closes. */
public class AppListener {
	public void onPopClose() {
	}
}

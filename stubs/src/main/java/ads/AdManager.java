/*
 * Stand-in for the ad network SDK (see the README): a plain banner view in the ad container,
 * loaded from no server; login signs in through the Play Games stand-in.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calteto.framework.engine.Game;

/**
 * Builds a fixed 320 by 50 yellow "AD" text view in the container on init. Load, resume and pause
 * only log, and only while AdLog is on; resume ignores its arguments. Login always reports
 * success.
 */
public class AdManager {
	/** The id that the stand-in signs this device's player in as. */
	public static final String PLAYER_ID = "me";
	private static AdManager instance;
	private final Activity activity;
	private final ViewGroup container;
	private final TextView banner;

	public interface LoginCallback {
		void onLoginResult(boolean success);
	}

	private AdManager(Activity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
		banner = new TextView(activity);
		banner.setText("AD");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.YELLOW);
		container.addView(banner, new FrameLayout.LayoutParams(320, 50));
	}

	public static void init(Activity activity, ViewGroup container) {
		instance = new AdManager(activity, container);
	}

	public static AdManager getInstance() {
		return instance;
	}

	public void load() {
		log("banner loaded for " + AdConfig.appId + " " + AdConfig.appVersion + ", id " + AdConfig.advertisingId);
	}

	public void setGravity(int gravity) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		params.gravity = gravity;
		banner.setLayoutParams(params);
	}

	public void setVisible(final boolean visible) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				container.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		});
	}

	public static void resume(Activity activity, ViewGroup container) {
		log("resumed");
	}

	public static void pause() {
		log("paused");
	}

	public static void destroy() {
		instance.container.removeView(instance.banner);
		log("destroyed");
	}

	public static void login(LoginCallback callback) {
		Game.getInstance().getClient().signIn(PLAYER_ID);
		callback.onLoginResult(true);
	}

	private static void log(String message) {
		if (AdLog.enabled) Log.i("AdManager", message);
	}
}

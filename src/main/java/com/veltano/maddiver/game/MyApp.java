/*
 * Game entry activity for an 800 by 480 sensor-landscape game. onCreate sets up preferences,
 * platform services, the app version and the ad system; startGame then sets store links and shows
 * the loading screen. Ads and promotions load only once the advertising id arrives, and the
 * lifecycle methods pause, resume and destroy ads alongside starting and ending the analytics
 * session.
 */
package com.veltano.maddiver.game;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;

import ads.AdConfig;
import ads.AdLog;
import ads.AdManager;
import analytics.Session;

import com.calteto.framework.engine.Game;
import com.calteto.framework.platform.PlatformServices;
import com.calteto.util.DialogUtils;
import com.calteto.util.Prefs;
import com.calteto.promomodule.PromoManager;
import com.veltano.maddiver.screen.LoadingScreen;

public class MyApp extends Game {
	public static String searchUrl;
	public static String detailUrl;
	private static String versionName;
	
	@Override
	public void startGame() {
		initStoreUrls();
    	setScreen(new LoadingScreen());
	}
	
	public MyApp() {
		super(800,480,ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,"mad_diver");
	    analytics = new analytics.Tracker("YOUR_ANALYTICS_API_KEY");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    new Prefs();
	    services = new PlatformServices(this);
		try{
			// The version read from the package info goes into the ad config; the fixed fallback
			// covers a failed lookup.
			versionName = getPackageManager().getPackageInfo
					(getPackageName(), 0).versionName;
		}catch(PackageManager.NameNotFoundException e){
			versionName = "2.0.0";
		}
		initAds();
	}
	
	private void initAds(){
		AdConfig.serverUrl =  "http://ads.example/ad_android/ad_2.php";
		AdConfig.appId = getAppId();
		// Relies on onCreate having set versionName before initAds is called.
		AdConfig.appVersion = versionName;
		AdConfig.orientation = "land";
		PromoManager.serverUrl = "http://ads.example/ad_android/promo.php";
		AdLog.setEnabled(false);
		AdManager.init(this,getAdContainer());
		// Loading waits on this callback so that requests carry the advertising id.
		DialogUtils.fetchAdId(new DialogUtils.AdIdListener() {
			@Override
		    public void onAdIdReady(String adId) {
				AdConfig.advertisingId = adId;
				AdManager.getInstance().load();
				PromoManager.getInstance().load();
		    }
		});
		AdManager.getInstance().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// The ad view starts hidden, anchored at the bottom center.
		AdManager.getInstance().setVisible(false);
	}
	public void initStoreUrls(){
		searchUrl = "market://search?q=pub:Example+Games";
		detailUrl = "market://details?id=com.example.maddiver";
	}
	
	@Override
	protected void onResume() {
        super.onResume();
        AdManager.resume(this,getAdContainer());
        // Each resume starts a session that the next onPause ends.
        Session.start(this, "YOUR_ANALYTICS_API_KEY");
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.destroy();
    }
	
	@Override
	protected void onPause() {
        super.onPause();
        Session.end(this);
        AdManager.pause();
	}
}

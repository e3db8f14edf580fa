package com.zaldemex.BabyPottyTraining;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. Once the Cocos2dx context exists it starts the KidOz ads and the app open
 * ads, and registers the AppOpenManager for the activity callbacks that keep its currentActivity.
 */
public class AppActivity extends Cocos2dxActivity {
    KidOzAdsManager kidOzAdsManager;
    AppOpenManager appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kidOzAdsManager = new KidOzAdsManager(this);
        appOpenManager = new AppOpenManager(this);
        getApplication().registerActivityLifecycleCallbacks(appOpenManager);
    }
}

/*
 * Sets up the whole process: it applies the locale chosen by LocaleManager before the base context
 * is attached, records itself as a static singleton, and sets the default pull-to-refresh header
 * and footer styles. The framework calls attachBaseContext before onCreate, so localeManager
 * exists before the instance is published and before onConfigurationChanged can use it.
 */
package com.developer.findpanditji;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.developer.findpanditji.utility.LocaleManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CoreApp extends MultiDexApplication {

    private static CoreApp instance;
    public static final String TAG = CoreApp.class.getSimpleName();
    public static LocaleManager localeManager;

    /**
     * Returns null until onCreate has run; synchronized covers only this read, not the write in
     * onCreate.
     */
    public static synchronized CoreApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        localeManager = new LocaleManager(base);
        // The context passed to super is the one LocaleManager returns, so resources resolved
        // through the application follow that locale.
        base = localeManager.setLocale(base);
        super.attachBaseContext(base);
        Log.d(TAG, "attachBaseContext");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MultiDex.install(this);
        
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setAccentColorId(R.color.colorPrimaryDark));
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context).setEnableLastTime(false).setAccentColorId(R.color.colorPrimaryDark));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The returned context is ignored here, so the locale is reapplied to this application
        // without replacing its base context.
        localeManager.setLocale(this);
        Log.d(TAG, "onConfigurationChanged: " + newConfig.locale.getLanguage());
    }

}

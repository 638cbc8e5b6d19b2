/*
 * Sets up the app process: it starts the Sugar ORM database context, publishes the instance
 * through a static field, and writes a one-time "sqlite" marker on first launch. It offers two
 * stores. One is a persistent string store in the "PetsApplication" shared preferences. The other
 * is an in-memory map whose typed getters fall back to 0 or "" when a key is missing or holds
 * another type. It also reads the channel name from the manifest meta-data. Nothing in the
 * in-memory map survives the process being killed.
 */
package com.prinenia.dsg797;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.orm.SugarContext;

import java.util.HashMap;

public class BaseApplicatiom extends Application {

    /**
     * Assigned in onCreate, so it stays null until the Application object has been created.
     */
    public static BaseApplicatiom mPetsApplication = null;

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化数据库 sugarOrm
        SugarContext.init(this);

        mPetsApplication = this;

        // 初始化信鸽
        initXinGe();

        //首次启动时记录数据库已初始化
        if(TextUtils.isEmpty(getSharePreference("sqlite"))) {
            initSqlite();
        }

    }

    void initXinGe() {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        SugarContext.terminate();
    }

    /**
     * Stores the non-empty value "save" under "sqlite"; onCreate only checks that value for
     * emptiness.
     */
    private void initSqlite() {
        saveToSharePreference("sqlite","save");
    }



    /**
     * An empty key or a null value is silently ignored. commit() writes synchronously, so a
     * following getSharePreference call sees the value.
     */
    public void saveToSharePreference(String key ,String value) {
        if(TextUtils.isEmpty(key) || value == null) {
            return;
        }

        SharedPreferences sp = getSharedPreferences("PetsApplication", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,value);
        editor.commit();
    }

    /**
     * Returns null both for an empty key and for a key that was never saved.
     */
    public String getSharePreference(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        SharedPreferences sp = getSharedPreferences("PetsApplication", MODE_PRIVATE);
        return sp.getString(key,null);
    }

    /**
     * In-memory values keyed by name. A null value is never stored, so a null from get always
     * means the key is absent.
     */
    private HashMap<String,Object> mGloabData = new HashMap<String,Object>();
    public void saveGloabData(String key ,Object value) {
        if(TextUtils.isEmpty(key) || value == null) {
            return;
        }

        mGloabData.put(key,value);
    }

    /**
     * Only an Integer counts: a stored String "5" or a Long 5L both give 0, the same as a missing
     * key.
     */
    public int getGloabIntData(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        Object value = mGloabData.get(key);
        if (value instanceof Integer) {
            return ((Integer)value).intValue();
        }

        return 0;
    }

    /**
     * Non-String values and missing keys both yield "".
     */
    public String getGloabStrngData(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        Object value = mGloabData.get(key);
        if (value instanceof String) {
            return (String)value;
        }

        return "";
    }

    /**
     * An empty key gives "", but a missing non-empty key gives null, so callers must handle both
     * results.
     */
    public Object getGloabData(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        return mGloabData.get(key);
    }

    /**
     * Reads the MTA_CHANNEL meta-data from the manifest; if the package lookup fails, the initial
     * "" is returned.
     */
    public String getChannel(){
        ApplicationInfo appInfo = null;
        String channel = "";
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("MTA_CHANNEL","");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channel;
    }
}

/*
 * Picks app theme styles and the login background drawable from integer values in the manifest's
 * application meta-data. getInstane creates one shared instance on the first call and runs init.
 * init reads the color_theme, navigation_mode and LoginBgType values once. The getters then map
 * those stored numbers to style and drawable resource ids.
 */
package com.prinenia.tools;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.prinenia.dsg797.BaseApplicatiom;
import com.prinenia.dsg797.R;
import com.prinenia.dsg797.baseActivity.Main3Activity;

/**
 * 多混皮系统  单例类
 *
 */

public class ThemeManager
{

    public static final String COLOR_THMEM = "color_theme";
    public static final String NAVIGATION_MODE = "navigation_mode";
    public static final String LOGIN_BG_TYPE = "LoginBgType";
    private static ThemeManager instane;

    /**
     * The instance is built and initialised on the first call and reused afterwards, so the
     * meta-data is read only once.
     */
    public static ThemeManager getInstane()
    {
        if (instane == null)
        {
            instane = new ThemeManager();
            instane.init();
        }
        return instane;
    }


    private void init()
    {
        // Uses the application's static reference, so the application object must exist before the
        // first getInstane call.
        BaseApplicatiom application = BaseApplicatiom.mPetsApplication;
        try
        {
            ApplicationInfo appinfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appinfo.metaData;
            // Missing keys fall back to 0 for the color and the navigation mode, and to 1 for the
            // login background type.
            m_nColorStyle = bundle.getInt( COLOR_THMEM, 0);
            m_nNavigationMode = bundle.getInt( NAVIGATION_MODE, 0);
            m_nLoginBgType = bundle.getInt( LOGIN_BG_TYPE, 1);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Field initialisers run in the constructor, before getInstane calls init, so they never
     * override the meta-data values.
     */
    private int m_nColorStyle;
    private int m_nNavigationMode = 0;
    private int m_nLoginBgType ;
    private int m_nOtherTheme = 0;

    
    public int getStyleMode()
    {
        return m_nColorStyle;
    }

    public int getStyleTheme()
    {
        // Colors 0 to 3 select red, orange, yellow or green; any other value keeps the base
        // AppTheme.
        int nStlye = R.style.AppTheme;
        switch ( m_nColorStyle )
        {
            case 0:
                nStlye = R.style.AppTheme_red;
                break;
            case 1:
                nStlye = R.style.AppTheme_orange;
                break;
            case 2:
                nStlye = R.style.AppTheme_yellow;
                break;
            case 3:
                nStlye = R.style.AppTheme_green;
                break;
            default:break;
        }
        return nStlye;
    }

    public int getNoActionBarStyleTheme()
    {
        int nStlye = R.style.AppTheme;
        switch (m_nColorStyle)
        {
            case 0:
                nStlye = R.style.AppTheme_red_NoActionBar;
                break;
            case 1:
                nStlye = R.style.AppTheme_orange_NoActionBar;
                break;
            case 2:
                nStlye = R.style.AppTheme_yellow_NoActionBar;
                break;
            case 3:
                nStlye = R.style.AppTheme_green_NoActionBar;
                break;
            // Unlike getStyleTheme, value 4 maps to the plain no-action-bar theme. Values outside
            // 0 to 4 keep AppTheme.
            case 4:
                nStlye = R.style.AppTheme_NoActionBar;
                break;
            default: break;
        }
        return nStlye;
    }

    public Class<?> getMainActivity()
    {
        return Main3Activity.class;
    }

    public int getLoginByImageId(Activity activity)
    {
        // With the default type 1 this looks up the drawable icon_login_bg1; a name with no
        // matching drawable yields 0.
        return UITools.getRes( activity, "icon_login_bg"+m_nLoginBgType );
    }




    
}

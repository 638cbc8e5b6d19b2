package com.prinenia.tools;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtil
{
    /**
     * Sets fitsSystemWindows on the root view of the activity's content.
     */
    public static void setRootViewFitsSystemWindows( Activity activity, boolean fitSystemWindows )
    {
        ViewGroup content = activity.findViewById( android.R.id.content );
        if ( content != null && content.getChildCount() > 0 )
        {
            content.getChildAt( 0 ).setFitsSystemWindows( fitSystemWindows );
        }
    }

    /**
     * Makes the status bar transparent and lays the content out beneath it.
     */
    public static void setTranslucentStatus( Activity activity )
    {
        activity.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
        activity.getWindow().addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
        activity.getWindow().setStatusBarColor( Color.TRANSPARENT );
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
    }
}

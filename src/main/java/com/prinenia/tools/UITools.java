/*
 * Helpers for ActionBar titles and back-arrow tint, dp-to-pixel conversion, and looking up
 * resource ids by name in the app package.
 */
package com.prinenia.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.Spanned;

import com.prinenia.dsg797.BaseApplicatiom;
import com.prinenia.dsg797.R;

/**
 * 客户端 UI 工具类
 */
public class UITools
{
    /**
     * Actionbar(Activity) 设置标题
     *
     * @param str
     * @param actionBar
     */
    public static void setTitle(String str, ActionBar actionBar)
    {
        actionBar.setDisplayHomeAsUpEnabled( true );
        actionBar.setDisplayShowTitleEnabled( true );
        // str is inserted into the HTML without escaping, so any markup in it is rendered; the
        // title always shows in white.
        Spanned hString = Html.fromHtml("<font color=\"#ffffff\">" + str + "</font>");
        actionBar.setTitle(hString);
    }

    /**
     * 设置ActionBar 返回按钮的颜色
     *
     * @param colorId    颜色资源ID
     * @param ctx
     * @param actionBar
     */
    public static void setToolbarCustomTheme(int colorId, Context ctx, ActionBar actionBar)
    {
        Drawable upArrow = ContextCompat.getDrawable( ctx, R.drawable.abc_ic_ab_back_material);  //获取返回按钮的资源
        if (upArrow != null)
        {
            // SRC_ATOP paints the given color over the arrow's opaque pixels. A null actionBar
            // just skips applying the tinted arrow.
            upArrow.setColorFilter(ContextCompat.getColor(ctx, colorId), PorterDuff.Mode.SRC_ATOP);
            if (actionBar != null)
            {
                actionBar.setHomeAsUpIndicator(upArrow);
            }
        }
    }

    public static int dp2px(float dp)
    {
        final float scale = BaseApplicatiom.mPetsApplication.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * scale + 0.5f);
    }


    public static int getRes( Activity activity, String name)
    {
       return getRes( activity , "drawable", name );
    }
    
    public static int getRes( Activity activity , String className , String name)
    {
        // getIdentifier returns 0 when no resource of that type and name exists in the package.
        return activity.getResources().getIdentifier( name , className, activity.getPackageName());
    }
}

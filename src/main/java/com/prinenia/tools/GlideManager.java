/*
 * Loads an image URL into an ImageView with Glide, either plain or with a rounded-corner or
 * circle-crop transform. Each request is tied to the lifecycle of the given Activity.
 */
package com.prinenia.tools;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */

public class GlideManager
{

    /**
     * 圆角
     *
     * @param imageView
     */
    public static void glideFillet( ImageView imageView, float dp, Activity activity, String url )
    {
        // The corner radius is given in dp and converted to pixels; for example, 8 dp on a density
        // 2 screen gives 16 px.
        int px = UITools.dp2px( dp );
        Glide.with( activity ).load( url ).apply( RequestOptions.bitmapTransform( new RoundedCorners( px ) ) ).into( imageView );
    }

    /**
     * 圆形头像
     *
     * @param imageView
     * @param activity
     */
    public static void glideCircle( ImageView imageView, Activity activity, String url )
    {
        Glide.with( activity ).load( url ).apply( RequestOptions.bitmapTransform( new CircleCrop() ) ).into( imageView );
    }

    public static void glideImage(ImageView imageView, Activity activity, String url)
    {
        Glide.with( activity ).load( url ).into( imageView );
    }
}

/*
 * Reads text assets into strings and strips whitespace from strings. getAssetsTxt opens an asset
 * by name and suffix and passes the stream to getString, which decodes it as UTF-8 one line at a
 * time.
 */
package com.prinenia.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools
{

    public static String getAssetsTxt(Context ctx, String name)
    {
        return getAssetsTxt(ctx, name, "txt");
    }

    public static String getAssetsTxt(Context ctx, String name, String suffix)
    {
        // try-with-resources closes the asset stream after getString returns. An asset that cannot
        // be opened yields an empty string.
        try (InputStream is = ctx.getAssets().open(name + "." + suffix))
        {
            return getString(is);
        } catch (IOException e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 去除字符串中的空白字符
     */
    public static String replaceBlank(String str)
    {
        String dest = "";
        if (str != null) {
            // Because of \s*, runs of spaces, tabs and line breaks are all removed, so "a b"
            // followed by a tab and "c" becomes "abc". A null input returns an empty string.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }


    /**
     * 按 UTF-8 读取输入流的全部内容，每行后追加换行
     */
    public static String getString(InputStream is)
    {
        InputStreamReader streamReader = null;
        try
        {
            streamReader = new InputStreamReader(is, "UTF-8");  // 提供从 is 读取的源， 使用 UTF-8 解码
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(streamReader);   // 提供从streamReader, 读取的字符流
        StringBuffer sb = new StringBuffer("");
        String line;
        try
        {
            // Each line, the last included, gets a trailing \n, so a file with CRLF endings comes
            // back with LF endings and one final newline.
            while ((line = reader.readLine()) != null)
            {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return sb.toString();
    }
}

/*
 * Static helpers for files on external storage, for deleting files and folders, and for reading
 * text assets. The SD card methods share one path scheme: the mounted external storage root, plus
 * the given relative directory, plus a slash and the file name. They call isFolderExists, which
 * creates a missing final directory, and isFileExists, which creates a missing file. As a result,
 * a read, check or delete can leave a new empty folder or file behind. deleteFile is the recursive
 * remover that the public delete methods share.
 */
package com.prinenia.tools;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 *  文件管理类
 */
public class FileManager
{
    /**
     * 向SDCard中写入字符串
     *
     * @param path     目录
     * @param name     文件名称
     * @param value    写入的字符串
     * @param override 是否重写
     */
    public static void writeStringToSDCard( String path, String name, String value, boolean override )
    {
        // Null means storage is not mounted, and in that case nothing is written.
        String sdPath = getSdCardPath();
        if ( sdPath != null )
        {
            // path is appended directly to the root, so it needs its own leading slash; for
            // example "/app" gives the root followed by /app.
            String dirPath = sdPath + path;  //外存的目录
            if ( isFolderExists( dirPath ) )
            {
                String filePath = dirPath + "/" + name ;  //文件的名称路径
                // With override true this deletes any existing file and creates it empty. With
                // override false an existing file is kept so the text can be appended.
                if ( isFileExists( filePath, override ) )
                {
                    FileOutputStream outStream = null;
                    FileWriter fileWriter = null;
                    try
                    {
                        File file = new File( filePath );  // 创建文件
                        if ( override )
                        {
                            // Overwrite path: the bytes, in the platform default charset, become
                            // the whole content of the freshly emptied file.
                            outStream = new FileOutputStream( file );
                            outStream.write( value.getBytes() );
                            outStream.close();
                        } else
                        {
                            fileWriter = new FileWriter( file, true ); // 第二个参数追加写
                            fileWriter.write( value );
                        }
                    } catch ( Exception e )
                    {
                        e.printStackTrace();
                    } finally
                    {
                        // Closes whichever stream was opened. The overwrite path has already
                        // closed its stream, and closing a FileOutputStream again has no effect.
                        try
                        {
                            if ( outStream != null )
                                outStream.close();
                            if ( fileWriter != null )
                                fileWriter.close();
                        } catch ( IOException e )
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 查看 SDCard 是否存在该文件
     *
     * @param path     目录
     * @param fileName 文件名
     * @return 是否存在
     */
    public static boolean isSDCardFileExist( String path, String fileName )
    {
        String sdPath = getSdCardPath();
        if ( sdPath != null )
        {
            String dirPath = sdPath + path;  //外存的目录
            // This creates the directory when it is missing, so a mere existence check can leave
            // an empty folder.
            if ( isFolderExists( dirPath ) )
            {
                String filePath = dirPath + "/" + fileName;  //文件的名称路径
                File file = new File( filePath );  // 创建文件
                if ( file.exists() )
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 从外部存储的文件中读取字符串
     *
     * @param path     目录
     * @param fileName 文件名
     * @return 读取到的字符串
     */
    public static String readStringFromSDCard( String path, String fileName )
    {
        String sdPath = getSdCardPath();
        if ( sdPath != null )
        {
            String dirPath = sdPath + path;  //外存的目录
            if ( isFolderExists( dirPath ) )
            {
                String filePath = dirPath + "/" + fileName;  //文件的名称路径
                // Passing false creates the file if it is missing, so reading an absent file
                // creates an empty one and returns an empty string.
                if ( isFileExists( filePath, false ) )
                {
                    BufferedReader reader = null;
                    try
                    {
                        File file = new File( filePath );  // 创建文件
                        reader = new BufferedReader( new FileReader( file ) );
                        String tempString ;
                        StringBuffer stringBuffer = new StringBuffer();
                        // readLine strips line breaks and none are added back, so a file holding
                        // a, a newline and b comes back as ab.
                        while ( (tempString = reader.readLine()) != null )
                        {
                            stringBuffer.append( tempString );
                        }
                        return stringBuffer.toString();
                    } catch ( Exception e )
                    {
                        e.printStackTrace();
                    } finally
                    {
                        if ( reader != null )
                        {
                            try
                            {
                                reader.close();
                            } catch ( IOException e )
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // Returned when storage is unmounted, the folder cannot be made, the file cannot be
        // created, or reading throws.
        return null;
    }

    /**
     * 删除 SDCard 中的某个目录  (文件，不是目录)
     *
     * @param path     目录
     * @param fileName 文件名
     */
    public static void DeleteFileInSDCard( String path, String fileName )
    {
        String sdPath = getSdCardPath();
        if ( sdPath != null )
        {
            String dirPath = sdPath + path;  //外存的目录
            if ( isFolderExists( dirPath ) )
            {
                String filePath = dirPath + "/" + fileName;  //文件的名称路径
                // If the file is absent, this call first creates it empty, and deleteFile below
                // then removes it.
                if ( isFileExists( filePath, false ) )
                {
                    File file = new File( filePath );  // 创建文件
                    if ( file.exists() )
                    {
                        deleteFile( file );
                    }
                }
            }
        }
    }

    /**
     * 删除 "Directory" 字段指定的路径，可以是文件夹
     *
     * @param data
     */
    public static void delete( JSONObject data )
    {
        // optString gives an empty string when the key is absent, and the next check rejects that.
        String dir = data.optString( "Directory" );
        if ( dir != null && !"".equals( dir ) )
        {
            File deleteFile = new File( dir );
            if ( deleteFile.exists() )
            {
                // dir may be any absolute path, not only one under external storage.
                FileManager.deleteFile( deleteFile );
            }
        }
    }

    /**
     * Recursively removes files. For a directory only its contents are visited, and no directory,
     * nested or top level, is deleted itself; for example, clearing a folder that holds a/b.png
     * leaves a as an empty folder. A null file returns at once, and failed deletes are ignored.
     */
    public static void deleteFile( File file )
    {
        if ( file == null )
            return;
        if ( file != null && file.isDirectory() )
        {
            File[] files = file.listFiles();
            // listFiles returns null for a directory it cannot read, and the loop condition then
            // stops at once.
            for ( int i = 0; files != null && i < files.length; i++ )
            {
                deleteFile( files[ i ] );
            }
        } else
        {
            file.delete();
        }
    }

    /**
     * 检测文件是否存在
     *
     * @param absolutePath 文件的绝对路径
     * @param force        是否强制创建
     * @return 文件是否成功创建
     */
    public static boolean isFileExists( String absolutePath, boolean force )
    {
        boolean isFile = false;
        if ( absolutePath == null )
        {
            return false;
        }
        File file = new File( absolutePath );  // 创建文件
        // An existing file gives true only when force is false; otherwise the method goes on to
        // recreate it.
        if ( file.exists() )  // 文件已经存在
        {
            if ( !force )  // 不强制创建
            {
                return true;
            } else     //强制创建，删除文件在创建
            {
                // force acts as overwrite: the old file is removed so that createNewFile below
                // starts an empty one.
                file.delete();
            }
        }
        try   //文件已经删除或者不存在于 SDCard 中
        {
            // createNewFile returns false if the file still exists or cannot be made, and it
            // throws if the parent folder is missing. Both cases end in false.
            isFile = file.createNewFile();
        } catch ( IOException e )
        {
            e.printStackTrace();
        }
        return isFile;
    }

    /**
     * 查看某个目录是否存在，没有就创建
     *
     * @param absolutePath 目录的绝对路径
     * @return 目录是否创建成功
     */
    public static boolean isFolderExists( String absolutePath )
    {
        if ( absolutePath == null )
        {
            return false;
        }
        File file = new File( absolutePath );
        if ( !file.exists() )
        {
            // mkdir makes only the last path segment, so for root/a/b it fails when root/a does
            // not exist.
            if ( file.mkdir() )
            {
                return true;
            } else
                return false;
        }
        return true;
    }

    /**
     * 获取的 sdCard 目录
     *
     * @return SDCard 的根目录
     */
    public static String getSdCardPath()
    {
        if ( isSdCardExist() )
        {
            return Environment.getExternalStorageDirectory().getAbsolutePath();//获取根目录
        } else
            return null;
    }

    /**
     * 判断 SDCard 是否存在
     *
     * @return 是否存在
     */
    public static boolean isSdCardExist()
    {
        // Only MEDIA_MOUNTED counts. A read-only mount reports a different state and is treated as
        // absent.
        return Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED );
    }

    /**
     * 读取 Assets 目录下文件的字符串
     *
     * @param ctx  上下文
     * @param name 文件名，不带后缀名
     * @return
     */
    public static String readAssetsTxt( Context ctx, String name )
    {
        try
        {
            //Return an AssetManager instance for your application's package
            InputStream is = ctx.getAssets().open( name + ".txt" );
            // The buffer is sized from available() and filled with a single read call.
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[ size ];
            is.read( buffer );
            is.close();
            // Convert the buffer into a string.
            return new String( buffer, "utf-8" );
        } catch ( IOException e )
        {
            e.printStackTrace();
        }
        // An empty string, not null, marks an asset that is missing or cannot be read.
        return "";
    }
}

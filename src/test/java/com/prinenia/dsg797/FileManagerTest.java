/*
 * Checks FileManager's helpers against Robolectric's external storage, which each test marks as
 * mounted first. The tests cover reading and writing text files in a folder under the storage
 * root, deleting a folder's contents and reading an asset. Folder names such as "/notes" are
 * relative to the storage root, as the checks against root show.
 */
package com.prinenia.dsg797;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.prinenia.tools.FileManager;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    private File root;

    @Before
    public void mountStorage() {
        // Without a mounted state, getSdCardPath and the read helper return null, as the first
        // test shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
    }

    @Test
    public void sdCardPathNeedsMountedStorage() {
        assertEquals(root.getAbsolutePath(), FileManager.getSdCardPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertNull(FileManager.getSdCardPath());
        // With storage removed, a read yields null rather than "".
        assertNull(FileManager.readStringFromSDCard("/notes", "a.txt"));
    }

    @Test
    public void writeOverridesOrAppendsAndReadDropsLineEnds() {
        // The last argument true replaces the file and false appends to it. So "old" is
        // overwritten by "秦\n", then "汉" is added, and the read joins the lines without their line
        // ends, giving "秦汉".
        FileManager.writeStringToSDCard("/notes", "a.txt", "old", true);
        FileManager.writeStringToSDCard("/notes", "a.txt", "秦\n", true);
        FileManager.writeStringToSDCard("/notes", "a.txt", "汉", false);
        assertTrue(FileManager.isSDCardFileExist("/notes", "a.txt"));
        assertEquals("秦汉", FileManager.readStringFromSDCard("/notes", "a.txt"));

        FileManager.DeleteFileInSDCard("/notes", "a.txt");
        assertFalse(FileManager.isSDCardFileExist("/notes", "a.txt"));
        // Reading a missing file creates it empty.
        assertEquals("", FileManager.readStringFromSDCard("/notes", "b.txt"));
        // The empty file is made at notes/b.txt under the storage root.
        assertTrue(new File(root, "notes/b.txt").exists());
    }

    @Test
    public void deletingAFolderEmptiesItAndKeepsIt() throws Exception {
        File dir = new File(root, "cache");
        // Both helpers report true here for folders and files that do not exist yet, which is how
        // the tree to delete gets built.
        assertTrue(FileManager.isFolderExists(dir.getPath()));
        assertTrue(FileManager.isFolderExists(new File(dir, "inner").getPath()));
        File inner = new File(dir, "inner/x.png");
        File file = new File(dir, "y.png");
        assertTrue(FileManager.isFileExists(inner.getPath(), false));
        assertTrue(FileManager.isFileExists(file.getPath(), false));

        // The JSON key "Directory" names the folder. Its files, including those in subfolders, are
        // removed, but the folder itself stays.
        FileManager.delete(new JSONObject().put("Directory", dir.getPath()));
        assertFalse(inner.exists());
        assertFalse(file.exists());
        assertTrue(dir.isDirectory());

        // A JSON without "Directory" deletes nothing, and null paths report false.
        FileManager.delete(new JSONObject());
        assertTrue(dir.isDirectory());
        assertFalse(FileManager.isFileExists(null, false));
        assertFalse(FileManager.isFolderExists(null));
    }

    @Test
    public void isFileExistsWithForceRecreatesTheFileEmpty() {
        FileManager.writeStringToSDCard("/notes", "c.txt", "唐", true);
        String path = new File(root, "notes/c.txt").getPath();
        assertTrue(FileManager.isFileExists(path, false));
        assertEquals("唐", FileManager.readStringFromSDCard("/notes", "c.txt"));
        // With force set to true, an existing file is replaced by an empty one, so the read
        // returns "".
        assertTrue(FileManager.isFileExists(path, true));
        assertEquals("", FileManager.readStringFromSDCard("/notes", "c.txt"));
    }

    @Test
    public void readAssetsTxtIsEmptyForAMissingAsset() {
        // "dynasty" without its extension names no asset, so the read gives "".
        assertEquals("", FileManager.readAssetsTxt(RuntimeEnvironment.getApplication(), "dynasty"));
    }
}

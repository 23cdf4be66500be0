package com.dorvovan.oaf.apiv3.platform;

import android.content.Context;

import com.dorvovan.common.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies application assets to files and deletes such files.
 */
class AssetsFileUtilsHelper {

    /**
     * Copies the asset to desPath (creating its directory); false when it could not be copied.
     */
    boolean assetsFileToDesDir(Context context, String assetName, String desPath) {
        File desFile = new File(desPath);
        File dir = desFile.getParentFile();
        // A null parent means a bare file name, and then no directory is created.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(desFile)) {
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at the end of the stream, and it can return 0 only for an empty
            // buffer. So "> 0" ends the loop exactly at end of input.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            // The file becomes readable by every user so other processes can open the copy. The
            // result of that call is ignored.
            desFile.setReadable(true, false);
            return true;
        } catch (IOException e) {
            // A partly written desFile stays at desPath when copying fails.
            LogUtils.error("copy asset {} error:{}", assetName, e.getMessage());
            return false;
        }
    }

    /**
     * Deletes the file; true when it is gone afterwards.
     */
    boolean deleteFile(String path) {
        File file = new File(path);
        // A file that never existed counts as deleted, so this returns true.
        return !file.exists() || file.delete();
    }
}

/*
 * Static storage helpers. openFile hands a file to another app through a chooser, moveFile tries a
 * rename before falling back to copy-and-delete, and deleteFile removes a whole tree depth first.
 * The private close swallows close errors so that cleanup never replaces a copy's result.
 */
package com.nortaza.tools.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens, moves and deletes files on storage.
 */
public class FileHelper {

    /**
     * Asks another app to view the file, picked by the MIME type of its extension.
     */
    public static void openFile(Context context, File file) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type != null ? type : "*/*");
        // NEW_TASK allows the intent to be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, file.getName()));
    }

    /**
     * Moves source to targetPath, copying then deleting when a rename cannot cross storages.
     */
    public static boolean moveFile(File source, String targetPath) {
        File target = new File(targetPath);
        // A matching absolute path counts as already moved, so the copy below never opens the
        // source itself for writing.
        if (source.getAbsolutePath().equals(target.getAbsolutePath())) {
            return true;
        }
        // rename fails when source and target are on different storages, so the code then falls
        // back to a copy.
        if (source.renameTo(target)) {
            return true;
        }
        // Only plain files are copied, so a directory that cannot be renamed is reported as
        // failed.
        if (!source.isFile()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A partly written target is removed on failure, and the source is left untouched.
            target.delete();
            return false;
        } finally {
            close(in);
            close(out);
        }
        // After a good copy, the result is whether the source could be deleted; if it could not,
        // the file now exists in both places.
        return source.delete();
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles gives null for a plain file, so a plain file goes straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first because File.delete fails on a non-empty directory.
                // Their results are ignored, so a child that cannot be deleted only shows up as
                // the parent's delete failing.
                delete(child);
            }
        }
        return file.delete();
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}

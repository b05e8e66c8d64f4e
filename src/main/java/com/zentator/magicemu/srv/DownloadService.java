/*
 * Downloads one file per request through the system DownloadManager and reports its progress over
 * a local broadcast. As an IntentService it handles each intent in turn on a worker thread, so the
 * blocking poll loop and its sleeps stay off the main thread. It reads the URL and the file name
 * from the intent, removes any earlier copy in the app's external downloads folder, enqueues the
 * request there and then queries its status every 200 ms. Running states send a percentage and
 * success sends a flag, while failure ends the loop with no broadcast.
 */
package com.zentator.magicemu.srv;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;

import com.zentator.magicemu.util.LogUtils;

import java.io.File;

public class DownloadService extends IntentService
{
    private String logTag = "DownloadService";
    private LocalBroadcastManager broadcastManager;

    public DownloadService()
    {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {

        String url = intent.getStringExtra("EXTRA_URL");
        String name = intent.getStringExtra("EXTRA_NAME");

        // This is the same folder and name the request below is given, so the delete targets the
        // file the download would write.
        String fullPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + name;

        File fullFile = new File(fullPath);

        if (fullFile.exists())
        {
            fullFile.delete();
        }

        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("fba下载");
        request.setDescription("应用正在下载...");
        request.setAllowedOverRoaming(false);
        // The returned id is the only link to this download, and the query filter below uses it to
        // read back just this entry.
        long downloadId = manager.enqueue(request);

        boolean polling = true;

        broadcastManager = LocalBroadcastManager.getInstance(DownloadService.this);
        // Each report sends a copy, so a report still queued keeps its own extras.
        final Intent statusIntent = new Intent("com.alnofen.fbaapp.DOWNLOAD_BROADCAST");
        // EXTRA_NAME is set once and is carried by every broadcast this call sends.
        statusIntent.putExtra("EXTRA_NAME", name);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        try
        {
            // The loop ends on STATUS_SUCCESSFUL, STATUS_FAILED or when the download is gone.
            // Pending, paused and running states keep polling every 200 ms.
            while (polling)
            {
                // 循环查询下载进度
                Cursor cursor = manager.query(query);

                if (cursor != null && cursor.moveToFirst())
                {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    LogUtils.debug("download status:" + status);

                    switch (status)
                    {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // The registered DownloadReceiver hands fullPath to the installer.
                            statusIntent.putExtra("EXTRA_SUCCESS", true);
                            broadcastManager.sendBroadcast(new Intent(statusIntent));
                            polling = false;
                            break;

                        case DownloadManager.STATUS_RUNNING:
                            int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            int downloadedSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            // Float division turns bytes into a whole percentage: for example 512
                            // of 2048 bytes gives 0.25 * 100 = 25, where plain int division would
                            // give 0.
                            downloadedSize = (int) (((float) (downloadedSize) / totalSize) * 100);
                            // statusIntent is reused across polls, so the last EXTRA_PERCENT stays
                            // in later copies, including the success broadcast.
                            statusIntent.putExtra("EXTRA_PERCENT", downloadedSize);
                            broadcastManager.sendBroadcast(new Intent(statusIntent));
                            break;

                        // A failed download stops polling without sending any broadcast.
                        case DownloadManager.STATUS_FAILED:
                            polling = false;
                            break;
                    }

                    if (cursor != null)
                    {
                        cursor.close();
                    }

                    Thread.sleep(200);
                }
                else
                {
                    // The download is gone (removed or never queued): nothing more to wait for.
                    LogUtils.debug("cursor null");
                    if (cursor != null)
                    {
                        cursor.close();
                    }
                    polling = false;
                }
            }

        }

        catch (Exception e)
        {
            // Any exception, including an interrupt during the sleep, ends the poll quietly after
            // logging.
            LogUtils.debug("exception:" + e.getMessage());
            e.printStackTrace();
        }

    }

}

/*
 * Shows one download notification under id 257. updateProgress builds a custom-layout notification
 * on its first call and keeps it in the notification field. Each later call rewrites the progress
 * text and bar of that same object and posts it again. showComplete cancels id 257 and posts a
 * separate completion notification under the same id; tapping it launches a view intent for the
 * downloaded file. showComplete expects updateProgress to have run first, because it also writes
 * the install intent into the stored progress notification.
 */
package com.pelveza.WeCB.support.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.fennotix.framework.util.NumberUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.support.notification.BaseNotifier;
import com.pelveza.WeCB.util.AppUtils;

import java.io.File;

public class DownloadNotifier extends BaseNotifier {

    /**
     * Built on the first updateProgress call and reused afterwards, so each update edits the same
     * RemoteViews instead of building a new notification.
     */
    Notification notification;

    public DownloadNotifier(Context context) {
        super(context);
    }

    /**
     * The package-archive MIME type on a view action makes the system offer the package installer
     * for the file. NEW_TASK lets the activity start from the application context that builds the
     * PendingIntent.
     */
    private Intent createInstallIntent(File apkFile) {
        Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");
        return install;
    }

    /**
     * The layout supplies the text and progress bar that updateProgress fills in by view id. The
     * ongoing argument goes straight to setAutoCancel, and updateProgress passes false.
     */
    Notification buildProgressNotification(boolean ongoing) {
        RemoteViews view = new RemoteViews(context.getPackageName(),
                R.layout.layout_download_noti);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        builder.setContent(view)
                .setTicker(context.getResources().getString(
                                R.string.start_download)
                )
                .setAutoCancel(ongoing);
        builder.setSmallIcon(R.drawable.icon);
        return builder.build();
    }

    // sizes are shown in megabytes with two decimals
    String formatProgress(int percent, long size, long downloaded) {
        // 1.048576E06 is 1024 × 1024 bytes. For example, a size of 5,242,880 divides to 5 and a
        // downloaded count of 2,621,440 divides to 2.5, giving a string of the form current M /
        // max M ( percent% ).
        String max = String.valueOf(NumberUtils.divide(size,
                1.048576E06,
                2));
        String current = String.valueOf(NumberUtils.divide(downloaded,
                1.048576E06, 2));
        return current + "M / " + max + "M ( " + percent + "% )";
    }

    /**
     * Both the progress and the completion notification use id 257, so this removes whichever one
     * is showing.
     */
    public void cancel() {
        cancel(257);
    }

    /**
     * Meant to be called repeatedly during a download. Each call posts under id 257, so the shown
     * notification is replaced rather than stacked. The bar's maximum is fixed at 100, so the
     * percent is expected to fall in 0..100.
     */
    public void updateProgress(long size, long downloaded) {
        if (notification == null) {
            notification = buildProgressNotification(false);
        }
        RemoteViews view = notification.contentView;
        int percent = AppUtils.percent(size, downloaded);
        view.setTextViewText(R.id.tv_progeess_notification,
                formatProgress(percent, size, downloaded));
        view.setProgressBar(R.id.progess_notification, 100, percent, false);
        notification.contentView = view;
        NotificationManagerCompat.from(context).notify(257,
                notification);
    }

    public void showComplete(File apkFile) {
        // Cancels id 257 first, so the completion notification is posted fresh rather than as an
        // update of the custom progress layout.
        cancelDownload();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        Notification noti = buildCompleteNotification();
        Intent intent = createInstallIntent(apkFile);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later completion reuses the same
        // PendingIntent and replaces its intent data.
        noti.contentIntent = PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = noti.contentIntent;
        manager.notify(257,
                noti);
    }

    /**
     * A plain title-and-text notification that dismisses itself when tapped; showComplete attaches
     * the install intent after build.
     */
    Notification buildCompleteNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        builder.setAutoCancel(true)
                .setTicker(context.getResources().getText(
                        R.string.download_success))
                .setContentTitle(context
                        .getResources()
                        .getString(R.string.download_success))
                .setContentText(context
                        .getResources()
                        .getString(R.string.plz_click_to_install));
        builder.setSmallIcon(R.drawable.icon);
        return builder.build();
    }

    public void cancelDownload() {
        cancel();
    }

}

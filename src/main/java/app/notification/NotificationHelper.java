/*
 * Shows notifications from a title, message, timestamp string and intent: a tap launches the
 * intent through a PendingIntent. A valid image URL makes it download a bitmap and show a
 * big-picture notification, otherwise a big-text one. Plain notifications use id 100 and picture
 * ones id 101, so each new one replaces the last of its kind. A static helper reports whether the
 * app's package is in the foreground, and another turns a date-time string into epoch
 * milliseconds.
 */
package app.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import internet.kifaax.com.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationHelper {
    /**
     * Supplies system services, resources and the package name to the notification methods.
     */
    public final Context context;
    public NotificationHelper(Context context) {
        this.context = context;
    } 
	/**
	 * Method checks if the app is in background or not
	 */
	public static boolean isAppInBackground(Context context) {
		// Starts as background and flips only when a matching foreground process or top activity
		// is found.
		boolean isInBackground = true;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// From Lollipop on, a process counts when its importance is IMPORTANCE_FOREGROUND and
			// its package list contains this package name.
			for (ActivityManager.RunningAppProcessInfo runningAppProcess : am
					.getRunningAppProcesses()) {
				if (runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					for (String activeProcess : runningAppProcess.pkgList) {
						if (activeProcess.equals(context.getPackageName())) {
							isInBackground = false;
						}
					}
				}
			}
		} else {
			List<ActivityManager.RunningTaskInfo> taskList = am
					.getRunningTasks(1);
			// Older releases use the single most recent task and compare its top activity's
			// package.
			ComponentName componentInfo = taskList.get(0).topActivity;
			if (componentInfo.getPackageName().equals(context.getPackageName())) {
				isInBackground = false;
			}
		}
 		return isInBackground;
	}
	
    /**
     * Method for converting string timestamp to millisecond
     */
    public static long parseTimestamp(String strDate) {
 
        // Pattern without milliseconds or zone, parsed in the device's default time zone; text
        // that cannot be parsed gives 0 through the ParseException branch.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = df.parse(strDate);
            return date.getTime();
        } catch (ParseException e) {
        }
        return 0;
    }
 
    /**
     * Method creates the notification
     */
    public void showNotification(String title, String message,
            String timeStamp, Intent intent) {
        // A null image URL sends this through the plain branch, which also plays the sound.
        showNotificationWithImage(title, message, timeStamp, intent, null);
    }
 
    /**
     * Method creates the notification with image attachment
     */
    public void showNotificationWithImage(final String title,
            final String message, final String timeStamp,
            final Intent intent, final String imageUrl) {
 
        // A null or empty message shows nothing; the intent is not touched.
        if (TextUtils.isEmpty(message))
            return;
 
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
 
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with that code
        // and creates one carrying this intent's extras.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(
                this.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
 
        final NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this.context);

        	// Points at a raw resource named notification in this app's package; both show methods
        	// set it as the notification sound.
        	final Uri alarmSound = Uri
                    .parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + this.context.getPackageName()
                            + "/raw/notification");
 
        if (!TextUtils.isEmpty(imageUrl)) {
 
            // The image path runs only for a string longer than four characters matching
            // Patterns.WEB_URL; anything else, or a failed download, falls back to the plain
            // notification without the extra sound call.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
 
                // The download runs on the calling thread and blocks until the image is read or
                // fails.
                Bitmap bitmap = downloadBitmap(imageUrl);
 
                if (bitmap != null) {
                    showBigPictureNotification(bitmap, builder, title,
                            message, timeStamp, resultPendingIntent, alarmSound);
                } else {
                    showPlainNotification(builder, title, message, timeStamp,
                            resultPendingIntent, alarmSound);
                }
            } else {
                showPlainNotification(builder, title, message, timeStamp,
                        resultPendingIntent, alarmSound);
            }
        } else {
            showPlainNotification(builder, title, message, timeStamp,
                    resultPendingIntent, alarmSound);
            // Sound is played separately only here, when no image URL was given.
            playNotificationSound();
        }
    }
 
    /**
     * Method shows the notification
     */
    public final void showPlainNotification(NotificationCompat.Builder builder, String title,
                             String message, String timeStamp, PendingIntent resultPendingIntent,
                             Uri alarmSound) {
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // The big-text style shows the whole message when the notification is expanded.
        bigTextStyle.bigText(message);
        // icon, title, timestamps, intent, sound, style and content text
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setTicker(title);
        // This value is replaced by the parsed timestamp set below; a string that fails to parse
        // gives 0 there too.
        builder.setWhen(0L);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentIntent(resultPendingIntent);
        builder.setSound(alarmSound);
        builder.setStyle(bigTextStyle);
        builder.setWhen(parseTimestamp(timeStamp));
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        builder.setContentText(message);
        
        Notification notification = builder.build();
 
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(100, notification);
    }
 
    /**
     * Method shows Big Picture notification
     */
    public final void showBigPictureNotification(Bitmap bitmap,
            NotificationCompat.Builder builder, String title, String message,
            String timeStamp, PendingIntent resultPendingIntent,
            Uri alarmSound) {
 
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml turns markup in the message into plain text for the summary, while the
        // content text below keeps the message as given.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        
        bigPictureStyle.bigPicture(bitmap);
        // icon, title, timestamps, intent, sound, style and content text
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setTicker(title);
        builder.setWhen(0L);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentIntent(resultPendingIntent);
        builder.setSound(alarmSound);
        builder.setStyle(bigPictureStyle);
        builder.setWhen(parseTimestamp(timeStamp));
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        builder.setContentText(message);
        
        Notification notification = builder.build();
 
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(101, notification);
    }
 
    /**
     * Downloading push notification image before displaying it in
     * the notification tray
     */
    public final Bitmap downloadBitmap(String strURL) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
 
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            // Try-with-resources closes the stream; decodeStream returns null for data it cannot
            // decode, so callers see null both for that and for an IOException.
            try (InputStream input = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
        } finally {
            // Disconnect runs on success and failure alike.
            if (connection != null) connection.disconnect();
        }
        return bitmap;
    }
 
    /**
     * Playing notification sound
     */
    public void playNotificationSound() {
        try {
            Uri alarmSound = Uri
                    .parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + context.getPackageName()
                            + "/raw/notification");
            // Any exception while looking up or playing the ringtone is caught and ignored, so it
            // shows nothing and does not propagate.
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
        }
    }
}

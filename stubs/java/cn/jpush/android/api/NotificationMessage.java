/*
 * Stand-in for the push service's notification message (JPush is not rebuilt): the one field the
 * app reads, the extras sent with the notification as JSON.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String inAppExtras;
}

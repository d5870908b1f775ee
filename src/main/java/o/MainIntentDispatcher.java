/*
 * Acts on a notification tap on behalf of MainActivity. It registers the activity as current,
 * returns navigation to home and posts a follow-up task to the main looper; most actions first
 * cancel the notification whose id arrived in the intent. Recording-history and download actions
 * look up the index of the recordings or downloads entry among the children of the MyTV context
 * menu and pass that index on. Repair, unpair and download-settings actions pass the intent
 * itself. A null or unknown action does nothing.
 */
package o;

import app.DownloadItem;
import com.bt.tve.otg.TVEApplication;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.MainActivity;

import androidx.core.app.NotificationManagerCompat;

import app.NavigationManager;
import com.bt.tve.otg.data.MenuEntry;
import com.bt.tve.otg.data.MenuKind;
import com.bt.tve.otg.data.MenuNode;

import java.util.List;

/**
 * 
 * Handle the intent associated with clicking on notifications on the Notification bar
 *
 */
public final class MainIntentDispatcher implements Runnable {
	
		private Intent intent;
		private MainActivity activity;
		
		public MainIntentDispatcher(Intent intent, MainActivity activity) {
			this.intent = intent;
			this.activity = activity;
		}

		@Override
		public final void run() {
			Intent intent = this.intent;
			MainActivity activity = this.activity;
			
			Log.d(NotificationHandlerActivity.getTag(), "Handling notification action on behalf of MainActivity: " + intent.getAction());
			
			// Registers the activity with the application before the navigation calls below run.
			TVEApplication.getInstance().setCurrentActivity(activity);
			String action = intent.getAction();

			if (action != null) {
				switch (intent.getAction()) {
				case "com.bt.tve.otg.action.youview_recording_history":
					// A missing extra yields -1, which becomes null so no cancel is attempted; any
					// id of 0 or above is cancelled.
					Integer notification = intent.getIntExtra("com.bt.tve.otg.param.notification_id", -1);
					if (notification < 0) {
						notification = null;
					}
					if (notification != null) {
						NotificationManagerCompat.from((Context) activity).cancel(notification);
					}

					NavigationManager.navigateBackToHome();
					Log.d(NotificationHandlerActivity.getTag(), "Activity launched from the Notification Bar " + intent.getAction());
					// Stays 0 when no child has the recordings kind, so the first entry is used.
					int position = 0; //default
					MenuNode menu = (MenuNode) NavigationManager.getContextMenu(NavigationManager.findMytvItem().getMenuContext());
					List<MenuEntry> children = null;
					if (menu != null) {
						children = menu.mChildList;
						if (children != null && !children.isEmpty()) {
							for (MenuEntry childView : children) {
								if (MenuKind.RECORDINGS_MENU == MenuKind.fromObject(childView)) {
									position = children.indexOf(childView);
									break;
								}
							}
						}
					}
					// This return comes after the notification cancel and the navigation home, so
					// those effects remain even though no task is posted.
					if (children == null || children.isEmpty()) {
						Log.w(NotificationHandlerActivity.getTag(), "Menu/MyTV child is unexpectedly null - can't handle notification");
						return;
					}
					
					// Posted to the main looper, so MenuPositionTask runs on the main thread as a
					// separate message rather than inline.
					Handler mHandler = new Handler(Looper.getMainLooper());
					mHandler.post(new MenuPositionTask(position, intent));
					
					// Clearing the action means a later dispatch of this same intent falls to the
					// default branch and does nothing. The download branches leave the action in
					// place.
					intent.setAction("");
					break;
					
				case "com.bt.tve.otg.action.play_download":
				case "com.bt.tve.otg.action.retry_download":
				case "com.bt.tve.otg.action.show_downloads":
					Integer download = intent.getIntExtra("com.bt.tve.otg.param.notification_id", -1);
					if (download < 0) {
						download = null;
					}
					if (download != null) {
						NotificationManagerCompat.from((Context) activity).cancel(download);
					}

					NavigationManager.navigateBackToHome();
					Log.d(NotificationHandlerActivity.getTag(), "Activity launched from the Notification Bar " + intent.getAction());
					int position_download = 0; //default
					MenuNode menu_download = (MenuNode) NavigationManager.getContextMenu(NavigationManager.findMytvItem().getMenuContext());
					List<MenuEntry> children_download = null;
					if (menu_download != null) {
						children_download = menu_download.mChildList;
						if (children_download != null && !children_download.isEmpty()) {
							for (MenuEntry childView : children_download) {
								if (MenuKind.DOWNLOADSMENU == MenuKind.fromObject(childView)) {
									position_download = children_download.indexOf(childView);
									break;
								}
							}
						}
					}
					if (children_download == null || children_download.isEmpty()) {
						Log.w(NotificationHandlerActivity.getTag(), "Menu/MyTV child is unexpectedly null - can't handle notification");
						return;
					}
					
					// This is the entry at the found index, or the first child when no downloads
					// entry exists.
					MenuEntry downloadsPage = children_download.get(position_download);
					Handler mHandler_download = new Handler(Looper.getMainLooper());
					
					final String lambdaAction = action;
					
					// The item is read here so the posted task receives it directly instead of the
					// intent.
					DownloadItem downloadItem = AndroidUtils.getParcelableExtraCompat(intent, "extra_download_current_item", DownloadItem.class);
					
					// The action string tells the task which of the three download actions was
					// tapped.
					mHandler_download.post(new DownloadTask(position_download, downloadsPage, lambdaAction, downloadItem));	
					break;
					
				case "com.bt.tve.otg.action.youview_repair":
				case "com.bt.tve.otg.action.youview_unpair":
					Integer youview = intent.getIntExtra("com.bt.tve.otg.param.notification_id", -1);
					if (youview < 0) {
						youview = null;
					}
					if (youview != null) {
						NotificationManagerCompat.from((Context) activity).cancel(youview);
					}

					NavigationManager.navigateBackToHome();
					
					Handler mHandler_youview = new Handler(Looper.getMainLooper());
					mHandler_youview.post(new IntentTask(intent));
					break;
					
				case "com.bt.tve.otg.action.show_download_settings":
					// Unlike the other branches, this one cancels no notification.
					NavigationManager.navigateBackToHome();
					
					Handler mHandler_download_settings = new Handler(Looper.getMainLooper());					
					mHandler_download_settings.post(new IntentTask(intent));	
					
					break;
					
				default:
					break;
				}
			}
					
		}
		
	}

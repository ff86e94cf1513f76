// Stand-in for the absent runtime (fr.pcsoft.wdjava): notifications, posted with NotificationManager; a tap runs the PROP_ACTIONCLIC procedure.
package fr.pcsoft.wdjava.api;

import java.io.IOException;
import java.io.InputStream;

import android.app.ActivityThread;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.notification.WDNotification;

public class WDAPINotification
{
	/** Action of the broadcast a tap sends; its extra EXTRA_PROCEDURE names the procedure to run. */
	private static final String ACTION_CLIC = "fr.pcsoft.wdjava.notification.CLIC";
	private static final String EXTRA_PROCEDURE = "procedure";

	private static final BroadcastReceiver RECEPTEUR = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			WDProjet.executerProcedure(intent.getStringExtra(EXTRA_PROCEDURE));
		}
	};
	private static Application recepteurInscritSur;
	private static int dernierId;

	/** Posts the notification (a WDNotification, or a variable holding one). */
	public static void notifAjoute(WDObjet objet)
	{
		WDNotification notif = objet.checkType(WDNotification.class);
		Application app = ActivityThread.currentApplication();
		if (recepteurInscritSur != app)
		{
			IntentFilter filtre = new IntentFilter(ACTION_CLIC);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			{
				app.registerReceiver(RECEPTEUR, filtre, Context.RECEIVER_NOT_EXPORTED);
			}
			else
			{
				app.registerReceiver(RECEPTEUR, filtre);
			}
			recepteurInscritSur = app;
		}
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The runtime's colours keep red in the low byte: Android wants it opaque, red in the high byte.
		int led = android.graphics.Color.rgb(notif.couleurLed & 0xFF, notif.couleurLed >> 8 & 0xFF, notif.couleurLed >> 16 & 0xFF);
		// Android 8+ takes light, sound and vibration from the channel: one channel per combination.
		String canal = "lsmobile" + (notif.led ? "_led" + Integer.toHexString(led) : "")
			+ (notif.son.isEmpty() ? "" : "_son") + (notif.vibration ? "_vibration" : "");
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			NotificationChannel channel = new NotificationChannel(canal, app.getApplicationInfo().loadLabel(app.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableLights(notif.led);
			channel.setLightColor(led);
			channel.enableVibration(notif.vibration);
			if (notif.son.isEmpty())
			{
				channel.setSound(null, null);
			}
			nm.createNotificationChannel(channel);
			builder = new Notification.Builder(app, canal);
		}
		else
		{
			builder = new Notification.Builder(app)
				.setDefaults((notif.son.isEmpty() ? 0 : Notification.DEFAULT_SOUND) | (notif.vibration ? Notification.DEFAULT_VIBRATE : 0));
			if (notif.led)
			{
				builder.setLights(led, 1000, 1000);
			}
		}
		int icone = app.getApplicationInfo().icon;
		dernierId++;
		builder.setSmallIcon(icone != 0 ? icone : android.R.drawable.ic_dialog_info)
			.setContentTitle(notif.titre)
			.setContentText(notif.message)
			.setAutoCancel(true);
		// Format type 2 shows an image as the notification's picture: a name without a path is one of the app's assets.
		if (notif.format.type == 2)
		{
			try (InputStream image = app.getAssets().open(notif.format.contenu))
			{
				builder.setStyle(new Notification.BigPictureStyle().bigPicture(BitmapFactory.decodeStream(image)));
			}
			catch (IOException e)
			{
				// A missing image leaves the notification without a picture.
			}
		}
		// A tap runs the procedure (a broadcast to RECEPTEUR), or else, with PROP_ACTIVEAPPLICATION, brings the app to the front.
		if (!notif.actionClic.isEmpty())
		{
			Intent clic = new Intent(ACTION_CLIC).setPackage(app.getPackageName()).putExtra(EXTRA_PROCEDURE, notif.actionClic);
			builder.setContentIntent(PendingIntent.getBroadcast(app, dernierId, clic, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		}
		else if (notif.activeApplication)
		{
			Intent lancement = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			if (lancement != null)
			{
				builder.setContentIntent(PendingIntent.getActivity(app, dernierId, lancement, PendingIntent.FLAG_IMMUTABLE));
			}
		}
		nm.notify(dernierId, builder.build());
	}
}

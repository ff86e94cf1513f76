// Stand-in for the absent runtime (fr.pcsoft.wdjava): SMS sending through SmsManager.
package fr.pcsoft.wdjava.api;

import android.telephony.SmsManager;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.util.ArrayList;

public class WDAPISMS
{
	public static WDObjet Message = new WDChaineU();
	public static WDObjet Numero = new WDChaineU();

	public static void smsRaz()
	{
		Message.setValeur("");
		Numero.setValeur("");
	}

	/** Hands Message to SmsManager for Numero: true if accepted; otherwise false, with the reason in erreurInfo(1). */
	public static boolean smsEnvoie()
	{
		try
		{
			// The default SMS subscription's manager (the default instance would ask the telephony service for it).
			SmsManager sms = SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId());
			ArrayList<String> parties = sms.divideMessage(Message.getString());
			if (parties.size() > 1)
			{
				sms.sendMultipartTextMessage(Numero.getString(), null, parties, null, null);
			}
			else
			{
				sms.sendTextMessage(Numero.getString(), null, Message.getString(), null, null);
			}
			return true;
		}
		catch (RuntimeException e)
		{
			WDAPIVM.signalerErreur("Échec de l'envoi du SMS au numéro \"" + Numero.getString() + "\" : " + e.getMessage(), e.toString());
			return false;
		}
	}
}

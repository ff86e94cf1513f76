// Stand-in for the absent runtime (fr.pcsoft.wdjava): a notification's settings, posted by WDAPINotification.notifAjoute.
package fr.pcsoft.wdjava.notification;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDNotification extends WDObjet
{
	public String titre = "";
	public String message = "";
	public String actionClic = "";
	public String son = "";
	public boolean led;
	public int couleurLed;
	public boolean vibration;
	public boolean activeApplication;
	public final Format format = new Format();

	/** PROP_FORMAT: the display format (PROP_TYPE, PROP_CONTENU = an image name). */
	public static class Format extends WDObjet
	{
		public int type;
		public String contenu = "";

		@Override
		public void setProp(EWDPropriete prop, int value)
		{
			if (prop != EWDPropriete.PROP_TYPE)
			{
				super.setProp(prop, value);
			}
			type = value;
		}

		@Override
		public void setProp(EWDPropriete prop, String value)
		{
			if (prop != EWDPropriete.PROP_CONTENU)
			{
				super.setProp(prop, value);
			}
			contenu = value;
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		return prop == EWDPropriete.PROP_FORMAT ? format : super.getProp(prop);
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet value)
	{
		if (prop == EWDPropriete.PROP_COULEURLED)
		{
			couleurLed = value.getInt();
		}
		else
		{
			setProp(prop, value.getString());
		}
	}

	@Override
	public void setProp(EWDPropriete prop, String value)
	{
		switch (prop)
		{
			case PROP_TITRE: titre = value; break;
			case PROP_MESSAGE: message = value; break;
			case PROP_ACTIONCLIC: actionClic = value; break;
			case PROP_SON: son = value; break;
			default: super.setProp(prop, value);
		}
	}

	@Override
	public void setProp(EWDPropriete prop, int value)
	{
		if (prop != EWDPropriete.PROP_COULEURLED)
		{
			super.setProp(prop, value);
		}
		couleurLed = value;
	}

	@Override
	public void setProp(EWDPropriete prop, boolean value)
	{
		switch (prop)
		{
			case PROP_AFFICHAGELED: led = value; break;
			case PROP_VIBRATION: vibration = value; break;
			case PROP_ACTIVEAPPLICATION: activeApplication = value; break;
			default: super.setProp(prop, value);
		}
	}
}

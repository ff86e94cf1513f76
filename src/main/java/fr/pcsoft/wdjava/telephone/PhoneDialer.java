/*
 * Starts a call, or opens the dialer, for a given number. dial picks the Intent action from
 * blindDial and checks a permission only for a blind dial. It strips spaces and hyphens, rejects
 * any other non-dialable char, URL-encodes the result and prefixes lookupStrings[7] unless it is
 * already present. The Intent is then started from the activity held by ActivityHolder.
 */
package fr.pcsoft.wdjava.telephone;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import fr.pcsoft.wdjava.core.application.PermissionException;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.ui.activite.ActivityHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PhoneDialer
{
	private static final String[] lookupStrings = {decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")) };

	public static void dial(String phoneNumber, boolean blindDial) throws DialException
	{
		// A blind dial uses a different Intent action from a normal dial, and it alone needs the
		// permission check below.
		String callAction = blindDial ? lookupStrings[4] : lookupStrings[3];

		if (blindDial)
		{
			try
			{
				WDAppManager.checkPermissions(new String[]
				{ lookupStrings[1] });
			}
			catch (PermissionException exception)
			{
				// A refused permission becomes a DialException with code 690046, carrying the
				// permission exception's message.
				throw new DialException(690046, exception.getMessage());
			}
		}

		Intent intent = new Intent(callAction);

		// An empty number opens the screen with no data for a normal dial, but it is an error for
		// a blind dial.
		if (!phoneNumber.equals(""))
		{
			int i = phoneNumber.length();
			StringBuilder numberBuilder = new StringBuilder(phoneNumber);
			// The loop walks from the end, so deleteCharAt never shifts a char that is still to be
			// visited; for example, "01 23-45" becomes "012345". The first non-dialable char found
			// aborts the call, and the error message shows the number as it was passed in.
			for (--i; i >= 0; i--)
			{

				char c = numberBuilder.charAt(i);

				if (c == ' ' || c == '-')
				{
					numberBuilder.deleteCharAt(i);
				}
				else
					if (! PhoneNumberUtils.isDialable(c))
					{
						throw new DialException(MessageResources.formatMessage(lookupStrings[6], phoneNumber));
					}
			}

			phoneNumber = numberBuilder.toString();
			try
			{
				// If the charset is not supported, the error is only logged and the unencoded
				// number is used.
				phoneNumber = URLEncoder.encode(phoneNumber, lookupStrings[0]);
			}
			catch (UnsupportedEncodingException e1)
			{
				DebugLog.logError(lookupStrings[5], e1);
			}

			// The number is lowercased only for the prefix test, so an existing prefix in any
			// letter case is not added a second time.
			Uri uri = Uri.parse((phoneNumber.toLowerCase().startsWith(lookupStrings[7]) ? "" : lookupStrings[7]) +
										phoneNumber);
			intent.setData(uri);
		}
		else
		{
			if (blindDial)
				throw new DialException(MessageResources.getMessage(lookupStrings[2]));
		}

		ActivityHolder.getActivity().startActivity(intent);
	}

	/**
	 * Each char is XORed with one of five constants, chosen by its index modulo 5, and the result
	 * is interned.
	 */
	private static String decodeString(char[] cypherCharArray)
	{
		for (int i = 0, n = cypherCharArray.length; n > i; i++)
		{
			char c = cypherCharArray[i];
			switch (i % 5)
			{
			case 0:
				c = (char) ((int) c ^ ';');
				break;
			case 1:
				c = (char) ((int) c ^ 'e');
				break;
			case 2:
				c = (char) ((int) c ^ '\'');
				break;
			case 3:
				c = (char) ((int) c ^ 'd');
				break;
			default:
				c = (char) ((int) c ^ 'x');
				break;
			}
			cypherCharArray[i] = c;
		}
		return new String(cypherCharArray).intern();
	}

	private static char[] toCharBuffer(String s)
	{
		char[] buffer = s.toCharArray();
		if (buffer.length < 2)
		{
			buffer[0] = (char) (buffer[0] ^ 'x');
		}
		return buffer;
	}
}

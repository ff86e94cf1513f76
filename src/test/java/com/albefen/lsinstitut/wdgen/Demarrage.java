/*
 * Starts the app from its launcher activity while the agenda sign-in service runs, then prints a
 * text picture of the first screen: the window title, each named control, and any dialog messages.
 * decrire walks the view tree depth-first, so controls print in layout order. The service is
 * stopped in a finally block, so it ends even when the start throws.
 */
package com.albefen.lsinstitut.wdgen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import standin.ServiceConnexionAgenda;

/**
 * Starts the app as its users do (its launcher activity, the stand-in database, the agenda sign-in stand-in) and prints
 * what its screen shows. Run by the README's start command; not part of the test run (the name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage
{
	@Test
	public void demarrer() throws Exception
	{
		ServiceConnexionAgenda service = ServiceConnexionAgenda.demarrer();
		try
		{
			Activity activite = Lanceur.lancer();
			StringBuilder ecran = new StringBuilder("Window: ").append(activite.getTitle()).append('\n');
			decrire(activite.findViewById(android.R.id.content), ecran);
			for (String message : WDAPIDialogue.getMessages())
			{
				ecran.append("Dialog: ").append(message).append('\n');
			}
			System.out.print(ecran);
		}
		finally
		{
			service.arreter();
		}
	}

	/** Each control (a view tagged with its name): kind, label or value, visibility, state, position and size. */
	private static void decrire(View vue, StringBuilder ecran)
	{
		// Only views tagged with a String are printed, and a tagged view placed directly under the
		// content view (the window's own root) is skipped.
		if (vue.getTag() instanceof String && !(vue.getParent() instanceof View && ((View) vue.getParent()).getId() == android.R.id.content))
		{
			// CompoundButton is checked before TextView because it is a TextView too; in the other
			// order its on/off state would never print. Line breaks in the text become spaces, so
			// each control stays on one line.
			ecran.append(String.format("  %-22s %-9s %-40s %-7s %-8s at %d,%d size %dx%d%n", vue.getTag(), vue.getClass().getSimpleName(),
				vue instanceof CompoundButton ? "\"" + ((TextView) vue).getText() + "\" " + (((CompoundButton) vue).isChecked() ? "on" : "off")
					: vue instanceof TextView ? "\"" + ((TextView) vue).getText().toString().replace('\n', ' ') + "\""
					: vue instanceof ImageView ? "image " + (((ImageView) vue).getDrawable() != null ? "shown" : "none") : "",
				vue.getVisibility() == View.VISIBLE ? "visible" : "hidden", vue.isEnabled() ? "active" : "greyed",
				vue.getLeft(), vue.getTop(), vue.getWidth(), vue.getHeight()));
		}
		// Children are visited whether or not their parent was printed.
		if (vue instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
			{
				decrire(((ViewGroup) vue).getChildAt(i), ecran);
			}
		}
	}
}

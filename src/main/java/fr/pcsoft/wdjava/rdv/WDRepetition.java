package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.utils.RepetitionFields;

import java.text.ParseException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Règle de répétition d'un rendez-vous.
 * <p>
 * PROP_TYPE : 0 quotidienne, 1 hebdomadaire, 2 mensuelle, 3 annuelle, 4 selon les motifs.
 * PROP_TYPEFIN : 0 sans fin, 1 après PROP_OCCURRENCE répétitions, 2 à la date PROP_DATEFIN.
 * Les motifs (PROP_MINUTE, PROP_HEURE, PROP_JOURDUMOIS, PROP_MOIS, PROP_JOURDELASEMAINE) sont des listes
 * de nombres séparés par des virgules, ou un intervalle : deux caractères de préfixe suivis du pas.
 */
public class WDRepetition extends WDObjet
{
	/** Valeur marquant un motif d'intervalle dans les valeurs d'un champ. */
	private static final int INTERVAL = 99;

	private static final Set<EWDPropriete> PROPERTIES = EnumSet.of(EWDPropriete.PROP_TYPE, EWDPropriete.PROP_TYPEFIN,
			EWDPropriete.PROP_OCCURRENCE, EWDPropriete.PROP_DATEFIN, EWDPropriete.PROP_MINUTE, EWDPropriete.PROP_HEURE,
			EWDPropriete.PROP_JOURDUMOIS, EWDPropriete.PROP_MOIS, EWDPropriete.PROP_JOURDELASEMAINE);

	private static final Set<EWDPropriete> INTEGERS = EnumSet.of(EWDPropriete.PROP_TYPE, EWDPropriete.PROP_TYPEFIN,
			EWDPropriete.PROP_OCCURRENCE);

	private final EnumMap<EWDPropriete, WDObjet> properties = new EnumMap<EWDPropriete, WDObjet>(EWDPropriete.class);

	public WDRepetition()
	{
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		if (!PROPERTIES.contains(prop))
			return super.getProp(prop);
		WDObjet value = properties.get(prop);
		if (value == null)
		{
			if (prop == EWDPropriete.PROP_DATEFIN)
				value = new WDDateHeure();
			else if (INTEGERS.contains(prop))
				value = new WDEntier(0);
			else
				value = new WDChaineU("");
		}
		return value;
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet value)
	{
		if (!PROPERTIES.contains(prop))
			super.setProp(prop, value);
		else
			properties.put(prop, value);
	}

	@Override
	public void setProp(EWDPropriete prop, String value)
	{
		setProp(prop, new WDChaineU(value));
	}

	@Override
	public void setProp(EWDPropriete prop, int value)
	{
		setProp(prop, new WDEntier(value));
	}

	public String getMonthPattern()
	{
		return getProp(EWDPropriete.PROP_MOIS).getString();
	}

	public String getDayOfMonthPattern()
	{
		return getProp(EWDPropriete.PROP_JOURDUMOIS).getString();
	}

	public String getDayOfWeekPattern()
	{
		return getProp(EWDPropriete.PROP_JOURDELASEMAINE).getString();
	}

	public String getHourPattern()
	{
		return getProp(EWDPropriete.PROP_HEURE).getString();
	}

	/**
	 * Valeurs des motifs par champ : 1 minute, 2 heure, 3 jour du mois, 4 mois, 5 jour de la semaine.
	 *
	 * @param reference Date de référence de la règle (les motifs n'en dépendent pas).
	 * @throws ParseException Si un motif n'est ni une liste de nombres ni un intervalle.
	 */
	public RepetitionFields getFields(WDDateHeure reference) throws ParseException
	{
		String[] patterns = { getProp(EWDPropriete.PROP_MINUTE).getString(), getHourPattern(), getDayOfMonthPattern(),
				getMonthPattern(), getDayOfWeekPattern() };
		RepetitionFields fields = new RepetitionFields();
		for (int field = 1; field <= patterns.length; field++)
			fields.setValues(field, parsePattern(patterns[field - 1]));
		return fields;
	}

	private static Set<Integer> parsePattern(String pattern) throws ParseException
	{
		Set<Integer> values = new TreeSet<Integer>();
		int offset = 0;
		for (String token : pattern.split(","))
		{
			String text = token.trim();
			if (text.matches("\\d{1,9}"))
				values.add(Integer.valueOf(text));
			else if ((text.length() > 2) && text.substring(2).matches("\\d{1,9}"))
				values.add(INTERVAL);
			else if (!text.isEmpty())
				throw new ParseException(pattern, offset);
			offset += token.length() + 1;
		}
		return values;
	}
}

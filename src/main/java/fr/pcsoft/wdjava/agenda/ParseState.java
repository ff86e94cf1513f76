package fr.pcsoft.wdjava.agenda;

/**
 * État de la ligne en cours d'interprétation.
 * */
final class ParseState
{
	/**
	 * Nom brut de la ligne.
	 * */
	public String name = null;

	/**
	 * Valeur brute de la ligne.
	 * */
	public String value = null;

	/**
	 * Paramètres de la ligne.
	 * */
	public SettingsMap options = null;

	public final void reset() {
		this.name = null;
		this.value = null;
		this.options = null;
	}
}

package fr.pcsoft.wdjava.agenda;

/**
 * Mécanisme de conversion bidirectionnel.
 * 
 * @param <T>
 *            Le type des deux valeurs à traiter.
 * */
interface Converter<T>
{
	/**
	 * Convertit une chaîne vers la valeur cible.
	 * */
	T parse(String raw);

	/**
	 * Convertit une valeur vers une chaîne.
	 * */
	String format(T value);
}

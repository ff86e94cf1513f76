// Stand-in for the absent runtime (fr.pcsoft.wdjava): a data source (query result) with its own rows and current row.
package fr.pcsoft.wdjava.core.types.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDSourceDonnees extends WDObjet
{
	private String nom;
	/** Column names, without case or accents. */
	private List<String> colonnes = new ArrayList<>();
	private List<WDObjet[]> lignes = new ArrayList<>();
	private int position = -1;

	public WDSourceDonnees()
	{
		this("");
	}

	public WDSourceDonnees(String nom)
	{
		this.nom = nom;
	}

	public void setNomSource(String nom)
	{
		this.nom = nom;
	}

	/** Replaces the rows by those of the last query run on this source; no current row until hLitPremier. */
	public void setResultat(String[] colonnes, List<WDObjet[]> lignes)
	{
		this.colonnes = Arrays.asList(colonnes);
		this.lignes = lignes;
		position = -1;
	}

	public boolean lirePremier()
	{
		position = 0;
		return !isEnDehors();
	}

	public boolean lireSuivant()
	{
		position++;
		return !isEnDehors();
	}

	public boolean isEnDehors()
	{
		return position < 0 || position >= lignes.size();
	}

	/** The column of the current row, by name ignoring case and accents; empty text when there is no current row. */
	@Override
	public WDObjet get(String nomColonne)
	{
		int i = colonnes.indexOf(WDAPIHF.sansCasseNiAccent(nomColonne));
		if (i < 0)
		{
			throw new WDException("Colonne inconnue dans " + nom + " : " + nomColonne);
		}
		return isEnDehors() ? new WDChaineU() : lignes.get(position)[i];
	}
}

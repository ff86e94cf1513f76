// Stand-in for the absent runtime (fr.pcsoft.wdjava): what callers ask of a window.
package fr.pcsoft.wdjava.ui.champs.fenetre;

public interface Fenetre
{
	boolean estOuverte();
}

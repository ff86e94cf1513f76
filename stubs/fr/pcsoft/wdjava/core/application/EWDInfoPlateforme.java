// Stand-in for the absent runtime (fr.pcsoft.wdjava): the platform figures a project describes.
package fr.pcsoft.wdjava.core.application;

public enum EWDInfoPlateforme
{
	HAUTEUR_BARRE_TITRE, HAUTEUR_BARRE_SYSTEME, HAUTEUR_ACTION_BAR, HAUTEUR_BARRE_BAS, LARGEUR_ECRAN, HAUTEUR_ECRAN, DPI_ECRAN
}

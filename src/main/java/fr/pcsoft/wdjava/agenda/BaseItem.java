package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Classe de base des propriétés d'un composant d'agenda.
 *
 * @param <T> Type de la donnée associée à cette propriété.
 */
abstract class BaseItem<T> {
    /**
     * Liste des paramètres additionnels stockés pour cette propriété.
     */
    protected SettingsMap attributes;

    /**
     * Composant parent dans lequel est contenue cette propriété.
     */
    private Node owner;

    /**
     * Constructeur par défaut
     */
    protected BaseItem() {
        attributes = null;
    }

    /**
     * Fournit la liste des paramètres associés à cette propriété.
     *
     * @param timezones Non utilisé par cette implémentation.
     * @return Paramètres de cette propriété.
     */
    public SettingsMap getAttributes(TimeZoneHolder timezones) {
        return attributes;
    }

    /**
     * Définit le propriétaire de cette propriété.
     *
     * @param owner Instance du composant auquel est rattachée cette propriété.
     */
    public void setOwner(Node owner) {
        this.owner = owner;
    }

    /**
     * Reporte la valeur associée à cette propriété dans l'objet donné.
     *
     * @param target Objet destinataire.
     */
    protected abstract void load(WDObjet target);

    /**
     * Lie un attribut à cette propriété.
     *
     * @param key   Clé de l'attribut
     * @param value Valeur du paramètre à mettre en place
     */
    public final void setAttribute(String key, String value) {
        if (attributes == null) {
            attributes = new SettingsMap();
        }
        attributes.setValue(key, value);
    }

    /**
     * Vérifie si cette instance est vide.
     *
     * @return {@code true} si la propriété n'est pas renseignée (elle n'est
     * alors pas ajoutée) ou {@code false} dans le cas contraire.
     */
    public abstract boolean isEmpty();

    /**
     * Fournit le code identifiant la propriété.
     *
     * @return Identifiant de cette propriété.
     */
    protected abstract String getTypeName();

    /**
     * Initialise la propriété à partir d'un objet source.
     *
     * @param source Objet source servant de référence à la propriété.
     */
    public abstract void store(WDObjet source);

    /**
     * Fournit le composant auquel est attachée cette propriété.
     *
     * @return Référence au composant associé à cette propriété.
     */
    public Node getOwner() {
        return owner;
    }

    /**
     * Fournit le convertisseur utilisé pour les données associées à la
     * propriété.
     *
     * @return Convertisseur des données de la propriété.
     */
    protected abstract Converter<T> getConverter();

    /**
     * Fournit la valeur de la propriété sous la forme d'une chaine.
     *
     * @return Valeur de cette propriété, telle qu'elle est écrite.
     */
    public abstract String getValueText();

    /**
     * Fournit la constante de propriété associée à cette donnée.
     *
     * @return Constante identifiant la propriété
     */
    protected abstract EWDPropriete getIdProperty();
}

package fr.pcsoft.wdjava.agenda;

/**
 * Interface à implémenter par tout créateur de composant.
 *
 * @param <T> Type du composant créé
 */
interface NodeCreator<T extends Node> {
    /**
     * Instancie un composant vide.
     *
     * @return Nouveau composant
     */
    public T createEmpty();

    /**
     * Instancie un composant initialisé avec ses propriétés par défaut.
     *
     * @return Nouveau composant initialisé
     */
    public T createDefault();
}

package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.TextDecoder;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugTrace;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.core.utils.StreamHelper;
import fr.pcsoft.wdjava.core.utils.StringHelper;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.file.TextEncoding;
import fr.pcsoft.wdjava.rdv.RendezVousException;
import fr.pcsoft.wdjava.rdv.WDRendezVous;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe se chargeant de lire et écrire les rendez-vous du WDAgenda
 * dans la structure interne utilisée en mémoire.
 *
 * Les propriétés d'un WDRendezVous sont portées par la classe AgendaEvent.
 *
 * Cette classe se charge donc de lire les données au format interne
 * pour les adapter aux WDRendezVous, et d'effectuer le travail inverse.
 */
public class AgendaCodec {
    /**
     * Nom de ligne ouvrant un nouveau composant.
     */
    private static final String startNodeKey = decodeString(toCharArray(""));

    /**
     * Nom de ligne fermant le composant courant.
     */
    private static final String endNodeKey = decodeString(toCharArray(""));

    /**
     * Codage par défaut des données.
     */
    private static final String defaultCharset = decodeString(toCharArray(""));

    private static final String tagName = decodeString(toCharArray(""));

    /**
     * Liste des chaines codées utilisées par ce codec.
     */
    private static final String[] lookupStrings = {
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray(""))
    };

    /**
     * Associations entre les noms de composants et les classes gérant ces
     * composants.
     */
    private static final HashMap<String, Class<? extends Node>> itemClasses =
            new HashMap<>();

    /**
     * Index des propriétés disponibles dans un RendezVous.
     */
    private static final HashMap<String, Class<? extends BaseItem>>
            typeClasses = new HashMap<>();

    /**
     * Convertisseur de nombres en chaine et de chaines en nombres.
     */
    static final Converter<Integer> intConverter = new IntegerConverter();

    /**
     * Convertisseur de chaines.
     */
    static final Converter<String> stringConverter = new StringConverter();

    /**
     * Convertisseur des dates.
     */
    static final Converter<SimpleDateTime> dateTimeConverter = new DateTimeConverter();

    /**
     * Convertisseur de couples de chaines en chaines.
     */
    static final Converter<TextPair> textPairConverter = new TextPairConverter();

    /**
     * Convertisseur des informations de répétition.
     */
    static final Converter<RepetitionData> repetitionConverter =
            new RecurrenceRuleConverter();


    static {
        itemClasses.put(decodeString(toCharArray("")), VCalendar.class);
        itemClasses.put(decodeString(toCharArray("")), AgendaEvent.class);

        typeClasses.put(decodeString(toCharArray("")), BuildInfoItem.class);
        typeClasses.put(decodeString(toCharArray("")), UidItem.class);
        typeClasses.put(decodeString(toCharArray("")), StartDateItem.class);
        typeClasses.put(decodeString(toCharArray("")), EndDateProperty.class);
        typeClasses.put(decodeString(toCharArray("")), TimestampItem.class);
        typeClasses.put(decodeString(toCharArray("")), AuthorItem.class);
        typeClasses.put(decodeString(toCharArray("")), ContentItem.class);
        typeClasses.put(decodeString(toCharArray("")), TitleItem.class);
        typeClasses.put(decodeString(toCharArray("")), PlaceItem.class);
        typeClasses.put(decodeString(toCharArray("")), TimeZoneItem.class);
        typeClasses.put(decodeString(toCharArray("")),
                CategoryProperty.class);
        typeClasses.put(decodeString(toCharArray("")), ImportanceItem.class);
        typeClasses.put(decodeString(toCharArray("")), NoteItem.class);
        typeClasses.put(decodeString(toCharArray("")), InviteItem.class);
        typeClasses.put(decodeString(toCharArray("")), RepetitionItem.class);
    }

    /**
     * Fournit un créateur de propriété pour une classe donnée représentant
     * une propriété d'un RendezVous.
     *
     * @param aClass Classe de propriété dont on souhaite récupérer le créateur
     * @param <T>    Type de la classe correspondante
     * @return Instance permettant de générer une propriété à partir de la
     * classe donnée ou {@code null} si non trouvé.
     */
    public static final <T extends BaseItem> PropertyCreator<T> getCreatorFor(
            Class<T> aClass) {
        try {
            return ((PropertyCreator<T>) aClass.getField(lookupStrings[0])
                    .get(null));
        } catch (Exception e) {
            DebugTrace.error(lookupStrings[1], e);
        }
        return null;
    }

    /**
     * Retourne sous forme de chaine la représentation dans le format
     * interne de ce codec d'un rendez-vous ou d'une collection de
     * rendez-vous.
     *
     * @param source Contenu à être traduit
     * @return Chaine encodée correspondante
     * @throws RendezVousException En cas d'erreur de conversion.
     */
    public final static String serializeObject(WDObjet source)
            throws RendezVousException {
        List<WDRendezVous> events = new LinkedList<WDRendezVous>();
        WDRendezVous event = source.checkType(WDRendezVous.class);
        if (event != null) {
            events.add(event);
        } else {
            WDCollection cTab = source.checkType(WDCollection.class);
            if (cTab != null) {
                for (int i = 0, nb = (int) cTab.getCount(); i < nb; ++i) {
                    event = cTab.getElementAt(i).checkType(WDRendezVous.class);
                    if (event != null) {
                        events.add(event);
                    }
                }
            }
        }

        return serializeList(events);
    }

    /**
     * Supprime tous les caractères d'échappement d'une valeur.
     *
     * @param val Chaine encodée au format interne
     * @return Texte sans les marqueurs d'échappement
     */
    static String unescapeValue(String val) {
        if (!StringHelper.isEmpty(val)) {
            StringBuilder builder = null;
            boolean escaped = false;
            for (int i = 0, len = val.length(); i < len; ++i) {
                char current = val.charAt(i);
                if (escaped) {
                    if (builder == null) {
                        builder = new StringBuilder(val.length());
                        builder.append(val.substring(0, i - 1));
                    }
                    if ((current == 'n') || (current == 'N')) {
                        builder.append(lookupStrings[2]);
                    } else {
                        builder.append(current);
                    }
                    escaped = false;
                } else if (current == '\\') {
                    escaped = true;
                } else if (builder != null) {
                    builder.append(current);
                }
            }
            if (builder != null) {
                val = builder.toString();
            }
        }
        return val;
    }

    /**
     * Retourne la représentation d'une liste de {@link WDRendezVous} dans
     * le format interne de ce codec.
     *
     * @param events Liste de rendez-vous.
     * @return Représentation de cette liste de rendez-vous dans le format
     * interne de ce codec.
     * @throws RendezVousException En cas d'erreur d'écriture.
     */
    public final static String serializeList(List<WDRendezVous> events)
            throws RendezVousException {
        VCalendar calendar = VCalendar.CREATOR.createDefault();
        for (WDRendezVous e : events) {
            calendar.addChild(new AgendaEvent(e));
        }

        CalendarWriter writer = new CalendarWriter(new StringWriter());
        try {
            writer.write(calendar);
            writer.flush();

            return writer.toString();
        } catch (IOException e) {
            throw new RendezVousException(e.getMessage());
        } finally {
            StreamHelper.closeQuietly(writer);
        }
    }

    /**
     * Exporte une liste de valeurs en utilisant une méthode de conversion
     * donnée.
     *
     * @param values    Valeurs à être représentées sous forme de chaine
     * @param separator Caractère servant à séparer les valeurs
     * @param converter Traducteur entre la valeur et sa chaine
     * @param <T>       Type du convertisseur
     * @return Représentation l'ensemble des valeurs
     */
    static <T> String joinValues(List<T> values, char separator, Converter<T> converter) {
        if ((values == null) || values.isEmpty()) {
            return "";
        } else {
            StringBuilder result = new StringBuilder();
            for (T val : values) {
                if (result.length() > 0) {
                    result.append(separator);
                }
                result.append(converter.format(val));
            }
            return result.toString();
        }
    }

    /**
     * Effectue l'analyse d'un jeu d'enregistrements.
     *
     * @param source Liaison vers les données à être analysées
     * @return Liste des entrées disponible dans ce flux de données
     * @throws IOException En cas d'erreur.
     */
    private static List<VCalendar> readDocument(PropertyParser source)
            throws IOException {
        ElementTracker tracker = new ElementTracker();
        ParseState line = new ParseState();
        while (true) {
            line.reset();
            if (!source.parse(line)) {
                break;
            }

            ElementTracker.setFormat(tracker, source.getFormat());

            if (startNodeKey.equalsIgnoreCase(line.name)) {
                tracker.startNode(line.value);
            } else {
                VCalendar cr = ElementTracker.getRootNode(tracker);
                if (cr == null) {
                    // Lignes hors d'un composant ignorées
                    continue;
                }
                if (endNodeKey.equalsIgnoreCase(line.name)) {
                    tracker.closeNode(line.value);
                } else {
                    tracker.addProperty(line.name, line.value, line.options);
                }
            }
        }
        return ElementTracker.getCalendars(tracker);
    }

    /**
     * Lance l'analyse d'un fichier, lu dans le codage détecté pour ce
     * fichier ou à défaut dans le codage par défaut.
     *
     * @param file Fichier à analyser
     * @return Liste des entrées trouvées
     * @throws IOException En cas d'erreur
     */
    private static final List<VCalendar> readFile(File file) throws IOException {
        TextEncoding encoding = FileHelper.detectEncoding(file);
        String charsetName = encoding != null ? encoding.getCharsetName() : defaultCharset;
        PropertyParser parser = new PropertyParser(new InputStreamReader(new FileInputStream(file), charsetName));
        try {
            return readDocument(parser);
        } finally {
            StreamHelper.closeQuietly(parser);
        }
    }

    /**
     * Lance l'analyse d'un flux lu dans le codage par défaut.
     *
     * @param stream Flux à analyser
     * @return Liste des entrées trouvées
     * @throws IOException En cas d'erreur
     */
    private static final List<VCalendar> readStream(InputStream stream) throws IOException {
        PropertyParser parser = new PropertyParser(new InputStreamReader(stream, defaultCharset));
        try {
            return readDocument(parser);
        } finally {
            StreamHelper.closeQuietly(parser);
        }
    }

    /**
     * Sépare les valeurs comprises dans une chaine pour retourner sous
     * la forme d'une liste les valeurs séparées.
     *
     * @param source    Chaine à être traduite
     * @param separator Séparateur
     * @param converter Convertisseur de jeton pour l'objet à retourner
     * @param <T>       Type de l'objet à retourner
     * @return Liste contenant l'ensemble des valeurs
     */
    static <T> List<T> splitValues(String source, char separator, Converter<T> converter) {
        List<T> result = new LinkedList<T>();
        int i = 0;
        int srcLength = source.length();
        boolean escaped = false;
        for (int search = 0; search < srcLength; ++search) {
            char val = source.charAt(search);
            if (escaped) {
                escaped = false;
            } else if (val == separator) {
                String substring = source.substring(i, search);
                if (!StringHelper.isEmpty(substring.trim())) {
                    result.add(converter.parse(substring));
                }
                i = search + 1;
            } else if (val == '\\') {
                escaped = true;
            }
        }
        String substring = source.substring(i);
        if (!StringHelper.isEmpty(substring.trim())) {
            result.add(converter.parse(substring));
        }
        return result;
    }

    /**
     * Crée une liste de rendez-vous à partir d'un flux de données.
     *
     * @param buffer Contenu à être analysé
     * @return Ensemble des entrées trouvées dans le flux
     * @throws RendezVousException En cas d'erreur.
     */
    public final static List<WDRendezVous> deserialize(byte[] buffer)
            throws RendezVousException {
        List<WDRendezVous> r = new LinkedList<WDRendezVous>();
        try {
            for (VCalendar cal : parseString(TextDecoder.decode(buffer, defaultCharset))) {
                for (AgendaEvent ag : cal.<AgendaEvent>getChildren(
                        AgendaEvent.class)) {
                    r.add(ag.toRendezVous());
                }
            }
            return r;
        } catch (IOException ex) {
            throw new RendezVousException(ex.getMessage());
        }
    }

    /**
     * Fournit le créateur d'une classe de composant.
     *
     * @param theClass Classe de composant.
     * @param <T>      Type de la classe de composant
     * @return Créateur de la classe correspondante ou {@code null}
     * si non trouvé.
     */
    public static final <T extends Node> NodeCreator<T> getNodeCreatorFor(
            Class<T> theClass) {
        try {
            return ((NodeCreator<T>) theClass.getField(lookupStrings[0])
                    .get(null));
        } catch (Exception e) {
            DebugTrace.error(lookupStrings[3], e);
        }
        return null;
    }

    /**
     * Fournit la classe correspondant à une balise de RendezVous.
     *
     * @param key Clé de la propriété rencontrée.
     * @return Classe de propriété à utiliser pour gérer cette propriété ou
     * {@code null} si non trouvé.
     */
    public final static Class<? extends BaseItem> findPropertyClass(
            String key) {
        return typeClasses.get(key.toUpperCase());
    }

    /**
     * Fournit la classe de gestion d'un composant à partir de la clé donnée.
     *
     * @param key Code de la classe recherchée
     * @return Classe correspondant au composant ou {@code null} si non
     * trouvé.
     */
    public final static Class<? extends Node> findNodeClass(String key) {
        return itemClasses.get(key.toUpperCase());
    }

    /**
     * Lance l'analyse d'une chaine représentant une liste de rendez-vous.
     *
     * @param source Texte contenant les propriétés d'un ou plusieurs
     *               rendez-vous
     * @return Liste des entrées trouvées
     * @throws IOException En cas d'erreur
     */
    private static final List<VCalendar> parseString(String source)
            throws IOException {
        PropertyParser parser = new PropertyParser(new StringReader(source));
        try {
            return readDocument(parser);
        } finally {
            StreamHelper.closeQuietly(parser);
        }
    }

    /**
     * Ajoute l'échappement des caractères spéciaux d'une chaine.
     *
     * @param value Chaine à être traduite
     * @return Texte représentant cette chaine avec les caractères d'échappement
     */
    protected static String escapeValue(String value) {
        if (!StringHelper.isEmpty(value)) {
            final String chars = lookupStrings[4];
            StringBuilder builder = null;
            for (int i = 0, len = value.length(); i < len; ++i) {
                char current = value.charAt(i);
                if (chars.indexOf(current) >= 0) {
                    if (builder == null) {
                        builder = new StringBuilder(value.length());
                        builder.append(value.substring(0, i));
                    }
                    builder.append('\\');
                }
                if (builder != null) {
                    builder.append(current);
                }
            }
            if (builder != null) {
                value = builder.toString();
            }
        }
        return value;
    }

    /**
     * Décode une chaine de caractères codée.
     */
    private static String decodeString(char[] source) {
        for (int i = 0, len = source.length; len > i; ++i) {
            char src = source[i];
            char msk;
            switch (i % 5) {
                case 0: {
                    msk = 0x12;
                }
                break;
                case 1: {
                    msk = 0x4f;
                }
                break;
                case 2: {
                    msk = 0x6d;
                }
                break;
                case 3: {
                    msk = 0x59;
                }
                break;
                default: {
                    msk = 0x1a;
                }
                break;
            }
            source[i] = (char) (src ^ msk);
        }
        return new String(source).intern();
    }

    /**
     * Conversion d'une chaine en tableau de caractères à décoder.
     */
    private static char[] toCharArray(String source) {
        char[] result = source.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 0x1a);
        }
        return result;
    }
}

package fr.pcsoft.wdjava.agenda;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe aidant à la création d'informations de récurrence à partir des
 * valeurs souhaitées.
 * <p>
 * Le fonctionnement est similaire à un plan, c'est-à-dire que les différentes
 * propriétés sont renseignées normalement, et à la fin de l'opération, l'appel
 * à la méthode {@link #build} termine la création d'une instance de
 * {@link RepetitionData}.
 */
public class RecurrenceBuilder {
    /**
     * Type de récurrence de l'entrée d'agenda
     */
    Frequency frequency;
    /**
     * (facultatif) date à partir de laquelle la récurrence se termine
     */
    SimpleDateTime until;
    /**
     * (facultatif) nombre d'occurrences souhaitées de cet évènement.
     */
    Integer occurrences;
    /**
     * Intervalle entre les répétitions
     */
    Integer interval = 1;
    List<Integer> byMonth = null;
    List<Integer> bySetPos = null;
    List<Integer> byMonthDay = null;
    /**
     * Jours de la semaine, chacun précédé d'un rang facultatif.
     */
    List<RankedWeekday> byDay = null;
    List<Integer> byWeekNo = null;
    List<Integer> byYearDay = null;
    List<Integer> byHour = null;
    List<Integer> byMinute = null;
    List<Integer> bySecond = null;

    /**
     * Construit une nouvelle instance avec comme valeurs par défaut:
     * <ul>
     * <li>Répétition quotidienne.</li>
     * </ul>
     */
    public RecurrenceBuilder() {
        frequency = Frequency.DAILY;
    }

    /**
     * Ajoute un jour de la semaine, précédé d'un rang facultatif.
     *
     * @param rank  Rang associé au jour ou {@code null}.
     * @param day   Jour de la semaine; ignoré si
     *              {@code null}.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByDay(Integer rank, DayOfWeek day) {
        if (day != null) {
            if (byDay == null) {
                byDay = new LinkedList<>();
            }
            // On impose d'avoir un jour.
            byDay.add(new RankedWeekday(rank, day));
        }
        return this;
    }

    /**
     * Ajoute les jours de la semaine indiqués, sans rang.
     *
     * @param values Jours de la semaine.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByDayList(Collection<DayOfWeek> values) {
        for (DayOfWeek day : values) {
            addByDay(null, day);
        }
        return this;
    }

    /**
     * Ajoute les jours de la semaine indiqués, sans rang.
     *
     * @param values Jours de la semaine.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByDayAll(DayOfWeek... values) {
        return addByDayList(Arrays.asList(values));
    }

    /**
     * Ajoute les valeurs données à la liste byMonth.
     *
     * @param values Valeurs à ajouter; ignorées si vides.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByMonth(Collection<Integer> values) {
        if ((values != null) && !values.isEmpty()) {
            if (byMonth == null) {
                byMonth = new LinkedList<>();
            }
            byMonth.addAll(values);
        }
        return this;
    }

    /**
     * Variante de {@link #addByWeekNo(Collection)}.
     *
     * @param values Valeurs à ajouter.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByWeekNoAll(Integer... values) {
        return addByWeekNo(Arrays.asList(values));
    }

    /**
     * Ajoute les valeurs données à la liste byMonthDay.
     *
     * @param values Valeurs à ajouter; ignorées si vides.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByMonthDay(Collection<Integer> values) {
        if ((values != null) && !values.isEmpty()) {
            if (byMonthDay == null) {
                byMonthDay = new LinkedList<>();
            }
            byMonthDay.addAll(values);
        }
        return this;
    }

    /**
     * Variante de {@link #addByMonth(Collection)}.
     *
     * @param values Valeurs à ajouter.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByMonthAll(Integer... values) {
        return addByMonth(Arrays.asList(values));
    }

    /**
     * Variante de {@link #addBySetPos(Collection)}.
     *
     * @param values Valeurs à ajouter.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addBySetPosAll(Integer... values) {
        return addBySetPos(Arrays.asList(values));
    }

    /**
     * Ajoute les valeurs données à la liste byMinute.
     *
     * @param values Valeurs à ajouter; ignorées si vides.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByMinute(Collection<Integer> values) {
        if ((values != null) && !values.isEmpty()) {
            if (byMinute == null) {
                byMinute = new LinkedList<>();
            }
            byMinute.addAll(values);
        }
        return this;
    }

    /**
     * Variante de {@link #addByHour(Collection)}.
     *
     * @param values Valeurs à ajouter.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByHourAll(Integer... values) {
        return addByHour(Arrays.asList(values));
    }

    /**
     * Ajoute les valeurs données à la liste bySetPos.
     *
     * @param values Valeurs à ajouter; ignorées si vides.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addBySetPos(Collection<Integer> values) {
        if ((values != null) && !values.isEmpty()) {
            if (bySetPos == null) {
                bySetPos = new LinkedList<>();
            }
            bySetPos.addAll(values);
        }
        return this;
    }

    /**
     * Variante de {@link #addByMonthDay(Collection)}.
     *
     * @param values Valeurs à ajouter.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByMonthDayAll(Integer... values) {
        return addByMonthDay(Arrays.asList(values));
    }

    /**
     * Variante de {@link #addByMinute(Collection)}.
     *
     * @param values Valeurs à ajouter.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByMinuteAll(Integer... values) {
        return addByMinute(Arrays.asList(values));
    }

    /**
     * Ajoute les valeurs données à la liste byHour.
     *
     * @param values Valeurs à ajouter; ignorées si vides.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByHour(Collection<Integer> values) {
        if ((values != null) && !values.isEmpty()) {
            if (byHour == null) {
                byHour = new LinkedList<>();
            }
            byHour.addAll(values);
        }
        return this;
    }

    /**
     * Ajoute les valeurs données à la liste bySecond.
     *
     * @param values Valeurs à ajouter; ignorées si vides.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addBySecond(Collection<Integer> values) {
        if ((values != null) && !values.isEmpty()) {
            if (bySecond == null) {
                bySecond = new LinkedList<>();
            }
            bySecond.addAll(values);
        }
        return this;
    }

    /**
     * Ajoute les valeurs données à la liste byWeekNo.
     *
     * @param values Valeurs à ajouter; ignorées si vides.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByWeekNo(Collection<Integer> values) {
        if ((values != null) && !values.isEmpty()) {
            if (byWeekNo == null) {
                byWeekNo = new LinkedList<>();
            }
            byWeekNo.addAll(values);
        }
        return this;
    }

    /**
     * Variante de {@link #addBySecond(Collection)}.
     *
     * @param values Valeurs à ajouter.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addBySecondAll(Integer... values) {
        return addBySecond(Arrays.asList(values));
    }

    /**
     * Ajoute les valeurs données à la liste byYearDay.
     *
     * @param values Valeurs à ajouter; ignorées si vides.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByYearDay(Collection<Integer> values) {
        if ((values != null) && !values.isEmpty()) {
            if (byYearDay == null) {
                byYearDay = new LinkedList<>();
            }
            byYearDay.addAll(values);
        }
        return this;
    }

    /**
     * Variante de {@link #addByYearDay(Collection)}.
     *
     * @param values Valeurs à ajouter.
     * @return Une référence à cette instance pour chaîner les appels.
     */
    public RecurrenceBuilder addByYearDayAll(Integer... values) {
        return addByYearDay(Arrays.asList(values));
    }

    /**
     * Modifie la date de fin de la répétition; une copie de la date est
     * conservée.
     *
     * @param until Date à laquelle la répétition se termine.
     * @return Une référence à cette instance.
     */
    public RecurrenceBuilder setUntil(SimpleDateTime until) {
        this.until = (until != null ? new SimpleDateTime(until) : null);
        return this;
    }

    /**
     * Modifie le nombre d'occurrences de l'évènement.
     *
     * @param occurrences Nombre d'occurrences de l'évènement.
     * @return Une référence à cette instance.
     */
    public RecurrenceBuilder setOccurrences(Integer occurrences) {
        this.occurrences = occurrences;
        return this;
    }

    /**
     * Modifie la fréquence de répétition de l'évènement.
     *
     * @param frequency Fréquence souhaitée pour la répétition de
     *                  l'événement.
     * @return Une référence à cette instance.
     */
    public RecurrenceBuilder setFrequency(Frequency frequency) {
        this.frequency = frequency;
        return this;
    }

    /**
     * Modifie l'intervalle de répétition de l'évènement.
     *
     * @param interval Intervalle entre deux évènements.
     * @return Une référence à cette instance.
     */
    public RecurrenceBuilder setInterval(Integer interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Effectue la création de l'instance de l'objet.
     *
     * @return Une nouvelle instance de l'objet sur cette configuration.
     */
    public RepetitionData build() {
        return new RepetitionData(this);
    }
}

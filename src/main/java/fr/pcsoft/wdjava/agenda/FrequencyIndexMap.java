/*
 * Maps each Frequency constant's ordinal to a fixed number, from 1 for SECONDLY up to 7 for
 * YEARLY, for use as a switch key; slots for any other constant stay 0. Each assignment sits in
 * its own try block. If a constant is missing at run time, NoSuchFieldError is caught and leaves
 * only that slot unset.
 */
package fr.pcsoft.wdjava.agenda;

class FrequencyIndexMap {
    /**
     * Indexed by Frequency.ordinal(); for example, ordinals[Frequency.WEEKLY.ordinal()] is 5.
     */
    static final int[] ordinals;

    static {
        ordinals = new int[Frequency.values().length];
        try {
            FrequencyIndexMap.ordinals[Frequency.SECONDLY.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            FrequencyIndexMap.ordinals[Frequency.MINUTELY.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            FrequencyIndexMap.ordinals[Frequency.HOURLY.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            FrequencyIndexMap.ordinals[Frequency.DAILY.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            FrequencyIndexMap.ordinals[Frequency.WEEKLY.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            FrequencyIndexMap.ordinals[Frequency.MONTHLY.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) {
        }

        try {
            FrequencyIndexMap.ordinals[Frequency.YEARLY.ordinal()] = 7;
        }
        catch (NoSuchFieldError e) { }
    }
}

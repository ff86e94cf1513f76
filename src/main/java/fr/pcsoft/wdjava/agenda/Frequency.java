/*
 * FrequencyConverter matches these names after upper-casing its input, so renaming a constant
 * changes which rule text parses.
 */
package fr.pcsoft.wdjava.agenda;

/**
 * Fréquences d'une règle de récurrence (FREQ, RFC 5545).
 * */
enum Frequency
{
	SECONDLY, MINUTELY, HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY
}

package fr.pcsoft.wdjava.agenda;

/**
 * Associe un rang facultatif à un jour de la semaine.
 * */
public class TaggedKind
{
	private final Integer index;
	private final DayOfWeek kind;

	public TaggedKind(final DayOfWeek value) {
		this(null, value);
	}

	public TaggedKind(final Integer index, final DayOfWeek value) {
		this.index = index;
		this.kind = value;
	}

	/**
	 * Obtient le rang associé, ou null s'il n'y en a pas.
	 * */
	public Integer getIndex() {
		return index;
	}

	/**
	 * Obtient le jour de la semaine.
	 * 
	 * @see #getIndex()
	 * */
	public DayOfWeek getKind() {
		return kind;
	}

	public String toString() {
		return index != null ? index.toString() + kind.name() : kind.name();
	}
}

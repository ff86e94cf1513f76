/*
 * Top-level calendar node; its type name is NAME. The static block sets NAME first and then
 * CREATOR, which makes calendars empty or with default content. NAME comes from decodeChars and
 * prepareChars and is computed once, when the class loads.
 */
package fr.pcsoft.wdjava.agenda;

final class VCalendar
	extends
		Node
{
	public static final String NAME;
	public static final NodeCreator<VCalendar> CREATOR;
	
	static
	{
		NAME = decodeChars(prepareChars(""));
		CREATOR = new VCalendarCreator();
	}
	
	private static String decodeChars(char[] r) {
        int length = r.length;
        int index;
        // Each char is XOR-ed in place with one of five masks chosen by its position mod 5.
        for (index = 0; length > index; ++index) {
            switch (index % 5) {
                case 0: {
                    r[index] ^= 110;
                    break;
                }
                case 1: {
                    r[index] ^= 90;
                    break;
                }
                case 2: {
                    r[index] ^= 124;
                    break;
                }
                case 3: {
                    r[index] ^= 84;
                    break;
                }
                default: {
                    r[index] ^= 104;
                    break;
                }
            }
        }

        return new String(r).intern();
    }

    private static char[] prepareChars(String s) {
        char[] r = s.toCharArray();
        // A one-char input gets an extra XOR on that char before decodeChars runs.
        if (r.length < 2) {
            r[0] ^= 104;
        }

        return r;
    }
	
	VCalendar()
	{
		super();
	}
	
	@Override
	public String getTypeName()
	{
		return NAME;
	}
}

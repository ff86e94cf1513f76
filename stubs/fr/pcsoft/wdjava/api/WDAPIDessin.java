// Stand-in for the absent runtime (fr.pcsoft.wdjava): the drawing functions (colours).
package fr.pcsoft.wdjava.api;

public class WDAPIDessin
{
	/** A colour from its red, green and blue parts: red in the low byte, blue in the third. */
	public static int rvb(int rouge, int vert, int bleu)
	{
		return rouge | vert << 8 | bleu << 16;
	}
}

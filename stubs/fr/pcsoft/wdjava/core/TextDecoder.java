// Stand-in for the absent runtime (fr.pcsoft.wdjava): decodes bytes into text.
package fr.pcsoft.wdjava.core;

import java.nio.charset.Charset;

public final class TextDecoder
{
	public static String decode(byte[] bytes, String charsetName)
	{
		return new String(bytes, Charset.forName(charsetName));
	}
}

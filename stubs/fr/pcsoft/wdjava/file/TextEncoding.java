// Stand-in for the absent runtime (fr.pcsoft.wdjava): a text file's encoding, as its byte order mark tells it.
package fr.pcsoft.wdjava.file;

public enum TextEncoding
{
	UTF_8("UTF-8"),
	UTF_16BE("UTF-16BE"),
	UTF_16LE("UTF-16LE");

	private final String charsetName;

	TextEncoding(String charsetName)
	{
		this.charsetName = charsetName;
	}

	public String getCharsetName()
	{
		return charsetName;
	}
}

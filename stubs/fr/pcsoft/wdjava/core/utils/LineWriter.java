// Stand-in for the absent runtime (fr.pcsoft.wdjava): writes text, folding lines longer than a width in octets (RFC 5545 §3.1).
package fr.pcsoft.wdjava.core.utils;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public class LineWriter implements Closeable, Flushable
{
	private final Writer delegate;
	private final int width;
	private int column;

	public LineWriter(Writer delegate, int width)
	{
		this.delegate = delegate;
		this.width = width;
	}

	public LineWriter append(String text) throws IOException
	{
		for (int i = 0; i < text.length(); i++)
			append(text.charAt(i));
		return this;
	}

	/** Writes one character; before it, a line break and a space when the line would pass the width. */
	public LineWriter append(char c) throws IOException
	{
		if ((c == '\r') || (c == '\n'))
			column = 0;
		else
		{
			// UTF-8 octets; a surrogate pair counts 4 on its first half so that it is never split.
			int octets = (c < 0x80) ? 1 : (c < 0x800) ? 2 : Character.isHighSurrogate(c) ? 4 : Character.isLowSurrogate(c) ? 0 : 3;
			if ((column + octets > width) && (column > 0))
			{
				delegate.write("\r\n ");
				column = 1;
			}
			column += octets;
		}
		delegate.write(c);
		return this;
	}

	@Override
	public void flush() throws IOException
	{
		delegate.flush();
	}

	@Override
	public void close() throws IOException
	{
		delegate.close();
	}

	/** The text written so far, as the delegate gives it. */
	@Override
	public String toString()
	{
		return delegate.toString();
	}
}

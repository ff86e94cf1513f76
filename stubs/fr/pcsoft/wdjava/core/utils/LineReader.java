// Stand-in for the absent runtime (fr.pcsoft.wdjava): reads logical lines, unfolding continuation lines (RFC 5545 §3.1).
package fr.pcsoft.wdjava.core.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

public class LineReader implements Closeable
{
	private final BufferedReader reader;
	private String pending;
	private int pendingNumber;
	private int physicalLines;
	private int lineNumber;

	public LineReader(Reader reader)
	{
		this.reader = new BufferedReader(reader);
	}

	/**
	 * The next non-empty logical line, its continuation lines (starting with a space or a tab) joined
	 * without that first character, or null at the end.
	 */
	public String readLine() throws IOException
	{
		String line = pending;
		lineNumber = pendingNumber;
		pending = null;
		if (line == null)
			line = readPhysical();
		while ((line != null) && line.isEmpty())
			line = readPhysical();
		if (line == null)
			return null;
		StringBuilder logical = new StringBuilder(line);
		int start = lineNumber;
		String next;
		while ((next = readPhysical()) != null)
		{
			if (next.startsWith(" ") || next.startsWith("\t"))
				logical.append(next, 1, next.length());
			else
			{
				pending = next;
				pendingNumber = lineNumber;
				break;
			}
		}
		lineNumber = start;
		return logical.toString();
	}

	/** The physical line number (from 1) where the last logical line began. */
	public int getLineNumber()
	{
		return lineNumber;
	}

	private String readPhysical() throws IOException
	{
		String line = reader.readLine();
		if (line != null)
			lineNumber = ++physicalLines;
		return line;
	}

	@Override
	public void close() throws IOException
	{
		reader.close();
	}
}

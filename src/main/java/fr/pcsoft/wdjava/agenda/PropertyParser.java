/*
 * Reads one content line at a time and splits it into a name, options and a value, filling a
 * ParseState; parse returns false once input ends. It scans characters while tracking escape and
 * quote state. An unquoted ';' or ':' ends the name or an option, '=' ends an option key, and ','
 * separates repeated option values. The first unquoted ':' makes the rest of the line the value.
 * The parser also keeps a stack of open block names and watches for a version line inside a lone
 * open block. Such a line switches the format, so later lines follow that version's escaping
 * rules.
 */
package fr.pcsoft.wdjava.agenda;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

final class PropertyParser
	extends
		fr.pcsoft.wdjava.core.utils.LineReader
{
	private static final String[] TOKENS;
	
	static
	{
		TOKENS = new String[]
				{
				    decodeChars(prepareChars("")),
				    decodeChars(prepareChars("")),
				    decodeChars(prepareChars("")),
				    decodeChars(prepareChars("")),
				    decodeChars(prepareChars("")),
				};
	}
	/**
	 * Null until a version line is seen; while null, lines follow the rules for every format other
	 * than V1_0.
	 */
	private FormatVersion format = null;
	/**
	 * Values of currently open blocks in upper case, innermost last.
	 */
	private final List<String> stack;
	
	private static String decodeChars(char[] r) {
        int length = r.length;
        int index;
        for (index = 0; length > index; ++index) {
            switch (index % 5) {
                case 0: {
                    r[index] ^= 42;
                    break;
                }
                case 1: {
                    r[index] ^= 115;
                    break;
                }
                case 2: {
                    r[index] ^= 127;
                    break;
                }
                case 3: {
                    r[index] ^= 5;
                    break;
                }
                default: {
                    r[index] ^= 98;
                    break;
                }
            }
        }

        String decoded = new String(r);
        return decoded.intern();
    }

    private static char[] prepareChars(String s) {
        char[] r = s.toCharArray();
        if (r.length < 2) {
            r[0] ^= 98;
        }

        return r;
    }
	
	public PropertyParser(Reader p_reader)
	{
		super(p_reader);
		stack = new ArrayList<String>();
	}
	
	public boolean parse(ParseState p_state) throws IOException, LocatedIOException
	{
		boolean t_isProperty = true;
		String t_line = readLine();
		if (t_line == null)
		{
			t_isProperty = false;
		}
		else
		{
			char t_escape = 0;
			boolean t_isQuoted = false;
			String t_name = null;
			String t_curOption = null;
			String t_value = null;
			SettingsMap t_options = null;
			StringBuilder t_buffer = new StringBuilder();
			int t_index = 0;
			int t_length = t_line.length();
			while (t_index < t_length)
			{
				char t_char = t_line.charAt(t_index);
				// The previous character was an escape: translate the pair, or keep both
				// characters when the pair is not recognised.
				if (t_escape != 0)
				{
					if (t_escape == '\\')
					{
						if (t_char == '\\')
						{
							t_buffer.append(t_char);
						}
						else if ((t_char == 'n') || (t_char == 'N'))
						{
							// A backslash followed by n or N becomes TOKENS[4].
							t_buffer.append(TOKENS[4]);
						}
						else if (((t_char == '"') && (format != FormatVersion.V1_0)) ||
								   ((t_char == ';') && (format == FormatVersion.V1_0))
								)
						{
							// An escaped double quote is kept literally, except in V1_0, where an
							// escaped ';' is kept instead.
							t_buffer.append(t_char);
						}
						else
							t_buffer.append(t_escape).append(t_char);
					}
					else if (t_escape == '^')
					{
						if (t_char == '^')
						{
							t_buffer.append(t_char);
						}
						else if (t_char == 'n')
						{
							t_buffer.append(TOKENS[4]);
						}
						else if (t_char == '\'')
						{
							// Caret followed by an apostrophe yields a double quote.
							t_buffer.append('"');
						}
						else
							t_buffer.append(t_escape).append(t_char);
					}
					t_escape = 0;
				}
				else
				{
					// '^' starts an escape only outside V1_0; in V1_0 it falls through to the last
					// branch as an ordinary character.
					if ((t_char == '\\') || ((t_char == '^') && (format != FormatVersion.V1_0)))
						t_escape = t_char;
					else if (((t_char == ';') || (t_char == ':')) && !t_isQuoted)
					{
						// The first separator ends the name. Every later one closes the current
						// option, stored under t_curOption, which is null for an option given
						// without '='.
						if (t_name == null)
						{
							t_name = t_buffer.toString();
						}
						else
						{
							String t_option = t_buffer.toString();
							if (format == FormatVersion.V1_0)
							{
								// Option values in V1_0 are normalised by
								// StringHelper.normalizeValue.
								t_option = fr.pcsoft.wdjava.core.utils.StringHelper.normalizeValue(t_option);
							}
							if (t_options == null)
								t_options = new SettingsMap();
							t_options.add(t_curOption, t_option);
							t_curOption = null;
						}
						t_buffer.setLength(0);
						if (t_char == ':')
						{
							// la valeur est le reste de la ligne
							if (t_index < t_line.length() - 1)
							{
								// Everything after the first unquoted ':' is the raw value,
								// escapes included; for example, "X;A=1:a:b" gives name X, option
								// A with value 1, and value "a:b".
								t_value = t_line.substring(t_index + 1);
								break;
							}
							else
							{
								// A ':' as the last character gives an empty value rather than
								// null, so the line still counts as valid.
								t_value = "";
							}
						}
					}
					else if ((t_char == ',') && !t_isQuoted && (format != FormatVersion.V1_0))
					{
						// Outside V1_0, a comma splits a multi-valued option: each piece is added
						// under the same key, which stays set until the next ';' or ':' resets it.
						if (t_options == null)
							t_options = new SettingsMap();
						t_options.add(t_curOption, t_buffer.toString());
						t_buffer.setLength(0);
					}
					else if ((t_char == '=') && (t_curOption == null))
					{
						// Only the first '=' of an option sets its key; a later '=' falls to the
						// last branch and is kept in the text.
						t_curOption = t_buffer.toString();
						if (format == FormatVersion.V1_0)
							t_curOption = fr.pcsoft.wdjava.core.utils.StringHelper.normalizeName(t_curOption);
						t_buffer.setLength(0);
					}
					else if ((t_char == '"') && (format != FormatVersion.V1_0))
					{
						// Quotes toggle quoting and are dropped from the text; while quoted,
						// separators are kept as text. In V1_0, quotes are ordinary characters.
						if (!t_isQuoted)
							t_isQuoted = true;
						else
							t_isQuoted = false;
					}
					else
					{
						t_buffer.append(t_char);
					}
				}
				++t_index;
			}
			// A line with no separator at all, or with no unquoted ':', throws LocatedIOException
			// carrying the line and its number.
			if ((t_name == null) || (t_value == null))
			{
				throw new LocatedIOException(t_line, getLineNumber());
			}
			else if (TOKENS[1].equalsIgnoreCase(t_name))
				stack.add(t_value.toUpperCase());
			else if (TOKENS[0].equalsIgnoreCase(t_name))
			{
				// Closing a block removes it and everything opened after it, so [A, B, C] closed
				// with B leaves [A]; an unmatched name leaves the stack unchanged.
				int t_entry = stack.lastIndexOf(t_value.toUpperCase());
				if (t_entry >= 0)
					stack.subList(t_entry, stack.size()).clear();
			}
			else if (TOKENS[2].equalsIgnoreCase(t_name))
			{
				// The version line applies only when TOKENS[3] is open exactly once and is the
				// innermost block. A known version updates format, and the line is consumed by
				// reading the next one recursively. An unrecognised version is returned like any
				// other line.
				int t_firstIndex = stack.indexOf(TOKENS[3]);
				if ((t_firstIndex >= 0) && (t_firstIndex == stack.lastIndexOf(TOKENS[3])) && 
					(t_firstIndex == (stack.size() - 1))
				   )
				{
					FormatVersion t_version = FormatVersion.get(t_value);
					if (t_version != null)
					{
						format = t_version;
						return parse(p_state);
					}
				}
			}
			p_state.name = t_name;
			p_state.value = t_value;
			p_state.options = t_options;
		}
		return t_isProperty;
	}
	
	public final FormatVersion getFormat()
	{
		return format;
	}
}

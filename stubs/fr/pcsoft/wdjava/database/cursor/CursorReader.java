// Stand-in for the absent runtime (fr.pcsoft.wdjava): reads a cursor's columns by name (missing or NULL: null, false, 0).
package fr.pcsoft.wdjava.database.cursor;

import android.database.Cursor;

public class CursorReader
{
	public static String getString(Cursor cursor, String column)
	{
		int index = cursor.getColumnIndex(column);
		return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
	}

	public static boolean getBoolean(Cursor cursor, String column)
	{
		return getLong(cursor, column) != 0;
	}

	public static long getLong(Cursor cursor, String column)
	{
		int index = cursor.getColumnIndex(column);
		return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
	}
}

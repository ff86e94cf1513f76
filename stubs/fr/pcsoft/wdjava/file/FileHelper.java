// Stand-in for the absent runtime (fr.pcsoft.wdjava): file utilities.
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileHelper
{
	/** The encoding that the file's byte order mark gives, or null without one. */
	public static TextEncoding detectEncoding(File file) throws IOException
	{
		byte[] head = new byte[3];
		int read;
		try (InputStream in = new FileInputStream(file))
		{
			read = in.read(head);
		}
		if ((read == 3) && ((head[0] & 0xFF) == 0xEF) && ((head[1] & 0xFF) == 0xBB) && ((head[2] & 0xFF) == 0xBF))
			return TextEncoding.UTF_8;
		if ((read >= 2) && ((head[0] & 0xFF) == 0xFE) && ((head[1] & 0xFF) == 0xFF))
			return TextEncoding.UTF_16BE;
		if ((read >= 2) && ((head[0] & 0xFF) == 0xFF) && ((head[1] & 0xFF) == 0xFE))
			return TextEncoding.UTF_16LE;
		return null;
	}
}

/*
 * An IOException that carries a piece of text and an integer position, both fixed at construction
 * and read back through getters.
 */
package fr.pcsoft.wdjava.agenda;

import java.io.IOException;

final class LocatedIOException
    extends IOException
{
    public int getPosition()
    {
        return position;
    }


    public LocatedIOException(String text, int position)
    {
        super( "" );
        this.text = text;
        this.position = position;
    }


    public String getText()
    {
        return text;
    }

    private final String text;

    private final int position;
}

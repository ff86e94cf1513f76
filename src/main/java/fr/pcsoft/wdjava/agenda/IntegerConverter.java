/*
 * Converts integer property values to text with toString, and parses text by unescaping it through
 * AgendaCodec before CoreUtils.toInteger converts it.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.CoreUtils;

final class IntegerConverter
    implements Converter<Integer>
{
    @Override
    public String format(Integer value)
    {
        return value.toString();
    }


    @Override
    public Integer parse(String str)
    {
        return CoreUtils.toInteger( AgendaCodec.unescapeValue( str ) );
    }


}

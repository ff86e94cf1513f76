/*
 * Builds a tree of calendar nodes from a stream of start, property and close events. startNode
 * pushes nodes of known classes onto nodeStack and attaches each one to the current top, and a
 * node opened with an empty stack becomes the root VCalendar and is appended to calendars. An
 * unknown node name goes onto pendingNames, and while that stack is non-empty, properties and
 * known child nodes are skipped. closeNode unwinds whichever stack the name belongs to, and the
 * static accessors expose the root, the calendar list and the stored format.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

final class ElementTracker
{
    /**
     * For a known class this pops nodes until one of exactly that class comes off, so any inner
     * nodes still open are discarded with it. For an unknown name it pops pending names until one
     * matches, ignoring case. The debug check fires when the stack empties without a match, and
     * also when pendingNames was never created.
     */
    public final void closeNode(String name)
    {
        Class<?> pC = AgendaCodec.findNodeClass( name );

        if( pC != null )
        {
            // On dépile jusqu'à avoir trouvé le noeud attendu
            Node n;
            do
            {
                n = nodeStack.isEmpty() ? null : nodeStack.pop();
            }
            while( n != null && !n.getClass().equals( pC ) );

            DebugAssert.check( n != null , strings[0] );
        }
        else
        {
            String key = null;
            if( pendingNames != null )
            {
                do
                {
                    key = pendingNames.isEmpty() ? null : pendingNames.pop();
                }
                while( key != null && !key.equalsIgnoreCase( name ) );
            }
            DebugAssert.check( key != null , strings[0] );
        }

	}


	public final void addProperty(String name, String value, SettingsMap settings)
	{
		// On ajoute la propriété au noeud courant si le nom est correct
		if( !hasPendingNames() )
		{
			Class<? extends BaseItem> pC = AgendaCodec.findPropertyClass(name);
			if( pC != null )
			{
				if( settings != null )
				{
					// Values stored under the null key are re-filed under typed keys before the
					// value type is read from the settings.
					registerNames( settings );
				}

				ValueType valueType = null;
				if( settings != null )
				{
					valueType = settings.getTypeFromKey();
				}

				Node parent = null;
				if( !nodeStack.isEmpty() )
				{
					parent = nodeStack.peek();
				}

				// A property that arrives before any node is open triggers the debug check and is
				// dropped.
				DebugAssert.check( parent != null , strings[4] );
				if( parent != null )
				{
					PropertyCreator<?> creator = AgendaCodec.getCreatorFor(pC);
					BaseItem p = creator.createFrom(value, valueType, settings);

					// A creator may return null, in which case nothing is attached.
					if( p != null )
					{
						parent.addProperty(p);
					}
				}
			}
		}
	}


	public final void startNode(String name)
	{
		// Until a root exists, only a name equal to strings[6] (ignoring case) is handled, so
		// everything before the first such node is skipped.
		if( rootNode != null || strings[6].equalsIgnoreCase( name ) )
		{
			Class<? extends Node> extractedClass = AgendaCodec.findNodeClass( name );
			if( extractedClass != null )
			{
				// A known node nested inside an unknown one is neither created nor pushed.
				if( !hasPendingNames() )
				{
					Node parent = null;
					if( !nodeStack.isEmpty() )
					{
						parent = nodeStack.peek();
					}

					Node newNode = AgendaCodec.getNodeCreatorFor(extractedClass).createEmpty();
					nodeStack.push( newNode );

					// rootNode is replaced by each new parentless node, while calendars keeps
					// every one of them in order.
					if( parent == null )
					{
						DebugAssert.check( (newNode instanceof VCalendar) , strings[5] );
						rootNode = (VCalendar)newNode;
						calendars.add( rootNode );
					}
					else
					{
						parent.addChild(newNode);
					}
				}
			}
			else
			{
				if( pendingNames == null )
				{
					pendingNames = new Stack<String>();
				}
				pendingNames.push( name );
			}
		}
	}


	private void registerNames(SettingsMap settings)
	{
		// The values stored under the null key are collected, and each is re-added under
		// strings[3] if it names a ValueType, under strings[2] if it names an encoding, or under
		// strings[1] otherwise. The null-key entries are then removed.
		List<String> nL = settings.getAll( null );

		if( nL != null && !nL.isEmpty() )
		{
			for( String name : nL )
			{
				String type = strings[1];
				if( ValueType.get(name) != null )
				{
					type = strings[3];
				}
				else if( EncodingNames.get(name) != null )
				{
					type = strings[2];
				}
				settings.add( type, name );
			}
			settings.removeAll( null );
		}
	}


	private boolean hasPendingNames()
	{
		return pendingNames != null && !pendingNames.isEmpty();
	}


	/**
	 * Stores the format and returns it, so the call can be used as an expression.
	 */
	static FormatVersion setFormat(ElementTracker elementTracker, FormatVersion format)
	{
		elementTracker.format = format;
		return format;
	}

	static VCalendar getRootNode(ElementTracker elementTracker)
	{
		return elementTracker.rootNode;
	}

	static List getCalendars(ElementTracker elementTracker)
	{
		return elementTracker.calendars;
	}


	private static final String[] strings = { decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")) };

	private FormatVersion format = null;

	/**
	 * Every root VCalendar, in the order it was opened.
	 */
	private List<VCalendar> calendars = new LinkedList<VCalendar>();

	/**
	 * Null until the first root node starts. After that, startNode accepts any name.
	 */
	private VCalendar rootNode = null;

	/**
	 * The known nodes that are open, with the top acting as parent for new children and
	 * properties.
	 */
	private Stack<Node> nodeStack = new Stack<Node>();

	/**
	 * Created on first use. While it is non-empty, content is being skipped.
	 */
	private Stack<String> pendingNames = null;


	ElementTracker()
	{
	}



	// Decodes a string obfuscated with a rotating XOR key
	private static String decode(char[] enc_)
	{
		int len_ = enc_.length;
		for( int pos_ = 0 ; len_ > pos_ ; pos_++ )
		{
			char c_ = enc_[pos_];
			int key_;
			// The key cycles every five positions, so position 6 uses case 1, which is key 31.
			switch( pos_%5 )
			{
				case 0:
					key_ = 8;
					break;
				case 1:
					key_ = 31;
					break;
				case 2:
					key_ = 120;
					break;
				case 3:
					key_ = 37;
					break;
				default:
					key_ = 104;
					break;
			}
			enc_[pos_] = (char)( key_ ^ c_ );
		}
		return new String(enc_).intern();
	}


	private static char[] toChars(String str)
	{
		char[] enc_ = str.toCharArray();
		// A one-character input has that character XORed with 0x68 (104, the case-4 key) before
		// decode applies the position-0 key 8.
		if( enc_.length < 2 )
		{
			enc_[0] = (char)( enc_[0] ^ 0x68 );
		}
		return enc_;
	}

}

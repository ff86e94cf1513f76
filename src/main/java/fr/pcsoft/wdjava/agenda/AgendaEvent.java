/*
 * Converts between a WDRendezVous appointment and an event node that holds one typed property
 * object per field. The constructor walks PROPERTY_CLASSES in order. It creates each property
 * through the AgendaCodec creators and fills it from the matching appointment property.
 * toRendezVous goes the other way: each stored property writes itself into a fresh appointment.
 * Invitees are handled separately in both directions. On the way in they are split into one
 * InviteItem each, and on the way out they are joined with SEPARATOR_INVITE.
 */
package fr.pcsoft.wdjava.agenda;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.rdv.WDRendezVous;

import java.util.List;

final class AgendaEvent
	extends
		Node
{
	private static final String SEPARATOR_INVITE;
	public static final String NAME;
	/**
	 * The constructor adds properties to the event in the order of this array.
	 */
	private static final Class[] PROPERTY_CLASSES;
	public static final NodeCreator<AgendaEvent> CREATOR;
	
	static
	{
		SEPARATOR_INVITE = decodeChars(prepareChars(""));
		NAME = decodeChars(prepareChars(""));
		PROPERTY_CLASSES = new Class[]
				{
				   UidItem.class,
				   StartDateItem.class,
				   EndDateProperty.class,
				   TimestampItem.class,
				   AuthorItem.class,
				   ContentItem.class,
				   TitleItem.class,
				   PlaceItem.class,
				   CategoryProperty.class,
				   ImportanceItem.class,
				   NoteItem.class,
				   InviteItem.class,
				   RepetitionItem.class
				};
		CREATOR = new AgendaEventCreator();
	}
	
	/**
	 * XORs each character in place with one of five keys, picked by its index modulo 5, then
	 * returns the interned result; the array passed in is modified.
	 */
	private static String decodeChars(char[] r) {
        int length = r.length;
        int index;
        for (index = 0; length > index; ++index) {
            switch (index % 5) {
                case 0: {
                    r[index] ^= 94;
                    break;
                }
                case 1: {
                    r[index] ^= 11;
                    break;
                }
                case 2: {
                    r[index] ^= 6;
                    break;
                }
                case 3: {
                    r[index] ^= 69;
                    break;
                }
                default: {
                    r[index] ^= 3;
                    break;
                }
            }
        }

        return new String(r).intern();
    }

    private static char[] prepareChars(String s) {
        char[] r = s.toCharArray();
        if (r.length < 2) {
            r[0] ^= 3;
        }

        return r;
    }
	
	AgendaEvent()
	{
		super();
	}
	
	public AgendaEvent(WDRendezVous p_rdv)
	{
		this();
		// ajoute les propriétés RDV à l'événement à partir du fiche passée en paramètre :
		for (Class t_class : PROPERTY_CLASSES)
		{
			// PROP_INVITE is read as one string, and each piece from StringHelper.split becomes
			// its own InviteItem parsed by textPairConverter, so three invitees give three
			// InviteItem entries.
			if (t_class == InviteItem.class)
			{
				String t_invites = p_rdv.getProp(EWDPropriete.PROP_INVITE).getString();
				if (!fr.pcsoft.wdjava.core.utils.StringHelper.isNullOrEmpty(t_invites))
				{
					String[] t_invitesArray = fr.pcsoft.wdjava.core.utils.StringHelper.split(t_invites);
					for (String t_emailAccount : t_invitesArray)
					{
						InviteItem t_invite = new InviteItem();
						t_invite.setValue(AgendaCodec.textPairConverter.parse(t_emailAccount));
						addProperty(t_invite);
					}
				}
			}
			else
			{
				// Other properties start empty and are filled by store from the appointment
				// property named by getIdProperty; a class whose id is null is kept only if it is
				// already non-empty on its own.
				BaseItem t_property = AgendaCodec.getCreatorFor(t_class).createEmpty();
				EWDPropriete t_id = t_property.getIdProperty();
				if (t_id != null)
				{
					// When the appointment has no repetition flag, the repetition property is
					// skipped completely and no RepetitionItem is added.
					if ((t_id == EWDPropriete.PROP_REPETITION) && !p_rdv.getProp(EWDPropriete.PROP_AVECREPETITION).getBoolean())
						continue;
					t_property.store(p_rdv.getProp(t_id));
					// For all-day appointments the start and end are cut down to year, month and
					// day, so a start at 10:30 becomes the bare date; toRendezVous later reads a
					// time-less start back as all-day.
					if (p_rdv.isAllDay() && ((t_class == StartDateItem.class) || (t_class == EndDateProperty.class)))
					{
						SimpleDateTime t_date = ((DateProperty)t_property).getValue();
						if (t_date.hasTime())
							((DateProperty)t_property).setValue(new SimpleDateTime(t_date.getYear(),t_date.getMonth(),t_date.getDay()));
					}
				}
				// Empty properties are dropped, except the UID: the event always gets one, with a
				// random id when the appointment gives none.
				if (!t_property.isEmpty())
					addProperty(t_property);
				else if (t_class == UidItem.class)
				{
					addProperty(UidItem.createWithRandomId());
				}
			}
		}
	}
	
	@Override
	public String getTypeName()
	{
		return NAME;
	}
	
	/**
	 * Each non-invite property writes itself into the new appointment through load, and a start
	 * date without a time sets PROP_JOURNEEENTIERE to true, which mirrors the truncation done in
	 * the constructor.
	 */
	public final WDRendezVous toRendezVous()
	{
		WDRendezVous t_rdv = new WDRendezVous();
		for (BaseItem t_item : propertiesByType.values())
		{
			Class t_type = t_item.getClass();
			if (t_type != InviteItem.class)
			{
				t_item.load(t_rdv);
				if ((t_type == StartDateItem.class) && !((StartDateItem)t_item).getValue().hasTime())
					t_rdv.setProp(EWDPropriete.PROP_JOURNEEENTIERE, true);
			}
		}
		
		// Invitees are joined by their toString in stored order, with SEPARATOR_INVITE only
		// between entries; when there are none, PROP_INVITE is left as the new appointment has it.
		List<BaseItem> t_invites = propertiesByType.getAll(InviteItem.class);
		if ((t_invites != null) && !t_invites.isEmpty())
		{
			StringBuilder t_invItem = new StringBuilder();
			for (BaseItem t_invite : t_invites)
			{
				if (t_invItem.length() > 0)
					t_invItem.append(SEPARATOR_INVITE);
				t_invItem.append(t_invite.toString());
			}
			t_rdv.setProp(EWDPropriete.PROP_INVITE, t_invItem.toString());
		}
		return t_rdv;
	}
}

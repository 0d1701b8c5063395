/*
 * Hands out numbers per category from a shared static map. The first getNumber("x") returns 1 and
 * the next returns 2. resetNumber restarts one category and resetNumbers restarts all of them.
 */
package base;

import java.util.HashMap;
import java.util.Map;

public class StringFactory
{
private StringFactory() {}

static Map m_number_map = new HashMap();
public static int getNumber( String category )
{
    if( !m_number_map.containsKey(category) )
        m_number_map.put( category, new Integer(1) );
    Integer number = (Integer)m_number_map.get(category);
    m_number_map.put( category, new Integer(number.intValue() + 1));
    return number.intValue();
}
public static void resetNumbers()
{
	m_number_map = new HashMap();
}
public static void resetNumber(String category)
{
   m_number_map.remove(category);
}
}

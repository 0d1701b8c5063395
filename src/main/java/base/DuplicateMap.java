package base;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

/**
 * Map whose keys may repeat: every value put is kept, by key and in the order it was put.
 */
public class DuplicateMap
{
	TreeMap m_map = new TreeMap();
	ArrayList m_list = new ArrayList();

	public Object put( Object key, Object value )
	{
		ArrayList values = (ArrayList)m_map.get(key);
		if( values == null )
		{
			values = new ArrayList();
			m_map.put(key, values);
		}
		values.add(value);
		m_list.add(value);
		return value;
	}
	public Object get( Object key )
	{
		return get(key, 0);
	}
	/**
	 * The n-th value put under key, from 0; null when there are not that many.
	 */
	public Object get( Object key, int n )
	{
		ArrayList values = (ArrayList)m_map.get(key);
		if( values == null || n >= values.size() )
			return null;
		return values.get(n);
	}
	public Object get( int n )
	{
		return m_list.get(n);
	}
	public int size()
	{
		return m_list.size();
	}
	public Set keySet()
	{
		return m_map.keySet();
	}
	public void clear()
	{
		m_map.clear();
		m_list.clear();
	}
}

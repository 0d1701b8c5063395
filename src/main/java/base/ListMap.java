package base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ListMap extends TreeMap
{
	/**
	 * Keys in insertion order, kept beside the sorted map so key(n) and get(n) index by insertion.
	 */
	ArrayList m_list = new ArrayList();
	public ListMap()
	{
	}
	public ListMap( Object[] objects )
	{
		// The array alternates key and value; an odd length throws on the last index.
		for( int i=0; i < objects.length; i+=2 )
			put(objects[i], objects[i+1]);
	}
	public ListMap( Map map )
	{
		putAll(map);
	}
	public int indexOf(Object key)
	{
		return m_list.indexOf(key);
	}
	public Object key(int n)
	{
		return (m_list.get(n));
	}
	public Object get(int n)
	{
		return get(key(n));
	}
	public void clear()
	{
		m_list.clear();
		super.clear();
	}
	public Object put( Object key, Object value)
	{
		return put(key, value, m_list.size());
	}
	public Object put( Object key, Object value, int index)
	{
		// A key put again keeps its place in the list.
		if( !containsKey(key) )
			m_list.add( index, key );
		return super.put(key, value);
	}
	public void putAll(Map map)
	{
		// TreeMap.putAll may call put() itself, so each key goes through put() here, listed once.
		Iterator it = map.keySet().iterator();
		while( it.hasNext() )
		{
			Object key = it.next();
			put(key, map.get(key));
		}
	}
	public Object remove(Object key)
	{
		m_list.remove(key);
		return super.remove(key);
	}
}

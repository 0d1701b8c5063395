/*
 * Holds a named tree of values. Each node keeps a value, a sorted map of named attributes and its
 * children in a DuplicateMap. Callers reach nodes by name, by name and index, or by a
 * slash-separated path whose tokens may read name!n. path() and property() create missing nodes,
 * while exists() and item() only look. add(XmlNode) copies an XML node's value, attributes and
 * children into the tree, and the typed getters parse the value or fall back to a default.
 */
package base;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class Property implements java.lang.CharSequence
{
	/**
	 * A named value attached to a Property; as a CharSequence it reads the text of its value.
	 */
	public static class Attribute implements java.lang.CharSequence
	{
		protected String m_name = "";
		protected Object m_value = "";
		static Attribute s_noSuchAttribute = new NoSuchAttribute();

		public Attribute(){}
		public Attribute( String name, Object value )
		{
			m_name  = name;
			m_value = value;
		}


		//	CharSequence interface

		public String  toString()
		{ return m_value.toString(); }
		public int     length()
		{ return m_value.toString().length(); }
		public char    charAt(int index)
		{ return m_value.toString().charAt(index); }
		public CharSequence subSequence(int start, int end)
		{ return m_value.toString().subSequence(start, end); }

		//	Utilities
		public String getName()
		{ return m_name; }
		public void setName(String s)
		{ m_name = s; }
		public boolean exists()
		{ return true; }
		public Object getObject()
		{ return m_value; }

		/**
		 * Sentinel returned for missing attributes: exists() reports false, while its name and
		 * value keep their default contents.
		 */
		static class NoSuchAttribute extends Attribute
		{
		public boolean exists()
		{ return false; }
		}
   }
   /**
    * Callback that foreach() applies to each visited node.
    */
   interface Foreach
   {
      public void doAction(Property prop);
   }

	protected    String m_name = "";
	protected    Object m_value = "";
	/**
	 * Attributes keyed by name in sorted order, one attribute per name.
	 */
	protected TreeMap m_attributes = new TreeMap();
	/**
	 * Child nodes keyed by name, also reachable by name and index or by overall index.
	 */
	protected DuplicateMap m_items = new DuplicateMap();

	public Property() {}
	public Property( String name )
	{
		m_name  = name;
	}
	public Property( String name, String value )
	{
		m_name  = name;
		m_value = value;
	}
	public Property( String name, Object value )
	{
		m_name  = name;
		m_value = value;
	}

	//	CharSequence interface

	public String  toString()
	{ return m_value.toString(); }
	public int     length()
	{ return m_value.toString().length(); }
	public char    charAt(int index)
	{ return m_value.toString().charAt(index); }
	public CharSequence subSequence(int start, int end)
	{ return m_value.toString().subSequence(start, end); }

	public Set attributes()
	{
      return m_attributes.keySet();
	}
	/**
	 * Never returns null: a missing key yields the shared NoSuchAttribute, so callers test
	 * exists() rather than comparing with null.
	 */
	public Attribute attribute(String key)
	{
		Attribute attr = (Attribute)m_attributes.get(key);
		if( attr != null ) return attr;
		return Attribute.s_noSuchAttribute;
	}
	/**
	 * Keyed by the attribute's own name, so adding a second attribute with the same name replaces
	 * the first.
	 */
	public void add( Attribute attr )
	{
		m_attributes.put(attr.getName(), attr);
	}

	public Set items()
	{
      return m_items.keySet();
   }
	public int size()
	{
      return m_items.size();
   }
	public Property item(String key)
	{
      return (Property)m_items.get(key);
   }
	public Property item(String key, int n)
	{
      return (Property)m_items.get(key, n);
   }
	public Property item(int n)
	{
      return (Property)m_items.get(n);
	}
	/**
	 * Returns the child that item(key) finds; otherwise it adds a new child with that name and a
	 * null value and returns it.
	 */
	public Property property(String key)
	{
		Property item = item(key);
		if( item == null )
			item = add( new Property(key, null) );
		return item;
	}
	/**
	 * When no n-th child of that name is found, a new child with the name is added through add(),
	 * which receives no index.
	 */
	public Property property(String key, int n)
	{
		Property item = item(key, n);
		if( item == null )
			item = add( new Property(key, null) );
		return item;
	}
	public Property path(String path)
	{
		String[] tokens = path.split("/");
		// A plain name without '/' goes straight to property().
		if( tokens.length == 1 && path.indexOf('!') < 0 )
			return property(path);
		// Example: "a/b!2" calls property("a") and then that node's property("b", 2), creating
		// either step when it is absent.
		Property node = this;
		//	missing nodes along the path are created
		for( int i=0; i < tokens.length; i++ )
		{
			// A token with more than two parts, such as "x!1!2", leaves node unchanged. A trailing
			// "!" is dropped by split, so "b!" is used whole as a name. A non-numeric index makes
			// Integer.valueOf throw NumberFormatException.
			String[] parts = tokens[i].split("!");
			if( parts.length == 1 )
            	node = node.property( tokens[i] );
         else
            if( parts.length == 2 )
					node = node.property( parts[0], Integer.valueOf(parts[1]).intValue() );
		}
      return node;
	}

	/**
	 * Stores the child under its own name and returns the same object, so callers can keep or
	 * chain it.
	 */
	public Property add( Property prop )
	{
		m_items.put(prop.getName(), prop);
		return prop;
	}

	/**
	 * Removes children only; the value and the attributes stay.
	 */
	public void clear()
	{
		m_items.clear();
	}
	/**
	 * Merges rather than replaces: existing attributes and children are kept, and attributes with
	 * the same name are overwritten. Children are built one level here, and each grandchild is
	 * filled by a recursive call, so the whole XML subtree is copied.
	 */
	public void add( XmlNode xml )
	{
		setValue(xml.getValue());
		Set attribs = xml.enumAttributes();
		Iterator it = attribs.iterator();
		while( it.hasNext() )
		{
			String key = (String)it.next();
			add( new Attribute(key, xml.getAttr(key)) );
		}
		for( int i=0; i < xml.getChildCount(); i++ )
		{
			Property p = new Property(xml.item(i).getTag());

			p.setValue(xml.item(i).getValue());
			Set attribs1 = xml.item(i).enumAttributes();
			Iterator it1 = attribs1.iterator();
			while( it1.hasNext() )
			{
				String key = (String)it1.next();
				p.add( new Attribute(key, xml.item(i).getAttr(key)) );
			}

			for( int j=0; j < xml.item(i).getChildCount(); j++ )
			{
				Property subp = new Property(xml.item(i).item(j).getTag());
				subp.add(xml.item(i).item(j));
				p.add(subp);
			}
			add( p );
		}
   }
	/**
	 * A null value makes toString() throw, and the catch then returns def. Because parseBoolean
	 * maps any other text to true or false, getBool falls back only for null.
	 */
	public boolean getBool(boolean def)
	{
		try {
			return Boolean.parseBoolean(m_value.toString());
		}
		catch( Exception ex )
		{
			return def;
		}
	}
	public float getFloat(float def)
	{
		try {
			return Float.parseFloat(m_value.toString());
		}
		catch( Exception ex )
		{
			return def;
		}
	}
	public int getInt(int def)
	{
		try {
			return Integer.parseInt(m_value.toString());
		}
		catch( Exception ex )
		{
			return def;
		}
	}
	public long getLong(long def)
	{
		try {
			return Long.parseLong(m_value.toString());
		}
		catch( Exception ex )
		{
			return def;
		}
	}
	public double getDouble(double def)
	{
		try {
			return Double.parseDouble(m_value.toString());
		}
		catch( Exception ex )
		{
			return def;
		}
	}
	/**
	 * Falls back to def only when the value is null.
	 */
	public String getString(String def)
	{
		try {
			return m_value.toString();
		}
		catch( Exception ex )
		{
			return def;
		}
	}
	public void	setValue(Object value)
	{
		m_value = value;
	}
	public String getName()
	{
		return m_name;
	}
	public Object getValue()
	{
		return m_value;
	}

   //   visits this property and all its descendants
   public void foreach(Foreach f)
   {
      // Pre-order: the action runs on this node before its children, which are visited by index
      // from 0 to size()-1.
      f.doAction(this);
      for( int i=0; i < m_items.size(); i++ )
         item(i).foreach(f);
   }

   //  utility
	public void dump()
	{
		System.out.println();
		dump(0);
		System.out.println();
	}
	/**
	 * Prints ind spaces and then "name: value", with an empty string for a null value. The first
	 * attribute follows on that line and later ones each get their own line. Children are then
	 * dumped indented two more spaces.
	 */
	protected void dump(int ind)
	{
		for( int n=0; n < ind; n++ )
			System.out.print( " " );
		System.out.print( getName() + ": " + getString("") );
		Set attributes = m_attributes.keySet();
		Iterator it = attributes.iterator();
		while( it.hasNext() )
		{
			String key = (String)it.next();
			System.out.println( " " + key
				+ "=\"" + m_attributes.get(key)+ "\"" );
		}
		System.out.println();
		Set childs = m_items.keySet();
		Iterator it1 = childs.iterator();
		while( it1.hasNext() )
		{
			String key = (String)it1.next();
			((Property)m_items.get(key)).dump(ind+2);
		}
	}
	public boolean exists()
	{ return true; }

	/**
	 * returns true if the path exists; paths are '/' separated and
	 * a token of the form name!n selects the n-th item of that name
	 */
	public boolean exists(String path)
	{
		// A single plain name checks direct children only. Otherwise each token is looked up and
		// the first missing step returns false; no nodes are created.
		String[] tokens = path.split("/");
		if( tokens.length == 1 && path.indexOf('!') < 0 )
			if( item(path) != null )
				return true;
			else
				return false;

		Property node = this;
		for( int i=0; i < tokens.length; i++ )
		{
			String[] parts = tokens[i].split("!");
			if( parts.length == 1 )
            	node = node.item( tokens[i] );
         else
            if( parts.length == 2 )
					node = node.item( parts[0],Integer.valueOf(parts[1]).intValue() );
			if( node == null )
				return false;
		}
		return true;

	}
	/**
	 * A node that ignores added attributes and children, returns itself from add(Property) and
	 * reports exists() as false.
	 */
	static class NotFound extends Property
	{
		public void add(Attribute attr)
		{}
		public Property add(Property prop)
		{
			return this;
		}
		public boolean exists()
		{ return false; }
	}
}

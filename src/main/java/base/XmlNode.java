package base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Element of a parsed XML document; its items are its child elements in document order.
 */
public class XmlNode
{
	public static class List extends ArrayList
	{
	}

	protected Element m_element;
	protected List m_childs = new List();

	public XmlNode( Element element )
	{
		m_element = element;
		NodeList nodes = element.getChildNodes();
		for( int i=0; i < nodes.getLength(); i++ )
			if( nodes.item(i) instanceof Element )
				m_childs.add( new XmlNode((Element)nodes.item(i)) );
	}

	/**
	 * Parses the file and returns its root element; a tmi.dtd it names goes through TmiResolver.
	 */
	public static XmlNode load( String filename ) throws Exception
	{
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		builder.setEntityResolver( new TmiResolver() );
		return new XmlNode( builder.parse(new File(filename)).getDocumentElement() );
	}

	public String getTag()
	{
		return m_element.getTagName();
	}
	public String getAttr( String name )
	{
		return m_element.getAttribute(name);
	}
	public Set enumAttributes()
	{
		Set names = new TreeSet();
		NamedNodeMap attrs = m_element.getAttributes();
		for( int i=0; i < attrs.getLength(); i++ )
			names.add( attrs.item(i).getNodeName() );
		return names;
	}
	/**
	 * The element's own text, without its children's, trimmed.
	 */
	public String getValue()
	{
		StringBuffer text = new StringBuffer();
		for( Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling() )
			if( n instanceof Text )
				text.append( ((Text)n).getData() );
		return text.toString().trim();
	}

	public int getChildCount()
	{
		return m_childs.size();
	}
	public XmlNode item( int i )
	{
		return (XmlNode)m_childs.get(i);
	}
	public int getChildCount( String tag )
	{
		return getChilds(tag).size();
	}
	public List getChilds( String tag )
	{
		List list = new List();
		for( int i=0; i < m_childs.size(); i++ )
			if( item(i).getTag().equals(tag) )
				list.add( item(i) );
		return list;
	}

	/**
	 * Overwrites f with this element as a document: the XML declaration alone on the first line,
	 * then the element and all its descendants.
	 */
	public void print( File f ) throws Exception
	{
		Writer out = new OutputStreamWriter( new FileOutputStream(f), "UTF-8" );
		out.write( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" );
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty( OutputKeys.OMIT_XML_DECLARATION, "yes" );
		transformer.transform( new DOMSource(m_element), new StreamResult(out) );
		out.close();
	}
}

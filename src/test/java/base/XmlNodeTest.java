/*
 * Loads XML files with XmlNode and reads them through a Property, checking text, attributes,
 * nested paths and same-named children, and that a malformed file makes load throw.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlNodeTest
{
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	@Test
	public void loadsAFileNamingTmiDtdIntoAProperty() throws Exception
	{
		// the DTD beside the file gives the root a default attribute, so it must have been read
		Files.writeString(m_folder.newFile("tmi.dtd").toPath(),
			"<!ATTLIST model kind CDATA \"from-dtd\">\n");
		File file = m_folder.newFile("model.xml");
		Files.writeString(file.toPath(), "<?xml version=\"1.0\"?>\n<!DOCTYPE model SYSTEM \"tmi.dtd\">\n"
			+ "<model id=\"m1\"> top <a><b x=\"1\">deep</b></a><list><c>first</c><c>second</c></list></model>\n");

		XmlNode xml = XmlNode.load(file.getPath());
		Property prop = new Property("model");
		prop.add(xml);

		// Only the root's own text counts, trimmed to top; the text inside its child elements is
		// not part of it.
		assertEquals("top", prop.getString(null));
		assertEquals("m1", prop.attribute("id").toString());
		assertEquals("from-dtd", prop.attribute("kind").toString());
		assertEquals("deep", prop.path("a/b").toString());
		assertEquals("1", prop.path("a/b").attribute("x").toString());
		// list holds two c elements, so !1 reaches the second one and !2 is past the end.
		assertEquals("second", prop.path("list/c!1").toString());
		assertFalse(prop.exists("list/c!2"));
	}

	@Test(expected = Exception.class)
	public void malformedFileThrows() throws Exception
	{
		File file = m_folder.newFile("bad.xml");
		// The a element is never closed, so the parser rejects the document.
		Files.writeString(file.toPath(), "<model><a></model>");
		XmlNode.load(file.getPath());
	}
}

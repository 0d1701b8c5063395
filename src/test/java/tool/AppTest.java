/*
 * Runs App on a model holding three DIAGRAM elements and checks the goal file written for each,
 * named after its NAME, plus the usage text printed without arguments.
 */
package tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class AppTest
{
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	/**
	 * App writes into the working directory, not the temporary folder, so these paths are deleted
	 * after each test.
	 */
	File[] m_written = { new File("tmp"), new File("AppTestOne.goal"), new File("AppTestTwo.goal"),
		new File("../AppTestOut.goal") };

	@After
	public void removeOutput()
	{
		for( int i=0; i < m_written.length; i++ )
			m_written[i].delete();
	}

	/**
	 * Parses a written file, checks it is a GOALMODEL with exactly one DIAGRAM and one
	 * GUI-SETTINGS, and returns that diagram.
	 */
	Element diagram( File goal ) throws Exception
	{
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(goal)
			.getDocumentElement();
		assertEquals("GOALMODEL", root.getTagName());
		assertEquals(1, root.getElementsByTagName("DIAGRAM").getLength());
		assertEquals(1, root.getElementsByTagName("GUI-SETTINGS").getLength());
		return (Element)root.getElementsByTagName("DIAGRAM").item(0);
	}

	@Test
	public void writesOneGoalFilePerDiagramAndSkipsNamesOutside() throws Exception
	{
		File model = m_folder.newFile("model.xml");
		// The second NAME climbs out of the directory; the escaped & and < check that entities
		// survive the copy.
		Files.writeString(model.toPath(), "<?xml version=\"1.0\"?>\n<MODEL>\n"
			+ "<DIAGRAM NAME=\"AppTestOne\">R &amp; D\n<GOAL id=\"g1\"><SUB/></GOAL></DIAGRAM>\n"
			+ "<DIAGRAM NAME=\"../AppTestOut\"><GOAL id=\"out\"/></DIAGRAM>\n"
			+ "<DIAGRAM NAME=\"AppTestTwo\"><ACTOR a=\"x &lt; y\"/></DIAGRAM>\n</MODEL>\n");

		new App().run(model.getPath());

		Element one = diagram(m_written[1]);
		assertEquals("AppTestOne", one.getAttribute("NAME"));
		assertTrue(one.getTextContent().startsWith("R & D"));
		assertEquals("g1", ((Element)one.getElementsByTagName("GOAL").item(0)).getAttribute("id"));
		assertEquals(1, one.getElementsByTagName("SUB").getLength());
		// Each file holds only its own diagram's elements.
		assertEquals(0, one.getElementsByTagName("ACTOR").getLength());

		Element two = diagram(m_written[2]);
		assertEquals("x < y", ((Element)two.getElementsByTagName("ACTOR").item(0)).getAttribute("a"));
		assertEquals(0, two.getElementsByTagName("GOAL").getLength());

		// No file appears for the name with ../ in it.
		assertFalse(m_written[3].exists());
	}

	@Test
	public void noArgumentPrintsTheUsage()
	{
		// System.out is restored in finally so a failing call does not leave later tests printing
		// into the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes));
		try
		{
			App.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		assertTrue(bytes.toString().contains("java -jar FileCutter_1_0.jar fileToCut"));
	}
}

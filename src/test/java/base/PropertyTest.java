/*
 * Checks Property as a tree of named nodes: path creates nodes as it walks, exists only looks, and
 * typed getters fall back to their argument.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class PropertyTest
{
	@Test
	public void pathCreatesAndReadsNestedNodes()
	{
		Property root = new Property("root");
		root.path("a/b").setValue("42");
		assertEquals(42, root.path("a/b").getInt(0));
		assertEquals(1, root.item("a").size());

		root.item("a").add(new Property("b", "second"));
		// The suffix !1 picks the second child named b, counting from 0, so it reaches the node
		// added by hand rather than the one path made.
		assertEquals("second", root.path("a/b!1").toString());
		assertTrue(root.exists("a/b!1"));
		assertEquals(2, root.item("a").size());
	}

	@Test
	public void existsDoesNotCreate()
	{
		Property root = new Property("root");
		assertFalse(root.exists("x/y"));
		assertFalse(root.exists("x"));
		assertEquals(0, root.size());
	}

	@Test
	public void typedGettersFallBackToTheirDefault()
	{
		Property p = new Property("p", "not a number");
		assertEquals(7, p.getInt(7));
		assertEquals(1.5, p.getDouble(1.5), 0);
		assertNull(new Property("root").property("missing").getString(null));
	}

	@Test
	public void foreachVisitsEveryNodeInOrder()
	{
		Property root = new Property("root");
		root.add(new Property("b"));
		root.add(new Property("a"));
		root.add(new Property("b")).add(new Property("c"));
		final ArrayList names = new ArrayList();
		root.foreach(new Property.Foreach()
		{
			public void doAction(Property prop)
			{
				names.add(prop.getName());
			}
		});
		// foreach visits each node before its children: root, then its three children in order,
		// with c right after the b that holds it.
		assertEquals("[root, b, a, b, c]", names.toString());
		// items lists each child name once, sorted, though the children were added as b, a, b.
		assertEquals("[a, b]", root.items().toString());
		// The second b is the third child overall; there is no third b, so index 2 gives null.
		assertSame(root.item(2), root.item("b", 1));
		assertNull(root.item("b", 2));
	}
}

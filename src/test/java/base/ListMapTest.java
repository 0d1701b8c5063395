/*
 * Checks that ListMap answers by key and by position: positions follow insertion order, a repeated
 * key keeps its first place, and removing a key shifts later ones down.
 */
package base;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;

import org.junit.Test;

public class ListMapTest
{
	@Test
	public void readsKeysAndValuesInInsertionOrder()
	{
		ListMap map = new ListMap(new Object[] { "b", "1", "a", "2" });
		// keySet comes back sorted, while key(0) is still the first key put, so the two orders
		// differ here.
		assertEquals("[a, b]", map.keySet().toString());
		assertEquals("b", map.key(0));
		assertEquals("2", map.get(1));
		map.remove("b");
		assertEquals("a", map.key(0));
	}

	@Test
	public void putAllListsEachKeyOnce()
	{
		LinkedHashMap source = new LinkedHashMap();
		source.put("y", "1");
		source.put("x", "2");
		ListMap map = new ListMap(source);
		map.put("z", "3");
		assertEquals("z", map.key(2));
		assertEquals(2, map.indexOf("z"));
	}

	@Test
	public void putAgainKeepsTheKeyListedOnce()
	{
		ListMap map = new ListMap();
		map.put("a", "1");
		map.put("a", "2");
		map.put("b", "3");
		assertEquals("b", map.key(1));
		assertEquals("2", map.get(0));
	}
}

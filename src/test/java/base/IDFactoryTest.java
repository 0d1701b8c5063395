/*
 * Checks that IDFactory's pop hands out distinct IDs and that push takes one back, removing it
 * from the factory's map while the other stays.
 */
package base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IDFactoryTest
{
	@Test
	public void handsOutUnusedIdsAndTakesBackReleasedOnes()
	{
		IDFactory factory = new IDFactory();
		ID first = factory.pop();
		ID second = factory.pop();
		assertNotEquals(first.value(), second.value());

		factory.push(first);
		assertFalse(factory.map.containsKey(first));
		assertTrue(factory.map.containsKey(second));
	}
}

/*
 * Checks StringFactory's static per-name counters: each name counts from 1 on its own, resetNumber
 * restarts one name while others keep counting, and resetNumbers restarts them all.
 */
package base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringFactoryTest
{
	@Test
	public void countsPerCategoryAndRestarts()
	{
		StringFactory.resetNumbers();
		assertEquals(1, StringFactory.getNumber("goal"));
		assertEquals(2, StringFactory.getNumber("goal"));
		assertEquals(1, StringFactory.getNumber("actor"));
		StringFactory.resetNumber("goal");
		assertEquals(1, StringFactory.getNumber("goal"));
		assertEquals(2, StringFactory.getNumber("actor"));
		StringFactory.resetNumbers();
		assertEquals(1, StringFactory.getNumber("actor"));
	}
}

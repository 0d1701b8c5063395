/*
 * Checks two highlighters built on a keyword map: the HTML one bolds only listed keywords and
 * italicizes variables, while NoHilight returns words unchanged and ends lines with a bare
 * newline.
 */
package base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HighlighterTest
{
	@Test
	public void htmlMarksOnlyKeywords()
	{
		Highlighter h = new HilightHtml(new KeywordsMap(new String[] { "if", "while" }));
		assertEquals("<b>while</b>", h.hilight("while"));
		assertEquals("count", h.hilight("count"));
		assertEquals("<i>x</i>", h.variable("x"));
	}

	@Test
	public void noHilightLeavesTextPlain()
	{
		Highlighter h = new NoHilight();
		h.loadKeywords(new KeywordsMap(new String[] { "if" }));
		assertEquals("if", h.hilight("if"));
		assertEquals("\n", h.endl());
	}
}

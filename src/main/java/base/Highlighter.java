/*
 * Contract for turning words, line ends and indents into styled output text.
 */
package base;

import java.util.TreeMap;

public interface Highlighter
{
public void loadKeywords(TreeMap keywords);
public String hilight(String word);
public String endl();
public String indent();
public String keyword(String word);
public String variable(String name);
}

/*
 * Plain-text Highlighter that returns words unchanged, ignores keyword lists, ends lines with a
 * newline and indents with two spaces.
 */
package base;

import java.util.TreeMap;

public class NoHilight implements Highlighter
{
public void loadKeywords(TreeMap keywords)
{
}
public String hilight(String word)
{
    return word;
}
public String endl()
{
    return "\n";
}
public String indent()
{
    return "  ";
}
public String keyword(String word)
{
    return word;
}
public String variable(
        String name)
{
    return name;
}
}

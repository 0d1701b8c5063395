/*
 * Renders text as HTML. Words found in the keyword map become bold, variables become italic, a
 * line end becomes <br> and an indent becomes four non-breaking spaces.
 */
package base;

import java.util.TreeMap;

public class HilightHtml implements Highlighter
{
TreeMap m_keywords = new TreeMap();
public void loadKeywords(TreeMap keywords)
{
    m_keywords = keywords;
}
public HilightHtml(){}
public HilightHtml(TreeMap keywords)
{
    m_keywords = keywords;
}
public String hilight(String word)
{
    // Only the presence of a key counts and map values are ignored, so a KeywordsMap that maps
    // each word to null works here.
    if( !m_keywords.containsKey(word) )
        return word;
    return keyword(word);
}
public String endl()
{
    return "<br>";
}
public String indent()
{
    return "&nbsp;&nbsp;&nbsp;&nbsp;";
}
public String keyword(String word)
{
    return new StringBuffer("<b>").append(word).
                append("</b>").toString();
}
public String variable(
     String name)
{
    return new StringBuffer("<i>").append(name).
                append("</i>").toString();
}

}

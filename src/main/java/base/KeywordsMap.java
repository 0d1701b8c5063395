/*
 * Builds a sorted keyword map with each word mapped to null.
 */
package base;

import java.util.TreeMap;

public class KeywordsMap extends TreeMap
{
public KeywordsMap(String[] k )
{
    for( int i=0; i < k.length; i++ )
        put(k[i], null);
}
}

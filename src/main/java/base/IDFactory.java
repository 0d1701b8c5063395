/*
 * Tracks reserved IDs in a map sorted by value. pop() picks a random nonnegative value and steps
 * upward past taken ones, pop(id) reserves a given id, and push releases one.
 */
package base;

import java.util.TreeMap;

public class IDFactory
{
   TreeMap map = new TreeMap();

   public IDFactory(){}

   public void clear()
   {
      map.clear();
   }
   public ID pop(int id)
   {
      return pop( new ID(id) );
   }
   public ID pop(ID id)
   {
      map.put( id, id );
      return id;
   }
   public ID pop()
   {
      ID nuid = new ID( (int)(Math.random()* Integer.MAX_VALUE) );
      while( map.get(nuid) != null )
         nuid.setValue(nuid.value() + 1);
      map.put( nuid, nuid );
      return nuid;
   }
   public void push( ID in )
   {
      if( map.get(in) != null )
         map.remove(in);
   }
}

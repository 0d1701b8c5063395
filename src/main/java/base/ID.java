/*
 * Wraps an int identifier that compares by value and prints as its number. The no-argument
 * constructor reserves a fresh random value in the shared global IDFactory and copies that value.
 */
package base;

public class ID implements Comparable
{
   public static IDFactory global = new IDFactory();

   int m_id;
   /**
    * Auto-assigns a unique id taken from the global factory.
    */
   public ID() 
   {
      m_id = global.pop().m_id;
   }
   public ID( int id )   
   {
      m_id = id;
   }
   public ID( String id )
   {
      m_id = Integer.parseInt(id);
   }
   public int value()
   {
      return m_id;
   }
   void set(int value)
   {
      m_id = value;
   }
   void setValue(int value) {
     set(value);
   }
   /**
    * The order is descending. Against 7, an ID of 5 returns 1 and an ID of 9 returns -1; an
    * argument that is not an ID throws ClassCastException.
    */
   public int compareTo(Object o)
   {
     if( !(o instanceof ID) )
        throw new ClassCastException();
     if( ((ID)o).m_id == this.m_id )
         return 0;
     return ((ID)o).m_id > this.m_id? 1: -1;
   }
   public String toString()
   {
      return String.valueOf(value());
   }
}

/*
 * SAX entity resolver that serves any system id ending in tmi.dtd from /win/tmi.dtd and prints a
 * notice when that file is missing. Returning null, for other entities or for a file that cannot
 * be opened, lets the parser resolve the entity itself.
 */
package base;

class TmiResolver implements org.xml.sax.EntityResolver
{
 private final String DTD_FILE_NAME = "tmi.dtd";

 public org.xml.sax.InputSource resolveEntity(
                                         String publicId, String systemId)
  {
    if( systemId != null && systemId.endsWith(DTD_FILE_NAME) )
    {
       //  the DTD is always read from a fixed location
       final String sourceDTD = "/win/" + DTD_FILE_NAME;

        if( !new java.io.File(sourceDTD).exists() )
             System.out.println("Not found: " + sourceDTD);

      try
      {
         return new org.xml.sax.InputSource( new java.io.FileInputStream(sourceDTD) );
      }
      catch(java.io.FileNotFoundException fnf)
      { }
      return null;
    }
     return null;
  }
}

/*
 * Holds a declaration's genel entries in insertion order and renders them as an indented genel XML
 * block.
 */
package az.com.cybernet.avis.ebyn.bdp;

import java.util.LinkedHashMap;

/** A declaration's genel part: ordered name/value pairs. */
public class BeyannameGenel extends LinkedHashMap<String, String> {
   public String toXML(String indent) {
      StringBuilder sb = new StringBuilder(indent + "<genel>\n");
      // The ampersand is replaced first, so the &lt; and &gt; added after it are not escaped
      // again; children get the indent twice, so "\t" gives "\t\t".
      forEach((k, v) -> sb.append(indent).append(indent).append('<').append(k).append('>')
            .append(v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</").append(k).append(">\n"));
      return sb.append(indent).append("</genel>\n").toString();
   }
}

package oracle.ops.verification.util;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Generic, utility methods that have not been specifically classified into
 * another class in the package.
 *
 */

public class GenericUtil
{
  /**
   * Retrieves the value of the key specified and returns the value string
   * associated with it. Based on the assumption that the string is the
   * following format
   * <p>
   * <code>
   *  &#60;KeyName1,Value1&#62; &#60;KeyName2,Value2&#62;.....
   *    &#60;KeyNameN,ValueN&#62;
   * </code>
   * <p>
   * For example, if the the string is &#60;NAME,John&#62;, the key value
   * passed to retrieve is
   * "NAME", then the value returned will be "John". If the string is
   * &#60;SOMETHING,&#62;, then the retrieved value will be null.
   * If the string is &#60;NAME,John&#62 (no closing &#62),
   * the retrived value is
   * "John".
   *
   * @param in input string to be parsed and queried for key value pair
   *
   * @param key whose value will be returned
   *
   * @return String containing the value of key, or null if the key or its
   *         value is not found
   *
   * @throws ParsingException if the input string is null
   */
  public static String getValueByKey( String in, String key )
                                         throws ParsingException
  {
    // Only the first pair whose key matches, ignoring case, is used; later pairs with the same key
    // are never looked at.
    boolean keyFound = false;
    String val = null;
    String nextKey = null;
    try
    {
      // input string should be in the format of &#60;a,b&#62;
      for ( StringTokenizer st = new StringTokenizer( in, "<>" );
            st.hasMoreTokens() && !keyFound; )
      {
        //get a,b part
        String rest = st.nextToken();

        // StringTokenizer skips empty tokens, so "<,x>" yields "x" as the key, and "<NAME,>" finds
        // the key with no value token, leaving val null.
        StringTokenizer stComma = new StringTokenizer( rest, ",");
        if ( stComma.hasMoreTokens() )
        {
          nextKey = stComma.nextToken();
          // A null key fails here with NullPointerException, which the catch below turns into a
          // ParsingException, as it does for a null input string.
          if ( key.equalsIgnoreCase(nextKey) )
          {
            keyFound = true;
            // Only the token up to the next comma is taken, so "<K,a,b>" returns "a".
            if ( stComma.hasMoreTokens() )
            {
              // found out the value
              val = stComma.nextToken();
            }
          }
        }
      }
    }
    catch ( NullPointerException npe )
    {
      Trace.out( "str is not of the right format" );
      Trace.stackTrace( npe );
      throw new ParsingException( "Bad Format " + in );
    }
    return val;
  }

  /**
   * If the key or its value is missing, getValueByKey returns null and parseInt throws
   * NumberFormatException, not ParsingException.
   */
  public static int getIntValueByKey(String in, String key)
    throws ParsingException
  {
    return Integer.parseInt(getValueByKey(in, key));
  }

  /**
   * Returns the next string token (original case) following <code>preStr</code>.
   * Comparison is done on lower cased strings.
   *
   * @param     line    the string in which <code>preStr</code> is looked for
   * @param     preStr  string token to be looked for
   * @param     delim   designated, non-default delimiter
   *
   * @return    next string token following <code>preStr</code>
   */
   public static String getNextStrNoCase(  String line
                                         , String preStr
                                         , String delim )
   {
     int index = -1;
     String val = null;
     StringTokenizer st;
     String line_lowered = line.toLowerCase();

     preStr = preStr.toLowerCase();

     // The index is found in the lowered copy but applied to the original line. This holds only
     // while lowering keeps every character's length, so the returned token keeps its original
     // case.
     if ( -1 != ( index = line_lowered.indexOf( preStr ) ) )
     {
       // Searching restarts just past the first occurrence of preStr, so the token may start right
       // against it: "SIZE=10" with preStr "size=" gives "10".
       line = line.substring( index + preStr.length() );
       if ( null != delim )
       {
         st = new StringTokenizer( line, delim );
       }
       else
       {
         st = new StringTokenizer( line );
       }
       if ( st.hasMoreTokens() )
       {
         val = st.nextToken();
         val = val.trim();
       }
     }
    return val;
  }


  /**
   * Returns the last string token (original case) before <code>postStr</code>.
   * Comparison is done on lower cased strings.
   *
   * @param     line    the string to search
   * @param     postStr string token to be looked for
   * @param     delim   designated, non-default delimiter
   *
   * @return    last string token before <code>postStr</code>
   */
  public static String getPreStrNoCase(  String line
                                       , String postStr
                                       , String delim )
  {
    int index = -1;
    String val = null;
    String line_lowered = line.toLowerCase();
    StringTokenizer st;

    postStr = postStr.toLowerCase();
    if ( -1 != ( index = line_lowered.indexOf( postStr ) ) )
    {
      // Only the text before the first occurrence of postStr is tokenised; the loop keeps the last
      // token, so the result is the word nearest to postStr.
      line = line.substring( 0, index );
      if ( null != delim )
      {
        st = new StringTokenizer( line, delim );
      }
      else
      {
        st = new StringTokenizer( line );
      }
      while ( st.hasMoreTokens() )
      {
        val = st.nextToken();
      }

      if (null != val)
      {
        val = val.trim();
      }
    }
    return val;
  }


  /**
   * This method looks for the string postStr, if it is successful, then it
   * returns the next token following preStr in the part of the string
   * before postStr. The comparison is case insensitive
   * @param   line is the string that is to be parsed
   * @param   preStr is the string that prefix the substring that is to be
   *          extracted
   * @param   postStr is the postfix of the string to be extracted
   * @param   delim is the delimeter that should be used
   *
   */

  public static String getMidStrNoCase(  String line
                                       , String preStr
                                       , String postStr
                                       , String delim )
  {
    int index = -1;
    String val = null;
    String line_lowered = line.toLowerCase();

    postStr = postStr.toLowerCase();

    // The cut is at the first postStr. preStr is then sought only in the text before it, so a
    // preStr appearing only after postStr gives null.
    if ( -1 != ( index = line_lowered.indexOf( postStr ) ) )
    {
      // postStr found in line, so drop it and everything after it
      line = line.substring( 0, index );

      //now search for preStr
      val = getNextStrNoCase( line, preStr, delim );
    }

    return val;
  }

  /**
   * This method looks for the string that starts with &lt;tag&gt;
   * and ends with &lt;/tag&gt;. The comparison is case insensitive.
   *
   * @param str is the string that is to be parsed
   *
   * @param tag is the prefix/string to look for in str
   *
   * @return lower cased mid string between &lt;tag&gt; and &lt;/tag&gt;
   *
   *
   * @throws ParsingException is the String is of bad format
   */
  public static String getMidStrNoCase( String str, String tag )
    throws ParsingException
  {
    String preStr = "<" + tag + ">";
    String postStr = "</" + tag + ">";
    String midStr;
    String strLower;

    strLower = str.toLowerCase();
    preStr = preStr.toLowerCase();
    postStr = postStr.toLowerCase();

    try
    {
      int preIndex = strLower.indexOf( preStr );
      if ( -1 == preIndex )
      {
        Trace.out( "str = " + strLower +
          ", didn't contain " + preStr );

        throw new ParsingException( "String has bad format" + str );
      }

      // postStr is looked for only after the end of preStr, so a closing tag appearing earlier is
      // ignored.
      int startIndex = preIndex+preStr.length();

      int postIndex = strLower.indexOf( postStr, startIndex );
      if ( -1 == postIndex )
      {
        Trace.out( "str = " + strLower.substring( startIndex,
                                                  strLower.length() )
                            + " didn't contain postStr:"
                            + postStr );

        throw new ParsingException( "String has bad format" + str );
      }

      // text between the end of preStr and the start of postStr
      midStr = strLower.substring( startIndex, postIndex );
    }
    catch ( NullPointerException npe )
    {
      Trace.out( "Poblem parsing " + str + " with tag " + tag );
      Trace.out( npe );
      throw new ParsingException( npe );
    }

    return midStr;
  }

  /**
   * This method will parse all the strings between tags &lt;beginTag&gt; and
   * &lt;endTag&gt; from input string. &lt;beginTag&gt; and &lt;endTag&gt;
   * are nonempty and can't be nested.
   *
   * @param fmtdStr is the string that is to be parsed
   *
   * @param beginTag is the beginning of a tag
   *
   * @param endTag is the ending tag.
   *
   * @return a Vector of all the substrings in fmtdStr, empty if beginTag
   *         is not in fmtdStr
   *
   *
   * @throws ParsingException if fmtdStr is of bad format
   */
  public static Vector getAllStrByTags( String fmtdStr, String beginTag,
                                      String endTag ) throws ParsingException
  {
    // Unlike getMidStrNoCase, the tags here are matched case sensitively.
    String postStr = "<" + endTag + ">";
    String preStr = "<" + beginTag + ">";
    int postStrLen = postStr.length();
    int preStrLen = preStr.length();
    int postIndex = 0, preIndex = 0;

    Vector strList = new Vector();

    String midStr = null;
    String withPreStr = null;

    preIndex = fmtdStr.indexOf( preStr );
    if ( -1 == preIndex )
      return strList;

    try
    {
      // Each pass cuts fmtdStr just after the end tag it found. The test is 0 < postIndex, so an
      // end tag at position 0 ends the loop as well as a missing one. Trailing text with no end
      // tag is dropped.
      for ( fmtdStr = fmtdStr.substring( preIndex );
           ( 0 < ( postIndex = fmtdStr.indexOf( postStr )) );
           fmtdStr = fmtdStr.substring( ( postIndex+postStrLen ) ) )
      {
        withPreStr = fmtdStr.substring( 0, postIndex );
        // Text between one end tag and the next begin tag, such as "<a>1</a>x<a>2</a>", makes the
        // next piece fail to start with preStr, and the whole call fails.
        if ( false == withPreStr.startsWith( preStr ) )
        {
          throw new ParsingException( "Bad Format." );
        }

        // Nested begin tags are not treated specially: "<a><a>1</a>" gives "<a>1".
        midStr = withPreStr.substring( ( preStrLen ) );

        strList.add( midStr );

      }
    }
    catch ( ParsingException pe )
    {
      // This handler rethrows the ParsingException unchanged, so the general catch below does not
      // wrap it again.
      Trace.out( pe );
      throw ( pe );
    }
    catch ( Exception e )
    {
      Trace.out( e );
      throw new ParsingException( e );
    }

    return strList;
  }
  /**
   * Same as getAllStrByTags(String fmtdStr, String beginTag,
   *                               String endTag ). The beginTag would be
   * "&lt;tag&gt;" and endTag would be "&lt;/tag&gt;".
   *
   *
   */
  public static Vector getAllStrByTags( String fmtdStr, String tag )
    throws ParsingException
  {
    String beginTag = tag;
    String endTag = "/"+beginTag;

    return getAllStrByTags( fmtdStr, beginTag, endTag );
  }

 /**
  * This is similar to getMidStrNoCase(String str, String tag)
  * except
  * this will look for multiple tags in a String.
  * @param itemStr is the string to be parsed
  * @param tags is the tags to by used in parsing
  * @throws ParsingException is bad format
  */
  public static String[] getFieldsByTags( String itemStr, String[] tags )
    throws ParsingException
  {
    // Any missing tag aborts the whole call with ParsingException; there is no partial result.
    String vals[] = new String[ tags.length ];
    for ( int i = 0; i < tags.length; i++ )
    {
      vals[i] = getMidStrNoCase( itemStr, tags[i] );
    }

    return vals;
  }

  public static int[] getIntFieldsByTags(String itemStr, String[] tags)
    throws ParsingException
  {
    int vals[] = new int[tags.length];

    for (int i = 0; i < tags.length; i++)
    {
      // The values come back lower cased and untrimmed, so surrounding spaces make parseInt throw
      // NumberFormatException.
      vals[i] = Integer.parseInt(getMidStrNoCase(itemStr, tags[i]));
    }

    return vals;
  }
}

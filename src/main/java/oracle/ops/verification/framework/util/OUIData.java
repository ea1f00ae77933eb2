package oracle.ops.verification.framework.util;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
* This class acts as a wrapper to the OUI inventory. It takes
* the OUI inventory into memory and provides the various accessors
* to access OUI data like list of Oracle and/or CRS homes
*
*/

public class OUIData
{

	/**
	 * Element and attribute names expected in the OUI inventory XML.
	 */
	static final String TAG_INVENTORY_ROOT = "INVENTORY";
	static final String TAG_HOMELIST = "HOME_LIST";
	static final String TAG_HOME	= "HOME";
	static final String TAG_NODELIST = "NODE_LIST";
    static final String TAG_NODE	= "NODE";
    static final String TAG_NAME	= "NAME";
    static final String TAG_LOC		= "LOC";
    static final String TAG_CRS		= "CRS";
    static final String TAG_TYPE	= "TYPE";
	
	//attributes
	
	// flag whether the class was initialized successfully.
	private static boolean m_valid = false;
	// OUI inventory file
	private String m_invFile;
	// list of Oracle homes. Oracle homes are indexed by "name"
	private Hashtable m_oraHomes = new Hashtable();
	// CRS home. Only one home can have the CRS flag set.
	private OraInvHome m_crsHome = null;
	//singleton
	private static OUIData m_thisInstance = null;

    /**
     * Constructs a <code>OUIData</code> object.
     * @param filename OUI inventory filename.
     */
	private OUIData(String filename)
                throws InvalidOUIInventoryDataException
	{
		m_invFile = filename;	
		readInventoryData();
	}

	/**
     * this classtype of object can be gotten only after it was successfully
     * initialized. Otherwise, IllegalStateException is thrown
     */
    public static OUIData getInstance()
    {
        // Calling the no-argument form before getInstance(filename) has succeeded throws instead
        // of returning null.
        if (m_valid == false)
        {
            throw new IllegalStateException("OUIData has not been initialized");
        }
        return m_thisInstance;
    }

	/**
	* Gets an instance of <code>OUIData</code>.
	* On the first call the given inventory file is read; later calls
	* return the already initialized singleton object.
	* @param filename OUI inventory filename.
	* @exception InvalidOUIInventoryDataException thrown when the inventory file cannot be read
	*/
    public static OUIData getInstance(String filename)
                throws InvalidOUIInventoryDataException
	{
		// The filename is ignored once an instance exists, so a second call with another file
		// still returns the first inventory.
		if (m_thisInstance != null)
		{
			return m_thisInstance;
		}

		// If reading throws, m_thisInstance stays null and m_valid false, so a later call retries.
		m_thisInstance = new OUIData(filename);
		m_valid = true;
		
		return m_thisInstance;
	}

    /**
    * Determines whether CRS is installed in this cluster or not.
    * A boolean is returned to indicate whether CRS is installed or not
    */
	public boolean isCRSInstalled() 
	{
		return (m_crsHome!=null);
	}

	/**
    * Determines and returns the location of the CRS home.
    * Location is returned as a fully-qualified string
    */
	public String getCRSHomeLocation()
    {
		if (m_crsHome == null) return null;
		return (m_crsHome.getLocation());
	}
	
	/**
    * Returns the array of Oracle home locations as strings
    * from the inventory.
    */
	public String[] getOracleHomeLocations()
	{
		// The returned array order follows Hashtable enumeration, not the inventory file order;
		// the CRS home is never included.
		if (m_oraHomes == null) return null;

		String[] locs = new String[m_oraHomes.size()];

		Enumeration enumeration = m_oraHomes.elements();
		OraInvHome home;
		int i=0;
		while (enumeration.hasMoreElements())
		{
			home = (OraInvHome) enumeration.nextElement();
			locs[i] = home.getLocation();
			++i;
		}
		return locs;
	}
	
	/**
    * Checks whether the given node is part of the CRS node list.
    * @param node the name of the node to check
    * @return boolean indicating whether the node is in the CRS node list or not
    */
	public boolean isCRSInstalledOnNode(String node)
	{
		if (m_crsHome == null) return false;
		
		boolean found = false;	
		String[] nodes = getNodesAsStrArr(m_crsHome);
        //check for domain
        int dotIdx = node.indexOf(".");
        String nodeNoDomain = node;
        if (dotIdx != -1)
        {
            nodeNoDomain = node.substring(0, dotIdx);
        }

		for (int i=0; i<nodes.length; ++i)
		{
            //if node is partially qualified, then the crs node must also be
            //if node is fully qualified, then crs node can be both partially qualified 
            //and fully qualified. Checking fully qualified OR partially qualified is
            //same as checking just partially qualified.
            String crsNdWODmn = VerificationUtil.getShortHostname(nodes[i]);

            //first check fully qualified and then check partially qualified
			if (node.equalsIgnoreCase(nodes[i]) || nodeNoDomain.equalsIgnoreCase(nodes[i]) || 
                nodeNoDomain.equalsIgnoreCase(crsNdWODmn))
            {
				found = true;
				Trace.out("==== CRS is installed on " + node);
				break;
			}
		}
		
		return (found);
	}
	
	/**
    * Returns the array of CRS nodes as strings from the inventory.
    */
	public String[] getCRSNodes()
	{
		return (getNodesAsStrArr(m_crsHome));
	}
	
	/**
    * Checks whether the given location is that of the CRS home
    * @param loc of the home as string
    * @return boolean indicating whether the home is CRS home or not
    */
	public boolean isaCRSHome(String loc)
	{
		return (m_crsHome != null && m_crsHome.getLocation().equalsIgnoreCase(loc));
	}

	/**
    * Checks whether the given location is that of an Oracle home
    * @param loc of the home as string
    * @return boolean indicating whether the home is Oracle home or not
    */
	public boolean isaOracleHome(String loc)
	{
		if (m_oraHomes == null) return false;

		boolean matched = false;
		Enumeration enumeration = m_oraHomes.elements();
		OraInvHome home;
		while (enumeration.hasMoreElements())
		{
			home = (OraInvHome) enumeration.nextElement();
			if (home.getLocation().equalsIgnoreCase(loc))
			{
				matched = true;
				break;
			}
		}
		
		return (matched);
	}

	/**
    * Iterates over the document representation of OUI inventory
    * using DOM and collects the required information about all the
    * Oracle homes
    */
	private void readInventoryData()
		throws InvalidOUIInventoryDataException
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// keep external entities from being resolved while parsing
			try
			{
				// Parser features are set best effort; a parser that rejects them is only traced
				// and parsing continues.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (ParserConfigurationException pce)
			{
				Trace.out(pce);
			}
			factory.setExpandEntityReferences(false);
			DocumentBuilder parser = factory.newDocumentBuilder();
			ErrorHandler handler = new DefaultHandler();
			parser.setErrorHandler(handler);

			Document doc = parser.parse(m_invFile);

			// Get the root element node "<INVENTORY>"
			Element rootElm = doc.getDocumentElement();
			String rootElmStr = rootElm.getTagName();
			if (!rootElmStr.equalsIgnoreCase(TAG_INVENTORY_ROOT))
			{
				Trace.out("ERROR: Invalid root element " + rootElmStr);
				throw new InvalidOUIInventoryDataException("Invalid root element '" + rootElmStr + "'");
			}

			// Get the HoMe LiST - "<HOME_LIST>" element node
			NodeList all_homelist = rootElm.getElementsByTagName(TAG_HOMELIST);
			Trace.out("==== " + all_homelist.getLength() + "'" + TAG_HOMELIST + "' found in " + m_invFile);

			// An inventory without HOME_LIST is accepted and leaves no homes, so isCRSInstalled()
			// returns false.
			if (all_homelist.getLength() <= 0)
			{
				Trace.out("==== HOMELIST does not exist in " + m_invFile);
				return;
			}
			// There is only one HOMELIST element in the root - 0th item
			Element hmListElm = (Element)all_homelist.item(0);
			// Process all <HOME> elements 			
			NodeList allHomes = hmListElm.getElementsByTagName(TAG_HOME);
			Trace.out("==== " + allHomes.getLength() + "'" + TAG_HOME + "' found in " + m_invFile);
			Element home;
			boolean isCrsHome;
			for (int k=0; k<allHomes.getLength(); ++k)
			{
				home = (Element)allHomes.item(k);
				String homeName = home.getAttribute(TAG_NAME);
				String homeLoc = home.getAttribute(TAG_LOC);
				String homeCrs = home.getAttribute(TAG_CRS);
				// Only the exact text "true", ignoring case, marks a CRS home; a missing attribute
				// reads as "" and means not CRS.
				isCrsHome = (homeCrs.equalsIgnoreCase("true")) ? true : false;

				Vector nodes_v = null;
				NodeList allNodelist = home.getElementsByTagName(TAG_NODELIST);
				//test for non-cluster list or missing list
				if (allNodelist.getLength() <= 0)
				{
					// A home without NODE_LIST gets an empty list, since OraInvHome rejects a null
					// list.
					nodes_v = new Vector(1);
				}
				else
				{
					nodes_v = getOraHomeNodes((Element)allNodelist.item(0));
				}
				// use the above info to create an instance of OraInvHome.
				// if it is a CRS home, then the object is stored in m_crsHome member
				// else, it is stored in the m_oraHomes member under its name
				OraInvHome oihome = null;

				if (isCrsHome == true)
				{
					// A home with an empty NAME or LOC makes the constructor throw, aborting the
					// whole read.
					oihome = new OraInvHome(homeName, homeLoc, OraInvHome.CRS_HOME, nodes_v);
					// assign this object to the m_crsHome member
					m_crsHome = oihome;
					Trace.out("==== CRS home added: " + oihome);
				}
				else
				{					
					oihome = new OraInvHome(homeName, homeLoc, OraInvHome.ORACLE_HOME, nodes_v);
					// add this object to the m_oraHomes member
					m_oraHomes.put(homeName, oihome);
					Trace.out("==== ORACLE home added: " + oihome);
				}
			}
		}
		catch (SAXException e)
		{
			String errtxt = "'" + m_invFile + " is not well-formed. ";
			throw new InvalidOUIInventoryDataException(errtxt + e.getMessage());
		}
		catch(IOException e)
		{
			throw new InvalidOUIInventoryDataException(e.getMessage());
		}
		catch (FactoryConfigurationError error)
		{
			throw new InvalidOUIInventoryDataException(error.getMessage());
		}
		catch (ParserConfigurationException error)
		{
			throw new InvalidOUIInventoryDataException(error.getMessage());
		}
	}
	
	private Vector getOraHomeNodes(Element ndlist)
	{
		Vector nodes = new Vector();
		
		// Get the list of nodes for this Oracle home
		 // for each <NODE>
		NodeList allNodes = ndlist.getElementsByTagName(TAG_NODE);
		Element aNode;
				
		for (int i=0; i<allNodes.getLength(); ++i)
		{
			aNode = (Element)allNodes.item(i);
			String nodename = aNode.getAttribute(TAG_NAME);
			// Names need more than one non-blank character, so single-character names are dropped.
			if (nodename != null && nodename.trim().length() > 1)
			{
				nodes.add(nodename);
			}
		}
		
		return (nodes);
	}
	
	/**
    * This routine returns an array of node names as Strings from the
    * OraInvHome object
    * @param home The OraInvHome object that represents home.
    * @return An array of nodenames as Strings
    */
	protected String[] getNodesAsStrArr(OraInvHome home)
	{
		// Returns null when no CRS home exists, so callers such as getCRSNodes must check before
		// using length.
		if (home == null) return null;
		return home.getNodelistAsStrArr();
	}

	public static void main(String[] args)
	{
		if (args.length <= 0)
		{
			System.out.println("ERROR: Provide the OUI inventory file as the first arg");
			return;
		}

		try
		{
			OUIData.getInstance(args[0]);
			OUIData ouiData = OUIData.getInstance();
			System.out.println("Is CRS installed? " + ouiData.isCRSInstalled());
			System.out.println("Get CRS home. " + ouiData.getCRSHomeLocation());
			String[] crsNodes = null;
			System.out.println("Get CRS Nodes: ");
			crsNodes = ouiData.getCRSNodes();
			int i;
			for (i=0; i<crsNodes.length; ++i)
			{
				System.out.println("\t" + crsNodes[i]);
			}
			System.out.println("All OHs: ");
			String[] ohomes = ouiData.getOracleHomeLocations();
			for (i=0; i<ohomes.length; ++i)
			{
				System.out.println("\t" + ohomes[i]);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

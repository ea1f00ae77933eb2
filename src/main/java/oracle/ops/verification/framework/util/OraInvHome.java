package oracle.ops.verification.framework.util;

import java.util.Vector;

/**
* Class that represents an Oracle home as stored in the
* OUI inventory
*/

class OraInvHome
{
	//constants
	
	public static final int CRS_HOME	= 1;
	/**
	 * Type codes; the constructor accepts only values between CRS_HOME and ORACLE_HOME inclusive.
	 */
	public static final int ORACLE_HOME	= 2;
	
	//attributes
	
	private int MIN_TYPE = CRS_HOME;
	private int MAX_TYPE = ORACLE_HOME;
	String m_name;
	String m_location;
	int m_type;
	Vector m_nodelist;

	/**
    * Constructs a <code>OraInvHome</code> object.
    * @param name Oracle home name
    * @param loc Oracle home location
	* @param type Oracle home type (can be CRS_HOME or ORACLE_HOME)
	* @param nodelist List of nodes associated with Oracle home
	* @exception InvalidOUIInventoryDataException thrown when any of the input parameters are null or empty
  */
	OraInvHome(String name, String loc, int type, Vector nodelist) throws InvalidOUIInventoryDataException
	{
		// Name and location must be non-blank and the node list non-null; an empty list is
		// allowed.
		if (name == null || name.trim().length() <= 0 ||
			loc == null || loc.trim().length() <= 0 ||
			type < MIN_TYPE || type > MAX_TYPE ||
			 nodelist == null)
		{
			throw new InvalidOUIInventoryDataException("Invalid data for OraInvHome");
		}
		else
		{
			m_name = name;
			m_location = loc;
			m_type = type;
			m_nodelist = nodelist;
		}
	}

	public String getName()
	{
		return (m_name);
	}

	public String getLocation()
	{
		return (m_location);
	}

	public int getType()
	{
		return (m_type);
	}
	
	public Vector getNodelist()
	{
		// Returns a shallow copy so callers cannot change this home's list, though elements are
		// shared.
		return ((Vector)m_nodelist.clone());
	}
	
	public String[] getNodelistAsStrArr()
	{
		String nodes[] = new String[m_nodelist.size()];
		for (int i=0; i<m_nodelist.size(); ++i)
		{
			// Elements are cast to String, so the list must hold only Strings.
			nodes[i] = (String)m_nodelist.get(i);
		}
		
		return (nodes);
	}

	public String toString()
	{
		String lineSep = System.getProperty("line.separator");
		String type = (m_type == CRS_HOME) ? "CRS-HOME" : "ORACLE-HOME";
		StringBuffer sb = new StringBuffer("Oracle home properties: " + lineSep);
		sb.append("Name     : " + m_name + lineSep);
		sb.append("Type     : " + type + lineSep);
		sb.append("Location : " + m_location + lineSep);
		sb.append("Node list: " + m_nodelist.toString() + lineSep);
		return (sb.toString());
	}
}

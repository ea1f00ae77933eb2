package oracle.ops.verification.framework.network;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import oracle.ops.verification.util.ClassifierTable;
import oracle.ops.verification.util.DeepSortedTable;

/**
 *  Class that represent a subnet.
 *
 */
public class Subnet implements NetworkConstants
{
   private ClassifierTable m_interfaces;
   private HashMap m_ifNameTable;
   private int             m_numPrivate;
   private int             m_numPublic;
   private int             m_numUnknown;
   private String          m_subnetNumber;

   protected Subnet()
   {
      if (null == m_interfaces)
      {
         m_interfaces = new ClassifierTable();
         m_ifNameTable = new HashMap();
      }
   }

   protected Subnet(Collection interfaces)
   {
      this();
      Iterator ifIter = interfaces.iterator();
      while (ifIter.hasNext())
      {
         InterfaceInfo inf = (InterfaceInfo) ifIter.next();
         add( inf );
      }
   }

   protected void add(InterfaceInfo inf)
   {
      m_interfaces.put( inf.getNode(), inf);
      Integer numSameName;
      // The stored count is one less than the number of interfaces with this name: 0 after the
      // first, 1 after the second.
      if (null == (numSameName = (Integer)m_ifNameTable.get(inf.getName())))
         numSameName = new Integer( 0 );
      else
         numSameName = new Integer(numSameName.intValue() + 1);
      m_ifNameTable.put(inf.getName(), numSameName);
      // The subnet number comes from the first interface added. Later interfaces are not compared
      // against it.
      if (null == m_subnetNumber)
         m_subnetNumber = inf.getSubnet();
      // net types: 1 = private, 2 = public, 4 = unknown
      switch (inf.getNetType())
      {
         // These net types are bit flags that getSpanningInterfaces matches with a mask. Any other
         // type is counted in none of the three totals.
         case 1:
            this.m_numPrivate++;
            break;
         case 2:
            this.m_numPublic++;
            break;
         case 4:
            this.m_numUnknown++;
            break;
      }
   }

   private int getNumPrivates()
   {
      return m_numPrivate;
   }

   private int getNumPublic()
   {
      return m_numPublic;
   }

   private int getNumUnknown()
   {
      return m_numUnknown;
   }

   public String getSubnet()
   {
      return this.m_subnetNumber;
   }

   /**
    * Get the number of nodes on the subnet.
    */
   public int getNumNodes()
   {
      // Keys are node names, so a node with several interfaces counts once. Compare
      // getNumInterfaces.
      return m_interfaces.keySet().size();
   }

   /**
    * Get the names of the nodes on the subnet.
    */
   public Collection getNodes()
   {
      return m_interfaces.keySet();
   }

   public Collection getInterfaceNames()
   {
      return m_ifNameTable.keySet();
   }

   public int getNumInterfaces()
   {
      return m_interfaces.size();
   }

   /**
    * Get all of the network interfaces on the subnet.
    * @return Collection of InterfaceInfo objects
    */
   public Collection getInterfaces()
   {
      return m_interfaces.values();
   }

   /**
    * Get the network interfaces associated with a specified node on this subnet.
    *
    * @return Collection of InterfaceInfo objects.
    */
   public Collection getInterfacesByNode(String node)
   {
      return m_interfaces.getSubGroup(node);
   }

   public boolean isPrivate()
   {
      boolean isPrivate;
      // An empty subnet is not private, and one public or unknown interface makes the whole subnet
      // non-private.
      if (0 == m_numPublic && 0 == m_numUnknown && m_numPrivate > 0)
         isPrivate = true;
      else
         isPrivate = false;
      return isPrivate;
   }

   /**
    * Get subnets that span at least minNodes and all interfaces of one of specified types.
    * If sameName is true then the interfaces in each resulting subnet will all have the
    * same name.
    */

   private Collection getSpanningInterfaces(int minNodes, boolean sameName, int typeFlags)
   {
      ClassifierTable ifTable = new ClassifierTable();
      ClassifierTable nodeMap= new DeepSortedTable();
      Iterator ifIter = this.m_interfaces.values().iterator();
      Vector okSubnets = new Vector();
      // With too few nodes overall, no key can reach minNodes.
      if (this.getNumNodes() < minNodes)
         return okSubnets;
      while (ifIter.hasNext())
      {
         InterfaceInfo inf = (InterfaceInfo) ifIter.next();
         // Interfaces are grouped by netmask, or by name and netmask when sameName is set, e.g.
         // key "name|mask".
         String key = inf.getNetMask();
         if (sameName)
            key = inf.getName() + "|" + key;
         // Only interfaces that pass the type and status filter below count toward their key's
         // nodes.
         // We want interfaces that match typeFlags and do not have status 8
         if (0 != (inf.getNetType() & typeFlags)
            && inf.getStatus() != 8)
         {
            nodeMap.put(key, inf.getNode());
            ifTable.put(key, inf);
         }
      }
      // One Subnet is built for each key spanning at least minNodes nodes. It holds only that
      // key's filtered interfaces, which themselves cover at least minNodes nodes.
      Iterator iter = nodeMap.keySet().iterator();
      while (iter.hasNext())
      {
         String key = (String) iter.next();
         Collection nodeList = nodeMap.getSubGroup(key);
         if (nodeList.size() >= minNodes)
         {
            Collection ifList = ifTable.getSubGroup(key);
            Subnet subnet = new Subnet(ifList);
            okSubnets.add(subnet);
         }
      }
      return okSubnets;
   }

   /**
    * Returns a list of subnets that have at least minNodes and are valid
    * for VIPs
    */
   public Collection getVIPOkSubnets(int minNodes)
   {
      Collection vipOkSubnets;
      // Interface counts bound node counts: fewer public plus unknown interfaces than minNodes
      // cannot span minNodes nodes. Mask 6 is 2|4.
      if (this.getNumUnknown() + this.getNumPublic() < minNodes)
      vipOkSubnets = new java.util.Vector();
      else
         // public (2) or unknown (4) interfaces
         vipOkSubnets = getSpanningInterfaces(minNodes, true,
            6);
      return vipOkSubnets;
   }

   /**
    * Returns a list of subnets that have minNodes and are valid
    * for private interconnects
    */
   public Collection getPrivateOkSubnets(int minNodes, boolean isSameName)
   {
      Collection privateOkSubnets;
      // Fewer private interfaces than minNodes cannot cover minNodes nodes. Flag 1 selects private
      // interfaces only.
      if (this.getNumPrivates() < minNodes)
      privateOkSubnets = new java.util.Vector();
      else
         privateOkSubnets = getSpanningInterfaces(minNodes, isSameName, 1);
      return privateOkSubnets;
   }

   /**
    * Classifies a collection of NodeInfo objects into Subnets
    */
   public static Collection classifyToSubnets(Collection nodeInfoList)
   {
      Collection nodeInterfaceList = new Vector();
      Collection interfaceList = new Vector();
      Iterator   nodeIter = nodeInfoList.iterator();
      while (nodeIter.hasNext())
      {
         // Interfaces of all nodes are pooled and grouped by subnet number alone.
         nodeInterfaceList = ((NodeInfo)nodeIter.next()).getInterfaceList();
         interfaceList.addAll(nodeInterfaceList);
      }
      return classifyToSubnets(interfaceList, false);
   }

   /**
    * Classifies an Collection of InterfaceInfo objects into Subnets.
    */
   public static Collection classifyToSubnets(Collection interfaceList, boolean byName)
   {
      // We use a LinkedHashMap so the classifications are in the same order
      // as the addrs
      LinkedHashMap table = new LinkedHashMap();
      Iterator interfaceIter = interfaceList.iterator();
      while (interfaceIter.hasNext())
      {
         InterfaceInfo inf = (InterfaceInfo) interfaceIter.next();
         String subnetNumber = inf.getSubnet();
         // With byName the key becomes subnet number, "|", name, so interfaces of one subnet with
         // different names land in separate Subnets.
         String key = subnetNumber;
         if (byName)
         {
            String name = inf.getName();
            key = key + "|" + name;
         }
         Subnet subnet;
         if (table.containsKey(key))
            subnet = (Subnet) table.get(key);
         else
         {
         subnet = new Subnet();
            table.put(key, subnet);
         }
         subnet.add(inf);
      }
      // This is the map's value view, ordered by the first appearance of each key.
      return table.values();
   }
}

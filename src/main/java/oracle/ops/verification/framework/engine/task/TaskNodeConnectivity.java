/*
 * Runs a node connectivity check in one of two modes, chosen by the task type. NODECON checks how
 * nodes connect through their interfaces and subnets. NODEREACH checks whether each node can be
 * reached from one source node. Callers set the node list and the optional interface list, IP
 * list, type and source node through the setters, then call performTask. In NODECON mode,
 * performTask hands off to verifyIfCon when an interface list is set and to verifyNodeCon
 * otherwise. Both NODECON paths collect interface data through the shared VerifyNetwork field,
 * group it into subnets, get one ConMatrix per subnet and print through the private report
 * helpers, recording status 1 or 2 per node in the inherited result set.
 */
package oracle.ops.verification.framework.engine.task;

import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.network.ConMatrix;
import oracle.ops.verification.framework.network.InterfaceInfo;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.NodeInfo;
import oracle.ops.verification.framework.network.Subnet;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.ClassifierTable;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Control fields are read on each performTask call and never reset, except that NODEREACH stores
 * the local host name in m_srcNode when it is unset, so a later run takes the explicit-source path
 * with that name.
 */
public class TaskNodeConnectivity extends Task {

	/**
	 * Values accepted by setTaskType; performTask compares m_taskType against these two, and any
	 * other value skips both branches and returns false with no result recorded.
	 */
	public static final int		NODECON			= 0;
	public static final int		NODEREACH		= 1;

	// task type string keys
	public static final String	IPCON_KEY		= "IPCON";
	public static final String	INFCON_KEY		= "INFCON";
	public static final String	NODEREACH_KEY	= "NODEREACH";

	// member variables

	// DATA INPUTS
	private String[]			m_nodeList;
	/**
	 * Read only by the length check in performTask and by toString; when set, it must have as many
	 * entries as the node list.
	 */
	private String[]			m_IPAddrList;
	/**
	 * A non-null list switches NODECON from the subnet-wide check to the per-interface check;
	 * entries may carry a ":suffix", which verifyIfCon strips before matching.
	 */
	private String[]			m_interfaceList;

	// CONTROL INPUTS
	private int					m_taskType		= NODECON;
	private String				m_srcNode		= null;
	/**
	 * Shared by both NODECON paths for interface lookup and subnet checks; the NODEREACH branch
	 * builds its own local VerifyNetwork instead.
	 */
	private VerifyNetwork		m_vfyNet		= new VerifyNetwork();

	// constructors
	public TaskNodeConnectivity() {
		// Delegates with a null parent and actionOnCompletion 1, the value every shorter
		// constructor passes on to Task.
		this(null, 1);
	}

	public TaskNodeConnectivity(MultiTaskHandler parent) {
		this(parent, 1);
	}

	public TaskNodeConnectivity(MultiTaskHandler parent, int actionOnCompletion) {
		super(parent, actionOnCompletion);
	}

	public TaskNodeConnectivity(String[] nodeList) {
		this(nodeList, null, 1);
	}

	public TaskNodeConnectivity(String[] nodeList, MultiTaskHandler parent) {
		this(nodeList, parent, 1);
	}

	/**
	 * Only the node-list constructors set m_nodeList; the others leave it null until setNodeList
	 * is called, and both modes read it.
	 */
	public TaskNodeConnectivity(String[] nodeList, MultiTaskHandler parent, int actionOnCompletion) {
		super(parent, actionOnCompletion);
		m_nodeList = nodeList;
	}

	// set methods
	public void setNodeList(String[] nodeList) {
		m_nodeList = nodeList;
	}

	public void setInterfaceList(String[] interfaceList) {
		m_interfaceList = interfaceList;
	}

	public void setIPAddrList(String[] IPAddrList) {
		m_IPAddrList = IPAddrList;
	}

	public void setTaskType(int type) {
		m_taskType = type;
	}

	public void setSourceNode(String srcNode) {
		m_srcNode = srcNode;
	}

	/**
	 * Returns true only when the chosen mode passes; every early exit records status 2 for the
	 * whole node list before returning false.
	 */
	public boolean performTask() {
		boolean retVal = false;

		// sanity checks
		if (m_IPAddrList != null && m_IPAddrList.length != m_nodeList.length) {
			ReportUtil.printError(s_msgBundle.getMessage("4079", false) + VerificationConstants.LSEP);
			m_resultSet.addResult(m_nodeList, 2);
			return false;
		}

		if (m_taskType == NODECON) {
			Trace.out("Performing Node Connectivity verification task... \n");
			ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4063", false));

			// With no node list there is nothing to check, so the task stops before any result
			// message is printed.
			if (m_nodeList == null) {
				Trace.out("TaskNodeConnectivity(NODECON): Encountered NULL 'nodelist'");
				m_resultSet.addResult(m_nodeList, 2);
				return false;
			}

			// Choosing verifyIfCon here means the subnet-wide VIP and private checks are skipped
			// entirely.
			if (m_interfaceList != null) {
				retVal = verifyIfCon();
			} else {
				retVal = verifyNodeCon();
			}

			ReportUtil.sureblankln();

			if (retVal) {
				ReportUtil.printResult(s_msgBundle.getMessage("4086", false));
			} else {
				ReportUtil.printResult(s_msgBundle.getMessage("4087", false));
			}
		} else if (m_taskType == NODEREACH) {
			Trace.out("_nw_:Performing Node Connectivity verification task... \n");
			ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4078", false));

			// The check fills slot i for m_nodeList[i]; Java starts every slot as false, so a node
			// the check never marks, or one left unmarked when it throws, counts as unreachable.
			boolean nodeConArray[] = new boolean[m_nodeList.length];
			VerifyNetwork vfyNet = new VerifyNetwork();

			if (m_srcNode != null) {
				// A remote source is used only when user equivalence holds on it; otherwise all
				// nodes are marked failed and the reach table is never printed.
				if (VerificationUtil.isUserEquivalenceOnNode(m_srcNode, true)) {
					retVal = vfyNet.checkReachFromSrcNode(m_nodeList, nodeConArray, m_srcNode);
				} else {
					// no user equivalence on the source node, exiting after
					// making sure that all nodes are FAILED
					m_resultSet.addResult(m_nodeList, 2);

					return false;
				}
			} else {
				try {
					// The local host name is saved so reportNodeReach can name the source; it
					// stays in the field after this call.
					m_srcNode = VerificationUtil.getLocalHost();
					retVal = vfyNet.checkReachFromLocalNode(m_nodeList, nodeConArray);
				} catch (UnknownHostException uhe) {
					// could not get the local host name
					ReportUtil.sureprintln(uhe.getMessage());
					retVal = false;
				} catch (NetworkException ne) {
					retVal = false;
				}
			}

			// analyze the results and update the resultset
			String node = null;

			// Per-node status comes only from nodeConArray, not from retVal, so some nodes may
			// pass while the task as a whole fails.
			for (int i = 0; i < m_nodeList.length; i++) {
				node = m_nodeList[i];

				if (nodeConArray[i]) {
					m_resultSet.addResult(node, 1);
				} else {
					m_resultSet.addResult(node, 2);
				}
			}

			reportNodeReach(m_srcNode, m_nodeList, nodeConArray, retVal);
		}

		ReportUtil.sureblankln();

		return retVal;
	}

	/**
	 * Reports every subnet matrix, then searches the successful ones for VIP-capable and
	 * private-capable subnets. Only a VIP-capable subnet together with complete node data makes
	 * the check pass; a missing private subnet only produces a warning.
	 */
	private boolean verifyNodeCon() {
		// prereq: every node must belong to at least one subnet on which
		// all other nodes are reachable.
		Vector nodeInfoList = new Vector(m_nodeList.length);
		MultiNodeException mne = null;
		boolean retVal = false;
		boolean foundVIPOk = false;
		boolean foundPrivate = false;
		boolean foundPrivateSameName = false;
		int numOkNodes = m_nodeList.length;

		try {
			// get the network info first, some of the nodes may not have
			// acceptable data
			m_vfyNet.getInterfaceInfo(m_nodeList, nodeInfoList);
		} catch (NetworkException ne) {
			// The error is printed and all nodes are marked failed, but the method goes on and
			// relies on the numOkNodes test below to decide whether to stop.
			m_resultSet.addResult(m_nodeList, 2);
			ReportUtil.printError(ne.getMessage());
		} catch (MultiNodeException mnException) {
			// Per-node failures are held until it is known that at least one node returned data,
			// and are then printed node by node.
			mne = mnException;
		}

		// Counts the nodes that returned interface data. For example, with 4 nodes where 1 fails,
		// this is 3: the Subnet queries use 3, and the final result is false because 3 differs
		// from 4.
		numOkNodes = nodeInfoList.size();

		if (0 == numOkNodes) {
			m_resultSet.addResult(m_nodeList, 2);
			ReportUtil.printError(s_msgBundle.getMessage("4080", false));

			return false;
		}

		if (null != mne) {
			Vector okNodes = reportMultiNodeException(mne, m_nodeList);

			ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
			ReportUtil.sureprintNodelist(okNodes);
		}

		reportNodeInfo(nodeInfoList);
		ReportUtil.sureblankln();

		// now perform the reachability check on each of the subnets

		// Group the interfaces into sets of subnets
		Collection subnets = Subnet.classifyToSubnets(nodeInfoList);
		// checkSubnetCon fills matrixList in step with this list, and each later loop advances
		// both iterators together, so the i-th matrix belongs to the i-th subnet.
		Vector subnetList = new Vector(subnets);
		Vector matrixList = new Vector(subnetList.size());

		try {
			m_vfyNet.checkSubnetCon(subnetList, matrixList);
		} catch (NetworkException ne) {
			Trace.out(ne);
			ReportUtil.printError(ne.getMessage());
			m_resultSet.addResult(m_nodeList, 2);
			retVal = false;

			return false;
		}

		Iterator subnetIter = subnetList.iterator();
		Iterator matrixIter = matrixList.iterator();

		// The first pass prints every subnet's matrix and verdict, whether or not it succeeded.
		while (subnetIter.hasNext()) {
			Subnet subnet = (Subnet) subnetIter.next();
			ConMatrix matrix = (ConMatrix) matrixIter.next();

			reportNodeCon(matrix);
		}

		// if any subnet is reachable from all other nodes, report it as a valid
		// vip
		subnetIter = subnetList.iterator();
		matrixIter = matrixList.iterator();

		while (subnetIter.hasNext()) {
			Subnet subnet = (Subnet) subnetIter.next();
			ConMatrix matrix = (ConMatrix) matrixIter.next();

			if (matrix.getStatus() == ConMatrix.SUCCESSFUL) {

				// These subnet have the property that every node
				// in the original subnets passed in WITH AT LEAST one node
				// from node set
				Iterator okSubnetIter = subnet.getVIPOkSubnets(numOkNodes).iterator();

				while (okSubnetIter.hasNext()) {
					// Set once for each VIP-capable subnet returned; a single one is enough for
					// the check to pass.
					foundVIPOk = true;

					Subnet okSubnet = (Subnet) okSubnetIter.next();

					reportVIPOkInterfaces(okSubnet);
				}
			}
		}

		// Private-capable subnets are first searched with the flag set to true; the pass that
		// follows, with the flag set to false, runs only when this pass finds none.
		subnetIter = subnetList.iterator();
		matrixIter = matrixList.iterator();

		while (subnetIter.hasNext()) {
			Subnet subnet = (Subnet) subnetIter.next();
			ConMatrix matrix = (ConMatrix) matrixIter.next();

			if (matrix.getStatus() == ConMatrix.SUCCESSFUL) {
				// These subnet have the property that every node
				// in the original subnets passed in WITH AT LEAST one node
				// from node set
				Iterator okSubnetIter = subnet.getPrivateOkSubnets(numOkNodes, true).iterator();

				while (okSubnetIter.hasNext()) {
					foundPrivateSameName = true;

					Subnet okSubnet = (Subnet) okSubnetIter.next();

					reportPrivateOkInterfaces(okSubnet);
				}
			}
		}

		if (!foundPrivateSameName) {
			subnetIter = subnetList.iterator();
			matrixIter = matrixList.iterator();

			while (subnetIter.hasNext()) {
				Subnet subnet = (Subnet) subnetIter.next();
				ConMatrix matrix = (ConMatrix) matrixIter.next();

				if (matrix.getStatus() == ConMatrix.SUCCESSFUL) {
					// These subnet have the property that every node
					// in the original subnets passed in WITH AT LEAST one node
					// from node set
					Iterator okSubnetIter = subnet.getPrivateOkSubnets(numOkNodes, false).iterator();

					while (okSubnetIter.hasNext()) {
						foundPrivate = true;

						Subnet okSubnet = (Subnet) okSubnetIter.next();

						reportPrivateOkInterfaces(okSubnet);
					}
				}
			}
		}

		// A missing VIP-capable subnet is the only outcome printed as an error here; the private
		// outcomes below are warnings.
		if (!foundVIPOk) {
			ReportUtil.printError(s_msgBundle.getMessage("4101", false));
		}

		// Warning 4103 is printed when only the fallback search found a subnet, and 4102 when
		// neither private search did.
		if (!foundPrivateSameName && foundPrivate) {
			ReportUtil.printWarning(s_msgBundle.getMessage("4103", false));
		} else if (!foundPrivateSameName) {
			ReportUtil.printWarning(s_msgBundle.getMessage("4102", false));
		}

		// Private findings do not affect the result. For example, 3 of 3 nodes returning data plus
		// one VIP-capable subnet gives true even when no private subnet exists.
		retVal = foundVIPOk && (numOkNodes == m_nodeList.length);

		// finally update the result set
		if (retVal) {
			m_resultSet.addResult(m_nodeList, 1);
		} else {
			m_resultSet.addResult(m_nodeList, 2);
		}

		return retVal;
	}

	/**
	 * For each named interface, gathers that interface from every node that returned data, splits
	 * it into subnets and checks each subnet. An interface passes only if every subnet holds all
	 * the OK nodes and its matrix succeeded.
	 */
	private boolean verifyIfCon() {
		MultiNodeException mne = null;
		// Starts true and is cleared by any failing interface or subnet; the node count is applied
		// at the end.
		boolean retVal = true;
		boolean ifResults[] = new boolean[m_interfaceList.length];
		String[] ifNames = new String[m_interfaceList.length];
		int[] numSubnets = new int[m_interfaceList.length];
		Vector nodeInfoList = new Vector(m_nodeList.length);
		Vector matrixList = new Vector();

		Vector subnetList = new Vector();
		ClassifierTable subnetHashTable = new ClassifierTable();

		// Each interface is assumed present until the gathering loop finds it on no node at all.
		for (int i = 0; i < ifResults.length; i++) {
			ifResults[i] = true;
		}

		// strip eth0:1 style inf names to eth0
		for (int i = 0; i < m_interfaceList.length; i++) {
			int index;

			// For example, "eth0:1" has its colon at index 4, so substring(0, 4) gives "eth0"; a
			// name without a colon is used as is.
			if (-1 != (index = m_interfaceList[i].indexOf(':'))) {
				ifNames[i] = m_interfaceList[i].substring(0, index);
			} else {
				ifNames[i] = m_interfaceList[i];
			}
		}

		try {
			// get the network info first, some of the nodes may not have
			// acceptable data
			m_vfyNet.getInterfaceInfo(m_nodeList, nodeInfoList);
		} catch (NetworkException ne) {
			m_resultSet.addResult(m_nodeList, 2);
			ReportUtil.printError(ne.getMessage());
		} catch (MultiNodeException mnException) {
			mne = mnException;
		}

		// Counts only the nodes that returned interface data; the subnet node-count test and the
		// final test compare against this number.
		int numOkNodes = nodeInfoList.size();

		if (0 == numOkNodes) {
			m_resultSet.addResult(m_nodeList, 2);
			ReportUtil.printError(s_msgBundle.getMessage("4080", false) + VerificationConstants.LSEP);

			return false;
		}

		if (null != mne) {
			Vector okNodes = reportMultiNodeException(mne, m_nodeList);

			ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
			ReportUtil.sureprintNodelist(okNodes);
		}

		reportNodeInfo(nodeInfoList);
		ReportUtil.blankln();

		// Reused across interfaces but replaced on the first missing node for each interface, so
		// the printed list names only the nodes lacking the current interface.
		Vector badNodeList = new Vector();

		for (int i = 0; i < ifNames.length; i++) {

			boolean foundBadNode = false;
			Collection interfaces = new Vector();
			Iterator nodeIter = nodeInfoList.iterator();

			while (nodeIter.hasNext()) {
				NodeInfo nodeInfo = (NodeInfo) nodeIter.next();
				Collection nodeIfList = nodeInfo.getInterfacesByName(ifNames[i]);

				// A node without this interface is only recorded here; the later node-count tests
				// turn the gap into a failure.
				if (nodeIfList.size() == 0) {
					// let retVal not be set to false, the check will be
					// done at the end where numOkNodes are considered also

					// collect all the bad nodes for error reporting below
					if (!foundBadNode) {
						badNodeList = new Vector();
					}

					badNodeList.add(nodeInfo.getName());
					foundBadNode = true;
				} else {
					interfaces.addAll(nodeIfList);
				}
			}

			// When no node has the interface, no subnets are added and numSubnets[i] stays 0, so
			// the result loop consumes no matrices for it.
			if (interfaces.size() == 0) {
				// mark that all nodes on this interface have failed
				// we can enter this value here, because report will be
				// done in a list in next for loop
				ifResults[i] = false;

				ReportUtil.printError(s_msgBundle.getMessage("6001", false, new String[] { ifNames[i] }) +
						VerificationConstants.LSEP);
			} else {
				Collection tmpSubnetList = Subnet.classifyToSubnets(interfaces, false);

				Trace.out("NumSubnets : " + tmpSubnetList.size());

				// now report the nodes lacking this interface
				if (foundBadNode) {
					ReportUtil.printError(s_msgBundle.getMessage("6002", false, new String[] { ifNames[i] }));
					ReportUtil.sureprintNodelist(badNodeList);
				}

				// Subnets from all interfaces are appended in interface order, and numSubnets[i]
				// records how many belong to interface i. For example, eth0 with 2 subnets and
				// eth1 with 1 gives {2, 1} and a list of 3.
				subnetList.addAll(tmpSubnetList);
				numSubnets[i] = tmpSubnetList.size();
			}
		}

		matrixList = new Vector(subnetList.size());

		try {
			m_vfyNet.checkSubnetCon(subnetList, matrixList);
		} catch (NetworkException ne) {
			Trace.out(ne);
			ReportUtil.printError(ne.getMessage());
			m_resultSet.addResult(m_nodeList, 2);
			retVal = false;

			return false;
		}

		Iterator subnetIter = subnetList.iterator();
		Iterator matrixIter = matrixList.iterator();

		// Walks the interfaces in order and takes numSubnets[i] subnet/matrix pairs for each,
		// which keeps the iterators aligned with the order used when building the list.
		for (int i = 0; i < ifResults.length; i++) {
			ReportUtil.sureprintln(VerificationConstants.LSEP +
					s_msgBundle.getMessage("4088", false, new String[] { ifNames[i] }));

			if (!ifResults[i]) {
				retVal = false;

				ReportUtil.printResult(s_msgBundle.getMessage("4090", false, new String[] { ifNames[i] }));
			} else {
				for (int k = 0; k < numSubnets[i]; k++) {
					Subnet subnet = (Subnet) subnetIter.next();
					ConMatrix matrix = (ConMatrix) matrixIter.next();

					// A subnet fails if it does not hold every OK node or its matrix did not
					// succeed. For example, 3 OK nodes and a subnet with 2 nodes gives false even
					// when its matrix succeeded.
					if ((subnet.getNumNodes() != numOkNodes) || (matrix.getStatus() != ConMatrix.SUCCESSFUL)) {
						retVal = false;
					}

					reportIfCon(matrix, ifNames[i], numOkNodes);
				}

			}
		}

		// the final status determination
		// even if one node is down, the retVal will be false
		retVal = retVal && (m_nodeList.length == numOkNodes);

		// One status is recorded for the whole node list, so a single down node fails every node.
		if (retVal) {
			m_resultSet.addResult(m_nodeList, 1);
		} else {
			m_resultSet.addResult(m_nodeList, 2);
		}

		return retVal;
	}

	// print methods
	private void reportVIPOkInterfaces(Subnet subnet) {
		ReportUtil.sureprintln("");
		ReportUtil.sureprintln(s_msgBundle.getMessage("4104", false, new String[] { subnet.getSubnet() }));
		reportInterfacesInSubnet(subnet);
	}

	/**
	 * The same layout as the VIP report, under message 4105; it is called from both private
	 * searches.
	 */
	private void reportPrivateOkInterfaces(Subnet subnet) {
		ReportUtil.sureprintln("");
		ReportUtil.sureprintln(s_msgBundle.getMessage("4105", false, new String[] { subnet.getSubnet() }));
		reportInterfacesInSubnet(subnet);
	}

	/**
	 * Prints one line per node: the node name followed by each of its interfaces on this subnet as
	 * name:IP.
	 */
	private void reportInterfacesInSubnet(Subnet subnet) {
		Iterator nodeIter = subnet.getNodes().iterator();

		while (nodeIter.hasNext()) {
			String node = (String) nodeIter.next();

			ReportUtil.sureprint(node);

			Iterator ifIter = subnet.getInterfacesByNode(node).iterator();

			while (ifIter.hasNext()) {
				InterfaceInfo inf = (InterfaceInfo) ifIter.next();

				ReportUtil.sureprint(" " + inf.getName() + ":" + inf.getIP());
			}

			ReportUtil.sureprintln("");
		}
	}

	/**
	 * Prints one row per node with a yes/no reach flag. On failure it lists the error nodes from
	 * the result set, which performTask fills before calling here.
	 */
	private void reportNodeReach(
			String srcNode, String[] nodeList, boolean[] nodeConArray, boolean succ)
	{
		ReportUtil.println(VerificationConstants.LSEP +
				s_msgBundle.getMessage("4081", false, new String[] { srcNode }));
		ReportUtil.writeColHeaders(s_msgBundle.getMessage("8004", false), s_msgBundle.getMessage("8005", false));

		for (int i = 0; i < nodeList.length; i++) {
			ReportUtil.writeRecord(nodeList[i], bool2YesNo(nodeConArray[i]));
		}

		if (succ) {
			ReportUtil.printResult(s_msgBundle.getMessage("4082", false, new String[] { srcNode }));
		} else {
			ReportUtil.printResult(s_msgBundle.getMessage("4083", false, new String[] { srcNode }));
			ReportUtil.printErrorNodes(m_resultSet);
		}
	}

	/**
	 * A false entry on the diagonal, the cell pairing an address with itself, raises warning 4084.
	 * The address is shown as interface:IP when the matrix has interface names and as the bare IP
	 * otherwise.
	 */
	private void reportBadIP(ConMatrix matrix) {
		String[] IPList = matrix.getIPList();
		String[] nodeList = matrix.getNodeList();
		String[] interfaceList = matrix.getInterfaceList();
		boolean[][] conTable = matrix.getMatrixForOutput();

		for (int i = 0; i < nodeList.length; i++) {
			if (!conTable[i][i]) {
				String msg;

				if (interfaceList != null) {
					msg = s_msgBundle.getMessage(
							"4084",
							false,
							new String[] { interfaceList[i] + ":" + IPList[i],
									nodeList[i],
							});
				} else {
					msg = s_msgBundle.getMessage("4084", false, new String[] { IPList[i], nodeList[i], });
				}

				ReportUtil.printWarning(msg);
			}
		}
	}

	/**
	 * Prints the bad-address warnings, then one row per unordered pair of entries. The header is
	 * written lazily, so a matrix with one entry prints no table.
	 */
	private void reportMatrix(ConMatrix matrix) {
		String[] IPList = matrix.getIPList();
		String[] nodeList = matrix.getNodeList();
		String[] interfaceList = matrix.getInterfaceList();
		boolean[][] conTable = matrix.getMatrixForOutput();

		boolean headerPrinted = false;

		reportBadIP(matrix);

		for (int i = 0; i < nodeList.length; i++) {
			// j starts at i and i equals j is skipped, so each pair appears once. For example, 3
			// entries give (0,1), (0,2) and (1,2).
			for (int j = i; j < nodeList.length; j++) {
				if (i == j) {
					continue;
				}

				if (!headerPrinted) {
					ReportUtil.writeColHeaders_2eq(s_msgBundle.getMessage("8006", false),
							s_msgBundle.getMessage("8007", false),
							s_msgBundle.getMessage("8008", false));
					headerPrinted = true;
				}

				if (interfaceList == null) {
					ReportUtil.writeRecord_2eq(nodeList[i] + "[" + IPList[i] + "]",
							nodeList[j] + "[" + IPList[j] + "]", bool2YesNo(conTable[i][j]));
				} else {
					ReportUtil.writeRecord_2eq(nodeList[i] + ":" + interfaceList[i],
							nodeList[j] + ":" + interfaceList[j], bool2YesNo(conTable[i][j]));
				}
			}
		}
	}

	/**
	 * Maps a flag onto the report's yes/no strings for the connectivity and reach tables.
	 */
	private String bool2YesNo(boolean t) {
		if (t) {
			return ReportUtil.YES;
		}

		return ReportUtil.NO;
	}

	/**
	 * Reports a pass only when the matrix succeeded and has at least numNodes entries; otherwise
	 * it prints the same failure message used for an interface found on no node.
	 */
	private void reportIfCon(ConMatrix matrix, String inf, int numNodes) {
		reportMatrix(matrix);

		String msg;

		if ((matrix.getStatus() == ConMatrix.SUCCESSFUL) && (matrix.getNodeList().length >= numNodes)) {
			msg = s_msgBundle.getMessage("4089", false, new String[] { inf });
		} else {
			msg = s_msgBundle.getMessage("4090", false, new String[] { inf });
		}

		ReportUtil.printResult(msg);
	}

	/**
	 * Prints the subnet key as a heading and then the pair table; the pass message also lists the
	 * matrix's unique node names.
	 */
	private void reportNodeCon(ConMatrix matrix) {
		ReportUtil.println(VerificationConstants.LSEP +
				s_msgBundle.getMessage("4091", false, new String[] { matrix.getKey() }));

		reportMatrix(matrix);

		String[] nodeList = matrix.getUniqueNodeList();

		if (matrix.getStatus() == ConMatrix.SUCCESSFUL) {
			ReportUtil.printResult(s_msgBundle.getMessage(
					"4092",
					false,
					new String[] { matrix.getKey(), VerificationUtil.strArr2List(nodeList) }));
		} else {
			ReportUtil.printResult(s_msgBundle.getMessage("4093", false, new String[] { matrix.getKey() }));
		}
	}

	/**
	 * Prints one table per node, with the heading written only before the node's first interface,
	 * so a node with no interfaces prints nothing.
	 */
	private void reportNodeInfo(Vector nodeInfoList) {
		Enumeration nodeEnum = nodeInfoList.elements();

		while (nodeEnum.hasMoreElements()) {
			boolean headerPrinted = false;
			NodeInfo nodeInfo = (NodeInfo) nodeEnum.nextElement();
			Enumeration ifEnum = nodeInfo.getInterfaceList().elements();

			while (ifEnum.hasMoreElements()) {
				if (!headerPrinted) {
					headerPrinted = true;
					ReportUtil.println(VerificationConstants.LSEP + VerificationConstants.LSEP +
							s_msgBundle.getMessage("4094", false, new String[] { nodeInfo.getName() }));
					ReportUtil.writeColHeaders_2eq(s_msgBundle.getMessage("8009", false),
							s_msgBundle.getMessage("8010", false),
							s_msgBundle.getMessage("8011", false));
				}

				InterfaceInfo inf = (InterfaceInfo) ifEnum.nextElement();

				ReportUtil.writeRecord_2eq(inf.getName(), inf.getIP(), inf.getSubnet());
			}
		}
	}

	/**
	 * A node with no recorded throwables counts as good; each throwable for the other nodes is
	 * printed as an error. The returned list is printed as the nodes that can proceed.
	 */
	private Vector reportMultiNodeException(MultiNodeException mne, String[] nodeList) {
		Vector goodNodes = new Vector();

		for (int i = 0; i < m_nodeList.length; i++) {
			Collection throwables = mne.getThrowables(m_nodeList[i]);

			if (null == throwables) {
				goodNodes.add(m_nodeList[i]);
			} else {
				Iterator iter = throwables.iterator();

				while (iter.hasNext()) {
					Throwable t = (Throwable) iter.next();

					ReportUtil.printError(t.getMessage());
				}
			}
		}

		return goodNodes;
	}

	/**
	 * Debug summary of the inputs; the type is printed as NODECON when it equals that constant and
	 * as NODEREACH otherwise.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("    NodeList: ").append(VerificationUtil.strArr2List(m_nodeList));
		sb.append("\n    InterfaceList: ").append(VerificationUtil.strArr2List(m_interfaceList));
		sb.append("\n    IPAddressList: ").append(VerificationUtil.strArr2List(m_IPAddrList));
		sb.append("\n    TaskType: ").append(m_taskType == NODECON ? "NODECON" : "NODEREACH");
		sb.append("\n    SourceNode: ").append(m_srcNode);

		return sb.toString();
	}

}

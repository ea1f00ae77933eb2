#!/bin/sh
# Stand-in for the clusterware installer: makes this directory a CRS home for the given nodes.
#   setup.sh n1,n2,...  writes the node list, registers a VIP, ONS and GSD resource per node,
#                       creates the OCR file, /etc/oraInst.loc and an inventory naming this home.
#   setup.sh -rm NODE   unregisters the node applications of NODE.
#   setup.sh -u         stops the daemons, removes /etc/oraInst.loc, the inventory and all state.
home=$(cd "$(dirname "$0")" && pwd)
st=$home/state
inv=$st/oraInventory
case $1 in
-rm) awk -v n="$2" '$5 != n' "$st/resources" > "$st/resources.new" &&
     mv "$st/resources.new" "$st/resources"; exit ;;
-u)  "$home/bin/crsctl" stop crs
     grep -qx "inventory_loc=$inv" /etc/oraInst.loc 2>/dev/null && rm -f /etc/oraInst.loc
     rm -rf "$st"; exit ;;
''|-*) echo "usage: $0 node1,node2,... | -rm node | -u" >&2; exit 1 ;;
esac
mkdir -p "$inv/ContentsXML" || exit 1
echo "$1" | tr ',' '\n' | grep . > "$st/nodes"
echo 10.2.0.1.0 > "$st/version"
: > "$st/resources"
for n in $(cat "$st/nodes"); do
    for a in vip ons gsd; do echo "ora.$n.$a application ONLINE ONLINE $n" >> "$st/resources"; done
done
printf 'version 2\nid %s\ntotal 262144\n' $(od -An -N4 -tu4 /dev/urandom) > "$st/ocr"
printf 'inventory_loc=%s\ninst_group=%s\n' "$inv" "$(id -gn)" > /etc/oraInst.loc
{
    echo '<?xml version="1.0" standalone="yes" ?>'
    echo '<!-- Stand-in inventory written by stubs/crs/setup.sh -->'
    echo '<INVENTORY>'
    echo '<HOME_LIST>'
    echo "<HOME NAME=\"crs_home\" LOC=\"$home\" CRS=\"true\">"
    echo '   <NODE_LIST>'
    sed 's/.*/      <NODE NAME="&"\/>/' "$st/nodes"
    echo '   </NODE_LIST>'
    echo '</HOME>'
    echo '</HOME_LIST>'
    echo '</INVENTORY>'
} > "$inv/ContentsXML/inventory.xml"

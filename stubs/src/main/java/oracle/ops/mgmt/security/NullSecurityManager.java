package oracle.ops.mgmt.security;

import java.security.Permission;

/** Stand-in for the outside library's NullSecurityManager: a security manager permitting everything. */
public class NullSecurityManager extends SecurityManager
{
    public void checkPermission(Permission perm)
    {
    }

    public void checkPermission(Permission perm, Object context)
    {
    }
}

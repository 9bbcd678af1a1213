/*
 * Gives an empty entity class list, which Collections.emptyList makes immutable.
 */
package com.ralterix.bc.accounts.db.dao;

import java.util.Collections;
import java.util.List;

public final class DaoDefaults implements DaoMarker {
    public static List<Class<?>> getEntityClasses() {
        return Collections.<Class<?>>emptyList();
    }
}

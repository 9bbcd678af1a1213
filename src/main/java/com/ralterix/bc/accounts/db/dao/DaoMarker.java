/*
 * Marker interface with no members; DaoDefaults implements it.
 */
package com.ralterix.bc.accounts.db.dao;

public interface DaoMarker {
}

/*
 * Plain holder of an entry's id, name, count, total, position and two icon ints.
 */
package com.ralterix.bc.accounts.db.entity;

public class AccountSummary {

    public int id = 0;
    public String name = "";
    public int count = 0;
    public int total = 0;
    public int index = 0;
    public int selectedIconRes = 0;
    public int iconRes = 0;
}

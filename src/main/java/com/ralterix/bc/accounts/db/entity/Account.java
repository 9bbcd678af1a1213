package com.ralterix.bc.accounts.db.entity;

/**
 * Every field starts at zero or an empty string, never null.
 */
public class Account {

    public int id = 0;
    public String name = "";
    public int type = 0;
    public float amount = 0.0F;
    public long createdAt = 0L;
    public String note = "";
    public String currency = "";
    public String icon = "";
    public String color = "";
    public int status = 0;
}

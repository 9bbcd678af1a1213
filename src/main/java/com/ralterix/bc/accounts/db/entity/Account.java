package com.ralterix.bc.accounts.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Every field starts at zero or an empty string, never null.
 */
@Entity
public class Account {

    @PrimaryKey(autoGenerate = true)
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
    // cut from DateUtil.format: yyyy, MM and dd
    public String year = "";
    public String month = "";
    public String day = "";
    // index of the category in its type's list
    public int categoryId = 0;
}

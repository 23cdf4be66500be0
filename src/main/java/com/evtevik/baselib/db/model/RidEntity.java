package com.evtevik.baselib.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * No indices are declared, so nothing stops two rows from sharing the same rid and indx, and a
 * lookup by those columns may return more than one row. MIGRATION_9_10 creates the table without
 * indices to match.
 */
@Entity(tableName = "rid_table", indices = {})
public class RidEntity {

    @PrimaryKey(autoGenerate = true)
    @NonNull
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "rid")
    private String rid;

    @ColumnInfo(name = "indx")
    private String indx;

    @ColumnInfo(name = "hashInd")
    private String hashInd;

    @ColumnInfo(name = "arithInd")
    private String arithInd;

    @ColumnInfo(name = "modul")
    private String modul;

    @ColumnInfo(name = "exponent")
    private String exponent;

    @ColumnInfo(name = "expDate")
    private String expDate;

    @ColumnInfo(name = "checkSum")
    private String checkSum;

    // Leaves id at 0, which Room treats as unset on insert, so SQLite assigns the key.
    public RidEntity(String rid,
                     String indx,
                     String hashInd,
                     String arithInd,
                     String modul,
                     String exponent,
                     String expDate,
                     String checkSum) {
        this.rid = rid;
        this.indx = indx;
        this.hashInd = hashInd;
        this.arithInd = arithInd;
        this.modul = modul;
        this.exponent = exponent;
        this.expDate = expDate;
        this.checkSum = checkSum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setIndx(String indx) {
        this.indx = indx;
    }

    public void setHashInd(String hashInd) {
        this.hashInd = hashInd;
    }

    public void setArithInd(String arithInd) {
        this.arithInd = arithInd;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    // Holds 0 for an object that has not been read back from the table or given a key through
    // setId.
    public int getId() {
        return id;
    }

    public String getRid() {
        return rid;
    }

    public String getIndx() {
        return indx;
    }

    public String getHashInd() {
        return hashInd;
    }

    public String getArithInd() {
        return arithInd;
    }

    public String getModul() {
        return modul;
    }

    public String getExponent() {
        return exponent;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getCheckSum() {
        return checkSum;
    }


}

/*
 * Holds one message field's layout settings (position, length type and its encoding, alignment,
 * fill character, data type, data length) together with its value as raw bytes or as text. Most
 * setters store values as given. setDataBytes keeps its own copy of the array. setDataStr also
 * rewrites dataLength when lengthType is positive, so setLengthType must run before setDataStr for
 * the length to follow the string.
 */
package com.evtevik.paylibs.model;

import java.io.Serializable;

public class MsgField implements Serializable {
    private int fieldPos;
    private int lengthType;
    private int lengthTypeEncode;
    private int alignType;
    private int fillChar;
    private int dataType;
    private int dataLength;
    private byte[] dataBytes;

    private String dataStr;

    public void setAlignType(int type) {
        alignType = type;
    }

    public void setFillChar(int fillChar) {
        this.fillChar = fillChar;
    }

    public int getAlignType(){
        return this.alignType;
    }
    public int getFillChar() {
        return fillChar;
    }

    public void setFieldPos(int id){
        fieldPos = id;
    }
    public void setLengthType(int type){
        lengthType = type;
    }
    public void setLengthTypeEncode(int lengthTypeEncode) { this.lengthTypeEncode = lengthTypeEncode; }

    public void setDataType(int type){
        dataType = type;
    }
    public void setDataLength(int len){
        dataLength = len;
    }

    /**
     * Copies into a fresh array so later edits to the caller's array do not change this field; a
     * null argument throws NullPointerException when its length is read.
     */
    public void setDataBytes(byte[] dataByte) {
        dataBytes = new byte[dataByte.length];
        System.arraycopy(dataByte, 0, dataBytes, 0, dataByte.length);
    }

    /**
     * Length is the string's char count, not a byte count: with lengthType 2, "12345" sets
     * dataLength to 5, while with lengthType 0 dataLength keeps its old value; a null string with
     * positive lengthType throws NullPointerException.
     */
    public void setDataStr(String str) {
        dataStr = str;
        if (lengthType > 0)
            setDataLength(str.length());
    }

    public int getFieldPos(){
        return fieldPos;
    }
    public int getLengthType(){
        return lengthType;
    }
    public int getLengthTypeEncode(){
        return lengthTypeEncode;
    }
    public int getDataType(){
        return dataType;
    }
    public int getDataLength(){
        return dataLength;
    }
    /**
     * Returns the stored array itself, so callers that modify it change this field's bytes.
     */
    public byte[] getDataBytes(){
        return dataBytes;
    }

    public String getDataStr(){
        return dataStr;
    }
}

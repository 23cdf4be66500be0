/*
 * Accumulates per-transaction-type tallies for a settlement, each type as an int count and a long
 * amount that start at 0. Four overloaded constructors each fill a different subset, told apart
 * only by argument count (8, 10, 20 or 12). Every argument is a plain int or long in
 * count-then-amount pairs, so passing pairs in the wrong order still compiles and silently lands
 * in the wrong fields. Fields a constructor skips stay 0 and can be filled later through the
 * setters.
 */
package com.evtevik.paylibs.model;

public class SettleData {

    /**
     * Counts are int and amounts are long throughout; the amount unit is not fixed by this class.
     */
    private int saleCount;
    private long saleAmount;

    private int preAuthCompCount;
    private long preAuthCompAmount;

    private int refundCount;
    private long refundAmount;

    private int cashAdvanceCount;
    private long cashAdvanceAmount;
    private int reversalCount;
    private long reversalAmount;

    private int wavePayCount;
    private long wavePayAmount;

    private int voidSaleCount;
    private long voidSaleAmount;

    private int voidRefundCount;
    private long voidRefundAmount;

    private int preAuthCount;
    private long preAuthAmount;
    private int preAuthVoidCount;
    private long preAuthVoidAmount;

    private int preAuthCompVoidCount;
    private long preAuthCompVoidAmount;

    private int waveRefundCount;
    private long waveRefundAmount;

    public SettleData(){

    }

    /**
     * Despite their names, the preAuthCount and preAuthAmount parameters fill preAuthCompCount and
     * preAuthCompAmount. For example, new SettleData(3, 1500L, 1, 200L, 0, 0L, 2, 400L) gives
     * preAuthCompCount 1 and preAuthCompAmount 200, while getPreAuthCount() stays 0. Reversal,
     * wave, void and other pre-auth fields remain 0.
     */
    public SettleData(int saleCount, long saleAmount, int preAuthCount, long preAuthAmount, int refundCount, long refundAmount, int cashAdvanceCount,long cashAdvanceAmount){
        this.saleCount = saleCount;
        this.saleAmount = saleAmount;
        this.preAuthCompCount = preAuthCount;
        this.preAuthCompAmount = preAuthAmount;
        this.refundCount = refundCount;
        this.refundAmount = refundAmount;
        this.cashAdvanceCount = cashAdvanceCount;
        this.cashAdvanceAmount = cashAdvanceAmount;
    }

    /**
     * The only constructor that sets reversalCount and reversalAmount; refund, pre-auth and
     * void-refund fields are left at 0.
     */
    public SettleData(int saleCount, long saleAmount, int reversalCount, long reversalAmount,
                      int wavePayCount, long wavePayAmount,
                      int voidSaleCount, long voidSaleAmount, int cashAdvanceCount, long cashAdvanceAmount){
        this.saleCount = saleCount;
        this.saleAmount = saleAmount;
        this.reversalCount = reversalCount;
        this.reversalAmount = reversalAmount;
        this.wavePayCount = wavePayCount;
        this.wavePayAmount = wavePayAmount;
        this.voidSaleCount = voidSaleCount;
        this.voidSaleAmount = voidSaleAmount;
        this.cashAdvanceCount = cashAdvanceCount;
        this.cashAdvanceAmount = cashAdvanceAmount;
    }

    /**
     * The only constructor that sets every pre-auth group and the wave refund pair, but its
     * argument order differs from the field declarations and it leaves the reversal and
     * void-refund pairs at 0. The last argument, wavePayRefundAmount, is stored in
     * waveRefundAmount.
     */
    public SettleData(int saleCount, long saleAmount,
                      int wavePayCount, long wavePayAmount,
                      int voidSaleCount, long voidSaleAmount,
                      int cashAdvanceCount, long cashAdvanceAmount,
                      int preAuthCount, long preAuthAmount,
                      int preAuthVoidCount, long preAuthVoidAmount,
                      int preAuthCompCount, long preAuthCompAmount,
                      int preAuthCompVoidCount, long preAuthCompVoidAmount,
                      int refundCount, long refundAmount,
                      int waveRefundCount, long wavePayRefundAmount){

        this.saleCount = saleCount;
        this.saleAmount = saleAmount;
        this.wavePayCount = wavePayCount;
        this.wavePayAmount = wavePayAmount;
        this.voidSaleCount = voidSaleCount;
        this.voidSaleAmount = voidSaleAmount;
        this.cashAdvanceCount = cashAdvanceCount;
        this.cashAdvanceAmount = cashAdvanceAmount;
        this.preAuthCount = preAuthCount;
        this.preAuthAmount = preAuthAmount;
        this.preAuthVoidCount = preAuthVoidCount;
        this.preAuthVoidAmount = preAuthVoidAmount;

        this.preAuthCompCount = preAuthCompCount;
        this.preAuthCompAmount = preAuthCompAmount;
        this.preAuthCompVoidCount = preAuthCompVoidCount;
        this.preAuthCompVoidAmount = preAuthCompVoidAmount;

        this.refundCount = refundCount;
        this.refundAmount = refundAmount;

        this.waveRefundCount = waveRefundCount;
        this.waveRefundAmount = wavePayRefundAmount;
    }

    /**
     * Like the eight-argument form, its preAuthCount and preAuthAmount arguments go into
     * preAuthCompCount and preAuthCompAmount; it adds the void sale and void refund pairs, and
     * reversal and wave fields stay 0.
     */
    public SettleData(int saleCount, long saleAmount, int preAuthCount, long preAuthAmount,
                      int refundCount, long refundAmount, int voidSaleCount, long voidSaleAmount,
                      int voidRefundCount, long voidRefundAmount, int cashAdvanceCount,
                      long cashAdvanceAmount){
        this.saleCount = saleCount;
        this.saleAmount = saleAmount;
        this.preAuthCompCount = preAuthCount;
        this.preAuthCompAmount = preAuthAmount;
        this.refundCount = refundCount;
        this.refundAmount = refundAmount;
        this.voidSaleCount = voidSaleCount;
        this.voidSaleAmount = voidSaleAmount;
        this.voidRefundCount = voidRefundCount;
        this.voidRefundAmount = voidRefundAmount;
        this.cashAdvanceCount = cashAdvanceCount;
        this.cashAdvanceAmount = cashAdvanceAmount;
    }

    public int getPreAuthCount(){ return this.preAuthCount; }

    public long getPreAuthAmount(){ return this.preAuthAmount; }

    public int getPreAuthVoidCount(){ return this.preAuthVoidCount; }

    public long getPreAuthVoidAmount(){ return this.preAuthVoidAmount; }

    public int getPreAuthCompVoidCount(){ return this.preAuthCompVoidCount; }

    public long getPreAuthCompVoidAmount(){ return this.preAuthCompVoidAmount; }

    public void setPreAuthCount(int preAuthCount){
        this.preAuthCount = preAuthCount;
    }

    public void setPreAuthAmount(long preAuthAmount){
        this.preAuthAmount = preAuthAmount;
    }

    public void setPreAuthVoidCount(int preAuthVoidCount){
        this.preAuthVoidCount = preAuthVoidCount;
    }

    public void setPreAuthVoidAmount(long preAuthVoidAmount){
        this.preAuthVoidAmount = preAuthVoidAmount;
    }

    public void setPreAuthCompVoidCount(int preAuthCompVoidCount){
        this.preAuthCompVoidCount = preAuthCompVoidCount;
    }

    public void setPreAuthCompVoidAmount(long preAuthCompVoidAmount){
        this.preAuthCompVoidAmount = preAuthCompVoidAmount;
    }

    public void setCashAdvanceCount(int cashAdvanceCount){ this.cashAdvanceCount = cashAdvanceCount; }

    public void setCashAdvanceAmount(long cashAdvanceAmount){ this.cashAdvanceAmount = cashAdvanceAmount;}

    public int getCashAdvanceCount(){ return this.cashAdvanceCount; }

    public long getCashAdvanceAmount(){ return this.cashAdvanceAmount; }

    /**
     * Writes the pre-auth completion count, not preAuthCount, despite the parameter name;
     * setPreAuthCount is the setter for the plain pre-auth tally.
     */
    public void setPreAuthCompCount(int preAuthCount){
        this.preAuthCompCount = preAuthCount;
    }

    public void setPreAuthCompAmount(long preAuthAmount){
        this.preAuthCompAmount = preAuthAmount;
    }

    public void setRefundCount(int refundCount){
        this.refundCount =refundCount;
    }

    public void setRefundAmount(long refundAmount){ this.refundAmount = refundAmount;}

    public void setSaleCount(int saleCount){ this.saleCount = saleCount;}

    /**
     * The parameter is named saleCount, but only voidSaleCount changes; saleCount is untouched.
     */
    public void setVoidSaleCount(int saleCount){ this.voidSaleCount = saleCount;}

    public void setVoidSaleAmount(long saleAmount){ this.voidSaleAmount = saleAmount; }

    public int getVoidSaleCount() { return voidSaleCount; }

    public long getVoidSaleAmount() { return voidSaleAmount; }

    public void setSaleAmount(long saleAmount){
        this.saleAmount = saleAmount;
    }

    public void setReversalCount(int reversalCount){ this.reversalCount = reversalCount; }

    public void setReversalAmount(long reversalAmount){ this.reversalAmount = reversalAmount;}

    public void setWavePayCount(int wavePayCount){ this.wavePayCount = wavePayCount; }

    public void setWavePayAmount(long wavePayAmount){ this.wavePayAmount = wavePayAmount; }

    public void setVoidRefundCount(int voidRefundCount){ this.voidRefundCount = voidRefundCount; }

    public void setVoidRefundAmount(long voidRefundAmount){ this.voidRefundAmount = voidRefundAmount;}

    public int getVoidRefundCount() { return voidRefundCount; }

    public long getVoidRefundAmount() { return voidRefundAmount; }


    public int getSaleCount(){
        return saleCount;
    }

    public long getSaleAmount(){
        return saleAmount;
    }

    public int getPreAuthCompCount(){
        return preAuthCompCount;
    }

    public long getPreAuthCompAmount(){
        return preAuthCompAmount;
    }

    public int getRefundCount(){
        return refundCount;
    }

    public long getRefundAmount(){
        return refundAmount;
    }

    public int getReversalCount(){ return reversalCount; }

    public long getReversalAmount(){ return reversalAmount; }

    public int getWavePayCount(){ return wavePayCount; }

    public void setWaveRefundCount(int waveRefundCount){
        this.waveRefundCount = waveRefundCount;
    }

    public void setWaveRefundAmount(long waveRefundAmount){
        this.waveRefundAmount = waveRefundAmount;
    }

    public int getWaveRefundCount(){
        return waveRefundCount;
    }

    public long getWaveRefundAmount() { return waveRefundAmount; }

    public long getWavePayAmount(){ return wavePayAmount; }

    /**
     * The output omits the void sale, void refund, pre-auth, pre-auth void and pre-auth completion
     * void pairs, labels the wave refund pair as wavePayRefund, and wraps each long amount in
     * single quotes, e.g. saleAmount='1500'.
     */
    @Override
    public String toString() {
        return "SettleData{" +
                "saleCount=" + saleCount +
                ", saleAmount='" + saleAmount + '\'' +
                ", preAuthCompCount=" + preAuthCompCount +
                ", preAuthCompAmount='" + preAuthCompAmount + '\'' +
                ", refundCount=" + refundCount +
                ", refundAmount='" + refundAmount + '\'' +
                ", reversalCount=" + reversalCount +
                ", reversalAmount='" + reversalAmount + '\'' +
                ", wavePayCount=" + wavePayCount +
                ", wavePayAmount='" + wavePayAmount + '\'' +
                ", wavePayRefundCount=" + waveRefundCount +
                ", wavePayRefundAmount='" + waveRefundAmount + '\'' +
                ", cashAdvanceCount=" + cashAdvanceCount +
                ", cashAdvanceAmount='" + cashAdvanceAmount + '\'' +
                '}';
    }

}

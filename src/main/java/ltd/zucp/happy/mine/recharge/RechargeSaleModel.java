/*
 * Mutable holder of three int values, id, getNum and saleNum, set together by the constructor.
 * @Keep stops code shrinking from removing or renaming the class and its members, so code that
 * finds them by name still works.
 */
package ltd.zucp.happy.mine.recharge;

import androidx.annotation.Keep;

@Keep
public class RechargeSaleModel {

    private int getNum;
    private int id;
    private int saleNum;

    public RechargeSaleModel(int id, int getNum, int saleNum) {
        this.id = id;
        this.getNum = getNum;
        this.saleNum = saleNum;
    }

    public int getGetNum() {
        return getNum;
    }

    public int getId() {
        return id;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

}

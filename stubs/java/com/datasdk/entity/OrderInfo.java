// Stand-in for the channel SDK's order, which can't be had here: it holds what the game sets.
package com.datasdk.entity;

public class OrderInfo {

	public int amount;
	public String cpOrderID;
	public int count;
	public String extrasParams;
	public String goodsID;
	public String goodsName;

	public void setAmount(int amount) { this.amount = amount; }
	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public void setCount(int count) { this.count = count; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
	public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

	@Override
	public String toString() {
		return "order " + cpOrderID + " goods " + goodsID + " " + goodsName + " x" + count
				+ " amount " + amount + " extras " + extrasParams;
	}
}
